/*
 * Holds a list of items plus a selection kept as item objects, and updates the RecyclerView when
 * the list is replaced. setItems copies the new list, diffs it against the current one with a
 * Myers-style middle-snake search, swaps it in and sends batched removal, insertion, move and
 * change notifications, then reapplies the selection. onItemClick fires listeners and changes the
 * selection according to selectionMode. Subclasses create and bind the view holders.
 */
package app.selection;

import android.view.View;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.BatchingListUpdateCallback;
import androidx.recyclerview.widget.Diagonal;
import androidx.recyclerview.widget.DiffResult;
import androidx.recyclerview.widget.PostponedUpdate;
import androidx.recyclerview.widget.Range;
import androidx.recyclerview.widget.Snake;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import model.ItemClickListener;

import function.ItemPredicate;

import com.annimon.stream.Stream;

import com.annimon.stream.operator.ObjMap;

import comparator.DiagonalComparator;

import widget.SelectionMode;

public abstract class SelectableAdapter extends BaseSelectionAdapter {

    public final boolean diffEnabled = true;

    public ListDiffCallback diffCallback;

    public final HashMap<Class<?>, ItemClickListener> listenersByType = new HashMap<>();

    public ItemClickListener clickListener;
    public SelectionMode selectionMode = SelectionMode.NONE;
    /**
     * Holds selected item objects, not positions, so a selection can outlive a list change and be
     * matched again by restoreSelection.
     */
    public ArrayList<Object> selectedItems = new ArrayList<>();
    public List<Object> items = new ArrayList<>();

    public SelectableAdapter() {
        super();
    }
    /**
     * Stores the given list itself, so later changes to it by the caller are seen by the adapter.
     */
    public SelectableAdapter(ArrayList items) {
        super();
        this.items = items;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final void setItems(List<?> items) {
        // The copy keeps later changes to the caller's list out of the adapter.
        ArrayList<Object> newItems = new ArrayList<>(items);
        if (!diffEnabled) {
            this.items = newItems;
            return;
        }

        if (diffCallback == null) {
            diffCallback = new ListDiffCallback(10);
        }
        ListDiffCallback callback = diffCallback;
        List oldItems = (List) (callback.oldList = this.items);
        callback.newList = newItems;
        int oldSize = oldItems.size();
        int newSize = ((List) callback.newList).size();
        // Each range is a rectangle: a to b spans old positions and c to d spans new positions;
        // diagonals collects the matched runs found inside them.
        ArrayList<Diagonal> diagonals = new ArrayList<>();
        ArrayList<Range> ranges = new ArrayList<>();
        ranges.add(new Range(oldSize, newSize));
        // forward and backward store the furthest x reached on each diagonal k at index k + mid;
        // for 3 old and 4 new items, max is 8 / 2 * 2 + 1 = 9 and mid is 4, covering k from -4 to
        // 4.
        int max = (oldSize + newSize + 1) / 2 * 2 + 1;
        int[] forward = new int[max];
        int mid = max / 2;
        int[] backward = new int[max];
        // Ranges that yield no snake are kept here and reused when a split needs a new range
        // object.
        ArrayList<Range> rangePool = new ArrayList<>();
        // Myers diff: split every range at its middle snake and collect the diagonals
        while (!ranges.isEmpty()) {
            // Taking the last range makes the work depth-first; the right half pushed last below
            // is handled next.
            Range range = ranges.remove(ranges.size() - 1);
            int oldEnd = range.b;
            int oldStart = range.a;
            int oldLength = oldEnd - oldStart;
            Snake snake;
            findSnake: {
                // A range with no old or no new positions left falls through to snake = null and
                // is recycled.
                if (oldLength >= 1) {
                    int newLength = range.d - range.c;
                    if (newLength >= 1) {
                        // The paths must meet within half the combined lengths, rounded up;
                        // lengths 3 and 4 give 4 steps.
                        int maxSteps = (newLength + oldLength + 1) / 2;
                        // Seeding slot k = 1 lets step 0 start diagonal 0 at the range's start for
                        // the forward pass and at its end for the backward pass.
                        int first = 1 + mid;
                        forward[first] = oldStart;
                        backward[first] = oldEnd;
                        for (int step = 0; step < maxSteps; step++) {
                            int checkBackward;
                            // With an odd length difference the paths can only meet during the
                            // forward pass; with an even one, only during the backward pass.
                            if (Math.abs(range.b - range.a - (range.d - range.c)) % 2 == 1) {
                                checkBackward = 1;
                            } else {
                                checkBackward = 0;
                            }
                            int delta = range.b - range.a - (range.d - range.c);
                            int lowest = -step;
                            int k = lowest;
                            // forward search
                            while (true) {
                                if (k > step) {
                                    snake = null;
                                    break;
                                }
                                int startX;
                                int x;
                                // Move right from diagonal k - 1 when k is the top diagonal or k -
                                // 1 reached further, otherwise move down from k + 1; the lowest
                                // diagonal can only come from k + 1.
                                if (k != lowest && (k == step || forward[k + 1 + mid] <= forward[k - 1 + mid])) {
                                    startX = forward[k - 1 + mid];
                                    x = startX + 1;
                                } else {
                                    startX = forward[k + 1 + mid];
                                    x = startX;
                                }
                                int newStart = range.c;
                                // Diagonal k is (x - a) - (y - c), so y follows from x; startY
                                // undoes a down step so the snake starts at the point before that
                                // move.
                                int y = x - range.a + newStart - k;
                                int startY = step != 0 && x == startX ? y - 1 : y;
                                // Extends along the diagonal while itemsEqual accepts the pair,
                                // without leaving the range.
                                for (; x < range.b && y < range.d && callback.itemsEqual(x, y); x++, y++) {}
                                forward[k + mid] = x;
                                if (checkBackward != 0) {
                                    // Backward diagonals are counted from the range's end, so
                                    // forward diagonal k meets backward diagonal delta - k, and
                                    // the paths overlap once the backward x is at or before the
                                    // forward x.
                                    int backwardK = delta - k;
                                    if (backwardK >= lowest + 1 && backwardK <= step - 1 && backward[backwardK + mid] <= x) {
                                        snake = new Snake();
                                        // With e = false, a and b hold the start of the forward
                                        // snake and c and d its end.
                                        snake.a = startX;
                                        snake.b = startY;
                                        snake.c = x;
                                        snake.d = y;
                                        snake.e = false;
                                        break;
                                    }
                                }
                                k += 2;
                            }
                            if (snake != null) {
                                break findSnake;
                            }
                            int backwardDelta = range.b - range.a - (range.d - range.c);
                            int checkForward = backwardDelta % 2 == 0 ? 1 : 0;
                            int backK = lowest;
                            // backward search
                            while (true) {
                                if (backK > step) {
                                    snake = null;
                                    break;
                                }
                                int startX;
                                int x;
                                // Mirrors the forward choice: move left from k - 1 or up from k +
                                // 1, so x only decreases.
                                if (backK != lowest && (backK == step || backward[backK + 1 + mid] >= backward[backK - 1 + mid])) {
                                    startX = backward[backK - 1 + mid];
                                    x = startX - 1;
                                } else {
                                    startX = backward[backK + 1 + mid];
                                    x = startX;
                                }
                                int y = range.d - (range.b - x - backK);
                                int startY = step != 0 && x == startX ? y + 1 : y;
                                int previousX;
                                int previousY;
                                // Walks back along the diagonal while the pair just before (x, y)
                                // is equal, staying inside the range.
                                for (; x > range.a && y > range.c; y = previousY, x = previousX) {
                                    previousX = x - 1;
                                    previousY = y - 1;
                                    if (!callback.itemsEqual(previousX, previousY)) {
                                        break;
                                    }
                                }
                                backward[backK + mid] = x;
                                int forwardK;
                                // The paths overlap only with an even difference, a forward
                                // diagonal inside the explored band and a forward x at or past
                                // this x; otherwise diagonal backK + 2 is tried.
                                if (checkForward == 0 || (forwardK = backwardDelta - backK) < lowest || forwardK > step || forward[forwardK + mid] < x) {
                                    backK += 2;
                                    continue;
                                }
                                // For a backward snake, a and b hold the end it reached and c and
                                // d its starting point, so a and b still come first; e = true
                                // records the direction.
                                snake = new Snake();
                                snake.a = x;
                                snake.b = y;
                                snake.c = startX;
                                snake.d = startY;
                                snake.e = true;
                                break;
                            }
                            if (snake != null) {
                                break findSnake;
                            }
                        }
                    }
                }
                snake = null;
            }
            if (snake != null) {
                // Only a snake spanning both old and new positions adds a diagonal; a lone
                // horizontal or vertical step adds none, but the range is still split.
                if (Math.min(snake.c - snake.a, snake.d - snake.b) > 0) {
                    int endY = snake.d;
                    int startY = snake.b;
                    int yLength = endY - startY;
                    int endX = snake.c;
                    int startX = snake.a;
                    int xLength = endX - startX;
                    Diagonal diagonal;
                    // Unequal lengths mean one non-diagonal step: at the end of a backward snake,
                    // so the run starts at a, b, or at the start of a forward one, so it starts
                    // one past it. Forward (2,3) to (5,5) gives a run at (3,3) of size 2.
                    if (yLength != xLength) {
                        if (snake.e) {
                            diagonal = new Diagonal(startX, startY, Math.min(endX - startX, endY - startY));
                        } else {
                            int y;
                            int x;
                            if (yLength > xLength) {
                                y = startY + 1;
                                x = startX;
                            } else {
                                x = startX + 1;
                                y = startY;
                            }
                            diagonal = new Diagonal(x, y, Math.min(endX - startX, endY - startY));
                        }
                    } else {
                        diagonal = new Diagonal(startX, startY, xLength);
                    }
                    diagonals.add(diagonal);
                }
                // The part before the snake becomes the left range and the popped range is reused
                // for the part after it.
                Range left;
                if (rangePool.isEmpty()) {
                    left = new Range();
                } else {
                    left = rangePool.remove(rangePool.size() - 1);
                }
                left.a = range.a;
                left.c = range.c;
                left.b = snake.a;
                left.d = snake.b;
                ranges.add(left);
                range.b = range.b;
                range.d = range.d;
                range.a = snake.c;
                range.c = snake.d;
                ranges.add(range);
            } else {
                rangePool.add(range);
            }
        }
        // The dispatch walk below reads diagonals from the last index down, so it relies on this
        // order.
        Collections.sort(diagonals, DiagonalComparator.INSTANCE);
        DiffResult diffResult = new DiffResult(callback, diagonals, forward, backward);
        // The new list is installed before any notification, so getItemCount already reports the
        // new size when RecyclerView handles them.
        this.items = newItems;
        AdapterListUpdateCallback adapterCallback = new AdapterListUpdateCallback(this);
        BatchingListUpdateCallback batching;
        if ((Object) adapterCallback instanceof BatchingListUpdateCallback) {
            batching = (BatchingListUpdateCallback) (Object) adapterCallback;
        } else {
            // Wrapping the adapter callback merges consecutive events of the same kind;
            // dispatchLastEvent flushes the last pending one.
            batching = new BatchingListUpdateCallback(adapterCallback);
        }
        // Walk the diagonals from the end and dispatch removals, insertions, moves and changes
        ArrayDeque<PostponedUpdate> postponedUpdates = new ArrayDeque<>();
        // Both cursors start at the list ends and move back diagonal by diagonal; currentListSize
        // tracks the list size after the events sent so far.
        int diagonalIndex = diagonals.size() - 1;
        int currentListSize = diffResult.oldListSize;
        int posInNewList = diffResult.newListSize;
        int posInOldList = currentListSize;
        while (diagonalIndex >= 0) {
            Diagonal diagonal = diagonals.get(diagonalIndex);
            int x = diagonal.x;
            int size = diagonal.size;
            int endX = x + size;
            int y = diagonal.y;
            int endY = size + y;
            int[] oldStatuses;
            while (true) {
                oldStatuses = diffResult.oldItemStatuses;
                // Old items after this diagonal's end are not matched in place, so each is removed
                // or is one end of a move.
                if (posInOldList <= endX) {
                    break;
                }
                posInOldList--;
                int status = oldStatuses[posInOldList];
                // Bits 0xc flag a moved item and status >> 4 is the key for its partner's
                // postponed update; bit 4 also flags a content change.
                if ((status & 0xc) != 0) {
                    PostponedUpdate postponed = DiffResult.getPostponedUpdate(postponedUpdates, status >> 4, false);
                    if (postponed != null) {
                        // Postponed positions are stored counted from the end, which removals and
                        // insertions at lower positions leave unchanged; with currentListSize 10
                        // and currentPos 2 the target is 10 - 2 - 1 = 7.
                        int toPosition = currentListSize - postponed.currentPos - 1;
                        batching.onMoved(posInOldList, toPosition);
                        if ((status & 4) != 0) {
                            batching.onChanged(toPosition, 1, null);
                        }
                    } else {
                        // The partner has not been reached yet, so this old position is
                        // remembered, counted from the end, until the matching new item appears.
                        postponedUpdates.add(new PostponedUpdate(posInOldList, currentListSize - posInOldList - 1, true));
                    }
                } else {
                    batching.onRemoved(posInOldList, 1);
                    currentListSize--;
                }
            }
            while (posInNewList > endY) {
                posInNewList--;
                int status = diffResult.newItemStatuses[posInNewList];
                if ((status & 0xc) != 0) {
                    PostponedUpdate postponed = DiffResult.getPostponedUpdate(postponedUpdates, status >> 4, true);
                    if (postponed == null) {
                        // A move target seen before its source is postponed with its offset from
                        // the end of the working list.
                        postponedUpdates.add(new PostponedUpdate(posInNewList, currentListSize - posInOldList, false));
                    } else {
                        batching.onMoved(currentListSize - postponed.currentPos - 1, posInOldList);
                        if ((status & 4) != 0) {
                            batching.onChanged(posInOldList, 1, null);
                        }
                    }
                } else {
                    // Insertions go at the old cursor, which now sits at the end of this
                    // diagonal's matched run.
                    batching.onInserted(posInOldList, 1);
                    currentListSize++;
                }
            }
            // Items on the diagonal stay in place; a status with low four bits equal to 2 marks
            // one whose contents changed, which gets onChanged.
            posInOldList = diagonal.x;
            int position = posInOldList;
            for (int offset = 0; offset < size; offset++) {
                if ((oldStatuses[position] & 0xf) == 2) {
                    batching.onChanged(position, 1, null);
                }
                position++;
            }
            diagonalIndex--;
            posInNewList = y;
        }
        batching.dispatchLastEvent();
        selectionMode = selectionMode;
        // The previous selection is reapplied by object, so items that survived the change keep
        // their selected state at their new positions.
        restoreSelection(this.selectedItems);
    }

    public final ArrayList<Object> getSelectedItems() {
        // Maps each selected item through the ItemPredicate built over items and collects the
        // results into a new list; SingleTypeAdapter tests this list with contains(position).
        Stream<Object> selectedRange = Stream.of(selectedItems);
        ItemPredicate indexOfItem = new ItemPredicate(3, items);
        Iterator<?> iterator = new ObjMap<>(selectedRange.iterator(), indexOfItem);
        ArrayList<Object> positions = new ArrayList<>();
        while (iterator.hasNext()) {
            positions.add(iterator.next());
        }
        return positions;
    }

    public final void onItemClick(View item, int position) {
        // Negative or too-large positions are ignored before any listener runs.
        if (!(position >= 0 && position < items.size())) return;
        Object itemObj = items.get(position);

        // Listeners fire before the selection logic, and they fire in NONE mode too.
        ItemClickListener occurredOnElementSpecificListener = listenersByType.get(itemObj.getClass());
        if (occurredOnElementSpecificListener != null) occurredOnElementSpecificListener.onClick(position, item, itemObj);
        if (clickListener != null) clickListener.onClick(position, item, itemObj);

        if (selectionMode == SelectionMode.NONE) return;
        // A view that is not both focusable and clickable never changes the selection, though its
        // listeners have already run.
        if (!item.isFocusable() || !item.isClickable()) return;

        if (selectionMode == SelectionMode.SINGLE) {

            // Single mode keeps at most one item: the previous one is cleared and its row
            // unselected before the new one is selected.
            if (selectedItems.size() > 0){
                int previousPosition = items.indexOf(selectedItems.get(0));
                selectedItems.clear();
                setItemSelected(previousPosition, false);
            }

            int selectedPosition = items.indexOf(itemObj);
            selectedItems.add(itemObj);
            setItemSelected(selectedPosition, true);

        } else if (selectionMode == SelectionMode.MULTI) {
            // Multi mode toggles; indexOf and remove use equals, so with duplicate items the first
            // equal entry and position are used.
            boolean wasItemSelected = selectedItems.indexOf(itemObj) != -1;
            int selectedPosition = items.indexOf(itemObj);

            if (wasItemSelected) {
                selectedItems.remove(itemObj);
            } else {
                selectedItems.add(itemObj);
            }
            setItemSelected(selectedPosition, !wasItemSelected);
        }
    }

    public final void restoreSelection(List<?> newSelectedItemsUnconfirmed) {
        // The old list is set aside so its rows can be unselected while the new selection is
        // built; setItems passes that same list as the candidates.
        ArrayList<Object> oldSelectedItems = selectedItems;
        selectedItems = new ArrayList<>();

        for (Object k : oldSelectedItems) {
            setItemSelected(items.indexOf(k), false);
        }
        // In NONE mode the selection stays empty after the old rows are cleared.
        if (selectionMode == SelectionMode.NONE) return;

        for (Object k : newSelectedItemsUnconfirmed) {
            // String candidates notify through notifySelectionChanged rather than setItemSelected,
            // and two matching items add the same string twice.
            if (k instanceof String) {
                // strings are matched ignoring case, once per matching item
                for (Object i : items) {
                    if (i instanceof String && ((String)k).equalsIgnoreCase((String)i)) {
                        selectedItems.add(k);
                        notifySelectionChanged();
                    }
                }
            } else {
                // Other candidates are kept only if an equal item is still in the list, then
                // selected at its first position.
                boolean elementAlreadySelected = items.contains(k);
                if (elementAlreadySelected) {
                    selectedItems.add(k);
                    setItemSelected(items.indexOf(k), true);
                }
            }
        }
    }
}
