// Stand-in for emoji2-emojipicker's internal EmojiViewHolder: one emoji cell of the picker, with the
// item it shows, the listeners run when the emoji or one of its variants is picked, the store of
// the variants picked last, and the view its variant popup is anchored to.
package app.emoji

import android.view.View

import androidx.emoji2.emojipicker.EmojiViewItem

class EmojiViewHolder(
    val anchorView: View,
    var emojiViewItem: EmojiViewItem,
    val stickyVariantStore: StickyVariantStore,
    val itemClickListener: EmojiViewHolder.(EmojiViewItem) -> Unit,
    val variantClickListener: EmojiViewHolder.(String) -> Unit,
)
