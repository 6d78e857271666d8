// Stand-in for Carbon's generated BR: the ids of its layouts' binding variables.
package carbon;

public final class BR {
    public static final int data = 1;
}
