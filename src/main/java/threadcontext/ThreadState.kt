/*
 * Shared cursor for the updater and restorer folds: values has one slot per element, and position
 * is the next slot.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext

/** The values update took from each thread context element of [context], in fold order. */
internal class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField val values = arrayOfNulls<Any?>(n)
    @JvmField var position = 0
}
