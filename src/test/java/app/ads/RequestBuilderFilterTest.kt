/*
 * Checks the direction filters of RequestBuilders. TEST_ filters answer true when the first strong
 * character from start is right-to-left, false when it is left-to-right, and their constant when
 * none follows; EMPTY_ filters always answer their constant.
 */
package app.ads

import app.ads.RequestBuilders.*
import org.junit.Assert.*
import org.junit.Test

class RequestBuilderFilterTest {
    private val rtl = "\u05d0"

    @Test
    fun firstStrongCharacterFromStartDecidesElseTheConstant() {
        assertTrue(TEST_FALSE.filter("1 $rtl a", 0))
        assertFalse(TEST_TRUE.filter("a$rtl", 0))
        assertFalse(TEST_TRUE.filter("${rtl}a", 1))
        assertFalse(TEST_FALSE.filter("1 ", 0))
        assertTrue(TEST_TRUE.filter("a", 1))
        assertFalse(EMPTY_FALSE.filter(rtl, 0))
        assertTrue(EMPTY_TRUE.filter("a", 0))
    }

    @Test
    fun startOutsideTheTextIsRefused() {
        // start may reach the text length but not pass it, and a negative start or null text is
        // refused too.
        listOf("a" to -1, "a" to 2, null to 0).forEach { (text, start) ->
            assertThrows(IllegalArgumentException::class.java) { TEST_TRUE.filter(text, start) }
        }
    }
}
