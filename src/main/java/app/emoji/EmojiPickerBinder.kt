/*
 * Refreshes the given picker view in the caller's current coroutine context.
 */
package app.emoji

import androidx.emoji2.emojipicker.EmojiPickerView

class EmojiPickerBinder(private val view: EmojiPickerView) {

    suspend fun bind() {
        view.refresh()
    }
}
