@file:JvmName("o")

package kotlinx.coroutines.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

private val ZERO: Any = Symbol("ZERO")
/**
 * Zero elements keep 0, one yields the element itself, two or more yield their count: the second
 * sees a non-Int, counts it as 1 and gives 2.
 */
private val countAll: Function2<Any?, CoroutineContext.Element, Any?> = { countElements, element ->
    if (element !is ThreadContextElement<*>) {
        countElements
    } else {
        val count = countElements as? Int ?: 1
        if (count == 0) element else count + 1
    }
}
private val findOne: Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> =
        { found, element ->
            when {
                found != null -> found
                element is ThreadContextElement<*> -> element
                else -> null
            }
        }
private val updateState: Function2<ThreadState, CoroutineContext.Element, ThreadState> = { state, element ->
    if (element is ThreadContextElement<*>) {
        val oldValue = element.updateThreadContext(state.context)
        state.append(oldValue)
    }
    state
}
@Suppress("UNCHECKED_CAST")
private val restoreState: Function2<ThreadState, CoroutineContext.Element, ThreadState> = { state, element ->
    if (element is ThreadContextElement<*>) {
        (element as ThreadContextElement<Any?>).restoreThreadContext(state.context, state.take())
    }
    state
}

/**
 * Restores thread context from previous [oldState].
 */
internal fun a(context: CoroutineContext, oldState: Any?) {
    // Marker returned by c when no element was updated, so there is nothing to restore.
    if (oldState === ZERO) return
    when (oldState) {
        is ThreadState -> {
            oldState.start()
            context.fold(oldState, restoreState)
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val element = context.fold(null, findOne) as ThreadContextElement<Any?>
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
        0 -> ZERO
        is Int -> context.fold(ThreadState(context, state), updateState)
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

/**
 * Returns 0 when [context] holds no [ThreadContextElement], the element itself when it holds one, else their count.
 */
internal fun b(context: CoroutineContext): Any = context.fold<Any?>(0, countAll)!!
