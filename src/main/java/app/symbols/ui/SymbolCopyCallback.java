package app.symbols.ui;

import app.callback.ResultCallback;
import app.emoji.EmojiViewItem;
import app.events.SymbolEvents;
import app.rx.EventStream;
import app.util.Preconditions;

public final class SymbolCopyCallback implements ResultCallback {
    @Override
    public final void onResult(Object obj) {
        // obj must be an EmojiViewItem or the cast throws. Its emoji string is emitted on
        // symbolClicks.
        EmojiViewItem emojiViewItem = (EmojiViewItem) obj;
        int flag = PickerFragment.DEFAULT_FLAG;
        EventStream eventStream = SymbolEvents.symbolClicks;
        String emoji = emojiViewItem.emoji;
        Preconditions.checkNotNullParameter(emoji, "string");
        SymbolEvents.symbolClicks.emit(emoji);
    }
}
