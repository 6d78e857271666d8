package app.symbols.ui

import io.reactivex.functions.Consumer

/**
 * Hands each value of a stream to a Kotlin function; type only tells the wrappers apart.
 */
class ConsumerWrapper(private val function: (Any?) -> Any?, val type: Int) : Consumer<Any?> {

    override fun accept(value: Any?) {
        function(value)
    }
}
