/*
 * Disposable handle tying one observer to its PublishSubject, using its own boolean value as the
 * disposed flag.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class CancellableSubscriber extends AtomicBoolean implements Disposable {
  public final Observer observer;
  public final PublishSubject parent;

  public CancellableSubscriber(Observer observer, PublishSubject parent) {
    this.observer = observer;
    this.parent = parent;
  }

  @Override
  public final void dispose() {
    // Only the first dispose call flips false to true, so only that call removes the handle from
    // the parent, even when calls race.
    if (compareAndSet(false, true)) {
      parent.remove(this);
    }
  }

  @Override
  public final boolean isDisposed() {
    return get();
  }
}
