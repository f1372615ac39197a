/*
 * Shows one album's detail screen: a blurred cover header, title, artist, track count and
 * duration, a paged list of the album's tracks, and below it sections of suggested albums and
 * artists. onViewCreated reads the Album argument, fills the header, wires the track adapter to
 * albumTrackList and then calls loadContent, which checks connectivity before starting the three
 * loads. Each load swaps in fresh MutableLiveData on the shared HomeViewModel, starts a request
 * and reacts to the result's status code: 200 updates the view, while 123 and 124 open a retry
 * dialog. The view-more button re-runs loadTracks for another page, and the shuffle button toggles
 * an app-wide flag.
 */
package com.evranix.masterPackage.view.fragment

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.RetryListener
import app.library.model.ResultHolder
import app.playlist.dialog.NoInternetDialogFragment
import app.library.factory.TracksAlbumsArtistsViewModelFactory
import app.home.adapters.PlaylistTrackAdapter
import app.library.viewmodel.HomeArtistsObserver
import app.library.viewmodel.HomeAlbumsObserver
import app.library.viewmodel.HomeTracksObserver
import app.library.viewmodel.HomeViewModel
import app.common.ApiConfig
import app.common.LoadingController
import app.common.SectionViewBuilder
import app.common.DurationFormat.formatDuration
import app.api.viewmodel.ArtistPageRequest
import app.api.viewmodel.AlbumsRequest
import app.api.viewmodel.TracksRequest
import app.ui.callbacks.*
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evranix.GalasatIraqi.R
import com.evranix.masterPackage.application.MyApplication
import com.evranix.masterPackage.models.Album
import com.evranix.masterPackage.models.AlbumResponse
import com.evranix.masterPackage.models.ArtistResponse
import com.evranix.masterPackage.models.Track
import com.evranix.masterPackage.view.activity.MainActivity
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.android.synthetic.main.fragment_album_details.*
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

/**
 * Implements View.OnClickListener itself, so one onClick serves both the view-more and shuffle
 * buttons by comparing view ids.
 */
class FragmentAlbumDetails : CoroutineFragment(), KodeinAware, View.OnClickListener {

    /** What the retry dialogs (app.ui.callbacks.AlbumDetails*) hold: the screen whose load they repeat. */
    class TracksResultHandler(@JvmField val fragment: FragmentAlbumDetails)
    class AlbumsResultHandler(@JvmField val fragment: FragmentAlbumDetails)
    class ArtistsResultHandler(@JvmField val fragment: FragmentAlbumDetails)

    /**
     * loadTracks, loadAlbums and loadArtists are private; these static functions are how code
     * outside the class that holds a fragment reference starts one of those loads again.
     */
    companion object {
        @JvmStatic fun refreshTracks(fragment: FragmentAlbumDetails) = fragment.loadTracks()
        @JvmStatic fun refreshAlbums(fragment: FragmentAlbumDetails) = fragment.loadAlbums()
        @JvmStatic fun refreshArtists(fragment: FragmentAlbumDetails) = fragment.loadArtists()
    }
    override val kodein: Kodein by closestKodein()
    /**
     * Resolved from the nearest Kodein container on first access, which happens in onViewCreated
     * when the view model is built.
     */
    private val fragmentAlbumDetailsViewModelFactory: TracksAlbumsArtistsViewModelFactory by instance()
    private lateinit var viewModel: HomeViewModel
    lateinit var album: Album
    private var sectionBuilder: SectionViewBuilder = SectionViewBuilder.instance
    /**
     * Shared by reference with the track adapter; loads append to it, so after two pages of 10 it
     * holds 20 tracks in arrival order.
     */
    lateinit var albumTrackList: ArrayList<Track>
    /**
     * Created in onViewCreated before loadContent; loadTracks and onClick use it to show loading,
     * pick the page number and decide whether another page may be requested.
     */
    lateinit var paginationHelper: LoadingController
    /**
     * Enabled from construction; closes the navigation drawer if it is open, otherwise goes up one
     * destination. The host activity must be MainActivity or the cast throws.
     */
    private var backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if ((activity as MainActivity).isDrawerOpen()) {
                (activity as MainActivity).closeDrawer()
            }else {
                NavHostFragment
                        .findNavController(this@FragmentAlbumDetails).navigateUp()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                   savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_album_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to the view's lifecycle owner, so the callback is dropped when this view is
        // destroyed and added again on the next onViewCreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        // Runs first so the shuffle button matches the app-wide flag, which other screens can
        // change.
        updateShuffleState()
        // Resets the app-wide currentIndex every time this view is created.
        MyApplication.currentIndex = 0

        // Scoped to this fragment, so the same HomeViewModel is returned across configuration
        // changes while the fragment lives.
        viewModel = ViewModelProvider(this, fragmentAlbumDetailsViewModelFactory).get(HomeViewModel::class.java)
        // A new empty list per view creation; the adapter created below keeps this instance.
        albumTrackList = ArrayList()

        // Requires an Album parcelable under "albumObj"; without it the !! throws and the screen
        // cannot open.
        album = arguments?.getParcelable<Album>("albumObj")!!
        albumName_textView.text = album.albumTitle!!.albumTitle
        albumName_textView.isSelected = true

        // For a trackcount of 12 this reads "12", the localized songs word, then the total
        // duration as formatted by formatDuration.
        albumSongsCountAndDuration_textView.text = album.trackcount.toString() + " " + getString(R.string.songs) + " " + formatDuration(album.totalDuration, requireContext())
        // artistName must be non-null; only the first artist is shown, and an empty list leaves
        // the layout's default text.
        if(album.artistName!!.isNotEmpty())
            albumArtistName_textView.text = album.artistName?.get(0)!!.artistName!!

        // The background is the cover blurred with radius 25 after downsampling by 5; the same URL
        // is loaded unblurred into the main image below.
        Glide.with(this)
                .load(ApiConfig.INSTANCE.apiURL + album.coverPath)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 5)))
                .into(blurBackground_imageView)

        // thumbnail(0.01f) first shows a copy at 1% of the full size while the full image loads.
        Glide.with(this)
                .load(ApiConfig.INSTANCE.apiURL + album.coverPath)
                .thumbnail(0.01f)
                .into(album_imageView)

        albumTracks_recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter holds albumTrackList itself, so tracks appended in loadTracks appear after
        // notifyDataSetChanged without replacing the adapter.
        albumTracks_recyclerView.adapter = PlaylistTrackAdapter(requireContext(), activity as MainActivity, albumTrackList, requireFragmentManager(), loadingDialog, false, null, null)

        // Must exist before loadContent runs, because loadTracks calls show and reads attemptCount
        // on it.
        paginationHelper = LoadingController(loadingDialog, requireActivity().supportFragmentManager)


        //apply dark colors
        header.setBackgroundColor(Color.parseColor("#040404"))
        header.findViewById<ImageView>(R.id.navigationMenu_imageView).setColorFilter(Color.parseColor("#F9F9F9"))
        header.findViewById<ImageView>(R.id.search_imageView).setColorFilter(Color.parseColor("#F9F9F9"))
        header.findViewById<TextView>(R.id.screenName_textView).setTextColor(Color.parseColor("#F9F9F9"))
        this.view?.setBackgroundColor(Color.parseColor("#161A1A"))
        albumName_textView.setTextColor(Color.parseColor("#FFFFFF"))
        albumArtistName_textView.setTextColor(Color.parseColor("#999999"))
        albumSongsCountAndDuration_textView.setTextColor(Color.parseColor("#999999"))
        shuffle_textView.setTextColor(Color.parseColor("#FFFFFF"))
        shuffle_imageView.setColorFilter(Color.parseColor("#FFFEFE"))
        viewMore_textView.setTextColor(Color.parseColor("#999999"))


        //let main activity handle menu and search button clicks
        header.findViewById<ImageView>(R.id.navigationMenu_imageView).setOnClickListener((activity as MainActivity))
        header.findViewById<ImageView>(R.id.search_imageView).setOnClickListener((activity as MainActivity))

        viewMore_textView.setOnClickListener(this)
        shuffle_container.setOnClickListener(this)

        // Runs last so every view, the adapter and paginationHelper are ready when results arrive.
        loadContent()
    }


    /**
     * Starts all three loads only when the active network reports connected; otherwise the
     * dialog's retry re-runs this same check, so nothing loads until a retry finds a connection.
     */
    private fun loadContent(){
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        if(activeNetwork != null && activeNetwork.isConnected){
            loadTracks()
            loadAlbums()
            loadArtists()
        }else{
            val internetDialogFragment = NoInternetDialogFragment(object : RetryListener {
                override fun onRetry() {
                    loadContent()
                }
            })
            internetDialogFragment.show(requireFragmentManager(), "")
        }
    }

    /**
     * Loads one page of this album's tracks and appends it; reached on first load, from the
     * view-more button and through refreshTracks.
     */
    private fun loadTracks(){
        paginationHelper.show() // indicate loading
        // Hidden while the request runs; only a 200 result with retryAllowed set shows it again.
        viewMore_textView.visibility = View.GONE
        // Both live data objects are replaced before the request, so the new observer does not
        // receive the previous page, which an existing LiveData would hand to a new observer at
        // once.
        viewModel.tracksLiveData = MutableLiveData()
        // The page number sent is whatever attemptCount holds at this moment.
        val itemsOfPageNo = paginationHelper.attemptCount
        val albumUid = album.albumUid!!
        viewModel.getTracks.liveData = MutableLiveData()
        // The bridge's slots in getTracks' terms: albumId, artistId, pageNo, playlistId, sectionId, pageSize, isRandom.
        TracksRequest.fetchTracks(viewModel.getTracks, albumUid, 0, itemsOfPageNo, 0, 0, 10, false, "", 0)
        // Attached after the request starts; LiveData keeps its latest value, so a result set
        // before this line is still delivered.
        viewModel.getTracks.liveData.observeForever(HomeTracksObserver(viewModel))
        viewModel.tracksLiveData.observe(viewLifecycleOwner, Observer { resultHolder: ResultHolder ->
            when (resultHolder.statusCode) {
                200 -> {
                    // Appends rather than replaces, so each page extends the list, and the adapter
                    // sees the change through the shared list.
                    albumTrackList.addAll(resultHolder.data as ArrayList<Track>)
                    albumTracks_recyclerView.adapter?.notifyDataSetChanged()
                    // The returned page size goes to paginationHelper, whose retryAllowed then
                    // decides whether view-more is shown.
                    paginationHelper.onResult((resultHolder.data as ArrayList<Track>).size)
                    if(paginationHelper.retryAllowed)
                        viewMore_textView.visibility = View.VISIBLE
                }
                // 123 shows the server-not-found message and 124 the generic error; any other
                // status code does nothing here.
                123 -> run {
                    val dialog = NoInternetDialogFragment(AlbumDetailsTracksCallback(TracksResultHandler(this@FragmentAlbumDetails)))
                    dialog.setMessage(getResources().getString(R.string.server_not_found))
                    dialog.show(requireActivity().supportFragmentManager, "")
                }
                124 -> {
                    val dialog = NoInternetDialogFragment(AlbumDetailsTracksReloadCallback(TracksResultHandler(this@FragmentAlbumDetails)))
                    dialog.setMessage(getResources().getString(R.string.something_go_wrong))
                    dialog.show(requireActivity().supportFragmentManager, "")
                }
            }
        })
    }

    /**
     * Fetches suggested artists with constant arguments, none taken from the album, and adds them
     * as a section when the list is non-empty.
     */
    private fun loadArtists(){
        viewModel.artistsLiveData = MutableLiveData()
        viewModel.getArtists.liveData = MutableLiveData()
        ArtistPageRequest.fetchArtistPage(viewModel.getArtists, 1, 0, 10, 0, "", "", true, 32)
        viewModel.getArtists.liveData.observeForever(HomeArtistsObserver(viewModel))
        viewModel.artistsLiveData.observe(viewLifecycleOwner, Observer { resultHolder: ResultHolder ->
            when (resultHolder.statusCode) {
                200 -> {
                    val artistResponse = resultHolder.data as ArtistResponse
                    // artists must be non-null; an empty list adds nothing, and each non-empty 200
                    // result appends one more section after the existing children of
                    // viewContainer_linearLayout.
                    if (artistResponse.artists!!.isNotEmpty()) {
                        viewContainer_linearLayout.addView(sectionBuilder.buildArtistsSection(layoutInflater, context, artistResponse.artists, getString(R.string.you_might_like_these_artists),
                                0,1,R.id.fragmentAllArtists))
                    }
                }
                123 -> run {
                    val dialog = NoInternetDialogFragment(AlbumDetailsArtistsCallback(ArtistsResultHandler(this@FragmentAlbumDetails)))
                    dialog.setMessage(getResources().getString(R.string.server_not_found))
                    dialog.show(requireActivity().supportFragmentManager, "")
                }
                124 -> {
                    val dialog = NoInternetDialogFragment(AlbumDetailsArtistsReloadCallback(ArtistsResultHandler(this@FragmentAlbumDetails)))
                    dialog.setMessage(getResources().getString(R.string.something_go_wrong))
                    dialog.show(requireActivity().supportFragmentManager, "")
                }
            }
        })
    }

    /**
     * Same flow as loadArtists, for the top albums section; its arguments are also constants.
     */
    private fun loadAlbums(){
        viewModel.albumsLiveData = MutableLiveData()
        viewModel.getAlbums.liveData = MutableLiveData()
        AlbumsRequest.fetchAlbums(viewModel.getAlbums, 1, 0, 10, 0, "", "", 0, true, "", 288)
        viewModel.getAlbums.liveData.observeForever(HomeAlbumsObserver(viewModel))
        viewModel.albumsLiveData.observe(viewLifecycleOwner, Observer { resultHolder: ResultHolder ->
            when (resultHolder.statusCode) {
                200 -> {
                    val albumResponse = resultHolder.data as AlbumResponse
                    // album is read without a null check, and only a non-empty list produces a
                    // section.
                    if (albumResponse.album.isNotEmpty()) {
                        viewContainer_linearLayout.addView(sectionBuilder.buildAlbumsSection(layoutInflater, context, albumResponse.album, getString(R.string.top_albums),
                                0, 1, R.id.fragmentAllAlbums))
                    }
                }
                123 -> run {
                    val dialog = NoInternetDialogFragment(AlbumDetailsAlbumsCallback(AlbumsResultHandler(this@FragmentAlbumDetails)))
                    dialog.setMessage(getResources().getString(R.string.server_not_found))
                    dialog.show(requireActivity().supportFragmentManager, "")
                }
                124 -> {
                    val dialog = NoInternetDialogFragment(AlbumDetailsAlbumsReloadCallback(AlbumsResultHandler(this@FragmentAlbumDetails)))
                    dialog.setMessage(getResources().getString(R.string.something_go_wrong))
                    dialog.show(requireActivity().supportFragmentManager, "")
                }
            }
        })
    }



    /**
     * Dispatches by comparing the id with those of the two synthetic views; a null view throws at
     * v!!.
     */
    override fun onClick(v: View?) {
        val id = v!!.id
        if(id == viewMore_textView.id){
            // loadTracks runs only when tryRetry returns true; otherwise the tap does nothing.
            if(paginationHelper.tryRetry()){
                loadTracks()
            }
        }else if(id == shuffle_container.id){
            // Flips the app-wide flag shared with other screens, then redraws the button from it.
            MyApplication.shuffleEnabled = !MyApplication.shuffleEnabled
            updateShuffleState()
        }
    }

    /**
     * Picks the selected or plain frame drawable from the current flag; called on view creation
     * and after each toggle.
     */
    private fun updateShuffleState() {
        if(MyApplication.shuffleEnabled) {
            shuffle_container.setBackgroundResource(R.drawable.ic_shuffle_frame_selected)
        } else {
            shuffle_container.setBackgroundResource(R.drawable.ic_shuffle_frame)
        }
    }
}
