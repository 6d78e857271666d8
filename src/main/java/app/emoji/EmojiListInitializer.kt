/*
 * Loads the bundled emoji list and suspends until the loader returns.
 */
package app.emoji

import android.content.Context

import app.loader.BundledEmojiListLoader

class EmojiListInitializer(private val context: Context) {

    suspend fun initialize() {
        BundledEmojiListLoader.load(context)
    }
}
