/*
 * The static methods forward to the Kotlin runtime's null checks, its lateinit and Result failure
 * throws, and RxJava's global error handler, so each one throws or reports exactly as the call it
 * wraps. Subclasses are Observables that must also accept values pushed in through emit.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks and small helpers for code compiled from Kotlin, and the base of the app's event
 * streams.
 */
public abstract class Preconditions extends Observable<Object> {

    public abstract void emit(Object value);

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value, String expression) {
        Intrinsics.checkNotNull(value, expression);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    /**
     * Uses the context's display metrics and keeps the fraction. For example, 10 dp at density
     * 2.75 gives 27.5f.
     */
    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Uses the system's density without a context, and the cast truncates toward zero. For
     * example, 10 dp at density 2.75 gives 27, not 27.5.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
