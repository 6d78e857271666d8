/*
 * Long-press handler with two modes chosen by the action code. Code 0 treats target as the main
 * activity and clears its edit field. Any other code treats target as a symbol item view holder
 * and emits that holder's label text on the long-click event stream. The target's type must match
 * the code, or the cast fails.
 */
package app.symbols.ui;

import android.view.View;
import android.widget.TextView;

import app.events.SymbolEvents;
import app.util.Preconditions;

import soo.project.Symbols.MainActivity;

public final class LongClickListener implements View.OnLongClickListener {
    public final int action;
    public final Object target;

    public LongClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0: {
                MainActivity mainActivity = (MainActivity) obj;
                int flag = MainActivity.DEFAULT_FLAG;
                Preconditions.checkNotNullParameter(mainActivity, "this$0");
                TextView textView = mainActivity.editText;
                if (textView == null) {
                    Preconditions.throwUninitializedPropertyAccessException("editText");
                    throw null;
                }
                textView.setText("");
                // Returning false leaves the long press unconsumed, so the view's other long-press
                // handling can still run.
                return false;
            }
            default: {
                SymbolItemViewHolder viewHolder = (SymbolItemViewHolder) obj;
                Preconditions.checkNotNullParameter(viewHolder, "$viewholder");
                String symbol = viewHolder.label.getText().toString();
                Preconditions.checkNotNullParameter(symbol, "string");
                SymbolEvents.symbolLongClicks.emit(symbol);
                // Returning true marks the long press as consumed.
                return true;
            }
        }
    }
}
