/*
 * Links the generic end-of-list listener to MyFavoriteSong and gates each load through the
 * fragment's paginationHelper.
 */
package com.evranix.masterPackage.view.base

import com.evranix.masterPackage.helper.PlaylistScrollListener
import com.evranix.masterPackage.view.fragment.MyFavoriteSong

/** Loads the next page of favourite songs when a downward scroll reaches the end of the list. */
class FavoriteSongsScrollListener(val fragment: MyFavoriteSong) : PlaylistScrollListener() {
    /**
     * Called on every scroll event that ends at the bottom, so it can fire several times for the
     * same page.
     */
    override fun onLastItemReach() {
        // the helper allows one attempt at a time, and none after a short (last) page
        if (fragment.paginationHelper.tryRetry()) fragment.loadTracks()
    }
}
