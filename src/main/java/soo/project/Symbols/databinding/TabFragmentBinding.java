package soo.project.Symbols.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of picker_fragment (type 3: root, adButton, emoji_picker, lock, lock_icon, text) or of
 * symbol_fragment (type 4: root, adButton, lock, lock_icon, recycler, text), in argument order.
 */
public final class TabFragmentBinding {
    public final int type;
    public final ConstraintLayout root;
    public final Button adButton;
    public final View emojiPickerOrLock;
    public final View lockOrLockIcon;
    public final View lockIconOrRecycler;
    public final TextView text;

    public TabFragmentBinding(ConstraintLayout root, Button adButton, View emojiPickerOrLock, View lockOrLockIcon, View lockIconOrRecycler, TextView text, int type) {
        this.type = type;
        this.root = root;
        this.adButton = adButton;
        this.emojiPickerOrLock = emojiPickerOrLock;
        this.lockOrLockIcon = lockOrLockIcon;
        this.lockIconOrRecycler = lockIconOrRecycler;
        this.text = text;
    }
}
