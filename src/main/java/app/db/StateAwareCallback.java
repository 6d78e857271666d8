package app.db;

import java.util.Set;

import subscriptions.SubscriptionState;

import reactive.Callback;

public final class StateAwareCallback extends TableObserver {
  public final Callback target;

  public StateAwareCallback(String[] tableNames, SubscriptionState target) {
    super(tableNames);
    this.target = target;
  }

  @Override
  public final void accept(Set set) {
    Callback callback;
    Callback state = callback = target;
    // Nothing is delivered once the subscription is cancelled; the changed-table set is ignored
    // and only LOCK is passed on.
    if (!((SubscriptionState) state).isCancelled()) {
      callback.accept(LockHolder.LOCK);
    }
  }
}
