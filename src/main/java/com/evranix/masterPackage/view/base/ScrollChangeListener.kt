package com.evranix.masterPackage.view.base

import androidx.recyclerview.widget.RecyclerView
import com.evranix.masterPackage.view.fragment.MyFavoriteSong

/** Loads the next page of favourite songs when a downward scroll reaches the end of the list. */
class ScrollChangeListener(val fragment: MyFavoriteSong) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // the helper allows one attempt at a time, and none after a short (last) page
        if (dy > 0 && !recyclerView.canScrollVertically(1) && fragment.paginationHelper.tryRetry()) fragment.loadTracks()
    }
}
