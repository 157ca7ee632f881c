/*
 * For an empty context, one element and two elements, asserts that x and y read the context's
 * values after c, and read "x" and "y" again after a is given c's result.
 */
package kotlinx.coroutines.internal

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.asContextElement
import org.junit.Assert.assertEquals
import org.junit.Test

class ThreadContextTest {
    @Test
    fun restoresEachElement() {
        val x = ThreadLocal.withInitial { "x" }
        val y = ThreadLocal.withInitial { "y" }
        val one = x.asContextElement("x!")
        // Each pair gives the expected x+y after c, for example "x!y" when only x's element is
        // present.
        for ((context, updated) in listOf(EmptyCoroutineContext to "xy", one to "x!y", one + y.asContextElement("y!") to "x!y!")) {
            val state = c(context, null)
            assertEquals(updated, x.get() + y.get())
            a(context, state)
            assertEquals("xy", x.get() + y.get())
        }
    }
}
