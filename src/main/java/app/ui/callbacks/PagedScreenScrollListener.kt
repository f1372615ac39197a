/*
 * Pagination for lists. A screen implements PagedScreen, and when PlaylistScrollListener reports
 * the last item, the listener asks the screen's LoadingController through tryRetry whether a next
 * page may load. A false answer loads nothing.
 */
package app.ui.callbacks

import com.evranix.masterPackage.helper.PlaylistScrollListener
import app.common.LoadingController

/** A screen whose list loads page by page: its pagination helper and the load of its next page. */
interface PagedScreen {
    val paginationHelper: LoadingController
    fun loadNextPage()
}

/** Scrolling down to the end of the list loads the next page, when the screen's pagination helper allows one. */
class PagedScreenScrollListener(private val screen: PagedScreen) : PlaylistScrollListener() {
    override fun onLastItemReach() {
        if (screen.paginationHelper.tryRetry()) screen.loadNextPage()
    }
}
