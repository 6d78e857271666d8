/*
 * Builds one string from two strings and two ints, in argument order.
 */
package app.binding;

public final class BindingHelper {
    public static String concat(String first, int value, String second, int value2) {
        return first + value + second + value2;
    }
}
