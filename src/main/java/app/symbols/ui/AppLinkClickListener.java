/*
 * Handles clicks on the three promoted-app buttons. The action code picks one of three fixed
 * package ids and passes it to the fragment's openAppPage: 0 and 1 map to the first two ids, and
 * any other code maps to the third.
 */
package app.symbols.ui;

import android.view.View;

import app.util.Preconditions;

public final class AppLinkClickListener implements View.OnClickListener {
    /**
     * MyAppFragment sets this to 0, 1 or 2, one value for each of its three buttons.
     */
    public final int action;
    public final MyAppFragment fragment;

    public AppLinkClickListener(MyAppFragment myAppFragment, int i) {
        this.action = i;
        this.fragment = myAppFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        MyAppFragment myAppFragment = this.fragment;
        switch (i) {
            case 0: {
                int index = MyAppFragment.DEFAULT_INDEX;
                Preconditions.checkNotNullParameter(myAppFragment, "this$0");
                myAppFragment.openAppPage("com.example.navigation");
                return;
            }
            case 1: {
                int index = MyAppFragment.DEFAULT_INDEX;
                Preconditions.checkNotNullParameter(myAppFragment, "this$0");
                myAppFragment.openAppPage("com.example.notes");
                return;
            }
            default: {
                int index = MyAppFragment.DEFAULT_INDEX;
                Preconditions.checkNotNullParameter(myAppFragment, "this$0");
                myAppFragment.openAppPage("com.example.scanner");
                return;
            }
        }
    }
}
