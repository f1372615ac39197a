/*
 * Links the generic end-of-list listener to FragmentMyArtist and gates each load through the
 * fragment's paginationHelper.
 */
package com.evranix.masterPackage.view.base

import com.evranix.masterPackage.helper.PlaylistScrollListener
import com.evranix.masterPackage.view.fragment.FragmentMyArtist

/** Loads the next page of followed artists when a downward scroll reaches the end of the grid. */
class FollowedArtistsScrollListener(val fragment: FragmentMyArtist) : PlaylistScrollListener() {
    /**
     * Fires on every scroll event that ends at the bottom, so one page end can trigger it more
     * than once.
     */
    override fun onLastItemReach() {
        // the helper allows one attempt at a time, and none after a short (last) page
        if (fragment.paginationHelper.tryRetry()) fragment.loadArtists()
    }
}
