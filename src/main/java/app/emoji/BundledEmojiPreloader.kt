package app.emoji

import android.content.Context

import androidx.emoji2.emojipicker.EmojiPickerView

import app.loader.BundledEmojiListLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BundledEmojiPreloader(private val context: Context, private val view: EmojiPickerView) {

    suspend fun preload() {
        // The emoji list is loaded first. The view is only refreshed after loading returns.
        BundledEmojiListLoader.load(context)
        // Refresh the picker on the main thread once the emoji list is loaded
        withContext(Dispatchers.Main) {
            view.refresh()
        }
    }
}
