/*
 * Lets the user pick one of their own playlists to add a single track to, or switch to creating a
 * new playlist. Once the view exists, it gets MyPlaylistsViewModel from the injected factory,
 * wires the buttons and scroll listener, starts loading playlists and attaches
 * AddToPlaylistAdapter over allPlaylists, which grows as pages arrive. Loading and adding follow
 * the same steps: check connectivity, show progress, give the view model fresh LiveData, start the
 * request, then observe the result. Status 200 updates the list or closes the dialog, and 123 or
 * 124 opens an error dialog. The private extensions at the end give view-model and request members
 * the names used here.
 */
package app.playlist.dialog

import android.content.Context
import android.net.ConnectivityManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evranix.GalasatIraqi.R
import com.evranix.masterPackage.models.Playlist
import com.evranix.masterPackage.models.Track
import com.evranix.masterPackage.models.UpdatePlayListObject
import app.home.adapters.AddToPlaylistAdapter
import app.library.factory.MyPlaylistsViewModelFactory
import app.api.viewmodel.PlaylistEditViewModel
import app.api.viewmodel.PlaylistsRequest
import app.callbacks.PlaylistListener
import app.callbacks.RetryListener
import app.common.ConstantKeys
import app.common.LoadingController
import app.common.PrefsHelper
import app.library.model.ResultHolder
import app.library.viewmodel.MyPlaylistsDataObserver
import app.library.viewmodel.MyPlaylistsListObserver
import app.library.viewmodel.MyPlaylistsViewModel
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import java.util.ArrayList

/**
 * The loading fragment and the track come in through the constructor. The loading fragment serves
 * both as the add-request spinner and inside the pagination controller, and is handed on to
 * CreatePlaylistDialog.
 */
class AddToPlaylistDialog(@JvmField val loadingDialogFragment: LoadingDialogFragment, val track: Track) : DialogFragment(),
    KodeinAware, View.OnClickListener{
    override val kodein: Kodein by closestKodein()

    /** The form the fragment manager re-creates the dialog with; onViewCreated then closes it. */
    constructor() : this(LoadingDialogFragment(), Track())

    /**
     * These lateinit fields are set only in onViewCreated. Calling loadPlaylists or
     * addTrackToPlaylist before then throws UninitializedPropertyAccessException.
     */
    lateinit var paginationHelper: LoadingController
    lateinit var viewModel: MyPlaylistsViewModel
    /**
     * The adapter shares this same list instance, so pages appended here appear after
     * notifyDataSetChanged.
     */
    lateinit var allPlaylists: ArrayList<Playlist>
    lateinit var myPlayListAdapter: AddToPlaylistAdapter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return  inflater.inflate(R.layout.add_to_playlist_diloug, container, false)
    }

    /**
     * Kodein resolves the factory lazily, on first access in onViewCreated.
     */
    private val addToPlayListDilougViewModelFactory: MyPlaylistsViewModelFactory by instance()

    /**
     * Removes the window title so only the inflated layout shows.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A dialog the system re-creates (after a rotation) has lost its track: it closes.
        if (savedInstanceState != null) return dismiss()
        // Scoped to this fragment, so the view model lives as long as the dialog fragment does.
        viewModel = ViewModelProvider(this, addToPlayListDilougViewModelFactory).get(MyPlaylistsViewModel::class.java)
        allPlaylists = ArrayList()
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps do not close the picker. Only cancel, create-new, a
        // successful add or a restored state close it.
        dialog!!.setCancelable(false)
        paginationHelper =
            LoadingController(loadingDialogFragment, requireActivity().supportFragmentManager)
        view.findViewById<TextView>(R.id.cancel).setOnClickListener(this)
        view.findViewById<TextView>(R.id.create_new_playList).setOnClickListener(this)
        view.findViewById<NestedScrollView>(R.id.nestedScrollView).setOnScrollChangeListener(AddToPlaylistScrollListener(this))
        loadPlaylists()
        view.findViewById<RecyclerView>(R.id.myPlayList).layoutManager = LinearLayoutManager(context)
        // The callback checks the playlist's track ids and adds the track only if it is absent.
        // For example, with tracks [5, 9], trackUid 9 shows the already-found toast, while 7 sends
        // the add request. A null tracks list throws.
        myPlayListAdapter = AddToPlaylistAdapter(requireContext(), allPlaylists, object: PlaylistListener {
            override fun onPlaylist(playlist: Playlist) {
                var flag = false
                for (item in playlist.tracks!!){
                    if (track.trackUid == item){
                        flag = true
                        break
                    }
                }
                if (!flag)
                    addTrackToPlaylist(playlist)
                else
                    Toast.makeText(this@AddToPlaylistDialog.requireContext(), resources.getString(R.string.track_already_found), Toast.LENGTH_SHORT).show()
            }

        })
        view.findViewById<RecyclerView>(R.id.myPlayList).adapter = myPlayListAdapter
    }

    /**
     * When offline, this shows a retry dialog whose retry calls this method again with the same
     * playlist.
     */
    fun addTrackToPlaylist(playList: Playlist){
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected){
            loadingDialogFragment.show(requireActivity().supportFragmentManager, "")
            // A fresh LiveData on each call keeps a result from an earlier add from reaching the
            // new observer.
            viewModel.editPlaylistLiveData = MutableLiveData<ResultHolder>()
            // The body carries the single track id, the fixed value 3, a language id, the
            // playlist's title, an empty list and ConstantKeys.uuid. The saved AppDefaultLanguage
            // "en" maps to 1; any other value, or none saved, gives 2.
            val data = UpdatePlayListObject(
                arrayListOf(track.trackUid!!),
                3,
                PrefsHelper.getString("AppDefaultLanguage", null)?.let {
                    when(it){
                        "en" -> "1"
                        else -> "2"
                    }
                }?.toInt() ?: 2,
                playList.playlistnames?.title,
                ArrayList(),
                ConstantKeys.uuid
            )
            // The result travels in two stages. The data source gets a new result LiveData before
            // the request starts, and MyPlaylistsDataObserver, holding the view model, observes it
            // forever. The dialog then watches editPlaylistLiveData through its own view
            // lifecycle.
            viewModel.editPlaylistDataSource.initLiveData(MutableLiveData())
            viewModel.editPlaylistDataSource.updatePlaylist(
                playList.playlistUid!!,
                data
            )
            viewModel.editPlaylistDataSource.resultLiveData.observeForever(MyPlaylistsDataObserver(viewModel))
            // Bound to viewLifecycleOwner, so this callback stops once the dialog's view is
            // destroyed.
            viewModel.editPlaylistLiveData.observe(viewLifecycleOwner, object: Observer<Any?>{
                override fun onChanged(o: Any?) {
                    // Null values are ignored. Any non-null result hides the loading fragment
                    // first, so a status other than 200, 123 or 124 just stops the spinner and
                    // leaves the picker open.
                    if (o != null){
                        val res = o as ResultHolder
                        loadingDialogFragment.dismiss()
                        when(res.statusCode){
                            // Only a 200 closes the picker, after the confirmation toast.
                            200->{
                                Toast.makeText(requireContext(), R.string.track_added_yo_playList, Toast.LENGTH_LONG).show()
                                this@AddToPlaylistDialog.dismiss()
                            }
                            // Statuses 123 and 124 differ only in the message shown,
                            // server_not_found or something_go_wrong, and the picker stays open
                            // behind the error dialog.
                            123->{
                                val errorDialog = NoInternetDialogFragment(object : RetryListener {
                                    override fun onRetry() {
                                    }
                                })
                                errorDialog.setMessage(resources.getString(R.string.server_not_found))
                                errorDialog.show(this@AddToPlaylistDialog.requireActivity().supportFragmentManager, "")
                            }
                            124->{
                                val errorDialog = NoInternetDialogFragment(object : RetryListener {
                                    override fun onRetry() {
                                    }
                                })
                                errorDialog.setMessage(resources.getString(R.string.something_go_wrong))
                                errorDialog.show(this@AddToPlaylistDialog.requireActivity().supportFragmentManager, "")
                            }
                        }
                    }
                }
            })
        } else{
            val errorDialog = NoInternetDialogFragment(object : RetryListener {
                override fun onRetry() {
                    this@AddToPlaylistDialog.addTrackToPlaylist(playList)
                }
            })
            errorDialog.show(this.parentFragmentManager, "")
        }
    }

    /**
     * Create-new passes the same loading fragment and track to CreatePlaylistDialog and then
     * closes this picker. Cancel just closes it.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.create_new_playList->{
                CreatePlaylistDialog(loadingDialogFragment, track).show(this.requireActivity().supportFragmentManager, "")
                this.dismiss()
            }
            R.id.cancel->{
                this.dismiss()
            }
        }
    }

    /**
     * Requests the page number that paginationHelper.attemptCount currently gives. When offline,
     * it shows a retry dialog whose retry calls this method again.
     */
    fun loadPlaylists(){
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected){
            paginationHelper.show()
            // Fresh LiveData on both the view model and the request, so each page's result arrives
            // on new objects instead of replaying the previous page.
            viewModel.paginationLiveData = MutableLiveData<ResultHolder>()
            viewModel.getMyPlaylists.resultLiveData = MutableLiveData()
            viewModel.getMyPlaylists.fetchPlaylists(paginationHelper.attemptCount)
            viewModel.getMyPlaylists.resultLiveData.observeForever(MyPlaylistsListObserver(viewModel))
            // The result is cast to ResultHolder without a null check, unlike the add flow's
            // observer.
            viewModel.paginationLiveData.observe(viewLifecycleOwner, object: Observer<Any?>{
                override fun onChanged(o: Any?) {
                    val res = o as ResultHolder
                    when(res.statusCode){
                        200->{
                            // Each page is appended rather than replacing the list. The count of
                            // playlists received is then passed to paginationHelper.onResult.
                            allPlaylists.addAll(res.data as List<Playlist>)
                            myPlayListAdapter.notifyDataSetChanged()
                            paginationHelper.onResult((res.data as List<Playlist>).size)
                        }
                        123->{
                            val errorDialog = NoInternetDialogFragment(object : RetryListener {
                                override fun onRetry() {
                                }
                            })
                            errorDialog.setMessage(resources.getString(R.string.server_not_found))
                            errorDialog.show(this@AddToPlaylistDialog.requireActivity().supportFragmentManager, "")
                        }
                        124->{
                            val errorDialog = NoInternetDialogFragment(object : RetryListener {
                                override fun onRetry() {
                                }
                            })
                            errorDialog.setMessage(resources.getString(R.string.something_go_wrong))
                            errorDialog.show(this@AddToPlaylistDialog.requireActivity().supportFragmentManager, "")
                        }
                    }
                }
            })
        }else{
            val errorDialog = NoInternetDialogFragment(object : RetryListener {
                override fun onRetry() {
                    this@AddToPlaylistDialog.loadPlaylists()
                }
            })
            errorDialog.show(this.requireActivity().supportFragmentManager, "")
        }
    }


}

/**
 * Aliases mapping the names used above onto the view model's members. paginationLiveData reads and
 * writes myPlaylistsLiveData.
 */
private val MyPlaylistsViewModel.editPlaylistDataSource get() = editPlayListDataSource
private var MyPlaylistsViewModel.paginationLiveData
    get() = myPlaylistsLiveData
    set(value) { myPlaylistsLiveData = value }
/**
 * initLiveData hands the given LiveData to setLiveResult, and resultLiveData reads liveResult
 * back. On PlaylistsRequest, resultLiveData reads and writes liveData.
 */
private fun PlaylistEditViewModel.initLiveData(live: MutableLiveData<ResultHolder>) = setLiveResult(live)
private val PlaylistEditViewModel.resultLiveData get() = liveResult
private var PlaylistsRequest.resultLiveData
    get() = liveData
    set(value) { liveData = value }
/** The user's own playlists (not the system ones), page `page` of 10. */
private fun PlaylistsRequest.fetchPlaylists(page: Int) = PlaylistsRequest.fetchPlaylists(this, page, false, false, 6)

/** What AddTrackRetryCallback and AddTrackReloadCallback retry: adding the track to this playlist. */
class AddTrackHost(@JvmField val outer: AddToPlaylistDialog, @JvmField val playlist: Playlist)

/** What LoadPlaylistsRetryCallback and LoadPlaylistsReloadCallback retry: loading the user's playlists. */
class LoadPlaylistsHost(@JvmField val outer: AddToPlaylistDialog)
