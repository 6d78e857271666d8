// Stand-in for emoji2-emojipicker's internal EmojiView: a picker cell holding the emoji it shows.
package app.emoji

import android.content.Context
import android.view.View

class EmojiView(context: Context) : View(context) {
    var emoji: CharSequence? = null
}
