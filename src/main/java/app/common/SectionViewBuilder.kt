/*
 * Turns a SectionsByRoleModel into a home-screen section view, chosen by sectionTypeId: tracks in
 * a vertical list, and albums, artists and playlists in horizontal CenterZoomLayoutManager
 * carousels. Each section is a vertical LinearLayout that holds a header from createSectionHeader,
 * followed by the inflated recycler layout. The header's show-all button carries a
 * ShowAllClickListener, which navigates to the given action id and passes along the title and
 * section id. The track section reads the shared companion fragmentManager and casts the context
 * to MainActivity, so both must be in place before buildSection receives type 2.
 */
package app.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.adapters.AlbumAdapter
import app.home.adapters.ArtistAdapter
import app.home.adapters.SectionPlaylistAdapter
import app.home.adapters.RoundedAlbumAdapter
import app.home.adapters.TrackListAdapter
import app.playlist.dialog.LoadingDialogFragment
import com.evranix.masterPackage.utlis.CenterZoomLayoutManager
import com.evranix.GalasatIraqi.R
import com.evranix.masterPackage.models.Album
import com.evranix.masterPackage.models.Artist
import com.evranix.masterPackage.models.SectionsByRoleModel
import com.evranix.masterPackage.view.activity.MainActivity
import androidx.fragment.app.FragmentManager

class SectionViewBuilder {

    fun createSectionHeader(
        layoutInflater: LayoutInflater,
        visible: Boolean,
        title: String,
        sectionId: Int,
        actionId: Int
    ): View {
        // Inflated with a null root, so the header has no parent layout params until it is added
        // to the section's LinearLayout.
        val viewGroup: View =
            layoutInflater.inflate(R.layout.item_home_section_header, null, false)

        val textView = viewGroup.findViewById(R.id.screenNameHeader_textView) as TextView
        val showAllTv = viewGroup.findViewById(R.id.showAll_textView) as TextView
        // The show-all label is always made visible; only the surrounding button layout follows
        // the visible flag.
        showAllTv.visibility = View.VISIBLE
        textView.text = title
        val showAllLayout =
            viewGroup.findViewById(R.id.show_all_button) as LinearLayout
        if (visible) {
            showAllLayout.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the button's space in the header row, unlike GONE.
            showAllLayout.visibility = View.INVISIBLE
        }
        // The listener captures title, sectionId and actionId at this point, so later changes to
        // the model don't reach it.
        showAllLayout.setOnClickListener(ShowAllClickListener(title, sectionId, actionId))
        return viewGroup
    }

    fun buildSectionWithHeader(
        layoutInflater: LayoutInflater,
        visible: Boolean,
        sectionListItem: SectionsByRoleModel,
        actionId: Int
    ): View {
        // Each !! throws NullPointerException when the model lacks cultures, a title or a uid;
        // actionId passes through unchanged.
        return createSectionHeader(
            layoutInflater,
            visible,
            sectionListItem.sectionCultures!!.sectionTitle!!,
            sectionListItem.sectionUid!!,
            actionId
        )
    }

    fun buildSection(
        context: Context,
        sectionListItem: SectionsByRoleModel,
        loadingDialogFragment: LoadingDialogFragment
    ): View? {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Type 2 builds tracks, 3 albums, 9 artists and 6 playlists; for example, sectionTypeId 3
        // calls buildAlbumsSection with layout type 1 and R.id.fragmentAllAlbums as the show-all
        // destination.
        return when (sectionListItem.sectionTypeId) {

            2 -> {
                val linearLayout = LinearLayout(context)
                linearLayout.orientation = LinearLayout.VERTICAL

                val view =
                    inflater.inflate(R.layout.traks_layout_1, null, false)
                val linearLayoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                val tracksRecycler =
                    view.findViewById(R.id.tracksRecycler) as RecyclerView
                tracksRecycler.layoutManager = linearLayoutManager
                // With nested scrolling off, the list leaves scrolling to the outer scrolling
                // container that holds the sections.
                tracksRecycler.isNestedScrollingEnabled = false
                // The cast throws ClassCastException unless context is a MainActivity, and the
                // companion fragmentManager must already be set or the !! throws.
                tracksRecycler.adapter =
                    TrackListAdapter(
                        context,
                        context as MainActivity,
                        sectionListItem.sectionTrackslist!!,
                        fragmentManager!!, loadingDialogFragment
                    )
                // The header goes in first and the list second, because a vertical LinearLayout
                // stacks children in insertion order.
                linearLayout.addView(
                    buildSectionWithHeader(
                        inflater,
                        true,
                        sectionListItem,
                        R.id.fragmentTrackList
                    )
                )
                linearLayout.addView(view)

                return linearLayout
            }

            3 -> {
                // Album and artist sections reuse the standalone builders, always with layout type
                // 1.
                buildAlbumsSection(
                    inflater,
                    context,
                    sectionListItem.sectionAlbums!!,
                    sectionListItem.sectionCultures!!.sectionTitle!!,
                    sectionListItem.sectionUid!!,
                    1,
                    R.id.fragmentAllAlbums
                )
            }

            9 -> {
                buildArtistsSection(
                    inflater,
                    context,
                    sectionListItem.sectionArtisits!!,
                    sectionListItem.sectionCultures!!.sectionTitle!!,
                    sectionListItem.sectionUid!!,
                    1,
                    R.id.fragmentAllArtists
                )
            }

            6 -> {
                val linearLayout = LinearLayout(context)
                linearLayout.orientation = LinearLayout.VERTICAL

                val view = inflater.inflate(R.layout.playlist_layout_1, null, false)
                // Playlists use the horizontal zoom layout manager, unlike the vertical track
                // list.
                val scaleLayoutManager = CenterZoomLayoutManager(context, LinearLayoutManager.HORIZONTAL)
                val playlistRecycler =
                    view.findViewById(R.id.playlistRecycler) as RecyclerView
                playlistRecycler.layoutManager = scaleLayoutManager
                playlistRecycler.isNestedScrollingEnabled = false
                playlistRecycler.adapter =
                    SectionPlaylistAdapter(context, sectionListItem.sectionPlaylist!!)
                linearLayout.addView(
                    buildSectionWithHeader(
                        inflater,
                        true,
                        sectionListItem,
                        R.id.fragmentAllPlaylists
                    )
                )
                linearLayout.addView(view)

                return linearLayout
            }

            else -> {
                // Any other sectionTypeId yields null, so callers must skip it rather than add it
                // to a parent.
                null
            }
        }
    }

    fun buildAlbumsSection(
        layoutInflater: LayoutInflater,
        context: Context?,
        albums: List<Album>?,
        title: String,
        sectionId: Int,
        type: Int,
        actionId: Int
    ): View {
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        val view = layoutInflater.inflate(R.layout.albums_layout_1, null, false)
        val scaleLayoutManager = CenterZoomLayoutManager(context, LinearLayoutManager.HORIZONTAL)
        val albumsRecycler =
            view.findViewById(R.id.topAlbumsRecycler) as RecyclerView
        albumsRecycler.layoutManager = scaleLayoutManager
        albumsRecycler.isNestedScrollingEnabled = false
        // context!! throws if the context is null; this adapter stays in place for any type other
        // than 1 or 2.
        albumsRecycler.adapter = AlbumAdapter(context!!, albums)
        // Type 1 swaps in a fresh AlbumAdapter over the same list, and type 2 swaps in a
        // RoundedAlbumAdapter.
        when (type) {
            1 -> {
                albumsRecycler.adapter = AlbumAdapter(context, albums)
            }
            2 -> {
                albumsRecycler.adapter = RoundedAlbumAdapter(context, albums)

            }
        }

        linearLayout.addView(createSectionHeader(layoutInflater, true, title, sectionId, actionId))
        linearLayout.addView(view)

        return linearLayout
    }

    fun buildArtistsSection(
        layoutInflater: LayoutInflater,
        context: Context?,
        artists: List<Artist>?,
        title: String,
        sectionId: Int,
        type: Int,
        actionId: Int
    ): View {
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        val view = layoutInflater.inflate(R.layout.artist_layout_1, null, false)
        val scaleLayoutManager = CenterZoomLayoutManager(context, LinearLayoutManager.HORIZONTAL)
        val artistRecycler =
            view.findViewById(R.id.artistRecycler) as RecyclerView
        artistRecycler.layoutManager = scaleLayoutManager
        artistRecycler.isNestedScrollingEnabled = false

        // Only type 1 sets an adapter; with any other type the recycler has no adapter and shows
        // no items.
        when (type) {
            1 -> {
                artistRecycler.adapter = ArtistAdapter(context!!, artists)
            }
        }

        linearLayout.addView(createSectionHeader(layoutInflater, true, title, sectionId, actionId))
        linearLayout.addView(view)

        return linearLayout
    }

    /**
     * Click handler for a header's show-all button, holding the values given when that header was
     * built.
     */
    class ShowAllClickListener(
        private val title: String,
        private val sectionId: Int,
        private val actionId: Int
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // The destination receives the title under "screenTitle" and the id under "sectionId";
            // for example, title "Top" with sectionId 5 yields a bundle with exactly those two
            // entries.
            val bundle: Bundle = bundleOf("screenTitle" to title)
            bundle.putInt("sectionId", sectionId)
            // findNavController searches the view's ancestors for a NavController and throws
            // IllegalStateException when the view is not inside a navigation host.
            v.findNavController()
                .navigate(actionId, bundle)
        }
    }


    companion object {
        @JvmField
        val instance = SectionViewBuilder()
        @JvmField
        var fragmentManager: FragmentManager? = null
    }
}
