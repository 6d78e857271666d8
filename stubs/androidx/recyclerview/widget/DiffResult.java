// Stand-in for DiffUtil.DiffResult, whose constructor, fields and helpers are not public: from the
// diagonals of a diff it works out, as DiffUtil's DiffResult does with move detection on, the status
// of each old item (in oldItemStatuses) and each new item (in newItemStatuses). A status is the
// matching position in the other list shifted left by 4, or'ed with 1 (same contents), 2 (changed),
// 4 (moved and changed) or 8 (moved, same contents); 0 marks an item that was removed or inserted.
package androidx.recyclerview.widget;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class DiffResult {

    private static final int FLAG_NOT_CHANGED = 1;
    private static final int FLAG_CHANGED = 2;
    private static final int FLAG_MOVED_CHANGED = 4;
    private static final int FLAG_MOVED_NOT_CHANGED = 8;
    private static final int FLAG_OFFSET = 4;

    public final int[] oldItemStatuses;
    public final int[] newItemStatuses;
    public final int oldListSize;
    public final int newListSize;

    /**
     * Adds the diagonals at both list starts and ends to diagonals, which must be sorted by their
     * old position, and reuses the two arrays, at least as long as their lists, for the statuses.
     */
    public DiffResult(DiffUtil.Callback callback, List<Diagonal> diagonals, int[] oldItemStatuses, int[] newItemStatuses) {
        this.oldItemStatuses = oldItemStatuses;
        this.newItemStatuses = newItemStatuses;
        Arrays.fill(oldItemStatuses, 0);
        Arrays.fill(newItemStatuses, 0);
        this.oldListSize = callback.getOldListSize();
        this.newListSize = callback.getNewListSize();

        Diagonal first = diagonals.isEmpty() ? null : diagonals.get(0);
        if (first == null || first.x != 0 || first.y != 0) {
            diagonals.add(0, new Diagonal(0, 0, 0));
        }
        diagonals.add(new Diagonal(oldListSize, newListSize, 0));

        for (Diagonal diagonal : diagonals) {
            for (int offset = 0; offset < diagonal.size; offset++) {
                int posX = diagonal.x + offset;
                int posY = diagonal.y + offset;
                int changeFlag = callback.areContentsTheSame(posX, posY) ? FLAG_NOT_CHANGED : FLAG_CHANGED;
                oldItemStatuses[posX] = (posY << FLAG_OFFSET) | changeFlag;
                newItemStatuses[posY] = (posX << FLAG_OFFSET) | changeFlag;
            }
        }

        // An old item left out of every diagonal is a move if an equal new item is left out too.
        int posX = 0;
        for (Diagonal diagonal : diagonals) {
            while (posX < diagonal.x) {
                if (oldItemStatuses[posX] == 0) {
                    findMatchingAddition(callback, diagonals, posX);
                }
                posX++;
            }
            posX = diagonal.x + diagonal.size;
        }
    }

    private void findMatchingAddition(DiffUtil.Callback callback, List<Diagonal> diagonals, int posX) {
        int posY = 0;
        for (Diagonal diagonal : diagonals) {
            while (posY < diagonal.y) {
                if (newItemStatuses[posY] == 0 && callback.areItemsTheSame(posX, posY)) {
                    int changeFlag = callback.areContentsTheSame(posX, posY) ? FLAG_MOVED_NOT_CHANGED : FLAG_MOVED_CHANGED;
                    oldItemStatuses[posX] = (posY << FLAG_OFFSET) | changeFlag;
                    newItemStatuses[posY] = (posX << FLAG_OFFSET) | changeFlag;
                    return;
                }
                posY++;
            }
            posY = diagonal.y + diagonal.size;
        }
    }

    /**
     * Takes out of postponedUpdates the update for posInList of the given kind, and shifts the
     * distances of the updates queued after it by the item it stood for. Null when there is none.
     */
    public static PostponedUpdate getPostponedUpdate(Collection<PostponedUpdate> postponedUpdates, int posInList, boolean removal) {
        PostponedUpdate postponedUpdate = null;
        Iterator<PostponedUpdate> iterator = postponedUpdates.iterator();
        while (iterator.hasNext()) {
            PostponedUpdate update = iterator.next();
            if (update.posInOwnerList == posInList && update.removal == removal) {
                postponedUpdate = update;
                iterator.remove();
                break;
            }
        }
        while (iterator.hasNext()) {
            PostponedUpdate update = iterator.next();
            if (removal) {
                update.currentPos--;
            } else {
                update.currentPos++;
            }
        }
        return postponedUpdate;
    }
}
