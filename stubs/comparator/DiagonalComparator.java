// Stand-in for DiffUtil's private diagonal comparator: orders diagonals by their start in the old
// list.
package comparator;

import androidx.recyclerview.widget.m_2;

import java.util.Comparator;

public final class DiagonalComparator implements Comparator<m_2> {

    public static final DiagonalComparator INSTANCE = new DiagonalComparator();

    @Override
    public int compare(m_2 first, m_2 second) {
        return first.a - second.a;
    }
}
