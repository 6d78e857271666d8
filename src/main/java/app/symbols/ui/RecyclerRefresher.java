package app.symbols.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p0_2;

import app.continuation.Resumable;
import app.coroutines.SuspendTask;
import app.functions.BinaryFunction;
import app.lang.VoidResult;
import app.scope.TaskScope;
import app.util.Preconditions;

import soo.project.Symbols.SearchActivity;

/**
 * Works on the activity's recyclerView once it has been assigned, and throws if run earlier.
 */
public final class RecyclerRefresher extends SuspendTask implements BinaryFunction {
    public final SearchActivity activity;

    public RecyclerRefresher(SearchActivity searchActivity, Resumable continuation) {
        super(continuation);
        this.activity = searchActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy bound to the same activity straight through. The result is always
        // VoidResult.INSTANCE.
        RecyclerRefresher recyclerRefresher = (RecyclerRefresher) create((TaskScope) obj, (Resumable) obj2);
        VoidResult result = VoidResult.INSTANCE;
        recyclerRefresher.invokeSuspend(result);
        return result;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new RecyclerRefresher(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Preconditions.throwOnFailure(obj);
        RecyclerView recyclerView = this.activity.recyclerView;
        if (recyclerView == null) {
            Preconditions.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        p0_2 adapter = recyclerView.getAdapter();
        // With no adapter set yet, there is nothing to refresh and this does nothing.
        if (adapter != null) {
            adapter.d();
        }
        return VoidResult.INSTANCE;
    }
}
