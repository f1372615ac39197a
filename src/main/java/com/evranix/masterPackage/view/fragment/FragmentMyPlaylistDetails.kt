/*
 * Shows one playlist: its title, track count and duration, a blurred background, a cover collage
 * picked by how many track images it has, and a paged list of its tracks. onViewCreated calls
 * setupViews, which reads the "playlistObj" argument, builds the view model, the adapter over
 * playlistTrackList and the LoadingController, then starts the first fetchPlaylistTracks. Each
 * fetch checks the network, asks the view model for the page given by attemptCount, and appends
 * the observed result to the shared list. "View more" clicks and the retry dialogs call the fetch
 * again, while shuffle state lives in the app-wide MyApplication.shuffleEnabled flag.
 */
package com.evranix.masterPackage.view.fragment

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evranix.GalasatIraqi.R
import com.evranix.masterPackage.application.MyApplication
import com.evranix.masterPackage.models.Playlist
import com.evranix.masterPackage.models.Track
import com.evranix.masterPackage.view.activity.MainActivity
import app.library.factory.TracksViewModelFactory
import app.common.ApiConfig
import app.common.LoadingController
import app.common.DurationFormat.formatDuration
import app.callbacks.RefreshListener
import app.callbacks.RetryListener
import app.home.adapters.PlaylistTrackAdapter
import app.library.viewmodel.TracksViewModel
import app.playlist.dialog.NoInternetDialogFragment
import app.ui.callbacks.CoroutineFragment
import androidx.activity.OnBackPressedCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import java.util.ArrayList

/**
 * Screen fragment that also takes its own clicks (view more, play, shuffle) and owns a back-press
 * callback; Kodein supplies the view model factory.
 */
class FragmentMyPlaylistDetails : CoroutineFragment(), KodeinAware, View.OnClickListener {
    /** What the retry callbacks (app.ui.callbacks.MyPlaylistDetails*) hold: the screen whose tracks they refetch. */
    class TracksResultHandler(@JvmField val fragment: FragmentMyPlaylistDetails)

    companion object {
        /**
         * Lets code outside the class reach the private fetch; the fragment must already have run
         * setupViews, because the fetch reads lateinit fields.
         */
        @JvmStatic fun retryFetchTracks(fragment: FragmentMyPlaylistDetails) = fragment.fetchPlaylistTracks()
    }

    override val kodein by closestKodein()
    /**
     * The adapter holds this same list instance, so adding to it and calling notifyDataSetChanged
     * is how new pages reach the screen; setupViews replaces it with an empty list.
     */
    private lateinit var playlistTrackList: ArrayList<Track>
    private val fragmentPlaylistDetailsViewModelFactory: TracksViewModelFactory by instance()
    private lateinit var viewModel: TracksViewModel
    private lateinit var paginationHelper: LoadingController
    private lateinit var playlist: Playlist

    /**
     * Enabled from the start; it is registered with viewLifecycleOwner, so it is removed when the
     * view is destroyed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The host must be MainActivity, since the cast throws otherwise; an open drawer is
            // closed first and only a second back press navigates up.
            val mainActivity = activity as MainActivity
            if (mainActivity.isDrawerOpen) {
                (activity as MainActivity).closeDrawer()
            } else {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Without an active connected network no request is made and a retry dialog opens instead; its
     * retry runs this whole check again.
     */
    private fun fetchPlaylistTracks() {
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo

        if (networkInfo != null && networkInfo.isConnected) {
            paginationHelper.show()
            requireView().findViewById<TextView>(R.id.viewMore_textView).visibility = GONE
            // A fresh LiveData per request means the observer added below never sees a value
            // already stored from an earlier page, which would otherwise be appended twice.
            viewModel.tracksLiveData = MutableLiveData()
            // playlistUid must be non-null, or the !! throws; attemptCount selects which page is
            // requested.
            viewModel.loadTracks(playlist.playlistUid!!, paginationHelper.attemptCount)
            viewModel.tracksLiveData.observe(viewLifecycleOwner, Observer { result ->
                when (result.statusCode) {
                    200 -> {
                        playlistTrackList.addAll(result.data as ArrayList<Track>)
                        val playlistTracksRecyclerView = requireView().findViewById<RecyclerView>(R.id.playlistTracks_recyclerView)
                        playlistTracksRecyclerView.adapter?.notifyDataSetChanged()
                        // The page size is passed on so the LoadingController can update
                        // retryAllowed, which the next line reads.
                        paginationHelper.onResult((result.data as ArrayList<Track>).size)
                        if (paginationHelper.retryAllowed) requireView().findViewById<TextView>(R.id.viewMore_textView).visibility = VISIBLE
                        // "View more" stays visible until every track of the playlist is loaded
                        if (playlistTrackList.size == playlist.trackno) {
                            requireView().findViewById<TextView>(R.id.viewMore_textView).visibility = GONE
                        } else {
                            requireView().findViewById<TextView>(R.id.viewMore_textView).visibility = VISIBLE
                        }
                    }
                    // Codes 123 and 124 open the same retry dialog with different messages; any
                    // other status code is ignored and leaves the list unchanged.
                    123 -> {
                        val retryDialog = NoInternetDialogFragment(RetryListener { fetchPlaylistTracks() })
                        retryDialog.setMessage(resources.getString(R.string.server_not_found))
                        retryDialog.show(requireActivity().supportFragmentManager, "")
                    }
                    124 -> {
                        val retryDialog = NoInternetDialogFragment(RetryListener { fetchPlaylistTracks() })
                        retryDialog.setMessage(resources.getString(R.string.something_go_wrong))
                        retryDialog.show(requireActivity().supportFragmentManager, "")
                    }
                }
            })
        }
        else {
            // No message is set here, so the dialog shows its own default text.
            val retryDialog = NoInternetDialogFragment(RetryListener { fetchPlaylistTracks() })
            retryDialog.show(requireActivity().supportFragmentManager, "")
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_playlist_details, container, false)
    }

    /**
     * setupViews uses requireView, so it can only run from here, once onCreateView has returned
     * the inflated view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    /**
     * Resets MyApplication.currentIndex to 0 and starts from an empty list; the adapter's
     * RefreshListener calls this again, which rebuilds the adapter and loader and refetches from
     * the start.
     */
    private fun setupViews() {
        MyApplication.currentIndex = 0
        viewModel = ViewModelProvider(this, fragmentPlaylistDetailsViewModelFactory).get(TracksViewModel::class.java)
        playlistTrackList = ArrayList()
        // The "playlistObj" argument is required; without it the !! throws.
        playlist = arguments?.getParcelable<Playlist>("playlistObj")!!
        requireView().findViewById<TextView>(R.id.playlistName_textView).text = playlist.playlistnames!!.title
        // Joins the track count, the localized word for songs and the formatted total duration
        // with single spaces.
        requireView().findViewById<TextView>(R.id.playlistSongsCountAndDuration_textView).text =
            playlist.trackno.toString() + " " + this.getString(R.string.songs) + " " + formatDuration(playlist.totalDuration,requireContext())

        // Blurs the square playlist image with radius 25 and sampling 5 for the header background.
        Glide.with(this)
            .load(ApiConfig.INSTANCE.apiURL + playlist.squareimage)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 5)))
            .into(requireView().findViewById<ImageView>(R.id.blurBackground_imageView))
        // Zero (or no image list) or one image uses the single layout, and only one image loads
        // into it. Four or more use the four-slot layout with the first four images.
        when (playlist.trackImages?.size) {
            0, null -> setPhotoLayouts(1)
            1 -> {
                setPhotoLayouts(1)
                loadPlaylistImage(R.id.playlist_imageA, 0)
            }
            2 -> {
                setPhotoLayouts(2)
                loadPlaylistImage(R.id.playlist_imageB1, 0)
                loadPlaylistImage(R.id.playlist_imageB2, 1)
            }
            3 -> {
                setPhotoLayouts(3)
                loadPlaylistImage(R.id.playlist_imagec1, 0)
                loadPlaylistImage(R.id.playlist_imagec2, 1)
                loadPlaylistImage(R.id.playlist_imagec3, 2)
            }
            else -> {
                setPhotoLayouts(4)
                loadPlaylistImage(R.id.playlist_imaged1, 0)
                loadPlaylistImage(R.id.playlist_imaged2, 1)
                loadPlaylistImage(R.id.playlist_imaged3, 2)
                loadPlaylistImage(R.id.playlist_imaged4, 3)
            }
        }

        val playlistTracksRecyclerView = requireView().findViewById<RecyclerView>(R.id.playlistTracks_recyclerView)
        playlistTracksRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Gets the shared track list, the loading dialog and a callback that reruns setupViews.
        val playlistTracksAdapter = PlaylistTrackAdapter(
            requireContext(),
            activity as MainActivity,
            playlistTrackList,
            requireFragmentManager(),
            getLoadingDialog(),
        true,
            playlist,
            RefreshListener { setupViews() }
        )

        requireView().findViewById<RecyclerView>(R.id.playlistTracks_recyclerView).adapter = playlistTracksAdapter
        // Must be created before fetchPlaylistTracks below, which calls show, attemptCount and
        // onResult on it.
        paginationHelper = LoadingController(getLoadingDialog(), requireActivity().supportFragmentManager)

        // Fixed dark colors for the header, background, texts and icons.
        requireView().findViewById<View>(R.id.header).setBackgroundColor(Color.parseColor("#040404"))
        requireView().findViewById<View>(R.id.header).findViewById<ImageView>(R.id.navigationMenu_imageView).setColorFilter(Color.parseColor("#F9F9F9"))
        requireView().findViewById<View>(R.id.header).findViewById<ImageView>(R.id.search_imageView).setColorFilter(Color.parseColor("#F9F9F9"))
        requireView().findViewById<View>(R.id.header).findViewById<TextView>(R.id.screenName_textView).setTextColor(Color.parseColor("#F9F9F9"))
        view?.setBackgroundColor(Color.parseColor("#161A1A"))
        requireView().findViewById<TextView>(R.id.playlistName_textView).setTextColor(Color.parseColor("#FFFFFF"))
        requireView().findViewById<TextView>(R.id.playlistSongsCountAndDuration_textView).setTextColor(Color.parseColor("#999999"))
        requireView().findViewById<TextView>(R.id.shuffle_textView).setTextColor(Color.parseColor("#FFFFFF"))
        requireView().findViewById<ImageView>(R.id.shuffle_imageView).setColorFilter(Color.parseColor("#FFFEFE"))
        requireView().findViewById<TextView>(R.id.viewMore_textView).setTextColor(Color.parseColor("#999999"))
        // Menu and search taps are handled by MainActivity's own click listener.
        requireView().findViewById<View>(R.id.header).findViewById<ImageView>(R.id.navigationMenu_imageView).setOnClickListener(activity as MainActivity)
        requireView().findViewById<View>(R.id.header).findViewById<ImageView>(R.id.search_imageView).setOnClickListener(activity as MainActivity)
        requireView().findViewById<TextView>(R.id.viewMore_textView).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.playSongs_imageView).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.shuffle_container).setOnClickListener(this)
        // Runs last because it needs viewModel, playlist, playlistTrackList and paginationHelper
        // all set.
        fetchPlaylistTracks()
        updateShuffleBackground()
    }

    // Shows only the photo layout for the given 1-based layout number and hides the others
    private fun setPhotoLayouts(index: Int) {
        val photoLayouts = listOf(
            R.id.photo_layout1, R.id.photo_layout2, R.id.photo_layout3, R.id.photo_layout4
        )
        // The list position is the layout number minus one: with index 3 only photo_layout3 is
        // shown. A value outside 1 to 4 hides all four.
        photoLayouts.forEachIndexed { i, id ->
            requireView().findViewById<LinearLayout>(id).visibility = if (i == index - 1) VISIBLE else GONE
        }
    }

    /**
     * index must be below trackImages.size; the callers in setupViews only pass indexes that the
     * matched size covers. The 0.01 thumbnail first loads a copy at one percent of full size.
     */
    private fun loadPlaylistImage(imageViewId: Int, index: Int) {
        Glide.with(requireContext())
            .load(ApiConfig.INSTANCE.apiURL + playlist.trackImages!![index])
            .thumbnail(0.01f)
            .into(requireView().findViewById<ImageView>(imageViewId))
    }

    /**
     * Called once after setup and again after each toggle, so the frame always matches the global
     * flag.
     */
    private fun updateShuffleBackground() {
        val shuffleContainer = requireView().findViewById<LinearLayout>(R.id.shuffle_container)
        if (MyApplication.shuffleEnabled) {
            shuffleContainer.setBackgroundResource(R.drawable.ic_shuffle_frame_selected)
        } else {
            shuffleContainer.setBackgroundResource(R.drawable.ic_shuffle_frame)
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            requireView().findViewById<ImageView>(R.id.playSongs_imageView).id -> {

            }
            requireView().findViewById<TextView>(R.id.viewMore_textView).id -> {
                // A new page is fetched only when tryRetry returns true.
                if (paginationHelper.tryRetry())
                    fetchPlaylistTracks()
            }
            requireView().findViewById<LinearLayout>(R.id.shuffle_container).id -> {
                // The flag is app-wide, so the change persists beyond this screen.
                MyApplication.shuffleEnabled = !MyApplication.shuffleEnabled
                updateShuffleBackground()
            }
        }
    }

}

/**
 * Wraps MainActivity's isDrawerOpen() as a property, visible only in this file, for the back-press
 * callback.
 */
private val MainActivity.isDrawerOpen get() = isDrawerOpen()
