package threadcontext

import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.ThreadContextElement

@Suppress("UNCHECKED_CAST")
internal class ThreadCountFold : (Any?, Element) -> Any? {
    // A single element is returned as is, more than one yields their count
    override fun invoke(count: Any?, element: Element): Any? {
        if (element is ThreadContextElement<*>) {
            // A non-Int count is the one element seen so far, counted as 1: A, B, C fold as 0, A,
            // 2, 3.
            val acc = if (count is Int) count else 1
            return if (acc == 0) {
                element
            } else {
                acc + 1
            }
        }
        return count
    }

    companion object {
        @JvmField
        val instance = ThreadCountFold()
    }
}
