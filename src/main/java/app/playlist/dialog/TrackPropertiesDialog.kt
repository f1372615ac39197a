/*
 * Shows a bottom menu for one track, with its poster, title, album and first artist, and handles
 * its actions: play next, add to queue, open the artist or album, add to a playlist, like or
 * unlike, and remove from a playlist. onViewCreated routes every row's click to onClick and builds
 * the UserLikesViewModel from the factory that Kodein injects. The like and remove actions first
 * check connectivity, then show the shared loader and send a request through that view model. They
 * observe a fresh LiveData whose ResultHolder status picks a toast, a retry dialog or dismissal.
 * The queue actions change MyApplication's shared playlist and currentIndex directly, with no view
 * model.
 */
package app.playlist.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.callbacks.RefreshListener
import app.callbacks.RetryListener
import app.callbacks.TrackListener
import app.common.ApiConfig
import app.common.ConstantKeys
import app.common.PrefsHelper
import app.library.model.ResultHolder
import app.library.viewmodel.UserLikesEditObserver
import app.library.viewmodel.UserLikesViewModel
import com.bumptech.glide.Glide
import com.evranix.GalasatIraqi.R
import com.evranix.masterPackage.application.MyApplication
import com.evranix.masterPackage.models.Artist
import com.evranix.masterPackage.models.Playlist
import com.evranix.masterPackage.models.Track
import com.evranix.masterPackage.models.UpdatePlayListObject
import com.evranix.masterPackage.models.UserLikesObject
import com.evranix.masterPackage.view.fragment.FragmentPlayer
import app.library.factory.UserLikesViewModelFactory
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

/**
 * track is what every action reads. loadingDialogFragment is the loader shown during requests and
 * is handed on to AddToPlaylistDialog. showRemoveButton must be non-null by the time onViewCreated
 * runs, because it is unwrapped there. onCompleteListener refreshes the caller after a removal and
 * after a successful like. trackUpdateListener receives the track once its like flag has changed.
 * playlist seeds the field below.
 */
class TrackPropertiesDialog(
    private val track:                 Track,
    private val loadingDialogFragment: LoadingDialogFragment,
    @JvmField var showRemoveButton:    Boolean?           = false,
    private val onCompleteListener:    RefreshListener?   = null,
    private val trackUpdateListener:   TrackListener?     = null,
    player:                            FragmentPlayer?,
    playlist:                          Playlist?          = null,
    @JvmField var hidePlayNext:        Boolean            = false,
) : DialogFragment(), View.OnClickListener, KodeinAware {
    /**
     * The Kodein container comes from the nearest one up the fragment's context chain, so the
     * factory below resolves only once the fragment is attached.
     */
    override val          kodein: Kodein               by closestKodein()
    private val trackDialogFragmentViewModelFactory: UserLikesViewModelFactory by instance()
    /**
     * viewModel is assigned in onViewCreated, and both request methods dereference it, so neither
     * may run before the view exists.
     */
    private lateinit var  viewModel: UserLikesViewModel
    /**
     * This is a public mutable field seeded from the constructor argument; the remove action reads
     * it when the row is clicked, not when the dialog is built.
     */
    @JvmField var         playlist: Playlist? = playlist

    /** The form Java callers use: a null stands for its parameter's default (the mask names the same ones). */
    constructor(track: Track, loadingDialogFragment: LoadingDialogFragment, showRemoveButton: Boolean?, onCompleteListener: RefreshListener?,
                trackUpdateListener: TrackListener?, player: FragmentPlayer?, playlist: Playlist?, hidePlayNext: Boolean, mask: Int) :
            this(track, loadingDialogFragment, showRemoveButton ?: false, onCompleteListener, trackUpdateListener, player, playlist, hidePlayNext)

    /** The form the fragment manager re-creates the dialog with; onViewCreated then closes it. */
    constructor() : this(Track(), LoadingDialogFragment(), player = null)

    /** The loader and the retries that the retry listeners of this package call through their hosts. */
    @JvmField val dialogFragment: DialogFragment = loadingDialogFragment
    /**
     * These are the entry points the retry hosts call back into; they rerun the whole method,
     * including the connectivity check and the loader.
     */
    fun retryRemoveTrack(playlist: Playlist?, trackUid: Int) = removeTrackFromPlaylist(playlist, trackUid)
    fun retryFavorite(isFavorite: Boolean) = updateFavorite(isFavorite)


    /**
     * Builds an UpdatePlayListObject that carries an empty first list, the playlist's title and a
     * one-element list holding trackUid, then posts it as an edit of playlist.playlistUid. The
     * outcome arrives asynchronously through viewModel.editResult.
     */
    private fun removeTrackFromPlaylist(playlist: Playlist?, trackUid: Int) {
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            val appType = "3".toInt()
            // The language id is 1 only when the stored "AppDefaultLanguage" equals "en"; any
            // other value, or no stored value, gives 2.
            val languageId = if (PrefsHelper.getString(
                    "AppDefaultLanguage", null) == "en") 1 else 2
            val updatePlayListObject = UpdatePlayListObject(
                emptyList(),
                appType,
                languageId,
                playlist?.playlistnames?.title,
                listOf(trackUid),
                ConstantKeys.uuid
            )
            // The loader goes up before the request starts and is dismissed only inside the
            // observer below, once a result arrives.
            loadingDialogFragment.show(requireActivity().supportFragmentManager, "")
            // A new LiveData is swapped in before observing, because LiveData replays its last
            // value to a new observer; reusing the old one would fire this handler at once with
            // the previous request's result.
            viewModel.editResult = MutableLiveData()
            viewModel.editPlaylistSource.
            setSource(MutableLiveData())
            viewModel.editPlaylistSource.editPlaylist(playlist?.playlistUid!!, updatePlayListObject)
            // observeForever takes no lifecycle owner, so this registration on the source's result
            // outlives this dialog's view.
            viewModel.editPlaylistSource.result.observeForever(
                UserLikesEditObserver(viewModel))
            // The view-facing result is bound to viewLifecycleOwner, so this handler stops once
            // the dialog's view is destroyed.
            viewModel.editResult.observe(viewLifecycleOwner, object : Observer<ResultHolder> {
                override fun onChanged(t: ResultHolder) {
                    // 123: server not found, 124: request failed, 200: success
                    when (t.statusCode) {
                        123 -> {
                            // The host captures the same playlist and trackUid, so Retry repeats
                            // exactly this removal through retryRemoveTrack.
                            val dialog = NoInternetDialogFragment(RemoveTrackRetryListener(RemoveTrackHost(this@TrackPropertiesDialog, playlist, trackUid)))
                            dialog.setMessage(resources.getString(R.string.server_not_found))
                            dialog.show(requireActivity().supportFragmentManager, "")
                        }

                        124 -> {
                            val dialog =
                                NoInternetDialogFragment(RemoveTrackReloadListener(RemoveTrackHost(this@TrackPropertiesDialog, playlist, trackUid)))
                            dialog.setMessage(resources.getString(R.string.something_go_wrong))
                            dialog.show(requireActivity().supportFragmentManager, "")
                        }

                        200 -> {
                            Toast.makeText(
                                requireContext(),
                                resources.getString(R.string.track_removed_from_playList),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                    // The loader closes and the caller refreshes; behind a retry dialog this dialog
                    // stays, so that Retry can repeat the removal.
                    loadingDialogFragment.dismiss()
                    onCompleteListener?.onRefresh()
                    // Traced by status: 200 shows the toast, closes the loader, refreshes and
                    // dismisses. 123 or 124 shows a retry dialog, closes the loader, refreshes and
                    // keeps this dialog. Any other code shows nothing, closes the loader,
                    // refreshes and dismisses.
                    if (t.statusCode != 123 && t.statusCode != 124) dismiss()
                }

            })

        } else {
            // When offline, no loader is shown and no request is made; Retry calls this method
            // again, so connectivity is rechecked.
            val dialog = NoInternetDialogFragment(object : RetryListener {
                override fun onRetry() {
                    removeTrackFromPlaylist(playlist!!, trackUid)
                }
            })
            dialog.show(parentFragmentManager, "")
        }
    }

    /**
     * Sends a UserLikesObject carrying isFavorite and this track's trackUid. The like flag, the
     * icon and the global current track change only after the server answers 200 with data true.
     */
    private fun updateFavorite(isFavorite: Boolean) {
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            loadingDialogFragment.show(requireActivity().supportFragmentManager, "")
            val userLikesObject = UserLikesObject(
                "3".toInt(), isFavorite,
                track.trackUid, 1,
                ConstantKeys.uuid
            )
            // The fresh LiveData is assigned before setUserLike, so a result posted during the
            // call lands in the instance observed below and is still delivered to it, since
            // LiveData hands its latest value to new observers.
            viewModel.userLikesResult = MutableLiveData()
            viewModel.setUserLike(userLikesObject)
            viewModel.userLikesResult.observe(viewLifecycleOwner, object : Observer<ResultHolder> {
                override fun onChanged(t: ResultHolder) {
                    // 123: server not found, 124: request failed, 200: success
                    when (t.statusCode) {
                        123 -> {
                            val dialog =
                                NoInternetDialogFragment(FavoriteRetryListener(FavoriteHost(this@TrackPropertiesDialog, isFavorite)))
                            dialog.setMessage(resources.getString(R.string.server_not_found))
                            dialog.show(requireActivity().supportFragmentManager, "")
                        }

                        124 -> {
                            val dialog =
                                NoInternetDialogFragment(FavoriteReloadListener(FavoriteHost(this@TrackPropertiesDialog, isFavorite)))
                            dialog.setMessage(resources.getString(R.string.something_go_wrong))
                            dialog.show(requireActivity().supportFragmentManager, "")
                        }

                        200 -> {
                            loadingDialogFragment.dismiss()
                            // data is cast to Boolean: true means the change was applied, and
                            // false leaves every flag untouched, shows a failure toast and keeps
                            // the dialog open.
                            if (t.data as Boolean) {
                                track.isUserLike = isFavorite
                                trackUpdateListener?.onTrack(track)
                                Toast.makeText(requireContext(),
                                    if (isFavorite) R.string.track_add_to_fav else R.string.track_remove_from_fav,
                                    Toast.LENGTH_LONG).show()
                                // The global current track is a separate object, so its flag is
                                // updated by matching trackUid; hasCurrentTrack guards the unwraps
                                // that follow.
                                if (MyApplication.hasCurrentTrack()) {
                                    if (track.trackUid == MyApplication.currentTrack!!.trackUid) {
                                        MyApplication.currentTrack!!.isUserLike = isFavorite
                                    }
                                }
                                // With a caller listener, the caller redraws itself. Without one,
                                // this dialog's heart icon is swapped using the same mapping as
                                // onViewCreated: liked shows ic_add_to_remove_songs, not liked
                                // shows ic_add_to_favorit_songs.
                                if (onCompleteListener != null) {
                                    onCompleteListener.onRefresh()
                                } else {
                                    val context: Context = requireContext()
                                    val imageView = requireView().findViewById<ImageView>(R.id.isLoved)
                                    if (isFavorite) {
                                        Toast.makeText(context, R.string.track_add_to_fav,
                                            Toast.LENGTH_LONG).show()
                                        imageView.setImageResource(R.drawable.ic_add_to_remove_songs)
                                    } else {
                                        Toast.makeText(context, R.string.track_remove_from_fav,
                                            Toast.LENGTH_LONG).show()
                                        imageView.setImageResource(R.drawable.ic_add_to_favorit_songs)
                                    }
                                    track.isUserLike = isFavorite
                                }
                                dismiss()
                            } else {
                                loadingDialogFragment.dismiss()
                                Toast.makeText(
                                    requireContext(),
                                    context?.getString(R.string.failed_to_connect),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                }
            })
        } else {
            val dialog = NoInternetDialogFragment(object : RetryListener {
                override fun onRetry() {
                    updateFavorite(isFavorite)
                }
            })
            dialog.show(parentFragmentManager, "")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_track_proprites, container, false)
    }


    /**
     * The title bar is dropped so that only the inflated layout is drawn.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A dialog the system re-creates (after a rotation) has lost its track and listeners: it closes.
        if (savedInstanceState != null) return dismiss()

        // The window background is made transparent so the layout's own shape shows. Cancelling is
        // turned off, so back and outside taps should not close it; the action handlers call
        // dismiss themselves.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.setCancelable(false)
        requireView().findViewById<LinearLayout>(R.id.play_next).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.add_to_queue).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.go_to_artist).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.go_to_album).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.add_to_playList).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.add_to_favorite).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.remove_track).setOnClickListener(this)
        // The view model is scoped to this fragment and built with the injected factory. It is
        // assigned before this method returns, so it is ready before any click can reach the
        // request methods.
        viewModel =
            ViewModelProvider(this, trackDialogFragmentViewModelFactory).get(UserLikesViewModel::class.java)


        // The poster URL is apiURL and posterImage joined as strings. The thumbnail call asks
        // Glide for a 2 percent scale preview while the full image loads.
        val rq = Glide.with(this).load(ApiConfig.INSTANCE
            .apiURL + track.posterImage)
        rq.thumbnail(0.02f)
        rq.into(requireView().findViewById<ImageView>(R.id.track_image))

        requireView().findViewById<TextView>(R.id.song_name).text = track.tracknames?.trackTitle
        requireView().findViewById<TextView>(R.id.album_name).text =
            track.albumDetails?.albumTitle?.albumTitle
        // If artistnames is empty, get(0) throws and the label keeps the text from the layout. If
        // the list is null, the format argument is null.
        try {
            requireView().findViewById<TextView>(R.id.goto_artist_txt).text =
                resources.getString(R.string.gotoaartist, track.artistnames?.get(0)?.artistName)
        } catch (exception: Exception) {
        }
        // isUserLike must be non-null here. A liked track shows ic_add_to_remove_songs, so the row
        // offers removal from favourites.
        if (track.isUserLike!!) {
            requireView().findViewById<ImageView>(R.id.isLoved)
                .setImageResource(R.drawable.ic_add_to_remove_songs)
        } else {
            requireView().findViewById<ImageView>(R.id.isLoved)
                .setImageResource(R.drawable.ic_add_to_favorit_songs)
        }
        requireView().findViewById<LinearLayout>(R.id.remove_track)
            .apply {
                visibility = if (showRemoveButton!!) View.VISIBLE
                else View.GONE
            }
        if (hidePlayNext) {
            requireView().findViewById<LinearLayout>(R.id.play_next).visibility = View.GONE
        }
    }


    /**
     * The queue, play-next, album, artist and add-to-playlist actions fall through to the dismiss
     * at the end. Favourite and remove return early and leave dismissal to their result handlers.
     * An unknown id returns without closing. Play next also dismisses early when the track is
     * already playing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

            // Membership is checked with indexOf, which uses Track's equals. A track already in
            // the queue is not added twice and only gets a toast.
            R.id.add_to_queue -> {
                val myApplication = MyApplication()
                if (MyApplication.playlist.isEmpty()) {
                    MyApplication.playlist
                        .add(track)
                } else {
                    val currentIndex = MyApplication.playlist.indexOf(track)
                    if (currentIndex == -1) {
                        MyApplication.playlist
                            .add(track)
                    } else {
                        Toast.makeText(
                            MyApplication.appContext,
                            MyApplication.appContext.resources.getString(
                                R.string.track_already_found
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                // Playback starts only when the queue holds exactly one track afterwards. From an
                // empty queue, adding gives size 1, currentIndex 0 and a play; the same holds when
                // the only queued track was this one.
                if (MyApplication.playlist.size == 1) {
                    MyApplication.currentIndex = 0
                    myApplication.playCurrentTrack(true)
                }
            }
            // The track goes right after the current one. If the queue is empty, it is added and
            // played at index 0. If the track is absent, it is inserted at currentIndex + 1. If it
            // is present, it is moved there.
            R.id.play_next -> {
                val myApplication = MyApplication()
                if (MyApplication.currentTrack != null && MyApplication.currentTrack!!.trackUid == track.trackUid) {
                    Toast.makeText(
                        MyApplication.appContext,
                        MyApplication.appContext.resources.getString(
                            R.string.track_already_played
                        ),
                        Toast.LENGTH_LONG
                    ).show()
                    dismiss()
                    return
                }
                if (MyApplication.playlist.isEmpty()) {
                    MyApplication.playlist
                        .add(track)
                    MyApplication.currentIndex = 0
                    myApplication.playCurrentTrack(true)
                } else {
                    val currentIndex = MyApplication.playlist.indexOf(track)
                    if (currentIndex == -1) {
                        MyApplication.playlist.add(MyApplication.currentIndex + 1, track)
                    } else {
                        // After removing the track, currentIndex is recomputed because the current
                        // track may have shifted. Take queue [A,B,C,D] with B current at 1 and a
                        // tap on A: the removal gives [B,C,D], B is now at 0, and the insert at 1
                        // gives [B,A,C,D]. With D instead, the result is [A,B,D,C].
                        MyApplication.playlist.removeAt(currentIndex)
                        MyApplication.currentIndex =
                            MyApplication.playlist.indexOf(MyApplication.currentTrack)
                        MyApplication.playlist
                            .add(MyApplication.currentIndex + 1, track)
                        Toast.makeText(
                            MyApplication.appContext,
                            MyApplication.appContext.resources.getString(
                                R.string.track_already_found_will_play_next
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

            }
            R.id.go_to_album -> {
                // The album screen receives track.albumDetails under the key "albumObj"; the
                // bundle holds whatever albumDetails is, null included.
                val bundle = bundleOf(
                    Pair("albumObj", track.albumDetails)
                )
                findNavController().navigate(R.id.fragmentAlbumDetails, bundle)

            }
            R.id.go_to_artist -> {
                try {
                    // An Artist is rebuilt field by field from the first artist entry. Any
                    // exception, such as an empty list or a navigation failure, is caught and
                    // becomes a toast, and the dialog still closes after the when.
                    val artistnamesItem = track.artistnames?.get(0)
                    val artist = Artist(
                        artistnamesItem?.artistImage,
                        artistnamesItem?.classifyIds,
                        artistnamesItem?.prefix,
                        artistnamesItem?.artistCultures,
                        artistnamesItem?.artistId,
                        artistnamesItem?.artistName,
                        artistnamesItem?.trackNo,
                        artistnamesItem?.followersNo,
                        artistnamesItem?.isUserLike
                    )
                    findNavController().navigate(
                        R.id.fragmentArtistDetails,
                        bundleOf(Pair("artistObj", artist))
                    )

                } catch (e: Exception) {
                    Toast.makeText(
                        requireContext(),
                        "Something go wrong we are sorry",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            R.id.add_to_playList -> {
                // The add-to-playlist dialog shares the same loader and is shown on the parent's
                // manager, so it stays up after this dialog closes below.
                AddToPlaylistDialog(loadingDialogFragment, track).show(parentFragmentManager, "")
            }

            R.id.add_to_favorite -> {
                // The request asks for the opposite of the current flag: a liked track sends false
                // and an unliked one sends true.
                if (track.isUserLike!!)
                    updateFavorite(false)
                else updateFavorite(true)


                return
            }
            R.id.remove_track -> {
                // The removal uses the playlist field and this track's uid, which must be non-null
                // here.
                removeTrackFromPlaylist(playlist, track.trackUid!!)
                return
            }
            else -> return
        }
        dismiss()
    }


}

/** What RemoveTrackRetryListener and RemoveTrackReloadListener retry: the removal of trackUid from playlist. */
class RemoveTrackHost(@JvmField val owner: TrackPropertiesDialog, @JvmField val playlist: Playlist?, @JvmField val trackUid: Int)

/** What FavoriteRetryListener and FavoriteReloadListener retry: the like (true) or unlike. */
class FavoriteHost(@JvmField val owner: TrackPropertiesDialog, @JvmField val isFavorite: Boolean)

/**
 * These file-private extensions give PlaylistEditViewModel's setLiveResult, updatePlaylist and
 * liveResult the names used in removeTrackFromPlaylist; they add no behaviour of their own.
 */
private fun app.api.viewmodel.PlaylistEditViewModel.setSource(live: MutableLiveData<ResultHolder>) = setLiveResult(live)
private fun app.api.viewmodel.PlaylistEditViewModel.editPlaylist(id: Int, data: UpdatePlayListObject) = updatePlaylist(id, data)
private val app.api.viewmodel.PlaylistEditViewModel.result get() = liveResult
