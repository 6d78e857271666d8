// Stand-in for the internal state of AdMob's AdRequest builder: the test device ids and the
// network extras bundles keyed by adapter class name, plus the keywords the builder adds.
package extras;

import android.os.Bundle;

import java.util.HashSet;

public final class NetworkExtras {
    public final HashSet<String> testDeviceIds = new HashSet<>();
    public final Bundle adapterExtras = new Bundle();
    public final HashSet<String> keywords = new HashSet<>();
}
