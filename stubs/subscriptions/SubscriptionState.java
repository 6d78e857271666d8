// Stand-in for RxJava's FlowableEmitter as RxRoom's table observer sees it (R8 merged it under this
// name): a Callback that also tells whether its subscriber has cancelled.
package subscriptions;

import reactive.Callback;

public interface SubscriptionState extends Callback {
    boolean isCancelled();
}
