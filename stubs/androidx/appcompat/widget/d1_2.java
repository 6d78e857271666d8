// Stand-in for an R8 API-29 outline class merged into AppCompat: the PrecomputedText.Params.Builder
// calls of androidx.core's PrecomputedTextCompat.Params, moved out of the caller.
package androidx.appcompat.widget;

import android.text.PrecomputedText;
import android.text.TextPaint;

public final class d1_2 {
    // The outline's class-verification hook; it has nothing to do.
    public static void r() {
    }

    public static PrecomputedText.Params.Builder j(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static PrecomputedText.Params s(PrecomputedText.Params.Builder builder) {
        return builder.build();
    }
}
