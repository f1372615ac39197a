/*
 * Shows one playlist's detail screen: a blurred cover, a collage of up to four track images, a
 * title with the song count and total duration, and a track list that grows one page at a time.
 * onViewCreated reads the Playlist from the arguments, builds the views, creates the adapter over
 * playlistTrackList and the LoadingController, then calls loadTracks last. loadTracks first checks
 * connectivity, then asks TracksViewModel for a page and appends each successful result to the
 * shared list. The "view more" control, the no-internet dialog and the error dialogs all lead back
 * into loadTracks, the last two through reloadTracks. Play and shuffle work through the static
 * state in MyApplication, so their effects last beyond this screen.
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
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.evranix.GalasatIraqi.R
import com.evranix.masterPackage.application.MyApplication
import app.callbacks.RetryListener
import com.evranix.masterPackage.models.Playlist
import com.evranix.masterPackage.models.Track
import app.common.ApiConfig
import app.common.LoadingController
import app.common.DurationFormat.formatDuration
import com.evranix.masterPackage.view.activity.MainActivity
import app.home.adapters.PlaylistTrackAdapter
import app.ui.callbacks.CoroutineFragment
import app.ui.callbacks.PlaylistDetailsActionCallback
import app.ui.callbacks.PlaylistDetailsCallback
import app.playlist.dialog.NoInternetDialogFragment
import app.library.viewmodel.TracksViewModel
import app.library.factory.TracksViewModelFactory
import jp.wasabeef.glide.transformations.BlurTransformation
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance
import java.util.ArrayList

class FragmentPlaylistDetails : CoroutineFragment(), KodeinAware, View.OnClickListener {

    /** What the retry dialogs (app.ui.callbacks.PlaylistDetails*) hold: the screen whose tracks they reload. */
    class ActionCallback(@JvmField val fragment: FragmentPlaylistDetails)
    /**
     * Wraps the fragment for the PlaylistDetailsCallback handed to the dialogs shown when a track
     * request returns status 124 or 123, as opposed to the no-network dialog, which gets
     * ActionCallback.
     */
    class TracksResultHandler(@JvmField val fragment: FragmentPlaylistDetails)

    companion object {
        @JvmStatic fun reloadTracks(fragment: FragmentPlaylistDetails) = fragment.loadTracks()
    }

    override val kodein by kodein()
    /**
     * Kodein supplies the factory lazily on first access, which happens in onViewCreated when the
     * ViewModelProvider is built.
     */
    private val fragmentPlaylistDetailsViewModelFactory: TracksViewModelFactory by instance()
    private lateinit var viewModel: TracksViewModel
    /**
     * Every page of loaded tracks is appended here. The same list instance is handed to the
     * adapter, and the play button hands it to MyApplication.
     */
    private lateinit var playlistTrackList: ArrayList<Track>
    /**
     * Created in onViewCreated. It tracks page attempts and decides, through tryRetry and
     * retryAllowed, whether another page may be requested.
     */
    private lateinit var paginationHelper: LoadingController
    private lateinit var playlist: Playlist

    // Closes the activity's drawer if it is open, otherwise navigates back
    private var backPressCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        // Casts the host to MainActivity, so this fragment can only live inside that activity. The
        // callback is created enabled and is registered in onViewCreated.
        override fun handleOnBackPressed() {
            if ((activity as MainActivity).isDrawerOpen()) {
                (activity as MainActivity).closeDrawer()
            } else {
                findNavController().popBackStack()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_playlist_details, container, false)

    /**
     * The order here matters. Every lateinit field and the adapter must be set before loadTracks,
     * which runs last. updateShuffleIcon can run first because the view already exists at this
     * point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        updateShuffleIcon()
        // Resets the app-wide current track index to 0 each time this view is created, before any
        // tracks are loaded.
        MyApplication.currentIndex = 0
        viewModel =
            ViewModelProvider(this, fragmentPlaylistDetailsViewModelFactory).get(TracksViewModel::class.java)
        playlistTrackList = ArrayList()
        // The caller must put a Playlist under the key "playlistObj". If it is missing, the !!
        // throws here, and playlistnames is asserted non-null the same way on the next line.
        playlist = arguments?.getParcelable("playlistObj")!!
        requireView().findViewById<TextView>(R.id.playlistName_textView).text =
            playlist.playlistnames!!.title
        // Builds the subtitle from the track count, the localized "songs" string and the formatted
        // duration. For example, trackno 12 gives "12 " + the songs string + " " + whatever
        // formatDuration returns for totalDuration.
        requireView().findViewById<TextView>(R.id.playlistSongsCountAndDuration_textView).text =
            StringBuilder().append(playlist.trackno.toString()).append(' ').append(getString(R.string.songs)).append(' ')
                .append(formatDuration(playlist.totalDuration, requireContext())).toString()
        // The URL is apiURL and squareimage joined with no separator added. The blur
        // transformation is applied to the loaded image before it is placed in the background
        // view.
        Glide.with(this)
            .load("${ApiConfig.INSTANCE.apiURL}${playlist.squareimage}")
            .apply(bitmapTransform(BlurTransformation(25, 5)))
            .into(requireView().findViewById(R.id.blurBackground_imageView))
        // The cover layout depends on how many track images the playlist has
        when (playlist.trackImages?.size) {
            // With no track images, the single-cover layout is shown, but no image is loaded into
            // it by this code.
            0 -> {
                requireView().findViewById<LinearLayout>(R.id.photo_layout1).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.photo_layout2).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.photo_layout3).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.photo_layout4).visibility =
                    View.GONE
            }
            1 -> {
                requireView().findViewById<LinearLayout>(R.id.photo_layout1).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.photo_layout2).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.photo_layout3).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.photo_layout4).visibility =
                    View.GONE
                // thumbnail(0.01f) makes Glide first show a copy at 1% of the target size while
                // the full image loads. The same pattern repeats in every branch below.
                Glide.with(requireContext())
                    .load("${ApiConfig.INSTANCE.apiURL}${playlist.trackImages?.get(0)}")
                    .thumbnail(0.01f)
                    .into(requireView().findViewById(R.id.playlist_imageA))
            }
            // Each size chooses exactly one of the four photo layouts. The other three are set to
            // GONE, so the hidden ones take no space.
            2 -> {
                requireView().findViewById<LinearLayout>(R.id.photo_layout1).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.photo_layout2).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.photo_layout3).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.photo_layout4).visibility =
                    View.GONE

                Glide.with(requireContext())
                    .load("${ApiConfig.INSTANCE.apiURL}${playlist.trackImages?.get(0)}")
                    .thumbnail(0.01f)
                    .into(requireView().findViewById(R.id.playlist_imageB1))
                Glide.with(requireContext())
                    .load("${ApiConfig.INSTANCE.apiURL}${playlist.trackImages?.get(1)}")
                    .thumbnail(0.01f)
                    .into(requireView().findViewById(R.id.playlist_imageB2))
            }
            3 -> {
                requireView().findViewById<LinearLayout>(R.id.photo_layout1).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.photo_layout2).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.photo_layout3).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.photo_layout4).visibility =
                    View.GONE

                Glide.with(requireContext())
                    .load("${ApiConfig.INSTANCE.apiURL}${playlist.trackImages?.get(0)}")
                    .thumbnail(0.01f)
                    .into(requireView().findViewById(R.id.playlist_imagec1))
                Glide.with(requireContext())
                    .load("${ApiConfig.INSTANCE.apiURL}${playlist.trackImages?.get(1)}")
                    .thumbnail(0.01f)
                    .into(requireView().findViewById(R.id.playlist_imagec2))
                Glide.with(requireContext())
                    .load("${ApiConfig.INSTANCE.apiURL}${playlist.trackImages?.get(2)}")
                    .thumbnail(0.01f)
                    .into(requireView().findViewById(R.id.playlist_imagec3))
            }
            else -> {
                // Four or more images all land here, and only the first four entries are shown.
                requireView().findViewById<LinearLayout>(R.id.photo_layout1).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.photo_layout2).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.photo_layout3).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.photo_layout4).visibility =
                    View.VISIBLE

                Glide.with(requireContext())
                    .load("${ApiConfig.INSTANCE.apiURL}${playlist.trackImages?.get(0)}")
                    .thumbnail(0.01f)
                    .into(requireView().findViewById(R.id.playlist_imaged1))
                Glide.with(requireContext())
                    .load("${ApiConfig.INSTANCE.apiURL}${playlist.trackImages?.get(1)}")
                    .thumbnail(0.01f)
                    .into(requireView().findViewById(R.id.playlist_imaged2))
                Glide.with(requireContext())
                    .load("${ApiConfig.INSTANCE.apiURL}${playlist.trackImages?.get(2)}")
                    .thumbnail(0.01f)
                    .into(requireView().findViewById(R.id.playlist_imaged3))
                Glide.with(requireContext())
                    .load("${ApiConfig.INSTANCE.apiURL}${playlist.trackImages?.get(3)}")
                    .thumbnail(0.01f)
                    .into(requireView().findViewById(R.id.playlist_imaged4))
            }
        }
        requireView().findViewById<RecyclerView>(R.id.playlistTracks_recyclerView).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter receives this fragment's list, the activity and the fragment manager. Rows
        // added later appear only after notifyDataSetChanged in loadTracks.
        requireView().findViewById<RecyclerView>(R.id.playlistTracks_recyclerView).adapter =
            PlaylistTrackAdapter(
                requireContext(),
                (activity as MainActivity),
                playlistTrackList,
                requireFragmentManager(),
                loadingDialog, false, null, null
            )
        // Built after the adapter with loadingDialog, a member this class does not declare. It
        // must exist before loadTracks calls show() and reads attemptCount.
        paginationHelper = LoadingController(loadingDialog, requireActivity().supportFragmentManager)
        // Registering with viewLifecycleOwner removes the callback when this view is destroyed.
        // Back presses on other screens therefore never reach this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressCallback
        )
        // These colors are set in code after inflation, so they override whatever the layout gives
        // the header, the texts and the root background.
        requireView().findViewById<View>(R.id.header).setBackgroundColor(Color.parseColor("#040404"))
        requireView().findViewById<View>(R.id.header)
            .findViewById<ImageView>(R.id.navigationMenu_imageView)
            .setColorFilter(Color.parseColor("#F9F9F9"))
        requireView().findViewById<View>(R.id.header)
            .findViewById<ImageView>(R.id.search_imageView).setColorFilter(
                Color.parseColor(
                    "#F9F9F9"
                )
            )
        requireView().findViewById<View>(R.id.header)
            .findViewById<TextView>(R.id.screenName_textView).setTextColor(Color.parseColor("#F9F9F9"))
        this.view?.setBackgroundColor(Color.parseColor("#161A1A"))
        requireView().findViewById<TextView>(R.id.playlistName_textView)
            .setTextColor(Color.parseColor("#FFFFFF"))
        requireView().findViewById<TextView>(R.id.playlistSongsCountAndDuration_textView)
            .setTextColor(Color.parseColor("#999999"))
        requireView().findViewById<TextView>(R.id.shuffle_textView)
            .setTextColor(Color.parseColor("#FFFFFF"))
        requireView().findViewById<ImageView>(R.id.shuffle_imageView)
            .setColorFilter(Color.parseColor("#FFFEFE"))
        requireView().findViewById<TextView>(R.id.viewMore_textView)
            .setTextColor(Color.parseColor("#999999"))

        // The menu and search icons send their clicks to MainActivity. The three controls below
        // send theirs to this fragment's onClick.
        requireView().findViewById<View>(R.id.header)
            .findViewById<ImageView>(R.id.navigationMenu_imageView)
            .setOnClickListener(activity as MainActivity)
        requireView().findViewById<View>(R.id.header)
            .findViewById<ImageView>(R.id.search_imageView)
            .setOnClickListener(activity as MainActivity)
        requireView().findViewById<TextView>(R.id.viewMore_textView).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.playSongs_imageView).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.shuffle_container).setOnClickListener(this)
        loadTracks()
    }

    override fun onClick(v: View?) {
        // Each branch matches the clicked view's id against ids looked up in this view. A click
        // from any other view matches no branch and does nothing.
        when (v!!.id) {
            requireView().findViewById<TextView>(R.id.viewMore_textView).id -> {
                // A new page is requested only when the controller allows another attempt.
                // Otherwise the tap has no effect.
                if (paginationHelper.tryRetry()) {
                    loadTracks()
                }
            }
            requireView().findViewById<LinearLayout>(R.id.shuffle_container).id -> {
                // The flag is static in MyApplication, so the change lasts after leaving this
                // screen. The frame is then redrawn to match it.
                MyApplication.shuffleEnabled = !MyApplication.shuffleEnabled
                updateShuffleIcon()
            }
            requireView().findViewById<ImageView>(R.id.playSongs_imageView).id -> {
                // Plays the loaded tracks from the first one, as a tapped row plays its list.
                MyApplication.currentIndex = 0
                MyApplication.setPlaylist(playlistTrackList)
                MyApplication().playCurrentTrack(true)
            }
        }
    }

    /**
     * Picks the selected or the plain frame drawable from the current
     * MyApplication.shuffleEnabled. It needs the view, so it may only run once the view exists.
     */
    private fun updateShuffleIcon() {
        if (MyApplication.shuffleEnabled)
            requireView().findViewById<LinearLayout>(R.id.shuffle_container)
                .setBackgroundResource(R.drawable.ic_shuffle_frame_selected)
        else
            requireView().findViewById<LinearLayout>(R.id.shuffle_container)
                .setBackgroundResource(R.drawable.ic_shuffle_frame)
    }

    /**
     * Treats a missing active network and a network that is not connected the same way: both lead
     * to the no-internet dialog. In that case nothing is requested and the list stays unchanged.
     */
    private fun loadTracks() {
        when ((requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.takeIf { it.isConnected }) {
            null -> {
                // The dialog gets ActionCallback(this), so its retry can call back into this same
                // fragment instance.
                val noInternetDialogFragment = NoInternetDialogFragment(PlaylistDetailsActionCallback(ActionCallback(this)))
                noInternetDialogFragment.show(requireActivity().supportFragmentManager, "")
            }
            else -> {
                // Shows the loading indicator and hides "view more" before the request starts, so
                // that control cannot be tapped again while a page is in flight.
                paginationHelper.show()
                requireView().findViewById<TextView>(R.id.viewMore_textView).visibility = View.GONE
                // A fresh LiveData is assigned before each request. The observer added below is
                // attached to this new instance, so a value left in an earlier instance is not
                // replayed to it.
                viewModel.tracksLiveData = MutableLiveData()
                // Sends the playlist uid, which must be non-null or the !! throws, together with
                // the controller's current attemptCount.
                viewModel.loadTracks(
                    playlist.playlistUid!!,
                    paginationHelper.attemptCount
                )
                // The observer is bound to viewLifecycleOwner, so results that arrive after this
                // view is destroyed are not delivered.
                viewModel.tracksLiveData.observe(viewLifecycleOwner, Observer {
                    when (it.statusCode) {
                        200 -> {
                            // Appends rather than replaces, so successive pages accumulate in the
                            // list. The data is cast to ArrayList<Track> without a check.
                            playlistTrackList.addAll((it.data as ArrayList<Track>))
                            requireView().findViewById<RecyclerView>(R.id.playlistTracks_recyclerView).adapter?.notifyDataSetChanged()
                            // Reports how many tracks this page returned, and the controller uses
                            // that to update retryAllowed and its attempt state.
                            paginationHelper.onResult((it.data as ArrayList<Track>).size)
                            if (paginationHelper.retryAllowed) requireView().findViewById<TextView>(

                                R.id.viewMore_textView
                            ).visibility = View.VISIBLE
                            // The final visibility of "view more" comes from this exact comparison
                            // with trackno. For example, with trackno 45, pages of 20 and 20 leave
                            // it visible at 40 loaded, and a last page of 5 hides it at 45. Any
                            // count other than 45 keeps it visible.
                            if (playlistTrackList.size == playlist.trackno)
                                requireView().findViewById<TextView>(R.id.viewMore_textView).visibility =
                                    View.GONE
                            else requireView().findViewById<TextView>(R.id.viewMore_textView).visibility =
                                View.VISIBLE
                        }
                        // The retry dialogs for 124 and 123 differ only in their message. Both
                        // hold TracksResultHandler(this). Any other status code falls through with
                        // no visible reaction.
                        124 -> {
                            val noInternetDialogFragment = NoInternetDialogFragment(PlaylistDetailsCallback(TracksResultHandler(this)))
                            noInternetDialogFragment.setMessage(resources.getString(R.string.something_go_wrong))
                            noInternetDialogFragment.show(
                                requireActivity().supportFragmentManager,
                                ""
                            )
                        }
                        123 -> {
                            val noInternetDialogFragment = NoInternetDialogFragment(PlaylistDetailsCallback(TracksResultHandler(this)))
                            noInternetDialogFragment.setMessage(resources.getString(R.string.server_not_found))
                            noInternetDialogFragment.show(
                                requireActivity().supportFragmentManager,
                                ""
                            )
                        }
                    }
                })
            }
        }
    }
}
