// Stand-in for DiffUtil.Diagonal (package-private): a run of size matching items starting at a in
// the old list and at b in the new list.
package androidx.recyclerview.widget;

public class m_2 {

    public final int a;
    public final int b;
    public final int c;

    public m_2(int x, int y, int size) {
        this.a = x;
        this.b = y;
        this.c = size;
    }
}
