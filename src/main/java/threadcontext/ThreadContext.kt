/*
 * Saves and restores thread-local state for the ThreadContextElements of a coroutine context.
 * updateThreadContext returns a value that must be passed unchanged to restoreThreadContext for
 * the same context. That value is ZERO_MARKER when there is nothing to do, the single element's
 * own saved state, or a ThreadState that updater fills and restorer reads back.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.ThreadContextElement

@JvmField
internal val ZERO_MARKER = Any()

@JvmField
internal val countFold: (Any?, Element) -> Any? = ThreadCountFold.instance

@JvmField
internal val elementFold: ((ThreadContextElement<*>?, Element) -> ThreadContextElement<*>?) = ThreadElementFold.instance

@JvmField
internal val updater: (ThreadState, Element) -> ThreadState = ThreadStateFold.UPDATE

@JvmField
internal val restorer: (ThreadState, Element) -> ThreadState = ThreadStateFold.RESTORE

/**
 * Folds from 0: yields 0 with no thread context elements, the single element itself, or a count of
 * two or more.
 */
fun CoroutineContext.threadContextCount(): Any = fold(0, countFold)!!

@Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    // A context with two such elements counts 2 and gets a ThreadState with two slots. A caller
    // may pass an earlier count here to avoid counting again.
    val state = oldState ?: threadContextCount()
    return when {
        state is Int -> {
            when (state) {
                // No elements, so the marker tells restore to skip.
                0 -> ZERO_MARKER
                else -> fold(ThreadState(this, state), updater)
            }
        }
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(this)
    }
}

/**
 * Expects the exact value that updateThreadContext returned for this context; the type of that
 * value decides which branch restores.
 */
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    when {
        oldState === ZERO_MARKER -> {}
        oldState is ThreadState -> {
            // Rewind so restore reads values in the order update stored them.
            oldState.position = 0
            context.fold(oldState, restorer)
        }
        else -> {
            (context.fold(null, elementFold) as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
        }
    }
}
