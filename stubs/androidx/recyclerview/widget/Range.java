// Stand-in for DiffUtil.Range (package-private): old items a to b against new items c to d, ends
// excluded.
package androidx.recyclerview.widget;

public class Range {

    public int a;
    public int b;
    public int c;
    public int d;

    public Range() {
    }

    public Range(int oldSize, int newSize) {
        this.b = oldSize;
        this.d = newSize;
    }
}
