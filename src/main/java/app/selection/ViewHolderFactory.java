/*
 * Creates the ViewBinding whose root becomes the item view inside a RecyclerView parent.
 */
package app.selection;

import androidx.recyclerview.widget.RecyclerView;

import bind.ViewBinding;

public interface ViewHolderFactory {
    ViewBinding create(RecyclerView parent);
}
