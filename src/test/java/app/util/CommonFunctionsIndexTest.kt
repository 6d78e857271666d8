/*
 * Checks the index guards: an element index must lie in 0 until size and a position index in
 * 0..size. Anything else throws IndexOutOfBoundsException with a message such as index: 3, size:
 * 3.
 */
package app.util

import app.util.CommonFunctions.Companion.checkElementIndex
import app.util.CommonFunctions.Companion.checkPositionIndex
import org.junit.Assert.*
import org.junit.Test

class CommonFunctionsIndexTest {
    @Test
    fun elementsStayBelowTheSizeAndPositionsMayReachIt() {
        checkElementIndex(2, 3)
        checkPositionIndex(3, 3)
        val error = assertThrows(IndexOutOfBoundsException::class.java) { checkElementIndex(3, 3) }
        assertEquals("index: 3, size: 3", error.message)
        listOf({ checkElementIndex(-1, 3) }, { checkPositionIndex(4, 3) }, { checkPositionIndex(-1, 3) })
            .forEach { assertThrows(IndexOutOfBoundsException::class.java, it) }
    }
}
