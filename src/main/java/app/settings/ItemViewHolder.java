/*
 * Row holder for a settings list that looks up its text, reorder handle and check box once, when
 * it is built, so binding code can use the fields directly.
 */
package app.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.CheckBox;
import carbon.widget.TextView;

import app.util.Preconditions;

import soo.project.Symbols.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
  public final TextView text;
  public final View reorder;
  public final CheckBox checkBox;

  public ItemViewHolder(View itemView) {
    super(itemView);
    View findViewById = itemView.findViewById(R.id.text);
    // Each lookup is checked before use, with the lookup expression as the message; the text and
    // check box views are also cast to the carbon widget types.
    Preconditions.checkNotNull(findViewById, "itemView.findViewById(R.id.text)");
    text = (TextView) findViewById;
    View findViewById2 = itemView.findViewById(R.id.reorder);
    Preconditions.checkNotNull(findViewById2, "itemView.findViewById(R.id.reorder)");
    reorder = findViewById2;
    View findViewById3 = itemView.findViewById(R.id.checkBox);
    Preconditions.checkNotNull(findViewById3, "itemView.findViewById(R.id.checkBox)");
    checkBox = (CheckBox) findViewById3;
  }
}
