/*
 * Receives picked emoji items and emits each item's emoji string on the symbol click event stream.
 */
package app.symbols.ui;

import androidx.core.util.Consumer;
import androidx.emoji2.emojipicker.EmojiViewItem;

import app.events.SymbolEvents;
import app.util.Preconditions;

public final class SymbolCopyCallback implements Consumer<EmojiViewItem> {
    @Override
    public final void accept(EmojiViewItem obj) {
        EmojiViewItem emojiViewItem = (EmojiViewItem) obj;
        int flag = PickerFragment.DEFAULT_FLAG;
        String emoji = emojiViewItem.getEmoji();
        Preconditions.checkNotNullParameter(emoji, "string");
        SymbolEvents.symbolClicks.emit(emoji);
    }
}
