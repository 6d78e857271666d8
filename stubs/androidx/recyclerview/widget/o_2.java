// Stand-in for DiffUtil.PostponedUpdate (private): a move whose other end is not reached yet. a is
// the position in its own list, b the distance from the end of the list being updated, c whether
// it was found as a removal.
package androidx.recyclerview.widget;

public class o_2 {

    public int a;
    public int b;
    public boolean c;

    public o_2(int posInOwnerList, int currentPos, boolean removal) {
        this.a = posInOwnerList;
        this.b = currentPos;
        this.c = removal;
    }
}
