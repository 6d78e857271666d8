/*
 * Invalidation observer for the given tables that forwards each change to its target as
 * LockHolder.LOCK, unless the target reports that it is cancelled.
 */
package app.db;

import androidx.room.InvalidationTracker;

import java.util.Set;

import subscriptions.SubscriptionState;

import reactive.Callback;

public final class StateAwareCallback extends InvalidationTracker.Observer {
  public final Callback target;

  public StateAwareCallback(String[] tableNames, SubscriptionState target) {
    super(tableNames);
    this.target = target;
  }

  @Override
  public final void onInvalidated(Set set) {
    Callback callback;
    // The set of changed tables is ignored; only the fact that a change happened is passed on.
    Callback state = callback = target;
    if (!((SubscriptionState) state).isCancelled()) {
      callback.accept(LockHolder.LOCK);
    }
  }
}
