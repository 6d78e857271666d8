/*
 * Coroutine body that makes the search activity's list redraw all its rows. invoke creates a fresh
 * instance and runs invokeSuspend once. invokeSuspend reads the activity's recyclerView field,
 * which must already be set, and calls notifyDataSetChanged on its adapter if one is attached.
 */
package app.symbols.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.util.Preconditions;

import soo.project.Symbols.SearchActivity;

public final class RecyclerRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchActivity activity;

    public RecyclerRefresher(SearchActivity searchActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = searchActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RecyclerRefresher recyclerRefresher = (RecyclerRefresher) create((CoroutineScope) obj, (Continuation) obj2);
        Unit result = Unit.INSTANCE;
        recyclerRefresher.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RecyclerRefresher(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stops at once if the coroutine was resumed with a failure.
        Preconditions.throwOnFailure(obj);
        RecyclerView recyclerView = this.activity.recyclerView;
        if (recyclerView == null) {
            Preconditions.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // With no adapter attached yet there is nothing to refresh, and the step is skipped.
        if (adapter != null) {
            // RecyclerView adapter notifications must come from the main thread, so this coroutine
            // must be launched there.
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
