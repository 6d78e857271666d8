// Stand-in for emoji2-emojipicker's internal StickyVariantProvider: the variant last picked for each
// base emoji, kept in shared preferences as "base=variant" entries joined by '|'.
package app.emoji

import android.content.Context
import android.content.SharedPreferences

class StickyVariantStore(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences("androidx.emoji2.emojipicker.preferences", Context.MODE_PRIVATE)

    val stickyVariantMap: MutableMap<String, String> by lazy {
        val saved = preferences.getString("pref_key_sticky_variant", null).orEmpty()
        saved.split("|").filter { it.isNotEmpty() }
            .associateTo(mutableMapOf()) { it.substringBefore('=') to it.substringAfter('=') }
    }
}
