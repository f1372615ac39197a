/*
 * Fires a callback each time a downward scroll leaves the list unable to scroll further down.
 */
package com.evranix.masterPackage.helper

import androidx.recyclerview.widget.RecyclerView

/** Calls onLastItemReach when a downward scroll reaches the end of the list. */
abstract class PlaylistScrollListener : RecyclerView.OnScrollListener() {
    abstract fun onLastItemReach()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // dy > 0 ignores upward scrolls and the zero-delta call that follows a layout pass.
        if (dy > 0 && !recyclerView.canScrollVertically(1)) onLastItemReach()
    }
}
