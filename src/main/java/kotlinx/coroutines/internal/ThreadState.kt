package kotlinx.coroutines.internal

import kotlin.coroutines.CoroutineContext

internal class Symbol(val symbol: String)

internal class ThreadState(private val context: CoroutineContext, n: Int) {
    private val values = arrayOfNulls<Any>(n)
    private var i = 0

    fun a(value: Any?) = values.set(i++, value)
    fun b() = context
    fun c() = run { i = 0 }
    fun d() = values[i++]
}
