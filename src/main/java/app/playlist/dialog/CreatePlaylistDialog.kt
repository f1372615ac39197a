/*
 * Creates a new playlist that contains the given track. The name is checked first, then
 * connectivity, and then a loading dialog is shown while the request is enqueued.
 * PlaylistUpdateCallback puts the response into the repository LiveData, and
 * CreatePlaylistDataObserver forwards it into viewModel.createPlaylistLiveData, which this dialog
 * observes. A 200 response with statusAction true goes back to AddToPlaylistDialog, while codes
 * 123 and 124 open NoInternetDialogFragment with retry callbacks. The extension properties at the
 * end give the view model's createPlaylist and liveResult the names that createPlaylist() uses.
 */
package app.playlist.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.api.viewmodel.PlaylistUpdateCallback
import app.callbacks.RetryListener
import app.common.ConstantKeys
import app.library.viewmodel.CreatePlaylistDataObserver
import app.library.viewmodel.CreatePlaylistViewModel
import com.evranix.GalasatIraqi.R
import com.evranix.masterPackage.models.CreateNewPlayListObject
import com.evranix.masterPackage.models.RequestStatus
import com.evranix.masterPackage.models.Track
import app.library.factory.CreatePlaylistViewModelFactory
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

/**
 * The loader and track are passed on to every AddToPlaylistDialog this dialog reopens, so the user
 * returns to the same track.
 */
class CreatePlaylistDialog(private var loadingDialogFragment: LoadingDialogFragment, private var track: Track) : DialogFragment(),
	View.OnClickListener, KodeinAware {

	override val kodein by closestKodein()

	/** The form the fragment manager re-creates the dialog with; onViewCreated then closes it. */
	constructor() : this(LoadingDialogFragment(), Track())
	/**
	 * Resolved lazily from the closest Kodein container on first use, which happens in
	 * onViewCreated.
	 */
	private val createNewPlayListDilougViewModelFactory: CreatePlaylistViewModelFactory by instance()
	lateinit var viewModel: CreatePlaylistViewModel

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.create_new_playlist_diloug, container, false)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?) =
		super.onCreateDialog(savedInstanceState).apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// A dialog the system re-creates (after a rotation) has lost its track: it closes.
		if (savedInstanceState != null) return dismiss()
		// The view model is scoped to this fragment; if a saved state is present, it is never
		// assigned because the dialog dismisses first.
		viewModel = ViewModelProvider(this, createNewPlayListDilougViewModelFactory)
			.get(CreatePlaylistViewModel::class.java)
		dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		dialog!!.setCancelable(false)
		requireView().findViewById<TextView>(R.id.cancel)!!.setOnClickListener(this)
		requireView().findViewById<TextView>(R.id.create_new_playList)!!.setOnClickListener(this)
	}

	override fun onClick(v: View?) {
		when (v?.id) {
			R.id.create_new_playList -> {
				createPlaylist()
			}
			R.id.cancel -> {
				// Cancel returns to the add-to-playlist dialog instead of just closing.
				AddToPlaylistDialog(loadingDialogFragment, track).show(requireActivity().supportFragmentManager, "")
				dismiss()
			}
		}
	}

	fun createPlaylist() {
		val playName = requireView().findViewById<EditText>(R.id.playlistname).text
		// An empty name sets an error on the field, and no request is sent.
		if (playName.isEmpty()) {
			requireView().findViewById<EditText>(R.id.playlistname).error = resources.getString(R.string.playlistinsertnameerror)
		} else {
			val connectivityManager =
				requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
			val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
			// When there is no active network, activeNetwork is null and the dialog counts as
			// offline.
			val isConnected: Boolean = activeNetwork?.isConnected == true
			if (isConnected) {
				loadingDialogFragment.show(requireActivity().supportFragmentManager, "")
				// Each attempt gets a fresh LiveData with no value, so the observer added below
				// does not fire on an earlier attempt's result.
				viewModel.createPlaylistLiveData = MutableLiveData()
				// The language argument is 1 only when AppDefaultLanguage is "en"; any other
				// value, or null, gives 2 (for example "ar" → 2).
				val newPlayList = CreateNewPlayListObject(
					3,
					Integer.parseInt(if (app.common.PrefsHelper.getString(
							"AppDefaultLanguage", null
						) == "en"
                    ) "1" else "2"),
					playName.toString(),
					track.trackUid,
					ConstantKeys.uuid
				)
				// send the request and forward its result to the view model
				val repository = viewModel.repository
				// A new response LiveData is installed before the call is enqueued, so the
				// callback writes into the one observed on the next lines.
				repository.createPlaylistResponse = MutableLiveData()
				repository.api.createNewPlaylist(newPlayList).enqueue(PlaylistUpdateCallback(repository))
				// observeForever is not bound to a lifecycle, so this forwarder stays attached
				// after the dialog's view is gone.
				viewModel.repository.createPlaylistResponse.observeForever(CreatePlaylistDataObserver(viewModel))
				viewModel.createPlaylistLiveData.observe(viewLifecycleOwner, Observer {
					if (it != null) {
						loadingDialogFragment.dismiss()
						// A 200 is acted on only when statusAction is true; otherwise just
						// the loading dialog is dismissed.
						if (it.statusCode != 200 || (it.data as RequestStatus?)?.statusAction == true) {
							// 124 shows the something-went-wrong message with a reload callback,
							// and 123 shows server-not-found with a retry callback; any other
							// status code only dismisses the loader.
							when (it.statusCode) {
								200 -> {
									AddToPlaylistDialog(loadingDialogFragment, track).show(
                                        requireActivity().supportFragmentManager,
                                        ""
                                    )
									dismiss()
								}
								124 -> {
									val errorDialog = NoInternetDialogFragment(CreatePlaylistReloadCallback(CreatePlaylistHost(this)))
									errorDialog.setMessage(
										resources.getString(
											R.string.something_go_wrong
										)
									)
									errorDialog.show(requireActivity().supportFragmentManager, "")
									loadingDialogFragment.dismiss()
								}
								123 -> {
									val errorDialog = NoInternetDialogFragment(CreatePlaylistRetryCallback(CreatePlaylistHost(this)))
									errorDialog.setMessage(
										resources.getString(
											R.string.server_not_found
										)
									)
									errorDialog.show(requireActivity().supportFragmentManager, "")
									loadingDialogFragment.dismiss()
								}
							}
						}
					}
				})
			} else {
				// Retrying while offline runs createPlaylist() again, which checks the name and
				// the network again.
				val errorCallback = object: RetryListener {
					override fun onRetry() {
						createPlaylist()
					}

				}
				// Unlike the error dialogs in the observer, this one is shown through the child
				// fragment manager.
				NoInternetDialogFragment(errorCallback).show(childFragmentManager, "")
			}
		}
	}

	/** The loader that CreatePlaylistRetryCallback and CreatePlaylistReloadCallback dismiss through CreatePlaylistHost. */
	@JvmField val progressDialog: DialogFragment = loadingDialogFragment

	override fun onDestroyView() {
		super.onDestroyView()
	}

}

/** The host the create-playlist retry callbacks reach the dialog through. */
class CreatePlaylistHost(@JvmField val outer: CreatePlaylistDialog)

/**
 * Aliases the view model's createPlaylist property as repository.
 */
private val CreatePlaylistViewModel.repository get() = createPlaylist
/**
 * Reads and writes of createPlaylistResponse go to the PlaylistViewModel's liveResult, which is
 * where PlaylistUpdateCallback's result is observed.
 */
private var app.api.viewmodel.PlaylistViewModel.createPlaylistResponse
	get() = liveResult
	set(value) { liveResult = value }
