package app.db;

import androidx.appcompat.widget.a0_2;

import tasks.Task;

public final class DeliverRunnable implements Task {
  public final a0_2 owner;
  public final TableObserver task;

  public DeliverRunnable(a0_2 owner, StateAwareCallback task) {
      this.owner = owner;
      this.task = task;
  }

  /**
   * The observer is registered with the database tracker when this runs, not at construction.
   */
  @Override
  public final void run() {
      ((Database) owner.p).tracker.track(task);
  }
}
