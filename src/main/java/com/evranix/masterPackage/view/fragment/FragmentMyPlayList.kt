/*
 * Shows the user's playlists in a vertical list and fills it page by page from a view model.
 * setupPlaylistList builds the view model, the backing list, the adapter and the loading
 * controller. onActivityCreated then wires back handling, header colours and a scroll listener,
 * and starts the first load. loadPlaylists checks connectivity, replaces both live data holders,
 * requests the page given by the controller's attempt count and branches on the result's status
 * code. Failures and a missing connection open a dialog whose retry runs loadPlaylists again.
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

import com.evranix.GalasatIraqi.R
import app.library.model.ResultHolder
import app.common.LoadingController
import com.evranix.masterPackage.helper.PlaylistScrollListener
import com.evranix.masterPackage.models.Playlist
import com.evranix.masterPackage.view.activity.MainActivity
import app.home.adapters.MyPlaylistAdapter
import app.playlist.dialog.NoInternetDialogFragment
import app.playlist.dialog.PlaylistSettingsSheet
import app.library.viewmodel.PlaylistsViewModel
import app.library.viewmodel.PlaylistsObserver
import app.library.factory.PlaylistsViewModelFactory
import app.api.viewmodel.PlaylistsRequest
import app.ui.callbacks.CoroutineFragment

import kotlinx.android.synthetic.main.fragment_my_playlist.*

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class FragmentMyPlayList : CoroutineFragment(), View.OnClickListener, KodeinAware {
    /** What the retry callbacks (app.ui.callbacks.MyPlaylist*) hold: the screen whose playlists they reload. */
    class PlaylistsResultHandler(@JvmField val fragment: FragmentMyPlayList)

    companion object {
        /**
         * Forwards to the private loadPlaylists so code outside the class can trigger a reload of
         * this screen.
         */
        @JvmStatic fun loadPlaylists(fragment: FragmentMyPlayList) = fragment.loadPlaylists()
    }

    override val kodein by kodein()
    private val fragmentmyPlaylistListsViewModelFactory: PlaylistsViewModelFactory by instance()

    private lateinit var viewModel: PlaylistsViewModel
    /**
     * The adapter is built around this exact list and pages are appended to it in place, so a new
     * list always needs a new adapter, as setupPlaylistList does.
     */
    private lateinit var allPlaylist: ArrayList<Playlist>
    private lateinit var playlistAdapter: MyPlaylistAdapter
    private lateinit var paginationHelper: LoadingController

    /**
     * Enabled from the start; it is registered with viewLifecycleOwner, so the dispatcher drops it
     * when this fragment's view is destroyed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            (activity as MainActivity).apply {
                // An open drawer takes the first back press; only once it is closed does back pop
                // this screen.
                if (isDrawerOpen())
                    closeDrawer()
                else
                    this@FragmentMyPlayList.findNavController().popBackStack()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_playlist, container, false)
    }

    private fun setupPlaylistList() {
        // ViewModelProvider hands back the same view model for this fragment on repeated calls, so
        // rebuilding the list keeps it.
        viewModel = ViewModelProvider(this, fragmentmyPlaylistListsViewModelFactory).get(PlaylistsViewModel::class.java)
        allPlaylist = ArrayList<Playlist>()

        allPlaylist_recyclerView.apply {
            layoutManager = LinearLayoutManager(this@FragmentMyPlayList.context, LinearLayoutManager.VERTICAL, false)
            // Tapping a playlist opens its settings sheet. Its callback replaces the list, adapter
            // and loading controller with new instances and then loads again, so pages already
            // shown are not appended a second time.
            playlistAdapter = MyPlaylistAdapter(requireContext(), allPlaylist) { playlistId ->
                PlaylistSettingsSheet(playlistId) {
                    // rebuild the list from scratch once the playlist was changed
                    setupPlaylistList()
                    loadPlaylists()
                }.show(requireActivity().supportFragmentManager, "")
            }
            adapter = playlistAdapter
        }

        // Both loadPlaylists and the scroll listener read this, so setupPlaylistList must run
        // before either of them.
        paginationHelper = LoadingController(loadingDialog, requireActivity().supportFragmentManager)
        screenName_textView.text = getString(R.string.my_playlists)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupPlaylistList()
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
        
        header.setBackgroundColor(Color.parseColor("#040404"));
        header.findViewById<ImageView>(R.id.navigationMenu_imageView).setColorFilter(Color.parseColor("#F9F9F9"))
        header.findViewById<ImageView>(R.id.search_imageView).setColorFilter(Color.parseColor("#F9F9F9"))
        header.findViewById<TextView>(R.id.screenName_textView).setTextColor(Color.parseColor("#F9F9F9"))

        view?.setBackgroundColor(Color.parseColor("#161A1A"))
        allPlaylist_recyclerView.setBackgroundColor(Color.parseColor("#161A1A"))

        // Both header icons send their clicks to the host, so this screen must be hosted by
        // MainActivity or the cast throws.
        header.findViewById<ImageView>(R.id.navigationMenu_imageView).setOnClickListener(activity as MainActivity)
        header.findViewById<ImageView>(R.id.search_imageView).setOnClickListener(activity as MainActivity)

        allPlaylist_recyclerView.addOnScrollListener(object : PlaylistScrollListener() {
            override fun onLastItemReach() {
                // A new page is requested only when the loading controller allows it on reaching
                // the last item.
                if (paginationHelper.tryRetry()) loadPlaylists()
            }
        })

        loadPlaylists()
    }

    private fun loadPlaylists() {
        val connManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // This is null when there is no active network; both null and not connected fall through
        // to the no-internet dialog.
        val networkInfo = connManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnected) {
            paginationHelper.show()

            viewModel.run {
                // Fresh holders on every call mean the observers added below see only this
                // request's result, not a value left from an earlier page.
                playlistsLiveData = MutableLiveData<ResultHolder>()
                getPlaylists.liveData = MutableLiveData<ResultHolder>()
                getPlaylists.fetchPlaylists(paginationHelper.attemptCount)
                // observeForever is not tied to a lifecycle; PlaylistsObserver receives the
                // request's result with the view model.
                getPlaylists.liveData.observeForever(PlaylistsObserver(viewModel))
                playlistsLiveData.observe(viewLifecycleOwner, Observer {
                    when (it.statusCode) {
                        200 -> {
                            // A successful page is appended and the controller is told how many
                            // items arrived.
                            allPlaylist.addAll(it.data as List<Playlist>)
                            playlistAdapter.notifyDataSetChanged()
                            paginationHelper.onResult((it.data as List<Playlist>).size)
                        }
                        123 -> { // server not found
                            val dialog = NoInternetDialogFragment { loadPlaylists() }
                            dialog.setMessage(resources.getString(R.string.server_not_found))
                            dialog.show(requireActivity().supportFragmentManager, "")
                        }
                        // Any status code other than 200, 123 or 124 is ignored, leaving the list
                        // unchanged.
                        124 -> {
                            val dialog = NoInternetDialogFragment { loadPlaylists() }
                            dialog.setMessage(resources.getString(R.string.something_go_wrong))
                            dialog.show(requireActivity().supportFragmentManager, "")
                        }
                    }

                })
            }
        } else {
            // Without a connection the dialog shows its default message, and retry repeats the
            // connectivity check.
            NoInternetDialogFragment { loadPlaylists() }.show(
                requireActivity().supportFragmentManager,
                ""
            )
        }
    }

    override fun onClick(v: View?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/**
 * Wraps the static request call, passing this request and the page together with fixed arguments
 * for the remaining parameters.
 */
private fun PlaylistsRequest.fetchPlaylists(page: Int) = PlaylistsRequest.fetchPlaylists(this, page, false, false, 6)
