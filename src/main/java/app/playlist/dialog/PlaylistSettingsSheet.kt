/*
 * Bottom sheet that renames or deletes one playlist by playlistId. A tap opens a name or confirm
 * dialog, whose callback runs renamePlaylist or deletePlaylist. Each of these wires fresh LiveData
 * between the source and the view model, shows a loading dialog and sends the request. onResult
 * then routes the status code: 200 closes everything and calls onChanged, while 123 and 124 open a
 * retry dialog. host, shared with the retry listeners, carries the sheet and the Ref to the
 * current loading dialog.
 */
package app.playlist.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.callbacks.DoneListener
import app.callbacks.RetryListener
import app.callbacks.StringListener
import app.common.ConstantKeys
import app.library.factory.EditPlaylistViewModelFactory
import app.library.model.ResultHolder
import app.library.viewmodel.DeletePlaylistResultObserver
import app.library.viewmodel.EditPlaylistResultObserver
import app.library.viewmodel.EditPlaylistViewModel
import com.evranix.GalasatIraqi.R
import com.evranix.masterPackage.models.UpdatePlayListObject
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.jvm.internal.Ref
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

/**
 * The settings sheet of one of the user's playlists: rename (EditPlaylistNameDialog, then updatePlaylist
 * with the new title) or delete (DeletePlaylistDialog, then deletePlaylist). After a change it calls
 * onChanged and closes.
 */
class PlaylistSettingsSheet(val playlistId: Int = 0, val onChanged: () -> Unit = {}) : BottomSheetDialogFragment(), KodeinAware {
    override val kodein by closestKodein()
    private val editPlaylistViewModelFactory: EditPlaylistViewModelFactory by instance()
    // Assigned in onViewCreated; renamePlaylist and deletePlaylist throw if they run before it.
    private lateinit var viewModel: EditPlaylistViewModel
    // One per sheet, built with an empty Ref. showLoading fills the Ref, and every retry listener
    // reaches the dialog through it, so they see the latest one.
    private val host = SettingsHost(this, Ref.ObjectRef())
    // Written by the name dialog just before renamePlaylist runs. Retries call renamePlaylist
    // without that dialog, so they resend this same title.
    private var newTitle = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.playlist_settings_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // re-created by the system (after a rotation) without its playlist and listener: it closes
        if (savedInstanceState != null) return dismiss()
        viewModel = ViewModelProvider(this, editPlaylistViewModelFactory).get(EditPlaylistViewModel::class.java)
        view.findViewById<View>(R.id.renamePlaylist_textView).setOnClickListener {
            EditPlaylistNameDialog(StringListener { newTitle = it; renamePlaylist() }).show(parentFragmentManager, "")
        }
        view.findViewById<View>(R.id.deletePlaylist_textView).setOnClickListener {
            DeletePlaylistDialog(DoneListener { deletePlaylist() }).show(parentFragmentManager, "")
        }
    }

    /** Renames the playlist to newTitle. */
    fun renamePlaylist() {
        val source = viewModel.editPlaylistSource
        // Each attempt swaps in a new LiveData, so the observer added next sees only values set on
        // this instance, not a result left on the one an earlier attempt used.
        source.setLiveResult(MutableLiveData())
        // observeForever is not tied to any lifecycle, so this observer, which is handed the view
        // model, stays attached even while the sheet is stopped.
        source.liveResult.observeForever(EditPlaylistResultObserver(viewModel))
        // A fresh editResult holds no value. Observing a reused one would at once redeliver its
        // last status, such as the 123 or 124 that led to this retry, and open a second retry
        // dialog.
        viewModel.editResult = MutableLiveData()
        // Observed with the sheet as owner, so results arrive only while the sheet is started, and
        // the observer is dropped when the sheet is destroyed.
        viewModel.editResult.observe(this, Observer {
            onResult(it, RenamePlaylistRetryListener(RenamePlaylistHost(host)), RenamePlaylistReloadListener(RenamePlaylistHost(host)))
        })
        showLoading()
        // A stored "en" sends 1; any other value, or nothing stored, sends 2.
        val languageId = if (app.common.PrefsHelper.getString("AppDefaultLanguage", null) == "en") 1 else 2
        source.updatePlaylist(playlistId, UpdatePlayListObject(null, 3, languageId, newTitle, null, ConstantKeys.uuid))
    }

    /** Deletes the playlist. */
    fun deletePlaylist() {
        val source = viewModel.deletePlaylistSource
        // Same wiring as renamePlaylist: a new LiveData on the source, a forever observer given
        // the view model, and a fresh deleteResult so no old status is replayed.
        source.liveResult = MutableLiveData()
        source.liveResult.observeForever(DeletePlaylistResultObserver(viewModel))
        viewModel.deleteResult = MutableLiveData()
        viewModel.deleteResult.observe(this, Observer {
            onResult(it, DeletePlaylistRetryListener(DeletePlaylistHost(host)), DeletePlaylistReloadListener(DeletePlaylistHost(host)))
        })
        showLoading()
        // playlistId is 0 when the sheet was built without one, and the request still goes out
        // with that value.
        source.deletePlaylist(playlistId)
    }

    private fun showLoading() {
        // Overwrites the Ref on each call, so only the newest loading dialog can later be
        // dismissed through host.
        host.loadingDialogRef.element = LoadingDialogFragment().also { it.show(parentFragmentManager, "") }
    }

    private fun showRetry(listener: RetryListener, message: Int) {
        val dialog = NoInternetDialogFragment(listener)
        dialog.setMessage(getString(message))
        dialog.show(parentFragmentManager, "")
    }

    // serverNotFound answers 123 and failed answers 124. Codes other than 200, 123 and 124 trigger
    // nothing.
    private fun onResult(result: ResultHolder, serverNotFound: RetryListener, failed: RetryListener) {
        when (result.statusCode) {
            200 -> {
                // The Ref starts empty, so this relies on showLoading having run for this attempt.
                host.loadingDialogRef.element.dismiss()
                onChanged()
                dismiss()
            }
            // The loading dialog stays open behind the retry dialog. The rename retry listeners
            // dismiss it before running again.
            123 -> showRetry(serverNotFound, R.string.server_not_found)
            124 -> showRetry(failed, R.string.something_go_wrong)
        }
    }
}

/** The sheet and its loading dialog, as the rename and delete retry listeners reach them. */
class SettingsHost(@JvmField val owner: PlaylistSettingsSheet, @JvmField val loadingDialogRef: Ref.ObjectRef<LoadingDialogFragment>)

/** What RenamePlaylistRetryListener and RenamePlaylistReloadListener retry: the rename. */
class RenamePlaylistHost(@JvmField val parent: SettingsHost) {
    /**
     * This is the same Ref object as parent's, not a copy of its dialog, so a later showLoading is
     * visible here too.
     */
    @JvmField val loadingDialogRef = parent.loadingDialogRef
}

/** What DeletePlaylistRetryListener and DeletePlaylistReloadListener retry: the delete. */
class DeletePlaylistHost(@JvmField val parent: SettingsHost)
