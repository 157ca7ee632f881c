@file:JvmName("o")

package kotlinx.coroutines.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

private val a_4: Any = Symbol("ZERO")
/**
 * Zero elements keep 0, one yields the element itself, two or more yield their count: the second
 * sees a non-Int, counts it as 1 and gives 2.
 */
private val b_3: Function2<Any?, CoroutineContext.Element, Any?> = { countElements, element ->
    if (element !is ThreadContextElement<*>) {
        countElements
    } else {
        val invoke = countElements as? Int ?: 1
        if (invoke == 0) element else invoke + 1
    }
}
private val c_3: Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> =
        { found, element ->
            when {
                found != null -> found
                element is ThreadContextElement<*> -> element
                else -> null
            }
        }
private val d_4: Function2<ThreadState, CoroutineContext.Element, ThreadState> = { state, element ->
    if (element is ThreadContextElement<*>) {
        val oldValue = element.updateThreadContext(state.b())
        state.a(oldValue)
    }
    state
}
@Suppress("UNCHECKED_CAST")
private val e: Function2<ThreadState, CoroutineContext.Element, ThreadState> = { state, element ->
    if (element is ThreadContextElement<*>) {
        (element as ThreadContextElement<Any?>).restoreThreadContext(state.b(), state.d())
    }
    state
}

/**
 * Restores thread context from previous [oldState].
 */
internal fun a(context: CoroutineContext, oldState: Any?) {
    // Marker returned by c when no element was updated, so there is nothing to restore.
    if (oldState === a_4) return
    when (oldState) {
        is ThreadState -> {
            oldState.c()
            context.fold(oldState, e)
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val element = context.fold(null, c_3) as ThreadContextElement<Any?>
            element.restoreThreadContext(context, oldState)
        }
    }
}

/**
 * Updates the thread context for the elements of [context] and returns the state that [a] restores.
 */
@Suppress("UNCHECKED_CAST")
internal fun c(context: CoroutineContext, oldState: Any?): Any? {
    val state = oldState ?: b(context) // count the elements only when no precomputed value was passed in
    return when (state) {
        // No elements: return the marker so that a skips restoring.
        0 -> a_4
        is Int -> context.fold(ThreadState(context, state), d_4)
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

/**
 * Returns 0 when [context] holds no [ThreadContextElement], the element itself when it holds one, else their count.
 */
internal fun b(context: CoroutineContext): Any = context.fold<Any?>(0, b_3)!!
