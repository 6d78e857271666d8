// Stand-in for emoji2-emojipicker's internal BundledEmojiListLoader: loads the picker's bundled emoji
// categories and keeps, for every variant of an emoji, the variant list it belongs to (its first
// entry is the base emoji).
package app.loader

import android.content.Context

import androidx.core.content.res.use
import androidx.emoji2.emojipicker.EmojiViewItem
import androidx.emoji2.emojipicker.R

import app.emoji.AttributeBatchLoader
import kotlinx.coroutines.coroutineScope

object BundledEmojiListLoader {
    private val cache = FileCache()

    @Volatile
    var variantsLookup: Map<String, List<String>>? = null
        private set

    suspend fun load(context: Context) {
        val resources = context.resources
        val iconIds = resources.obtainTypedArray(R.array.emoji_categories_icons).use { icons ->
            IntArray(icons.length()) { icons.getResourceId(it, 0) }
        }
        val names = resources.getStringArray(R.array.category_names)
        val categories = resources.obtainTypedArray(R.array.emoji_by_category_raw_resources).use { rawIds ->
            coroutineScope { AttributeBatchLoader(context, rawIds, cache, iconIds, names).load(this) }
        }
        variantsLookup = categories.flatMap { it as List<*> }
            .map { it as EmojiViewItem }
            .flatMap { item -> item.variants.map { it to item.variants } }
            .toMap()
    }
}
