// Stand-in for EmojiPickerView's internal refresh (the view's showEmojiPickerView()):
// setting the column count while the picker is laid out makes it rebuild its emoji grid, so setting
// the count it already has redraws it from the loaded emoji data.
package app.emoji

import androidx.emoji2.emojipicker.EmojiPickerView

fun EmojiPickerView.refresh() {
    emojiGridColumns = emojiGridColumns
}
