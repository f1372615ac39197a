/*
 * Shows one artist's page: a header built from the Artist passed in the arguments, a paged list of
 * that artist's tracks, and album and artist sections appended below it. onViewCreated reads the
 * artist, styles the views, hands the shared track list to the adapter and then calls
 * checkNetworkAndLoad, which either starts the three loads or shows a no-internet dialog that
 * repeats the check. Each load replaces the view model's pair of LiveData objects, starts a
 * request and observes the result with the view lifecycle. The status codes 200, 124 and 123 are
 * each handled, and the two failure codes open retry dialogs that hold one of the small nested
 * classes. Following and unfollowing go through toggleFollow, which changes the artist's follow
 * flag and follower count only after a successful reply.
 */
package com.evranix.masterPackage.view.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evranix.GalasatIraqi.R
import com.evranix.masterPackage.application.MyApplication
import app.callbacks.RetryListener
import com.evranix.masterPackage.models.AlbumResponse
import com.evranix.masterPackage.models.Artist
import com.evranix.masterPackage.models.ArtistResponse
import com.evranix.masterPackage.models.Track
import com.evranix.masterPackage.models.UserLikesObject
import app.common.ApiConfig
import app.common.ConstantKeys
import app.common.LoadingController
import app.common.SectionViewBuilder
import com.evranix.masterPackage.view.activity.MainActivity
import app.home.adapters.PlaylistTrackAdapter
import app.playlist.dialog.NoInternetDialogFragment
import app.library.viewmodel.AlbumsResultObserver
import app.library.viewmodel.ArtistsResultObserver
import app.library.viewmodel.MainViewModel
import app.library.viewmodel.LikesResultObserver
import app.library.viewmodel.TracksResultObserver
import app.library.factory.MainViewModelFactory
import app.api.viewmodel.ArtistPageRequest
import app.api.viewmodel.AlbumsRequest
import app.api.viewmodel.TracksRequest
import app.ui.callbacks.*
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.android.synthetic.main.fragment_artist_details.*
import kotlinx.android.synthetic.main.fragment_artist_details.view.*
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class FragmentArtistDetails : CoroutineFragment(), KodeinAware, View.OnClickListener {

    /** What the retry dialogs (app.ui.callbacks.ArtistDetails*) hold: the screen, and for a follow its value. */
    class TracksRetryCallback(@JvmField val fragment: FragmentArtistDetails)
    class AlbumsRetryCallback(@JvmField val fragment: FragmentArtistDetails)
    class AlbumsResultHandler(@JvmField val fragment: FragmentArtistDetails)
    class ArtistsRetryCallback(@JvmField val fragment: FragmentArtistDetails)
    /**
     * follow holds the like value that toggleFollow was called with, so the dialog keeps the
     * direction of the request that failed.
     */
    class FollowCallback(@JvmField val fragment: FragmentArtistDetails, @JvmField val follow: Boolean)

    /**
     * These are static entry points that rerun one load for a given screen. Because they are
     * declared inside the class, they can reach the private loaders.
     */
    companion object {
        @JvmStatic fun retryLoadTracks(fragment: FragmentArtistDetails) = fragment.loadTracks()
        @JvmStatic fun retryLoadAlbums(fragment: FragmentArtistDetails) = fragment.loadAlbums()
        @JvmStatic fun retryLoadArtists(fragment: FragmentArtistDetails) = fragment.loadArtists()
    }

    /**
     * The Kodein container is looked up from the nearest enclosing context, and the factory below
     * is resolved from it.
     */
    override val kodein: Kodein by closestKodein()
    private val fragmentArtistDetailsViewModelFactory: MainViewModelFactory by instance()
    /**
     * This is assigned in onViewCreated, and any load touches it, so no load may run before that
     * assignment.
     */
    lateinit var viewModel: MainViewModel

    /**
     * This is the same list instance the adapter receives in onViewCreated, so loadTracks only
     * appends to it and notifies the adapter. Replacing the list would leave the adapter showing
     * the old one.
     */
    lateinit var artistTrackList: ArrayList<Track>
    /**
     * The page number comes from attemptCount here, onResult is told how many rows came back, and
     * retryAllowed and tryRetry decide whether "view more" is offered and whether it loads.
     */
    lateinit var paginationHelper: LoadingController
    /**
     * This comes from the "artistObj" argument. isUserLike and followersNo are changed in place
     * after a successful follow or unfollow.
     */
    private lateinit var artist: Artist
    var sectionBuilder = SectionViewBuilder.instance

    /**
     * If there is no active connected network, this shows a dialog whose retry calls this method
     * again, so it keeps asking until a connection exists. The three loads run independently, and
     * the album and artist sections are appended in the order their successful results are
     * delivered.
     */
    fun checkNetworkAndLoad() {
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        val isConnected: Boolean = (networkInfo?.isConnected == true)
        if (isConnected) {
            loadTracks()
            loadAlbums()
            loadArtists()
        } else {
            val dialog = NoInternetDialogFragment(object : RetryListener {
                override fun onRetry() {
                    checkNetworkAndLoad()
                }
            })
            dialog.show(requireFragmentManager(), "")
        }
    }

    /**
     * The result and source LiveData objects are created fresh on every call. LiveData hands its
     * last value to a new observer, so reusing them on a retry would replay the previous outcome
     * at once.
     */
    private fun loadAlbums() {
        viewModel.albumsResult = MutableLiveData()

        viewModel.albumsSource.liveData = MutableLiveData()
        // Only the artist's id varies in this request, and every other argument is a constant.
        AlbumsRequest.fetchAlbums(viewModel.albumsSource, 1, artist.artistId!!, 10, 0, "", "", 0, true, "", 288)
        viewModel.albumsSource.liveData.observeForever(AlbumsResultObserver(viewModel))

        // Status 124 shows the something-went-wrong message and 123 shows the server-not-found
        // message. Any other code is ignored, and an empty album list adds no section.
        viewModel.albumsResult.observe(viewLifecycleOwner, { result ->
            when (result.statusCode) {
                200 -> {
                    val albumResponse = result.data as AlbumResponse
                    if (albumResponse.album.isNotEmpty()) {
                        viewContainer_linearLayout.addView(sectionBuilder.buildAlbumsSection(
                            layoutInflater,
                            context,
                            (result.data as AlbumResponse).album,
                            getString(R.string.top_albums),
                            0,
                            1,
                            R.id.fragmentAllAlbums
                        ))
                    }
                }
                124 -> {
                    // The 124 and 123 dialogs get different callback types (AlbumsResultHandler
                    // here, AlbumsRetryCallback below), both wrapping this fragment.
                    val dialog = NoInternetDialogFragment(ArtistDetailsAlbumsCallback(AlbumsResultHandler(this@FragmentArtistDetails)))
                    dialog.setMessage(resources.getString(R.string.something_go_wrong))
                    dialog.show(requireActivity().supportFragmentManager, "")
                }
                123 -> {
                    val dialog = NoInternetDialogFragment(ArtistDetailsAlbumsRetryCallback(AlbumsRetryCallback(this@FragmentArtistDetails)))
                    dialog.setMessage(resources.getString(R.string.server_not_found))
                    dialog.show(requireActivity().supportFragmentManager, "")
                }
            }
        })
    }

    /**
     * The loader is shown and "view more" is hidden until this page's reply arrives. Only a 200
     * reply can bring "view more" back.
     */
    private fun loadTracks() {
        paginationHelper.show()
        viewMore_textView.visibility = View.GONE

        viewModel.tracksResult = MutableLiveData()

        val page = paginationHelper.attemptCount

        viewModel.tracksSource.liveData = MutableLiveData()
        // The bridge's slots in getTracks' terms: albumId, artistId, pageNo, playlistId, sectionId, pageSize, isRandom.
        TracksRequest.fetchTracks(viewModel.tracksSource, 0, artist.artistId!!, page, 0, 0, 10, false, "", 0)
        viewModel.tracksSource.liveData.observeForever(TracksResultObserver(viewModel))

        viewModel.tracksResult.observe(viewLifecycleOwner, { result ->
            when (result.statusCode) {
                200 -> {
                    // The new page is appended after the rows already shown. For example, with 10
                    // rows shown, a reply of 10 tracks makes 20, and notifyDataSetChanged redraws
                    // them all.
                    artistTrackList.addAll(result.data as ArrayList<Track>)
                    artistTracks_recyclerView.adapter?.notifyDataSetChanged()
                    // The row count of this page is passed on before retryAllowed is read, so
                    // whether "view more" reappears depends on this reply.
                    paginationHelper.onResult((result.data as ArrayList<Track>).size)
                    if (paginationHelper.retryAllowed) {
                        viewMore_textView.visibility = View.VISIBLE
                    }
                }
                124 -> {
                    val dialog =
                        NoInternetDialogFragment(ArtistDetailsTracksReloadCallback(TracksRetryCallback(this@FragmentArtistDetails)))
                    dialog.setMessage(resources.getString(R.string.something_go_wrong))
                    dialog.show(requireActivity().supportFragmentManager, "")
                }
                123 -> {
                    val dialog =
                        NoInternetDialogFragment(ArtistDetailsTracksCallback(TracksRetryCallback(this@FragmentArtistDetails)))
                    dialog.setMessage(resources.getString(R.string.server_not_found))
                    dialog.show(requireActivity().supportFragmentManager, "")
                }
            }
        })
    }

    /**
     * The request carries no artist id, only constants, so this section does not depend on which
     * artist is shown.
     */
    private fun loadArtists() {
        viewModel.artistsResult = MutableLiveData()

        viewModel.artistsSource.liveData = MutableLiveData()
        ArtistPageRequest.fetchArtistPage(viewModel.artistsSource, 1, 0, 10, 0, "", "", true, 32)
        viewModel.artistsSource.liveData.observeForever(ArtistsResultObserver(viewModel))

        viewModel.artistsResult.observe(viewLifecycleOwner, Observer { result ->
            when (result.statusCode) {
                200 -> {
                    val artistResponse = result.data as ArtistResponse
                    // artists is asserted non-null here, so a 200 reply without an artists list
                    // throws.
                    if (artistResponse.artists!!.isNotEmpty()) {
                        viewContainer_linearLayout.addView(
                            sectionBuilder.buildArtistsSection(
                                layoutInflater,
                                context,
                                (result.data as ArtistResponse).artists,
                                getString(R.string.you_might_like_these_artists),
                                0,
                                1,
                                R.id.fragmentAllArtists
                            )
                        )
                    }
                }
                124 -> {
                    val dialog = NoInternetDialogFragment(ArtistDetailsArtistsReloadCallback(ArtistsRetryCallback(this@FragmentArtistDetails)))
                    dialog.setMessage(
                        resources.getString(R.string.something_go_wrong)
                    )
                    dialog.show(requireActivity().supportFragmentManager, "")
                }
                123 -> {
                    val dialog = NoInternetDialogFragment(ArtistDetailsArtistsCallback(ArtistsRetryCallback(this@FragmentArtistDetails)))
                    dialog.setMessage(
                        resources.getString(R.string.server_not_found)
                    )
                    dialog.show(requireActivity().supportFragmentManager, "")
                }
            }
        })
    }

    /**
     * pageObjectId is the artist's id and uuid comes from ConstantKeys. The other fields are fixed
     * constants.
     */
    fun toggleFollow(like: Boolean) {
        // The loading dialog is dismissed only on the 200 path, so a retry after 123 or 124 finds
        // it still added and does not show it twice.
        if (!loadingDialog.isAdded) loadingDialog.show(requireActivity().supportFragmentManager, "")

        val request = UserLikesObject(
                pageId = 3,
                like = like,
                pageObjectId = artist.artistId,
                userTypeId = 3,
                uuid = ConstantKeys.uuid
            )
        viewModel.likesResult = MutableLiveData()

        viewModel.userLikesSource.liveResult = MutableLiveData()
        viewModel.userLikesSource.setUserLikes(request)
        viewModel.userLikesSource.liveResult.observeForever(LikesResultObserver(viewModel))

        // Only a 200 reply whose data is true changes the screen. With 41 followers, following
        // shows 42 and unfollowing shows 40, and the label is rebuilt from the follower_number
        // string. A false reply dismisses the loading dialog and shows a toast instead.
        viewModel.likesResult.observe(viewLifecycleOwner, Observer { result ->
            when (result.statusCode) {
                200 -> {
                    val isSuccess = result.data as Boolean
                    if (isSuccess) {
                        if (like) {
                            follow_container.visibility = View.GONE
                            following_container.visibility = View.VISIBLE
                            artist.followersNo = artist.followersNo!! + 1
                            followersNo_textView.text =
                                "${getString(R.string.follower_number)} ${artist.followersNo.toString()}"
                        } else {
                            follow_container.visibility = View.VISIBLE
                            following_container.visibility = View.GONE
                            artist.followersNo = artist.followersNo!! - 1
                            followersNo_textView.text =
                                "${getString(R.string.follower_number)} ${artist.followersNo.toString()}"
                        }
                        // Storing the new flag keeps the artist object in step with which
                        // container is visible.
                        artist.isUserLike = like
                        loadingDialog.dismiss()
                    } else {
                        loadingDialog.dismiss()
                        Toast.makeText(requireContext(), context?.getString(R.string.failed_to_connect), Toast.LENGTH_LONG).show()
                    }
                }
                124 -> {
                    // Each retry dialog carries the like value, so a retry repeats the same follow
                    // or unfollow.
                    val dialog = NoInternetDialogFragment(ArtistDetailsFollowReloadCallback(FollowCallback(this@FragmentArtistDetails, like)))
                    dialog.setMessage(
                        resources.getString(R.string.something_go_wrong)
                    )
                    dialog.show(requireActivity().supportFragmentManager, "")
                }
                123 -> {
                    val dialog = NoInternetDialogFragment(ArtistDetailsFollowCallback(FollowCallback(this@FragmentArtistDetails, like)))
                    dialog.setMessage(resources.getString(R.string.server_not_found))
                    dialog.show(requireActivity().supportFragmentManager, "")
                }
            }
        })
    }

    /**
     * The shuffle flag lives in MyApplication rather than in this fragment, so its state is shared
     * beyond this screen. This method is called when the view is created and after each toggle.
     */
    fun updateShuffleState(){
        if (MyApplication.shuffleEnabled){
            shuffle_container.setBackgroundResource(R.drawable.ic_shuffle_frame_selected)
        }else{
            shuffle_container.setBackgroundResource(R.drawable.ic_shuffle_frame)
        }
    }


    /**
     * An open drawer is closed first, and only otherwise does back navigate up. The callback is
     * registered with viewLifecycleOwner, so it is removed when the view is destroyed.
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_artist_details, container, false)
    }

    /**
     * The order matters. The view model, the artist, the adapter and paginationHelper must all
     * exist before checkNetworkAndLoad, because the loads and their observers use them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
        updateShuffleState()
        viewModel =
            ViewModelProvider(this, fragmentArtistDetailsViewModelFactory)
                .get(MainViewModel::class.java)
        artistTrackList = ArrayList()
        // This throws if the argument is missing, and the line below throws if isUserLike is null.
        artist = arguments?.getParcelable("artistObj")!!

        if (artist.isUserLike!!) {
            follow_container.visibility = View.GONE
            following_container.visibility = View.VISIBLE
        } else {
            follow_container.visibility = View.VISIBLE
            following_container.visibility = View.GONE
        }



        artistName_textView.text = artist.artistCultures?.artistName
        followersNo_textView.text =
            "${getString(R.string.follower_number)} ${artist.followersNo.toString()}"

        // The same image is loaded twice. This copy goes to the background with a blur of radius
        // 25 and sampling 5.
        Glide.with(this)
            .load(ApiConfig.INSTANCE.apiURL + artist.artistImage)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 5)))
            .into(blurBackground_imageView)

        Glide.with(this)
            .load(ApiConfig.INSTANCE.apiURL + artist.artistImage)
            .thumbnail(0.01f)
            .into(artist_imageView)

        artistTracks_recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        artistTracks_recyclerView.adapter =
            PlaylistTrackAdapter(
                requireContext(),
                activity as MainActivity,
                artistTrackList,
                requireFragmentManager(),
                loadingDialog, false, null, null

            )
        // The loading dialog is shared with the adapter above.
        paginationHelper = LoadingController(
            loadingDialog,
            requireActivity().supportFragmentManager
        )

        // Fixed colours for the header, the page background and the text are applied in code on
        // every creation.
        header.setBackgroundColor(Color.parseColor("#040404"))
        header.navigationMenu_imageView.setColorFilter(Color.parseColor("#F9F9F9"))
        header.search_imageView.setColorFilter(Color.parseColor("#F9F9F9"))
        header.screenName_textView.setTextColor(Color.parseColor("#F9F9F9"))
        this.view?.setBackgroundColor(Color.parseColor("#161A1A"))


        artistName_textView.setTextColor(Color.parseColor("#FFFFFF"))

        followersNo_textView.setTextColor(Color.parseColor("#999999"))
        shuffle_textView.setTextColor(Color.parseColor("#FFFFFF"))
        shuffle_imageView.setColorFilter(Color.parseColor("#FFFEFE"))
        followersNo_textView.setTextColor(Color.parseColor("#FFFFFF"))
        follow_imageView.setColorFilter(Color.parseColor("#FFFEFE"))
        viewMore_textView.setTextColor(Color.parseColor("#999999"))

        // SRC_IN keeps the background drawable's shape and replaces its colour with this one.
        follow_container.background.setColorFilter(
            Color.parseColor("#989898"),
            PorterDuff.Mode.SRC_IN
        )

        // Taps on the header's menu and search icons are handled by MainActivity, not by this
        // fragment.
        header.navigationMenu_imageView.setOnClickListener(activity as MainActivity)
        header.search_imageView.setOnClickListener(activity as MainActivity)
        viewMore_textView.setOnClickListener(this)
        follow_container.setOnClickListener(this)
        following_container.setOnClickListener(this)
        shuffle_container.setOnClickListener(this)

        // This runs last, after everything the loads and their observers use has been set up.
        checkNetworkAndLoad()
    }

    /**
     * A null view throws. Clicks are told apart by view id.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            // A new page is requested only when tryRetry returns true. Otherwise the tap does
            // nothing.
            viewMore_textView.id -> if (paginationHelper.tryRetry()) {
                loadTracks()
            }

            shuffle_container.id ->{
                // This flips the global flag and then redraws the frame from it.
                MyApplication.shuffleEnabled = !MyApplication.shuffleEnabled
                updateShuffleState()

            }

            // Follow and unfollow are separate containers, and only one is visible at a time, so
            // the tapped one decides the direction.
            follow_container.id -> {
                toggleFollow(true)
            }
            following_container.id -> {
                toggleFollow(false)
            }
        }
    }

}
