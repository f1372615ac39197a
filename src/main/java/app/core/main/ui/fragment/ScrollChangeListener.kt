package app.core.main.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.evranix.masterPackage.view.fragment.FragmentMyArtist

/** Loads the next page of followed artists when a downward scroll reaches the end of the grid. */
class ScrollChangeListener(val fragment: FragmentMyArtist) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // the helper allows one attempt at a time, and none after a short (last) page
        if (dy > 0 && !recyclerView.canScrollVertically(1) && fragment.paginationHelper.tryRetry()) fragment.loadArtists()
    }
}
