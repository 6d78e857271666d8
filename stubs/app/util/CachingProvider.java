// Stand-in for the UMP SDK's internal caching provider (dagger's DoubleCheck): get() makes the value
// once and hands the same value, null included, to every later call.
package app.util;

import java.util.function.Supplier;

public final class CachingProvider {
    private final Supplier<?> factory;
    private boolean made;
    private Object value;

    public CachingProvider(Supplier<?> factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        if (!made) {
            value = factory.get();
            made = true;
        }
        return value;
    }
}
