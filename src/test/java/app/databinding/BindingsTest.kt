/*
 * Checks the bindings under Robolectric. The views are built by hand with the tags and ids the
 * bindings look for, a value is set through R with the BR.data id, and the test reads the bound
 * views back. Binding a value fills icons, text, tint and enabled state. Binding null or an
 * unrelated object clears them, and any other variable id is rejected with false.
 */
package app.databinding

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.view.children
import carbon.BR
import carbon.widget.*
import model.ActionItem
import model.TintedItem
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import soo.project.Symbols.AppTest
import soo.project.Symbols.R

@RunWith(RobolectricTestRunner::class)
class BindingsTest : AppTest() {
    private val c = RuntimeEnvironment.getApplication()

    /**
     * Tags the root binding_0 and each child that has no id binding_1, binding_2 and so on by its
     * place among the children. A child with an id, such as a marker, leaves a gap in the
     * numbering and is found by its id.
     */
    private fun tree(root: View, vararg kids: View) = root.apply {
        tag = "binding_0"
        kids.forEachIndexed { i, v -> if (v.id == View.NO_ID) v.tag = "binding_${i + 1}"; (this as ViewGroup).addView(v) }
    }

    private fun marker(id: Int) = TextMarker(c).apply { this.id = id }
    /**
     * Lists a view and all its descendants depth first, root first, so one check can reach every
     * view of a binding.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.children?.flatMap { all(it) } ?: emptySequence())

    @Test
    fun actionItemShownAndNullDisablesBoth() {
        val item = ActionItem().apply { label = "Copy"; enabled = true; icon = ColorDrawable(1) }
        // The two layouts hold the button and the label in opposite child order, and each binding
        // class must map its own order.
        for (b in listOf(FabLabelBinding(tree(LinearLayout(c), FloatingActionButton(c), Label(c))),
                FabLabelSwapBinding(tree(LinearLayout(c), Label(c), FloatingActionButton(c))))) {
            assertTrue(b.R(BR.data, item))
            assertSame(item.icon, b.fab.drawable)
            assertEquals("Copy", b.label.text.toString())
            assertTrue(b.fab.isEnabled && b.label.isEnabled)
            // A variable id other than BR.data is refused with false and leaves the bound views as
            // they were before the null binding that follows.
            assertFalse(b.R(BR.data + 1, null))
            b.R(BR.data, null)
            assertNull(b.fab.drawable)
            assertEquals("", b.label.text.toString())
            assertFalse(b.fab.isEnabled || b.label.isEnabled)
            // By this point the root's dataBinding tag holds the binding and no view in the tree
            // keeps a layout tag.
            assertSame(b, b.root.getTag(R.id.dataBinding))
            assertTrue(all(b.root).all { it.tag == null })
        }
    }

    @Test
    fun tintedItemTintsIconAndLabelOrFallsBackToThemeText() {
        val tint = ColorStateList.valueOf(0xff00ff00.toInt())
        val item = TintedItem().apply { icon = ColorDrawable(1); this.tint = tint; label = "Home" }
        val icon = IconBinding(tree(ImageView(c)))
        assertTrue(icon.R(BR.data, item))
        assertSame(item.icon, icon.icon.drawable)
        assertSame(tint, icon.icon.imageTintList)
        val row = IconLabelBinding(tree(LinearLayout(c), ImageView(c), Label(c)))
        row.setData(item)
        assertEquals("Home", row.label.text.toString())
        assertSame(tint, row.icon.imageTintList)
        assertSame(tint, row.label.textColors)
        // Without a tint the icon's tint is removed and the label falls back to the theme's
        // primary text colour.
        item.tint = null
        row.setData(item)
        assertNull(row.icon.imageTintList)
        val theme = c.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary)).getColorStateList(0)!!
        assertEquals(theme.defaultColor, row.label.currentTextColor)
    }

    @Test
    fun stringMarkerShowsItsStringAndTheOthersClearTheirViews() {
        val m = marker(R.id.carbon_marker)
        val s = StringMarkerBinding(tree(RelativeLayout(c), TextView(c), m))
        assertTrue(s.R(BR.data, "★"))
        assertEquals("★", (s.secondView as TextView).text.toString())
        assertSame(m, s.firstView)
        // This is a lambda so that each binding gets fresh markers, because a view can sit in only
        // one parent.
        val markers = { arrayOf(marker(R.id.carbon_marker), marker(R.id.carbon_marker2), marker(R.id.carbon_marker3)) }
        val others = listOf(
            FrameTextBinding(tree(FrameLayout(c), TextView(c))),
            IconTextBinding(tree(LinearLayout(c), ImageView(c), TextView(c))),
            IconTextsBinding(tree(FrameLayout(c), ImageView(c), TextView(c), TextView(c))),
            MarkerIconBinding(tree(RelativeLayout(c), ImageView(c), TextView(c), marker(R.id.carbon_marker))),
            MarkerTextsBinding(tree(RelativeLayout(c), ImageView(c), TextView(c), TextView(c), TextView(c), *markers())),
            RatingBinding(tree(RelativeLayout(c), ImageView(c), Label(c), AppCompatRatingBar(c), Label(c), Label(c), *markers())),
            SingleMarkerBinding(tree(RelativeLayout(c), TextView(c), marker(R.id.carbon_marker))))
        // Every view is first given content so that clearing it can be seen; the binding's class
        // name in each assertion message identifies a failing binding.
        for (b in others) {
            val views = all(b.root)
            views.forEach {
                when (it) {
                    is android.widget.TextView -> it.text = "x"
                    is AppCompatRatingBar -> it.rating = 3f
                    is android.widget.ImageView -> it.setImageDrawable(ColorDrawable(1))
                }
            }
            assertFalse(b.R(BR.data + 1, null))
            assertTrue(b.R(BR.data, Any()))
            views.forEach {
                when (it) {
                    is android.widget.TextView -> assertEquals(b.javaClass.name, "", it.text.toString())
                    is AppCompatRatingBar -> assertEquals(0f, it.rating)
                    is android.widget.ImageView -> assertNull(b.javaClass.name, it.drawable)
                }
            }
        }
    }
}
