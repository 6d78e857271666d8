// Stand-in for DiffUtil.Snake (package-private): the path from (a, b) to (c, d) in old and new
// positions; e is true when it was found by the backward search.
package androidx.recyclerview.widget;

public class Snake {

    public int a;
    public int b;
    public int c;
    public int d;
    public boolean e;
}
