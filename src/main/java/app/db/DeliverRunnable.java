package app.db;

import androidx.appcompat.widget.a0_2;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import io.reactivex.functions.Action;

public final class DeliverRunnable implements Action {
  public final a0_2 owner;
  public final InvalidationTracker.Observer task;

  public DeliverRunnable(a0_2 owner, StateAwareCallback task) {
      this.owner = owner;
      this.task = task;
  }

  /**
   * The observer is registered with the database tracker when this runs, not at construction.
   */
  @Override
  public final void run() {
      ((RoomDatabase) owner.p).getInvalidationTracker().addObserver(task);
  }
}
