// Stand-in for AdMob's mediation adapter class (play-services-ads is not served); only its class
// name is used, as the key of its network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
