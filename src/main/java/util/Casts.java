package util;

/**
 * What is left of casts to data classes the optimiser removed: any value, null included, passes.
 */
public final class Casts {

    public static void verify(Object value) {
    }
}
