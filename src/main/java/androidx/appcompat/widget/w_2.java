package androidx.appcompat.widget;

import android.view.View;

/**
 * Views of picker_fragment (type 3: root, adButton, emoji_picker, lock, lock_icon, text) or of
 * symbol_fragment (type 4: root, adButton, lock, lock_icon, recycler, text), in argument order.
 */
public final class w_2 {
    public final int type;
    public final View o;
    public final View p;
    public final View q;
    public final View r;
    public final View s;
    public final View t;

    public w_2(View o, View p, View q, View r, View s, View t, int type) {
        this.type = type;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
    }
}
