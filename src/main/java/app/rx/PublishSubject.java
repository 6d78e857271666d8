/*
 * Multicasts values to observers kept in a copy-on-write array of handles held in an
 * AtomicReference. Subscribing and removing build a new array and swap it in with compareAndSet,
 * retrying when another thread changed it first, while emit reads one snapshot without locking.
 * Two distinct empty arrays serve as markers compared by identity: EMPTY_SUBSCRIBERS means no
 * observers and TERMINATED means a finished subject.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicReference;

import app.util.Preconditions;

import io.reactivex.Observer;

public final class PublishSubject extends Preconditions {
  public static final CancellableSubscriber[] TERMINATED = new CancellableSubscriber[0];
  public static final CancellableSubscriber[] EMPTY_SUBSCRIBERS = new CancellableSubscriber[0];
  public final AtomicReference subscribers = new AtomicReference(EMPTY_SUBSCRIBERS);

  @Override
  public final void subscribeActual(Observer emitter) {
    CancellableSubscriber subscriber = new CancellableSubscriber(emitter, this);
    // onSubscribe runs before the handle is added, so the observer may dispose during it; that
    // case is handled after the add.
    emitter.onSubscribe(subscriber);
    boolean success = false;
    while (true) {
      AtomicReference connection = subscribers;
      CancellableSubscriber[] userHandles = (CancellableSubscriber[]) connection.get();
      // A terminated subject adds nothing and completes the new observer at once.
      if (userHandles == TERMINATED) {
        success = false;
        break;
      }
      int length = userHandles.length;
      CancellableSubscriber[] arr = new CancellableSubscriber[length + 1];
      System.arraycopy(userHandles, 0, arr, 0, length);
      arr[length] = subscriber;
      do {
        if (connection.compareAndSet(userHandles, arr)) {
          success = true;
          break;
        }
      } while (connection.get() == userHandles);
      if (success) {
        break;
      }
    }
    if (success) {
      // The handle was disposed before the add finished, so that dispose may have found nothing to
      // remove; it is removed now.
      if (subscriber.get()) {
        remove(subscriber);
        return;
      }
      return;
    }
    emitter.onComplete();
  }

  @Override
  public final void emit(Object value) {
    if (value == null) {
      throw new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
    }
    // Iterates one snapshot, so observers added meanwhile miss this value.
    for (CancellableSubscriber s : (CancellableSubscriber[])subscribers.get()) {
      if (!s.get()) {
        s.observer.onNext(value);
      }
    }
  }

  public final void remove(CancellableSubscriber subscriber) {
    while (true) {
      AtomicReference connection = subscribers;
      CancellableSubscriber[] userHandles = (CancellableSubscriber[]) connection.get();
      if (userHandles != EMPTY_SUBSCRIBERS && userHandles != TERMINATED) {
        int length = userHandles.length;
        int j = -1;
        for (int i = 0; i < length; i++) {
          if (userHandles[i] == subscriber) {
            j = i;
            break;
          }
        }
        if (j >= 0) {
          CancellableSubscriber[] next;
          if (length == 1) {
            // Reusing the shared empty array keeps the identity checks against EMPTY_SUBSCRIBERS
            // working.
            next = EMPTY_SUBSCRIBERS;
          } else {
            next = new CancellableSubscriber[length - 1];
            // Copies around index j: removing b (j=1) from [a, b, c] copies a, then the one
            // element after b, giving [a, c].
            System.arraycopy(userHandles, 0, next, 0, j);
            System.arraycopy(userHandles, j + 1,
                    next, j, length - j - 1);
          }
          boolean success = false;
          do {
            if (connection.compareAndSet(userHandles, next)) {
              success = true;
              break;
            }
          } while (connection.get() == userHandles);
          if (success) {
            return;
          }
          continue;
        }
        return;
      }
      return;
    }
  }
}
