/*
 * Loads the next page of AddToPlaylistDialog's playlists from its NestedScrollView's scroll
 * events. Loading starts only on a downward scroll at the content's bottom, once the last loaded
 * playlist is fully visible and paginationHelper grants an attempt.
 */
package app.playlist.dialog

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evranix.GalasatIraqi.R

class AddToPlaylistScrollListener(val fragment: AddToPlaylistDialog) :
	NestedScrollView.OnScrollChangeListener {
	override fun onScrollChange(
		v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int
	) {
		// The last child's measured height against the view's own height tells whether the bottom
		// is reached; with no child, nothing loads.
		val lastItem = v.getChildAt(v.childCount - 1)
		// Example: a 2000 px child in an 800 px view gives a threshold of 1200. Scrolling from
		// 1190 to 1210 passes the check below, while scrolling upward never does.
		if (lastItem != null) {
			// scrolling down and the bottom of the content is reached
			if (scrollY >= lastItem.measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
				// requireView and the LinearLayoutManager cast throw if the dialog's view is gone
				// or the list uses another manager. When allPlaylists is empty, the target is -1,
				// which equals RecyclerView.NO_POSITION.
				val position =
					(fragment.requireView()
						.findViewById<RecyclerView>(R.id.myPlayList).layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()

				// load the next page once the last playlist is shown
				if (position == fragment.allPlaylists.size - 1) {
					// The next page is requested only when the pagination helper allows another
					// attempt.
					if (fragment.paginationHelper.tryRetry()) {
						fragment.loadPlaylists()
					}
				}
			}
		}
	}
}
