/*
 * Checks PublishSubject. emit reaches every current subscriber, dispose removes a subscriber from
 * the atomically held array, the last removal puts back the shared empty array, and null is
 * refused.
 */
package app.rx

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class PublishSubjectTest {

    @Test
    fun disposedSubscriberGetsNothingMoreAndIsRemoved() {
        val subject = PublishSubject()
        val first = mutableListOf<Any>()
        val second = mutableListOf<Any>()
        val firstSubscription = subject.subscribe { first.add(it) }
        subject.subscribe { second.add(it) }
        subject.emit("a")
        firstSubscription.dispose()
        subject.emit("b")
        assertEquals(listOf("a"), first)
        assertEquals(listOf("a", "b"), second)
        // The one subscriber left is the second, so the array shrinks by exactly the disposed
        // entry.
        assertEquals(1, (subject.subscribers.get() as Array<*>).size)
        assertTrue(firstSubscription.isDisposed)
    }

    @Test
    fun lastRemovalRestoresTheSharedEmptyArray() {
        val subject = PublishSubject()
        subject.subscribe { }.dispose()
        // This checks identity, not equality: after the last removal the subject holds that very
        // instance rather than a new empty array.
        assertTrue(subject.subscribers.get() === PublishSubject.EMPTY_SUBSCRIBERS)
    }

    @Test
    fun nullIsRefused() {
        assertThrows(NullPointerException::class.java) { PublishSubject().emit(null) }
    }
}
