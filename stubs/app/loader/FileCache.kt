// Stand-in for emoji2-emojipicker's internal utils.FileCache: keeps each emoji category once it is
// loaded, so later loads take it from here instead of reading the raw resource again.
package app.loader

import androidx.emoji2.emojipicker.EmojiViewItem

import java.util.concurrent.ConcurrentHashMap

class FileCache {
    private val categories = ConcurrentHashMap<String, List<EmojiViewItem>>()

    fun getOrPut(key: String, load: () -> List<EmojiViewItem>): List<EmojiViewItem> =
        categories.getOrPut(key, load)
}
