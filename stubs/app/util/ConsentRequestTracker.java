// Stand-in for the UMP SDK's internal tracker of consent information requests. No consent SDK is here:
// nothing sends such a request, so none is recorded and no retry runs.
package app.util;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentRequestTracker {
    public final ConsentUpdater consentUpdater = new ConsentUpdater();
    public final Object lock = new Object();

    public boolean hasUpdateBeenCalled() {
        return consentUpdater.requestReference.get() != null;
    }

    public boolean isRetryInProgress() {
        return false;
    }

    public static final class ConsentUpdater {
        public final AtomicReference<Object> requestReference = new AtomicReference<>();
    }
}
