// Stand-in for Carbon's item-click listener of its adapters.
package model;

import android.view.View;

public interface ItemClickListener {
    void onClick(int position, View view, Object item);
}
