// Stand-in for the UMP SDK's internal consent state: the loaded privacy options form (none here, as no
// consent SDK loads one) and the executor for its background work.
package app.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentState {
    public final AtomicReference<PrivacyForm> formReference = new AtomicReference<>();
    public final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
}
