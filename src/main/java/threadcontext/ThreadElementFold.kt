/*
 * Fold step that keeps the first ThreadContextElement found in a coroutine context, or returns
 * null when there is none.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.ThreadContextElement

internal class ThreadElementFold : (ThreadContextElement<*>?, Element) -> ThreadContextElement<*>? {
    override fun invoke(element: ThreadContextElement<*>?, next: Element): ThreadContextElement<*>? {
        return element ?: next as? ThreadContextElement<*>
    }

    companion object {
        @JvmField
        val instance = ThreadElementFold()
    }
}
