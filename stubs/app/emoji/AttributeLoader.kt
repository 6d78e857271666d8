// Stand-in for the per-category async block of emoji2-emojipicker's internal
// BundledEmojiListLoader.loadEmoji: the emoji list of category `index`, read from its raw resource
// (each line an emoji followed by its variants) through the cache, keyed by the category name.
package app.emoji

import android.content.Context
import android.content.res.TypedArray

import androidx.emoji2.emojipicker.EmojiViewItem

import app.loader.FileCache
import kotlinx.coroutines.CoroutineScope

class AttributeLoader(
    private val fileCache: FileCache,
    private val index: Int,
    private val context: Context,
    private val typedArray: TypedArray,
    attrIds: IntArray,
    private val attrNames: Array<String>,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        fileCache.getOrPut(attrNames[index]) {
            val rawId = typedArray.getResourceId(index, 0)
            context.resources.openRawResource(rawId).bufferedReader().useLines { lines ->
                lines.filter { it.isNotEmpty() }
                    .map { line -> line.split(",").let { EmojiViewItem(it[0], it.drop(1)) } }
                    .toList()
            }
        }
}
