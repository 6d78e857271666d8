/*
 * An Action that, when run, registers the stored invalidation observer with the tracker of
 * owner.newList, which must therefore hold a RoomDatabase or the cast fails.
 */
package app.db;

import app.selection.ListDiffCallback;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import io.reactivex.functions.Action;

public final class DeliverRunnable implements Action {
  public final ListDiffCallback owner;
  public final InvalidationTracker.Observer task;

  public DeliverRunnable(ListDiffCallback owner, StateAwareCallback task) {
      this.owner = owner;
      this.task = task;
  }

  @Override
  public final void run() {
      ((RoomDatabase) owner.newList).getInvalidationTracker().addObserver(task);
  }
}
