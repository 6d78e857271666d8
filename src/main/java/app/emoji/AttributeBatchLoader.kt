/*
 * Loads every index of the typed array at once, starting one async task per index in the caller's
 * scope; each task runs an AttributeLoader block for that index. The results come back as a list
 * in index order.
 */
package app.emoji

import android.content.Context
import android.content.res.TypedArray
import app.loader.FileCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class AttributeBatchLoader(
    private val context: Context,
    private val typedArray: TypedArray,
    private val fileCache: FileCache,
    private val attrIds: IntArray,
    private val attrNames: Array<String>,
) {

    suspend fun load(scope: CoroutineScope): List<Any?> {
        val deferred = mutableListOf<Deferred<Any?>>()
        for (i in 0 until typedArray.length()) {
            deferred.add(
                scope.async(
                    block = AttributeLoader(
                        fileCache, i, context, typedArray, attrIds, attrNames
                    ),
                )
            )
        }
        // awaitAll keeps the list order and throws if any task fails.
        return if (deferred.isEmpty()) emptyList() else deferred.awaitAll()
    }
}
