package app.rx;

import java.util.concurrent.atomic.AtomicBoolean;

import disposables.Disposable;

import emitters.Emitter;

import reactive.Observer;

public final class CancellableSubscriber extends AtomicBoolean implements Disposable {
  public final Observer observer;
  public final PublishSubject parent;

  public CancellableSubscriber(Emitter observer, PublishSubject parent) {
    this.observer = observer;
    this.parent = parent;
  }

  @Override
  public final void cancel() {
    // compareAndSet makes cancel idempotent: removal from the parent runs at most once, even with
    // concurrent calls.
    if (compareAndSet(false, true)) {
      parent.remove(this);
    }
  }
}
