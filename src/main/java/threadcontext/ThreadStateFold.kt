/*
 * Two fold passes over a coroutine context. UPDATE calls updateThreadContext on each
 * ThreadContextElement and stores the result at state.position. RESTORE hands each stored value
 * back to restoreThreadContext. Both advance position, so restore must see the elements in the
 * same order.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.ThreadContextElement

internal sealed class ThreadStateFold : (ThreadState, Element) -> ThreadState {
    object RESTORE : ThreadStateFold()
    object UPDATE : ThreadStateFold()

    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: ThreadState, element: Element): ThreadState {
        when (this) {
            RESTORE -> {
                if (element is ThreadContextElement<*>) {
                    (element as ThreadContextElement<Any?>).restoreThreadContext(state.context, state.values[state.position++])
                }
            }
            UPDATE -> {
                if (element is ThreadContextElement<*>) {
                    val value = (element as ThreadContextElement<Any?>).updateThreadContext(state.context)
                    state.values[state.position++] = value
                }
            }
        }
        return state
    }
}
