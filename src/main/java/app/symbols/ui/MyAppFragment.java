/*
 * Fragment that shows three promoted-app entries and sends the user to each one's store page.
 * onCreateView inflates the layout and looks up the ten required child views one by one, failing
 * with the id of the first one missing. onViewCreated then sets each icon and title and attaches
 * an AppLinkClickListener with code 0, 1 or 2. Those listeners call openAppPage, which tries a
 * market URI first and falls back to a web URL.
 */
package app.symbols.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.util.Preconditions;
import app.util.ViewLookup;

import soo.project.Symbols.databinding.MyAppFragmentBinding;

import soo.project.Symbols.R;

public final class MyAppFragment extends Fragment {
    /**
     * Set in onCreateView; onViewCreated reads it and relies on the lifecycle having run
     * onCreateView first.
     */
    public MyAppFragmentBinding binding;
    /**
     * Read by AppLinkClickListener on each click.
     */
    public static final int DEFAULT_INDEX = 0;

    // Opens the store page, falling back to the web page when no store app handles it.
    public final void openAppPage(String str) {
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=".concat(str))));
        } catch (ActivityNotFoundException unused) {
            // Only ActivityNotFoundException leads here. If nothing handles the web URL either,
            // this second startActivity's exception is not caught.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=".concat(str))));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with no parent, so the container's layout parameters are not applied to the
        // root.
        View inflate = layoutInflater.inflate(R.layout.my_app_fragment, null, false);
        // missingId is updated before each lookup, so when a lookup returns null it holds that
        // view's id and the exception below can name it.
        int missingId = R.id.adButton1;
        Button adButton1 = (Button) ViewLookup.findChild(inflate, R.id.adButton1);
        if (adButton1 != null) {
            missingId = R.id.adButton2;
            Button adButton2 = (Button) ViewLookup.findChild(inflate, R.id.adButton2);
            if (adButton2 != null) {
                missingId = R.id.adButton3;
                Button adButton3 = (Button) ViewLookup.findChild(inflate, R.id.adButton3);
                if (adButton3 != null) {
                    missingId = R.id.adIcon1;
                    ImageView adIcon1 = (ImageView) ViewLookup.findChild(inflate, R.id.adIcon1);
                    if (adIcon1 != null) {
                        missingId = R.id.adIcon2;
                        ImageView adIcon2 = (ImageView) ViewLookup.findChild(inflate, R.id.adIcon2);
                        if (adIcon2 != null) {
                            missingId = R.id.adIcon3;
                            ImageView adIcon3 = (ImageView) ViewLookup.findChild(inflate, R.id.adIcon3);
                            if (adIcon3 != null) {
                                missingId = R.id.adTitle1;
                                TextView adTitle1 = (TextView) ViewLookup.findChild(inflate, R.id.adTitle1);
                                if (adTitle1 != null) {
                                    missingId = R.id.adTitle2;
                                    TextView adTitle2 = (TextView) ViewLookup.findChild(inflate, R.id.adTitle2);
                                    if (adTitle2 != null) {
                                        missingId = R.id.adTitle3;
                                        TextView adTitle3 = (TextView) ViewLookup.findChild(inflate, R.id.adTitle3);
                                        if (adTitle3 != null) {
                                            // The inflated root is cast to LinearLayout, so the
                                            // layout's top element must be one.
                                            LinearLayout root = (LinearLayout) inflate;
                                            this.binding = new MyAppFragmentBinding(root, adButton1, adButton2, adButton3, adIcon1, adIcon2, adIcon3, adTitle1, adTitle2, adTitle3);
                                            Preconditions.checkNotNullExpressionValue(root, "binding.root");
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Example: if adIcon2 is absent, missingId is
        // R.id.adIcon2 and its resource name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(view, "view");
        MyAppFragmentBinding binding = this.binding;
        if (binding == null) {
            Preconditions.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each entry gets its icon, its title and a listener whose code matches the package order
        // in AppLinkClickListener.
        binding.adIcon1.setImageResource(R.drawable.navi);
        binding.adTitle1.setText("Navigation AutoRun");
        binding.adButton1.setOnClickListener(new AppLinkClickListener(this, 0));
        binding.adIcon2.setImageResource(R.drawable.memo);
        binding.adTitle2.setText("Notes you'll never forget");
        binding.adButton2.setOnClickListener(new AppLinkClickListener(this, 1));
        binding.adIcon3.setImageResource(R.drawable.scanner);
        binding.adTitle3.setText("Smart document scanner");
        binding.adButton3.setOnClickListener(new AppLinkClickListener(this, 2));
    }
}
