// Stand-in for DiffUtil.PostponedUpdate (private): a move whose other end is not reached yet:
// posInOwnerList is the position in its own list, currentPos the distance from the end of the list
// being updated, removal whether it was found as a removal.
package androidx.recyclerview.widget;

public class PostponedUpdate {

    public int posInOwnerList;
    public int currentPos;
    public boolean removal;

    public PostponedUpdate(int posInOwnerList, int currentPos, boolean removal) {
        this.posInOwnerList = posInOwnerList;
        this.currentPos = currentPos;
        this.removal = removal;
    }
}
