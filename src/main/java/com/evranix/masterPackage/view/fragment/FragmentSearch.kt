/*
 * Runs a search screen: each submitted query starts four independent requests (albums, artists,
 * tracks and playlists) through one MusicLibraryViewModel, and each result set fills its own
 * RecyclerView. For each kind the fragment puts fresh LiveData on the view model and starts the
 * request into the raw LiveData. A forever observer is attached to that raw LiveData. A
 * lifecycle-bound observer on the kind's result LiveData switches on the ResultHolder status code
 * to fill the list or open a retry dialog. Earlier queries are read from the PrefsHelper string
 * set "presearchtext", and tapping one resubmits it through the SearchView. onActivityCreated must
 * run before search or resetLists, because it sets the view model and the adapters they use.
 */
package com.evranix.masterPackage.view.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evranix.GalasatIraqi.R
import app.callbacks.RetryListener
import app.callbacks.SearchListener
import app.library.model.ResultHolder
import com.evranix.masterPackage.models.Album
import com.evranix.masterPackage.models.AlbumResponse
import com.evranix.masterPackage.models.Artist
import com.evranix.masterPackage.models.ArtistResponse
import com.evranix.masterPackage.models.Playlist
import com.evranix.masterPackage.models.Track
import app.common.PrefsHelper
import com.evranix.masterPackage.view.activity.MainActivity
import app.home.adapters.PlaylistAdapter
import app.home.adapters.SearchAlbumAdapter
import app.home.adapters.PreSearchAdapter
import app.home.adapters.SearchArtistAdapter
import app.home.adapters.TrackAdapter
import app.ui.callbacks.CoroutineFragment
import app.ui.callbacks.SearchBackgroundClickListener
import app.ui.callbacks.SearchQueryListener
import app.playlist.dialog.NoInternetDialogFragment
import app.library.viewmodel.MusicLibraryViewModel
import app.library.viewmodel.LibraryAlbumsObserver
import app.library.viewmodel.LibraryPlaylistsObserver
import app.library.viewmodel.LibraryArtistsObserver
import app.library.viewmodel.LibraryTracksObserver
import app.library.factory.TracksAlbumsArtistsPlaylistsViewModelFactory
import app.api.viewmodel.ArtistPageRequest
import app.api.viewmodel.AlbumsRequest
import app.api.viewmodel.PlaylistSearchRequest
import app.api.viewmodel.TracksRequest
import app.ui.callbacks.SearchAlbumsCallback
import app.ui.callbacks.SearchAlbumsReloadCallback
import app.ui.callbacks.SearchArtistsCallback
import app.ui.callbacks.SearchArtistsReloadCallback
import app.ui.callbacks.SearchPlaylistsCallback
import app.ui.callbacks.SearchPlaylistsReloadCallback
import app.ui.callbacks.SearchTracksCallback
import app.ui.callbacks.SearchTracksReloadCallback
import androidx.navigation.fragment.findNavController
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

/**
 * Acts as its own click listener for the menu icon and the deleteAll text, and is KodeinAware so
 * the view model factory below can be injected.
 */
class FragmentSearch : CoroutineFragment(),View.OnClickListener, KodeinAware{
    private lateinit var viewModel: MusicLibraryViewModel
    /**
     * Replaced by a new ArrayList on each loadPreviousSearches call, so a reference kept from
     * before that call no longer tracks what is shown.
     */
    lateinit var previousSearches: ArrayList<String>
    private lateinit var allArtists: ArrayList<Artist>
    private lateinit var allAlbumsList: ArrayList<Album>
    private lateinit var allTrackList: ArrayList<Track>
    private lateinit var allPlaylist: ArrayList<Playlist>
    /**
     * The four adapters are rebuilt around a new list on every successful response instead of
     * being updated in place.
     */
    private lateinit var artistsAdapter:SearchArtistAdapter
    private lateinit var albumsAdapter: SearchAlbumAdapter
    private lateinit var traclListAdapter: TrackAdapter
    private lateinit var playlistAdapter: PlaylistAdapter

    /**
     * Resolved lazily from the enclosing Kodein container, so the factory below is looked up on
     * first use, in onActivityCreated.
     */
    override val kodein: Kodein by kodein()
    private val fragmentSearchViewModelFactory: TracksAlbumsArtistsPlaylistsViewModelFactory by instance()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        return inflater.inflate(R.layout.fragment_search_fragment, container, false)
    }

    /**
     * Only these two lists exist from construction on. The other result lists and all adapters are
     * lateinit, and reading them before onActivityCreated or resetLists runs throws
     * UninitializedPropertyAccessException.
     */
    init {
        allArtists = ArrayList()
        previousSearches = ArrayList()
    }

    /**
     * Enabled from construction and registered against viewLifecycleOwner, so it intercepts Back
     * only while the fragment's view exists. The cast assumes the host is MainActivity and throws
     * ClassCastException otherwise.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {

            if ((activity as MainActivity).isDrawerOpen()) {
                (activity as MainActivity).closeDrawer()
            } else {
                findNavController().navigateUp()
            }

        }
    }



    /**
     * Set-up order matters here: the back callback and view model come first, then previous
     * searches, then an empty list and adapter for every result section, and finally the search
     * view listeners, so no lateinit list or adapter is read uninitialised once a query arrives.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
        // Scoped to this fragment, so repeated lookups while the fragment lives return the same
        // MusicLibraryViewModel built by the injected factory.
        viewModel = ViewModelProvider(
            this,
            fragmentSearchViewModelFactory
        )[MusicLibraryViewModel::class.java]

        // Needs the view, which exists by now, since it looks up the previous-search RecyclerView
        // and the empty-state views.
        loadPreviousSearches()
        // Each section starts with an empty list and adapter. A search result later swaps in a new
        // pair, and resetLists clears them again.
        allAlbumsList= ArrayList()
        requireView().findViewById<RecyclerView>(R.id.allAlbums_recyclerView).layoutManager =
            LinearLayoutManager(context)
        albumsAdapter =  SearchAlbumAdapter(requireContext(),allAlbumsList)
        requireView().findViewById<RecyclerView>(R.id.allAlbums_recyclerView).adapter=albumsAdapter


        allArtists= ArrayList()
        requireView().findViewById<RecyclerView>(R.id.allArtists_recyclerView).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        artistsAdapter =  SearchArtistAdapter(requireContext(),allArtists)
        requireView().findViewById<RecyclerView>(R.id.allArtists_recyclerView).adapter=artistsAdapter


        allTrackList= ArrayList()
        requireView().findViewById<RecyclerView>(R.id.trackList_recyclerView).layoutManager =
            LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        traclListAdapter =  TrackAdapter(requireContext(),activity as MainActivity,allTrackList)
        requireView().findViewById<RecyclerView>(R.id.trackList_recyclerView).adapter=traclListAdapter

        allPlaylist= ArrayList()
        requireView().findViewById<RecyclerView>(R.id.allPlaylist_recyclerView).layoutManager =
            LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        playlistAdapter =  PlaylistAdapter(requireContext(),allPlaylist)
        requireView().findViewById<RecyclerView>(R.id.allPlaylist_recyclerView).adapter=playlistAdapter

        requireView().findViewById<ImageView>(R.id.menu).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.deleteAll).setOnClickListener(this)

        // search_src_text is the AppCompat SearchView's inner text field. The LengthFilter below
        // caps its content at 100 characters, and anything typed or pasted beyond that is dropped.
        val searchEditText: TextView= requireView().findViewById<SearchView>(R.id.search_view_neue).findViewById(R.id.search_src_text)

// Set the character limit
        val maxLength = 100
        searchEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))


        requireView().findViewById<SearchView>(R.id.search_view_neue).setOnClickListener(
            SearchBackgroundClickListener(this)
        )

        requireView().findViewById<SearchView>(R.id.search_view_neue)
            .setOnQueryTextListener(SearchQueryListener(this))




    }



    /**
     * Checks for an active, connected network first. If connected, the four requests start in the
     * order albums, artists, tracks, playlists, but each completes on its own, so the sections can
     * fill in any order. If not, a dialog opens whose retry calls search again with the same
     * query, which checks connectivity again and can open another dialog.
     */
    fun search(query: String)
    {
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            searchAlbums(query)
            searchArtists(query)
            searchTracks(query)
            searchPlaylists(query)
        } else {
            NoInternetDialogFragment(
                object : RetryListener {
                    override fun onRetry() {
                        search(query)
                    }
                }
            ).show(parentFragmentManager, "")
        }

    }

    /**
     * Rebuilds the previous-search list from preferences on every call. The fragment calls it at
     * set-up, after resetLists and after deleteAll.
     */
    fun loadPreviousSearches() {

        // The instance passed to the adapter below is the one the stored searches are added to.
        previousSearches = ArrayList()

        val adapter = PreSearchAdapter(
            requireContext(),
            previousSearches,
            object : SearchListener {
                // Tapping a stored entry puts it back in the search view with submit set to true,
                // which runs the same path as a typed query.
                override fun onSearch(query: String) {
                    requireView().findViewById<SearchView>(R.id.search_view_neue).setQuery(query, true)
                }
            }
        )


        requireView().findViewById<RecyclerView>(R.id.previous_searchTextRecycle).layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
        requireView().findViewById<RecyclerView>(R.id.previous_searchTextRecycle).adapter=adapter
        adapter.notifyDataSetChanged()
        // A missing set leaves the list empty and switches to the "no previous search" text.
        // Otherwise every stored string is added in the order the returned set iterates.
        if (PrefsHelper.getStringSet("presearchtext")==null)
        {
            previousSearches = ArrayList()
        }
        else{
            previousSearches.addAll(PrefsHelper.getStringSet("presearchtext")!!.toList())

        }


        if (previousSearches.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.searchRec).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.noPreviossearch).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.searchRec).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.noPreviossearch).visibility = View.GONE
        }
    }


    /**
     * Both LiveData fields are replaced before the request. An observer on an already-set LiveData
     * would get its current value straight away, so fresh empty ones keep the previous query's
     * albums from being replayed as this query's result.
     */
    private fun searchAlbums(query: String)
    {
        viewModel.albumsLiveData = MutableLiveData()
        viewModel.getAlbums.liveData = MutableLiveData()

        // The request writes its outcome into viewModel.getAlbums.liveData, which was just
        // replaced, so the forever observer attached next is on the LiveData this request actually
        // fills.
        AlbumsRequest.fetchAlbums(viewModel.getAlbums,1,0,0,0,query,null,0,false,null,288)
        // observeForever is not tied to a lifecycle, so this observer stays attached to this
        // LiveData until it is removed. A new one is attached for every album search.
        viewModel.getAlbums.liveData.observeForever(
            LibraryAlbumsObserver(
                viewModel
            )
        )
        // Bound to viewLifecycleOwner, so results arrive only while the view is at least started,
        // and the observer is dropped when the view is destroyed.
        viewModel.albumsLiveData.observe(
           viewLifecycleOwner,

        object : Observer<ResultHolder?> {

            override fun onChanged(
                result: ResultHolder?)
            {
                if (result == null) {
                    return
                }
                // 123: server not reachable, 124: request failed
                when (result.statusCode)
                {
                    // On success a new list and adapter replace the old ones. An empty result
                    // hides only the albums header. A non-empty one shows the header and also
                    // hides previous_search_lay, which no branch shows again. For example, with 0
                    // albums and 3 artists, albumtxt is gone, artisttxt is visible, and the
                    // artists branch hides the previous-search layout.
                    200 -> {
                        allAlbumsList= ArrayList()
                        // Throws ClassCastException if data is not an AlbumResponse.
                        allAlbumsList.addAll((result.data as AlbumResponse).album)
                        albumsAdapter =  SearchAlbumAdapter(requireContext(),allAlbumsList)
                        requireView().findViewById<RecyclerView>(R.id.allAlbums_recyclerView).adapter=albumsAdapter
                        albumsAdapter.notifyDataSetChanged()
                        if(allAlbumsList.size==0){
                            requireView().findViewById<TextView>(R.id.albumtxt).visibility = View.GONE
                        }else{
                            requireView().findViewById<TextView>(R.id.albumtxt).visibility = View.VISIBLE
                            requireView().findViewById<LinearLayout>(R.id.previous_search_lay).visibility = View.GONE
                        }

                    }

                    // The dialog is handed an AlbumsSearch holding this fragment and the query, so
                    // its callback can rerun just the album search. It is shown on the activity's
                    // fragment manager, while the offline dialog in search uses
                    // parentFragmentManager.
                    124 -> {
                        NoInternetDialogFragment(SearchAlbumsReloadCallback(AlbumsSearch(this@FragmentSearch, query))).apply {
                            setMessage(this@FragmentSearch.resources.getString(R.string.something_go_wrong))
                        }.show(requireActivity().supportFragmentManager, "")


                    }

                    // Same dialog and holder as for 124, but with the SearchAlbumsCallback type
                    // and the server-not-found message.
                    123 -> {
                        NoInternetDialogFragment(SearchAlbumsCallback(AlbumsSearch(this@FragmentSearch, query))).apply {
                            setMessage(this@FragmentSearch.resources.getString(R.string.server_not_found))
                        }.show(requireActivity().supportFragmentManager, "")
                    }
                }

            }

        }
        )

    }

    /**
     * Same flow as searchAlbums. The observer takes a non-null ResultHolder, so there is no null
     * guard here.
     */
    private fun searchArtists(query: String)
    {
        viewModel.artistsLiveData = MutableLiveData()
        viewModel.getArtists.liveData = MutableLiveData()

        ArtistPageRequest.fetchArtistPage(viewModel.getArtists,1,0,0,0,query,null,false,32)
        viewModel.getArtists.liveData.observeForever(LibraryArtistsObserver(viewModel))

        viewModel.artistsLiveData.observe(
            viewLifecycleOwner,
            object : Observer<ResultHolder> {


            override fun onChanged(result: ResultHolder)
            {
                when (result.statusCode)
                {
                    200 -> {
                        allArtists= ArrayList()
                        // The !! throws NullPointerException when the response carries no artists
                        // list.
                        allArtists.addAll((result.data as ArtistResponse).artists!!)
                        artistsAdapter =  SearchArtistAdapter(requireContext(),allArtists)
                        requireView().findViewById<RecyclerView>(R.id.allArtists_recyclerView).adapter=artistsAdapter
                        artistsAdapter.notifyDataSetChanged()
                        if(allArtists.size==0){
                            requireView().findViewById<TextView>(R.id.artisttxt).visibility = View.GONE
                        }else{
                            requireView().findViewById<TextView>(R.id.artisttxt).visibility = View.VISIBLE
                            requireView().findViewById<LinearLayout>(R.id.previous_search_lay).visibility = View.GONE
                        }
                    }


                    // Reruns only the artist search through an ArtistsSearch holder, with the
                    // generic failure message.
                    124 -> {
                        NoInternetDialogFragment(SearchArtistsReloadCallback(ArtistsSearch(this@FragmentSearch, query))).apply {
                            setMessage(this@FragmentSearch.resources.getString(R.string.something_go_wrong))
                        }.show(requireActivity().supportFragmentManager, "")


                    }

                    // Like the 124 branch, but with SearchArtistsCallback and the server-not-found
                    // message.
                    123 -> {
                        NoInternetDialogFragment(SearchArtistsCallback(ArtistsSearch(this@FragmentSearch, query))).apply {
                            setMessage(this@FragmentSearch.resources.getString(R.string.server_not_found))
                        }.show(requireActivity().supportFragmentManager, "")
                    }
                }
            }

        })

    }

    /**
     * Same flow as searchAlbums, except that track results arrive as a plain list rather than a
     * response wrapper.
     */
    private fun searchTracks(query: String) {
        viewModel.tracksLiveData = MutableLiveData()
        viewModel.getTracks.liveData = MutableLiveData()

        TracksRequest.fetchTracks(viewModel.getTracks,0,0,1,0,0,0,false,query,0)
        viewModel.getTracks.liveData.observeForever(LibraryTracksObserver(viewModel))

        viewModel.tracksLiveData.observe(
            viewLifecycleOwner,
            object : Observer<ResultHolder> {


                override fun onChanged(result: ResultHolder)
                {
                    when (result.statusCode)
                    {
                        200 -> {
                            allTrackList= ArrayList()
                            // Type erasure means the cast checks only that data is an ArrayList. A
                            // wrong element type fails later, when an item is read as a Track.
                            allTrackList.addAll((result.data as ArrayList<Track>))
                            traclListAdapter =  TrackAdapter(requireContext(),activity as MainActivity,allTrackList)
                            requireView().findViewById<RecyclerView>(R.id.trackList_recyclerView).adapter=traclListAdapter
                            traclListAdapter.notifyDataSetChanged()
                            if(allTrackList.size==0){
                                requireView().findViewById<TextView>(R.id.trackstxt).visibility = View.GONE
                            }else{
                                requireView().findViewById<TextView>(R.id.trackstxt).visibility = View.VISIBLE
                                requireView().findViewById<LinearLayout>(R.id.previous_search_lay).visibility = View.GONE
                            }
                        }


                        // Reruns only the track search through a TracksResultHandler, with the
                        // generic failure message.
                        124 -> {
                            NoInternetDialogFragment(SearchTracksReloadCallback(TracksResultHandler(this@FragmentSearch, query))).apply {
                                setMessage(this@FragmentSearch.resources.getString(R.string.something_go_wrong))
                            }.show(requireActivity().supportFragmentManager, "")


                        }

                        // Like the 124 branch, but with SearchTracksCallback and the
                        // server-not-found message.
                        123 -> {
                            NoInternetDialogFragment(SearchTracksCallback(TracksResultHandler(this@FragmentSearch, query))).apply {
                                setMessage(this@FragmentSearch.resources.getString(R.string.server_not_found))
                            }.show(requireActivity().supportFragmentManager, "")
                        }
                    }
                }

            })
    }

    /**
     * Same flow as searchAlbums, with a null guard like the album observer. Playlist data is cast
     * straight to a list.
     */
    private fun searchPlaylists(query: String) {
        viewModel.playlistsLiveData = MutableLiveData()
        viewModel.getPlaylists.liveData=MutableLiveData()

        PlaylistSearchRequest.fetchPlaylistSearch(viewModel.getPlaylists,1,false,0,false,query,0)
        viewModel.getPlaylists.liveData.observeForever(LibraryPlaylistsObserver(viewModel))
        viewModel.playlistsLiveData.observe(
            viewLifecycleOwner,
           object : Observer<ResultHolder?> {


            override fun onChanged(result: ResultHolder?)
            {
                if (result == null) {
                    return
                }
                when (result.statusCode)
                {
                    200 -> {
                        allPlaylist= ArrayList()
                        // As with tracks, only the List type is checked at the cast, not the
                        // element type.
                        allPlaylist.addAll((result.data as List<Playlist>))
                        playlistAdapter =  PlaylistAdapter(requireContext(),allPlaylist)
                        requireView().findViewById<RecyclerView>(R.id.allPlaylist_recyclerView).adapter=playlistAdapter
                        playlistAdapter.notifyDataSetChanged()

                        if(allPlaylist.size==0){
                            requireView().findViewById<TextView>(R.id.playlisttxt).visibility = View.GONE
                        }else{
                            requireView().findViewById<TextView>(R.id.playlisttxt).visibility = View.VISIBLE
                            requireView().findViewById<LinearLayout>(R.id.previous_search_lay).visibility = View.GONE
                        }
                    }


                    // Reruns only the playlist search through a PlaylistsResultHandler, with the
                    // generic failure message.
                    124 -> {
                        NoInternetDialogFragment(SearchPlaylistsReloadCallback(PlaylistsResultHandler(this@FragmentSearch, query))).apply {
                            setMessage(this@FragmentSearch.resources.getString(R.string.something_go_wrong))
                        }.show(requireActivity().supportFragmentManager, "")


                    }

                    // Like the 124 branch, but with SearchPlaylistsCallback and the
                    // server-not-found message.
                    123 -> {
                        NoInternetDialogFragment(SearchPlaylistsCallback(PlaylistsResultHandler(this@FragmentSearch, query))).apply {
                            setMessage(this@FragmentSearch.resources.getString(R.string.server_not_found))
                        }.show(requireActivity().supportFragmentManager, "")
                    }
                }
            }

        })
    }

    /**
     * Empties all four sections, hides their headers, shows the previous-search layout again and
     * reloads stored queries. Each new adapter gets its own empty ArrayList, not the field reset
     * just above, and the next successful response replaces both.
     */
    fun resetLists() {
        allAlbumsList= ArrayList()
        allArtists= ArrayList()
        allPlaylist= ArrayList()
        allTrackList= ArrayList()

         albumsAdapter =  SearchAlbumAdapter(requireContext(),ArrayList())
        requireView().findViewById<RecyclerView>(R.id.allAlbums_recyclerView).adapter=albumsAdapter
        albumsAdapter.notifyDataSetChanged()

        artistsAdapter =  SearchArtistAdapter(requireContext(),ArrayList())
        requireView().findViewById<RecyclerView>(R.id.allArtists_recyclerView).adapter=artistsAdapter
        artistsAdapter.notifyDataSetChanged()

        traclListAdapter =  TrackAdapter(requireContext(),activity as MainActivity,ArrayList())
        requireView().findViewById<RecyclerView>(R.id.trackList_recyclerView).adapter=traclListAdapter
        traclListAdapter.notifyDataSetChanged()

        playlistAdapter =  PlaylistAdapter(requireContext(),ArrayList())
        requireView().findViewById<RecyclerView>(R.id.allPlaylist_recyclerView).adapter=playlistAdapter
        playlistAdapter.notifyDataSetChanged()
        requireView().findViewById<TextView>(R.id.albumtxt).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.artisttxt).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.trackstxt).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.playlisttxt).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.previous_search_lay).visibility = View.VISIBLE

        loadPreviousSearches()
    }


    override fun onClick(v: View?) {
        // v!! throws NullPointerException on a null view. Ids other than deleteAll and menu do
        // nothing.
        when(v!!.id){
            R.id.deleteAll->{
                // Storing null under the key makes the loadPreviousSearches call below find no set
                // and show the empty state.
                PrefsHelper.putStringSet("presearchtext",null)
                loadPreviousSearches()
            }
            R.id.menu->{
                (activity as MainActivity).openDrawer()
            }
        }

    }

    class AlbumsSearch(@JvmField val fragment: FragmentSearch, @JvmField val query: String)
    class ArtistsSearch(@JvmField val fragment: FragmentSearch, @JvmField val query: String)
    class TracksResultHandler(@JvmField val fragment: FragmentSearch, @JvmField val query: String)
    class PlaylistsResultHandler(@JvmField val fragment: FragmentSearch, @JvmField val query: String)

    companion object {
        @JvmStatic fun callSearchAlbums(fragment: FragmentSearch, query: String) = fragment.searchAlbums(query)
        @JvmStatic fun callSearchArtists(fragment: FragmentSearch, query: String) = fragment.searchArtists(query)
        @JvmStatic fun callSearchTracks(fragment: FragmentSearch, query: String) = fragment.searchTracks(query)
        @JvmStatic fun callSearchPlaylists(fragment: FragmentSearch, query: String) = fragment.searchPlaylists(query)
    }
}
