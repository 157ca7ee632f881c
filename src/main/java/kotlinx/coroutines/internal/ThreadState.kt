/*
 * Stores n values in order through append; start rewinds the cursor so take returns them in the
 * same order.
 */
package kotlinx.coroutines.internal

import kotlin.coroutines.CoroutineContext

internal class Symbol(val symbol: String)

internal class ThreadState(val context: CoroutineContext, n: Int) {
    private val values = arrayOfNulls<Any>(n)
    private var i = 0

    fun append(value: Any?) = values.set(i++, value)
    fun start() = run { i = 0 }
    fun take() = values[i++]
}
