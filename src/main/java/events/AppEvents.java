package events;

import app.rx.PublishSubject;

public final class AppEvents {
    /** Whether the lock views are shown (Boolean). */
    public static final PublishSubject subject = new PublishSubject();
}
