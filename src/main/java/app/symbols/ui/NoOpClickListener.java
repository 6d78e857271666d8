/*
 * Click listener that does not act on the click. Both branches only read a static flag from a
 * fragment class and return, and the action code selects which class is read.
 */
package app.symbols.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                int flag = PickerFragment.DEFAULT_FLAG;
                return;
            }
            default: {
                int flag = SymbolFragment.DEFAULT_FLAG;
                return;
            }
        }
    }

    public NoOpClickListener(int i) {
        this.action = i;
    }
}
