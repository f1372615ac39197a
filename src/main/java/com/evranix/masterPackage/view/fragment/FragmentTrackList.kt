/*
 * Shows one section's tracks in a scrolling list and appends further pages as the list is
 * scrolled. onViewCreated must run first: it wires up the view model, the adapter over
 * allTrackList and paginationHelper, then starts the first load. Each load goes through
 * loadTracks: it checks connectivity, sends a TracksRequest through the view model's tracksSource,
 * and observes a fresh result LiveData. Status 200 appends the page to the shared list. Codes 123
 * and 124 open retry dialogs whose callbacks reload through retryLoad.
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
import app.callbacks.RetryListener
import app.api.viewmodel.TracksRequest
import app.home.adapters.PlaylistTrackAdapter
import app.library.factory.TrackListViewModelFactory
import app.library.model.ResultHolder
import app.library.viewmodel.TrackListViewModel
import app.library.viewmodel.TrackListObserver
import app.common.LoadingController
import app.playlist.dialog.NoInternetDialogFragment
import app.ui.callbacks.CoroutineFragment
import app.ui.callbacks.PagedScreen
import app.ui.callbacks.TrackListCallback
import app.ui.callbacks.TrackListReloadCallback
import app.ui.callbacks.PagedScreenScrollListener
import com.evranix.GalasatIraqi.R
import com.evranix.masterPackage.models.Track
import com.evranix.masterPackage.view.activity.MainActivity
import kotlinx.android.synthetic.main.fragment_track_list.*
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

/**
 * Shows one section's tracks as a paged list, loading more through PagedScreenScrollListener and
 * offering retry dialogs when offline or when a load fails.
 */
class FragmentTrackList : CoroutineFragment(), KodeinAware, View.OnClickListener, PagedScreen {
    /**
     * Resolves the DI container from the nearest enclosing context, and the lazily injected
     * factory below reads it.
     */
    override val kodein by closestKodein()
    /**
     * Lazy delegate, so it is first resolved inside onViewCreated when the view model is built.
     */
    private val fragmentTrackListViewModelFactory: TrackListViewModelFactory by instance()

    private lateinit var viewModel: TrackListViewModel
    private lateinit var traclListAdapter: PlaylistTrackAdapter
    /**
     * The adapter holds this same list instance, so results are appended here in place and never
     * reassigned.
     */
    private lateinit var allTrackList: ArrayList<Track>
    /**
     * Declared by PagedScreen. It must be assigned before loadTracks runs, because that method
     * calls show and reads attemptCount.
     */
    override lateinit var paginationHelper: LoadingController

    // Closes the drawer first if it is open, otherwise navigates up.
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if ((activity as MainActivity).isDrawerOpen()) {
                (activity as MainActivity).closeDrawer()
            } else {
                findNavController().navigateUp()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_track_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered with the view lifecycle owner, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        // Scoped to this fragment, so the view model outlives view recreation while allTrackList
        // is rebuilt.
        viewModel = ViewModelProvider(
            this,
            fragmentTrackListViewModelFactory
        ).get(TrackListViewModel::class.java)
        allTrackList = ArrayList()
        trackList_recyclerView.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        traclListAdapter =
            PlaylistTrackAdapter(
                requireContext(),
                activity as MainActivity,
                allTrackList,
                requireFragmentManager(),
                loadingDialog, false, null, null
            )
        trackList_recyclerView.adapter = traclListAdapter
        // Created before loadTracks on the last line of this method, which depends on it being
        // initialised.
        paginationHelper = LoadingController(loadingDialog, requireActivity().supportFragmentManager)

        // Shows null text when the fragment has no screenTitle argument.
        header.findViewById<TextView>(R.id.screenName_textView).text = arguments?.getString("screenTitle")
        header.setBackgroundColor(Color.parseColor("#040404"))
        header.findViewById<ImageView>(R.id.navigationMenu_imageView).setColorFilter(Color.parseColor("#F9F9F9"))
        header.findViewById<ImageView>(R.id.search_imageView).setColorFilter(Color.parseColor("#F9F9F9"))
        header.findViewById<TextView>(R.id.screenName_textView).setTextColor(Color.parseColor("#F9F9F9"))
        this.view?.setBackgroundColor(Color.parseColor("#161A1A"))
        trackList_recyclerView.setBackgroundColor(Color.parseColor("#161A1A"))

        header.findViewById<ImageView>(R.id.navigationMenu_imageView).setOnClickListener(activity as MainActivity)
        header.findViewById<ImageView>(R.id.search_imageView).setOnClickListener(activity as MainActivity)
        to_up.setOnClickListener(this)
        // The listener receives this fragment as its PagedScreen, which gives it access to
        // loadNextPage and paginationHelper.
        trackList_recyclerView.addOnScrollListener(PagedScreenScrollListener(this))
        loadTracks()
    }

    /**
     * Later pages reuse the first-page path. Between calls, only the attemptCount read from
     * paginationHelper differs in the request.
     */
    override fun loadNextPage() = loadTracks()

    private fun loadTracks() {
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo

        // activeNetworkInfo is null when there is no active network. The dialog's retry calls this
        // method again, and the early return skips the request.
        if (activeNetwork == null || !activeNetwork.isConnected) {
            val dialogFragment = NoInternetDialogFragment(object : RetryListener {
                override fun onRetry() {
                    loadTracks()
                }
            })
            dialogFragment.show(requireFragmentManager(), "")
            return
        }
        paginationHelper.show()
        viewModel.result = MutableLiveData()
        // Falls back to 0 when arguments are missing, and getInt also returns 0 for an absent key.
        // In that case the boolean flag passed below becomes true.
        val sectionId = arguments?.getInt("sectionId") ?: 0
        val attemptCount = paginationHelper.attemptCount
        viewModel.tracksSource.liveData = MutableLiveData()
        // The remaining parameters keep their default values.
        TracksRequest.fetchTracks(viewModel.tracksSource,
            0, 0, attemptCount,
            0, sectionId, 0,
            sectionId == 0,
            "", 0b101011
        )
        viewModel.tracksSource.liveData.observeForever(TrackListObserver(viewModel))
        // Bound to the view lifecycle, so results that arrive after the view is destroyed are not
        // delivered.
        viewModel.result.observe(viewLifecycleOwner, object : TracksResultHandler(this) {
            override fun onChanged(resultHolder: ResultHolder) {
                when (resultHolder.statusCode) {
                    123 -> {
                        // Here this is the handler, which carries the fragment into
                        // TrackListCallback.
                        val dialogFragment = NoInternetDialogFragment(TrackListCallback(this))

                        dialogFragment.message = resources.getString(R.string.server_not_found)
                        dialogFragment.show(requireActivity().supportFragmentManager, "")
                    }
                    124 -> {
                        val dialogFragment = NoInternetDialogFragment(TrackListReloadCallback(this))
                        dialogFragment.message =
                            resources.getString(R.string.something_go_wrong)
                        dialogFragment.show(requireActivity().supportFragmentManager, "")
                    }
                    // Any status other than 123, 124 or 200 matches no branch and is ignored.
                    200 -> {
                        // Unchecked cast; it relies on data holding a list of Track for status
                        // 200.
                        allTrackList.addAll(resultHolder.data as ArrayList<Track>)
                        traclListAdapter.notifyDataSetChanged()
                        // Gives paginationHelper the size of the page just received, for example
                        // 20 when twenty tracks arrived.
                        paginationHelper.onResult((resultHolder.data as ArrayList<Track>).size)
                    }
                }
            }
        })
    }

    override fun onClick(v: View?) {
        // Only the to_up button is handled here. A null view or any other id does nothing.
        when (v?.id) {
            R.id.to_up -> {
                trackList_recyclerView.smoothScrollToPosition(0)
            }
        }
    }

    /** The result observer; the retry callbacks reload through its fragment. */
    abstract class TracksResultHandler(@JvmField val fragment: FragmentTrackList) : Observer<ResultHolder>

    companion object {
        /**
         * Lets retry callbacks outside this class reach the private loadTracks. The annotation
         * also exposes it as a static method to Java callers.
         */
        @JvmStatic
        fun retryLoad(fragment: FragmentTrackList) = fragment.loadTracks()
    }
}
