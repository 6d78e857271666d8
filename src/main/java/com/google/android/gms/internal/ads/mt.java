package com.google.android.gms.internal.ads;

import android.view.View;

/**
 * Views of my_app_fragment: the root, then the three buttons, icons and titles.
 */
public final class mt {
    public final View n;
    public final View o;
    public final View p;
    public final View q;
    public final View r;
    public final View s;
    public final View t;
    public final View u;
    public final View v;
    public final View w;

    public mt(View n, View o, View p, View q, View r, View s, View t, View u, View v, View w) {
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
    }
}
