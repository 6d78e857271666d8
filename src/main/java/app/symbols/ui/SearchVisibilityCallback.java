/*
 * One-argument callback for the search activity with two modes. Code 0 closes the activity
 * whatever value arrives. Any other code shows or hides the activity's lock view according to the
 * Boolean passed in. invoke sends both codes to handle and returns Unit.
 */
package app.symbols.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.util.Preconditions;

import soo.project.Symbols.SearchActivity;

public final class SearchVisibilityCallback extends Lambda implements Function1 {
    public final int action;
    public final SearchActivity activity;

    public SearchVisibilityCallback(SearchActivity searchActivity, int i) {
        super(1);
        this.action = i;
        this.activity = searchActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit result = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                // The cast to Boolean runs for both codes, so a non-Boolean argument fails here
                // even for code 0, which ignores the value.
                handle((Boolean) obj);
                return result;
            default:
                handle((Boolean) obj);
                return result;
        }
    }

    public final void handle(Boolean bool) {
        int action = this.action;
        SearchActivity searchActivity = this.activity;
        switch (action) {
            case 0:
                searchActivity.finish();
                return;
            default:
                Preconditions.checkNotNullExpressionValue(bool, "it");
                // A null Boolean is rejected by the check above before it is unboxed.
                if (bool.booleanValue()) {
                    View view = searchActivity.lock;
                    if (view == null) {
                        Preconditions.throwUninitializedPropertyAccessException("lock");
                        throw null;
                    }
                    // Example: true makes the lock visible, and false takes the else branch and
                    // hides it.
                    view.setVisibility(View.VISIBLE);
                } else {
                    View view2 = searchActivity.lock;
                    if (view2 == null) {
                        Preconditions.throwUninitializedPropertyAccessException("lock");
                        throw null;
                    }
                    // View.GONE, so the hidden lock also gives up its layout space instead of
                    // leaving a blank area.
                    view2.setVisibility(View.GONE);
                }
                return;
        }
    }
}
