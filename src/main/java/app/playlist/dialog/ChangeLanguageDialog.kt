/*
 * Shows a non-cancelable dialog listing the languages from ApiConfig.languages so the user can
 * pick one. The Change button writes the list back to ApiConfig.languages and saves the chosen
 * prefix, lowercased, under two keys. It then tears down audio playback and restarts MainActivity
 * as a new task. Cancel only closes the dialog.
 */
package app.playlist.dialog

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evranix.GalasatIraqi.R
import com.evranix.masterPackage.application.MyApplication
import com.evranix.masterPackage.view.activity.MainActivity
import java.util.Locale

class ChangeLanguageDialog : DialogFragment(), View.OnClickListener {

	private var languageAdapter: app.home.adapters.LanguageAdapter? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.change_language_diloug, container, false)
	}

	// The window feature must be set before the dialog gets its content.
	override fun onCreateDialog(savedInstanceState: Bundle?) =
		super.onCreateDialog(savedInstanceState).apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// A transparent window background lets the layout's own shape show; with cancel disabled,
		// only the two buttons close the dialog.
		dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		dialog!!.setCancelable(false)
		requireView().findViewById<TextView>(R.id.change)!!.setOnClickListener(this)
		requireView().findViewById<TextView>(R.id.cancel)!!.setOnClickListener(this)

		// The adapter starts from the global list, and onClick copies adapter.languages back into
		// ApiConfig.languages, so the selection made here becomes global.
		languageAdapter = app.home.adapters.LanguageAdapter(
            requireContext(),
            app.common.ApiConfig.languages
        )
		requireView().findViewById<RecyclerView>(R.id.language_rec)!!.layoutManager =
			LinearLayoutManager(context)
		requireView().findViewById<RecyclerView>(R.id.language_rec)!!.adapter = languageAdapter
	}

	override fun onClick(v: View?) {
		when (v?.id) {
			R.id.change -> {
				app.common.ApiConfig.languages = languageAdapter!!.languages
				// If no language is selected, null is passed here and on the editor below.
				app.common.PrefsHelper.putString(
					"AppDefaultLanguage",
					languageAdapter?.selectedLanguage?.prefix?.lowercase(Locale.getDefault())
				)

				val homeIntent = Intent(context, MainActivity::class.java)
				// CLEAR_TASK together with NEW_TASK finishes the current activities, so
				// MainActivity starts fresh and reads the saved language.
				homeIntent.flags =
					Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
				// persist the selected language for the locale handling
				val preferences: SharedPreferences =
					PreferenceManager.getDefaultSharedPreferences(requireContext())
				val editor = preferences.edit()
				editor.putString(
					"Locale.Helper.Selected.Language",
					languageAdapter?.selectedLanguage?.prefix?.lowercase(Locale.getDefault())
				)
				editor.apply()
				// Playback is stopped and playerState is replaced by an empty LiveData, so the
				// restarted activity does not inherit the old player state.
				MyApplication.player?.stop()
				MyApplication.playerState = MutableLiveData()
				(activity as MainActivity).hideAudioPlayer()
				MyApplication.notificationManager.cancelAll()

				startActivity(homeIntent)
				dismiss()
			}
			R.id.cancel -> {
				dismiss()
			}
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

}
