package app.ui.callbacks

import androidx.recyclerview.widget.RecyclerView
import app.common.LoadingController

/** A screen whose list loads page by page: its pagination helper and the load of its next page. */
interface PagedScreen {
    val paginationHelper: LoadingController
    fun loadNextPage()
}

/** Scrolling down to the end of the list loads the next page, when the screen's pagination helper allows one. */
class TrackListScrollListener(private val screen: PagedScreen) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0 && !recyclerView.canScrollVertically(1) && screen.paginationHelper.tryRetry()) screen.loadNextPage()
    }
}
