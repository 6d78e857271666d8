// Stand-in for DiffUtil.Diagonal (package-private): a run of size matching items starting at x in
// the old list and at y in the new list.
package androidx.recyclerview.widget;

public class Diagonal {

    public final int x;
    public final int y;
    public final int size;

    public Diagonal(int x, int y, int size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }
}
