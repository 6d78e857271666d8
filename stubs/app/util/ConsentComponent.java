// Stand-in for the UMP SDK's internal per-application component. No consent SDK is here: the consent
// state never holds a form, and no consent information request exists, so the request tracker is null.
package app.util;

import android.app.Activity;

public final class ConsentComponent {
    private static ConsentComponent component;

    public final CachingProvider consentStateProvider = new CachingProvider(ConsentState::new);
    public final CachingProvider requestTrackerProvider = new CachingProvider(() -> null);

    public static synchronized ConsentComponent from(Activity activity) {
        if (component == null) {
            component = new ConsentComponent();
        }
        return component;
    }
}
