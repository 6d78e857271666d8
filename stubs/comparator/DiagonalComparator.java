// Stand-in for DiffUtil's private diagonal comparator: orders diagonals by their start in the old
// list.
package comparator;

import androidx.recyclerview.widget.Diagonal;

import java.util.Comparator;

public final class DiagonalComparator implements Comparator<Diagonal> {

    public static final DiagonalComparator INSTANCE = new DiagonalComparator();

    @Override
    public int compare(Diagonal first, Diagonal second) {
        return first.x - second.x;
    }
}
