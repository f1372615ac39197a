/*
 * Shows a paged list of playlists and appends one page at a time. onViewCreated wires the back
 * handling, the list adapter, the header styling and the scroll listener, then starts the first
 * load only if a network connection is present. Each load asks PlaylistSearchRequest for the page
 * named by paginationHelper.attemptCount. It observes the view model's LiveData and turns status
 * 200 into appended rows, while 123 and 124 open a retry dialog. PagedScreenScrollListener calls
 * loadNextPage, and the companion's refreshPlaylists lets outside code start a load as well.
 */
package com.evranix.masterPackage.view.fragment

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evranix.GalasatIraqi.R
import app.api.viewmodel.PlaylistSearchRequest
import app.library.model.ResultHolder
import com.evranix.masterPackage.models.Playlist
import app.common.LoadingController
import com.evranix.masterPackage.view.activity.MainActivity
import app.home.adapters.AllPlaylistsAdapter
import app.playlist.dialog.NoInternetDialogFragment
import app.library.viewmodel.UserPlaylistsObserver
import app.library.viewmodel.UserPlaylistsViewModel
import app.library.factory.UserPlaylistsViewModelFactory
import app.ui.callbacks.AllPlaylistListsCallback
import app.ui.callbacks.AllPlaylistListsReloadCallback
import app.ui.callbacks.AllPlaylistListsDirectCallback
import app.ui.callbacks.CoroutineFragment
import app.ui.callbacks.PagedScreen
import app.ui.callbacks.PagedScreenScrollListener
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class FragmentAllPlaylistLists : CoroutineFragment(), KodeinAware, PagedScreen {

    private lateinit var viewModel:UserPlaylistsViewModel
    private lateinit var playlistAdapter: AllPlaylistsAdapter
    /**
     * The adapter is handed this same list, so pages are added in place and shown after
     * notifyDataSetChanged. Replacing the list would leave the adapter holding the old one.
     */
    private lateinit var allPlaylist:ArrayList<Playlist>
    /**
     * Gives the page number through attemptCount and is told each page's size through onResult,
     * which ties loading and paging together.
     */
    override lateinit var paginationHelper : LoadingController


    /**
     * Resolved by Kodein through the kodein property below, and first read in onViewCreated.
     */
    val fragmentAllPlaylistListsViewModelFactory: UserPlaylistsViewModelFactory by instance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_all_playlist_lists,container,false)
    }

    /**
     * Enabled from the start; it closes an open drawer first and only pops the back stack
     * otherwise.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if((activity as MainActivity).isDrawerOpen()){
                (activity as MainActivity).closeDrawer()
            }else{
                findNavController().popBackStack()
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Registered with viewLifecycleOwner, so the callback goes away together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // Connectivity is checked only once, when the view is created. The view model, list,
        // adapter and paginationHelper are set up either way; only a connection starts the load.
        val connected = activeNetworkInfo != null && activeNetworkInfo.isConnected
        // Scoped to this fragment, so the same view model is returned across view re-creation
        // while the fragment lives.
        viewModel = ViewModelProvider(this,fragmentAllPlaylistListsViewModelFactory).get(UserPlaylistsViewModel::class.java)
        allPlaylist = ArrayList()
        val allPlaylistRecyclerView = requireView().findViewById<RecyclerView>(R.id.allPlaylist_recyclerView)
        allPlaylistRecyclerView.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        playlistAdapter = AllPlaylistsAdapter(
            requireContext(),
            allPlaylist
        )
        requireView().findViewById<RecyclerView>(R.id.allPlaylist_recyclerView).adapter = playlistAdapter
        paginationHelper = LoadingController(
            loadingDialog,
            requireActivity().supportFragmentManager
        )
        if (!connected) {
            // Shown on childFragmentManager, unlike the load-error dialogs below, which use the
            // activity's supportFragmentManager.
            NoInternetDialogFragment(AllPlaylistListsDirectCallback(this)).show(childFragmentManager,"")
        }
        requireView().findViewById<View>(R.id.header).setBackgroundColor(Color.parseColor("#040404"))
        requireView().findViewById<View>(R.id.header).findViewById<ImageView>(R.id.navigationMenu_imageView).setColorFilter(
            Color.parseColor("#F9F9F9"))
        requireView().findViewById<View>(R.id.header).findViewById<ImageView>(R.id.search_imageView).setColorFilter(
            Color.parseColor("#F9F9F9"))
        requireView().findViewById<View>(R.id.header).findViewById<TextView>(R.id.screenName_textView).setTextColor(
            Color.parseColor("#F9F9F9"))
        requireView().setBackgroundColor(Color.parseColor("#161A1A"))
        requireView().findViewById<RecyclerView>(R.id.allPlaylist_recyclerView).setBackgroundColor(
            Color.parseColor("#161A1A"))
        val mainActivity = activity as MainActivity
        // MainActivity handles the menu and search clicks as the shared OnClickListener.
        requireView().findViewById<View>(R.id.header).findViewById<ImageView>(R.id.navigationMenu_imageView).setOnClickListener(mainActivity)
        requireView().findViewById<View>(R.id.header).findViewById<ImageView>(R.id.search_imageView).setOnClickListener(mainActivity)

        // The listener is given this fragment as a PagedScreen, and it reaches loadPlaylists
        // through loadNextPage.
        requireView().findViewById<RecyclerView>(R.id.allPlaylist_recyclerView).addOnScrollListener(
            PagedScreenScrollListener(
                this
            )
        )
        // Without a connection the retry dialog starts the load
        if (connected) {
            loadPlaylists()
        }
    }

    /**
     * Each page after the first is loaded through this method.
     */
    override fun loadNextPage() = loadPlaylists()

    private fun loadPlaylists(){
        // The loading indicator is shown before every request, first page or later.
        paginationHelper.show()
        // A new LiveData is created on every call, so the observer attached below is bound to this
        // request's instance.
        viewModel.playlistsLiveData = MutableLiveData<ResultHolder>()
        // A missing bundle or key gives 0. For example, sectionId 0 makes isAllPlaylist true, and
        // sectionId 5 makes it false.
        val sectionId = arguments?.getInt("sectionId") ?: 0
        // The page comes from paginationHelper, not from the size of the list.
        val page = paginationHelper.attemptCount
        val isAllPlaylist = if(sectionId == 0){
            true
        }else{
            false
        }
        // The request's own LiveData is also replaced before the fetch is made.
        viewModel.getPlaylists.liveData = MutableLiveData<ResultHolder>()
        // (mask: issystem and the search text take their defaults)
        PlaylistSearchRequest.fetchPlaylistSearch(viewModel.getPlaylists, page, true, sectionId, isAllPlaylist, "", 0b10010)
        // observeForever is not tied to the view lifecycle, unlike the observation of
        // playlistsLiveData below.
        viewModel.getPlaylists.liveData.observeForever(UserPlaylistsObserver(viewModel))
        viewModel.playlistsLiveData.observe(viewLifecycleOwner,object :
            PlaylistsResultHandler(this) {
            override fun onChanged(t: ResultHolder) {
                // Only 123, 124 and 200 are handled, and any other status code does nothing here.
                when(t.statusCode){
                    123 -> {
                        // Inside onChanged, this is the handler object rather than the fragment,
                        // so the callback reaches the fragment through the handler's fragment
                        // field.
                        val noInternetDialogFragment = NoInternetDialogFragment(AllPlaylistListsCallback(this))
                        noInternetDialogFragment.setMessage(resources.getString(R.string.server_not_found))
                        noInternetDialogFragment.show(requireActivity().supportFragmentManager,"")
                    }
                    124 -> {
                        // Uses the reload callback with a general error message, unlike the
                        // server-not-found case just above.
                        val noInternetDialogFragment = NoInternetDialogFragment(AllPlaylistListsReloadCallback(this))
                        noInternetDialogFragment.setMessage(resources.getString(R.string.something_go_wrong))
                        noInternetDialogFragment.show(requireActivity().supportFragmentManager,"")
                    }
                    200 -> {
                        // Rows are appended, not replaced. For example, two pages of 20 give 40
                        // rows.
                        allPlaylist.addAll(t.data as List<Playlist>)
                        playlistAdapter.notifyDataSetChanged()
                        // The page size goes to paginationHelper, such as 20 for a full page or 0
                        // for an empty one.
                        paginationHelper.onResult((t.data as List<Playlist>).size)
                    }
                }
            }
        })
    }

    /**
     * Supplies the container that by instance() resolves the view model factory from.
     */
    override val kodein: Kodein by closestKodein()

    /** The result observer; the retry callbacks reload through its fragment. */
    abstract class PlaylistsResultHandler(@JvmField val fragment: FragmentAllPlaylistLists) : Observer<ResultHolder>

    /**
     * Exposes the private loadPlaylists to code outside the class, taking the fragment as its
     * argument.
     */
    companion object {
        @JvmStatic
        fun refreshPlaylists(fragment: FragmentAllPlaylistLists) = fragment.loadPlaylists()
    }
}
