// Stand-in for DiffUtil.DiffResult, whose constructor, fields and helpers are not public: from the
// diagonals of a diff it works out, as DiffResult does with move detection on, the status of each
// old item (in a) and each new item (in b). A status is the matching position in the other list
// shifted left by 4, or'ed with 1 (same contents), 2 (changed), 4 (moved and changed) or 8 (moved,
// same contents); 0 marks an item that was removed or inserted.
package androidx.recyclerview.widget;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class n_2 {

    private static final int FLAG_NOT_CHANGED = 1;
    private static final int FLAG_CHANGED = 2;
    private static final int FLAG_MOVED_CHANGED = 4;
    private static final int FLAG_MOVED_NOT_CHANGED = 8;
    private static final int FLAG_OFFSET = 4;

    public final int[] a;
    public final int[] b;
    public final int d;
    public final int e;

    /**
     * Adds the diagonals at both list starts and ends to diagonals, which must be sorted by their
     * old position, and reuses the two arrays, at least as long as their lists, for the statuses.
     */
    public n_2(DiffUtil.Callback callback, List<m_2> diagonals, int[] oldItemStatuses, int[] newItemStatuses) {
        this.a = oldItemStatuses;
        this.b = newItemStatuses;
        Arrays.fill(a, 0);
        Arrays.fill(b, 0);
        this.d = callback.getOldListSize();
        this.e = callback.getNewListSize();

        m_2 first = diagonals.isEmpty() ? null : diagonals.get(0);
        if (first == null || first.a != 0 || first.b != 0) {
            diagonals.add(0, new m_2(0, 0, 0));
        }
        diagonals.add(new m_2(d, e, 0));

        for (m_2 diagonal : diagonals) {
            for (int offset = 0; offset < diagonal.c; offset++) {
                int posX = diagonal.a + offset;
                int posY = diagonal.b + offset;
                int changeFlag = callback.areContentsTheSame(posX, posY) ? FLAG_NOT_CHANGED : FLAG_CHANGED;
                a[posX] = (posY << FLAG_OFFSET) | changeFlag;
                b[posY] = (posX << FLAG_OFFSET) | changeFlag;
            }
        }

        // An old item left out of every diagonal is a move if an equal new item is left out too.
        int posX = 0;
        for (m_2 diagonal : diagonals) {
            while (posX < diagonal.a) {
                if (a[posX] == 0) {
                    findMatchingAddition(callback, diagonals, posX);
                }
                posX++;
            }
            posX = diagonal.a + diagonal.c;
        }
    }

    private void findMatchingAddition(DiffUtil.Callback callback, List<m_2> diagonals, int posX) {
        int posY = 0;
        for (m_2 diagonal : diagonals) {
            while (posY < diagonal.b) {
                if (b[posY] == 0 && callback.areItemsTheSame(posX, posY)) {
                    int changeFlag = callback.areContentsTheSame(posX, posY) ? FLAG_MOVED_NOT_CHANGED : FLAG_MOVED_CHANGED;
                    a[posX] = (posY << FLAG_OFFSET) | changeFlag;
                    b[posY] = (posX << FLAG_OFFSET) | changeFlag;
                    return;
                }
                posY++;
            }
            posY = diagonal.b + diagonal.c;
        }
    }

    /**
     * Takes out of postponedUpdates the update for posInList of the given kind, and shifts the
     * distances of the updates queued after it by the item it stood for. Null when there is none.
     */
    public static o_2 a(Collection<o_2> postponedUpdates, int posInList, boolean removal) {
        o_2 postponedUpdate = null;
        Iterator<o_2> iterator = postponedUpdates.iterator();
        while (iterator.hasNext()) {
            o_2 update = iterator.next();
            if (update.a == posInList && update.c == removal) {
                postponedUpdate = update;
                iterator.remove();
                break;
            }
        }
        while (iterator.hasNext()) {
            o_2 update = iterator.next();
            if (removal) {
                update.b--;
            } else {
                update.b++;
            }
        }
        return postponedUpdate;
    }
}
