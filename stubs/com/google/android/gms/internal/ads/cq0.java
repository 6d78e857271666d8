// Stand-in for an R8-merged AdMob holder class whose field p carries a toast's text.
package com.google.android.gms.internal.ads;

public final class cq0 {
    public final Object p;

    public cq0(String message) {
        p = message;
    }
}
