/*
 * Runs the splash startup chain: it loads the store configuration, then the languages, then the
 * section groups, and then moves on to the login or main screen. Each step swaps in fresh live
 * data on the StoreViewModel and starts an asynchronous request through its apiService. A forever
 * observer handed the view model sits on the request's live data, and the fragment watches the
 * view-model live data with its view lifecycle. Results go into ApiConfig globals, and only a 200
 * result starts the next step. Other results open NoInternetDialogFragment with retry callbacks,
 * which reach the fragment through the nested holder classes.
 */
package com.evranix.masterPackage.view.fragment

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.NavHostFragment
import app.api.viewmodel.LanguagesCallback
import app.api.viewmodel.SectionGroupsCallback
import app.api.viewmodel.StoreConfigCallback
import app.callbacks.RetryListener
import app.common.ApiConfig
import app.common.ConstantKeys
import app.common.PrefsHelper
import app.ui.callbacks.CoroutineFragment
import app.playlist.dialog.NoInternetDialogFragment
import app.library.viewmodel.StoreViewModel
import app.library.viewmodel.StoreConfigurationObserver
import app.library.viewmodel.StoreLanguagesObserver
import app.library.viewmodel.StoreSectionGroupsObserver
import app.library.factory.StoreConfigViewModelFactory
import com.evranix.GalasatIraqi.R
import com.evranix.masterPackage.models.LanguageModel
import com.evranix.masterPackage.models.SectionGroupModel
import com.evranix.masterPackage.models.SocialLoginObject
import com.evranix.masterPackage.models.StoreConfigrationModel
import com.evranix.masterPackage.view.activity.MainActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import app.ui.callbacks.SplashConfigCallback
import app.ui.callbacks.SplashConfigReloadCallback
import app.ui.callbacks.SplashLanguagesCallback
import app.ui.callbacks.SplashLanguagesReloadCallback
import app.ui.callbacks.SplashSectionGroupsCallback
import app.ui.callbacks.SplashSectionGroupsReloadCallback
import com.google.gson.Gson
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import java.util.Locale

/**
 * Gets its view model factory from Kodein, and the load chain only starts from onActivityCreated,
 * once viewModel has been assigned.
 */
class FragmentSplash : CoroutineFragment(), KodeinAware {

    /**
     * Assigned in onActivityCreated; calling any load method before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: StoreViewModel
    override val kodein: Kodein by closestKodein()
    /**
     * Resolved lazily from the closest Kodein, so the factory is first looked up when
     * onActivityCreated builds the view model.
     */
    private val fragmentSplashViewModelFactory: StoreConfigViewModelFactory by
    instance()

    /**
     * Enabled from the start. Back closes the open drawer, or else finishes the activity, so back
     * on the splash screen leaves the app instead of popping the back stack.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if ((this@FragmentSplash.activity as MainActivity).isDrawerOpen()) {
                (this@FragmentSplash.activity as MainActivity).closeDrawer()
            } else
                this@FragmentSplash.activity?.finish()
        }
    }

    /**
     * Inflated with attachToRoot false because the fragment manager attaches the returned view
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_splash, container, false)


    /**
     * First step of the chain. It has no connectivity check of its own, so a failed request shows
     * up only as a 123 or 124 status code.
     */
    fun loadStoreConfig() {
        // Fresh live data objects hold no value, so the new observers only get this request's
        // result and not one left over from an earlier run.
        viewModel.configurationLiveData = MutableLiveData()
        viewModel.getStoreConfiguration.liveData = MutableLiveData()
        // "3" is the store id
        viewModel.getStoreConfiguration.apiService.getStoreConfiguration("3").enqueue(StoreConfigCallback(viewModel.getStoreConfiguration))
        // Uses observeForever, so this observer is not tied to any lifecycle; it gets the view
        // model, and the fragment itself only observes configurationLiveData.
        viewModel.getStoreConfiguration.liveData.observeForever(StoreConfigurationObserver(viewModel))
        // Bound to viewLifecycleOwner, so results that arrive after the view is destroyed are not
        // handled; a null result is ignored.
        viewModel.configurationLiveData.observe(viewLifecycleOwner, { result ->
            result?.let {
                // Status codes other than 200, 123 and 124 fall through and leave the chain
                // stopped on the splash screen.
                when (it.statusCode) {
                    200 -> {
                        // The configuration must be stored before loadLanguages runs, so the later
                        // steps can read it from ApiConfig.
                        ApiConfig.storeConfiguration = result.data as StoreConfigrationModel
                        loadLanguages()
                    }

                    123 -> {
                        // Code 123 shows the server_not_found message with SplashConfigCallback,
                        // and 124 shows the something_go_wrong message with the reload variant;
                        // both use the activity's fragment manager.
                        NoInternetDialogFragment(SplashConfigCallback(ConfigResultHandler(this@FragmentSplash))).apply {
                            setMessage(this@FragmentSplash.resources.getString(R.string.server_not_found))
                        }.show(requireActivity().supportFragmentManager, "")
                    }

                    124 -> {

                        NoInternetDialogFragment(SplashConfigReloadCallback(ConfigResultHandler(this@FragmentSplash))).apply {
                            setMessage(this@FragmentSplash.resources.getString(R.string.something_go_wrong))
                        }.show(requireActivity().supportFragmentManager, "")
                    }
                }
            }


        })
    }


    /**
     * Second step. It checks the network first and, on success, picks the selected language before
     * starting loadSectionGroups.
     */
    fun loadLanguages() {
        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        // activeNetworkInfo is null when there is no network, so isConnected is false and the
        // retry dialog opens instead of a request.
        val isConnected: Boolean = activeNetwork?.isConnected == true
        if (isConnected) {
            viewModel.languagesLiveData = MutableLiveData()
            viewModel.getStoreLanguages.liveData = MutableLiveData()
            viewModel.getStoreLanguages.apiService.getLanguages("3").enqueue(LanguagesCallback(viewModel.getStoreLanguages))
            viewModel.getStoreLanguages.liveData.observeForever(StoreLanguagesObserver(viewModel))
            // Unlike the configuration observer, this one reads result.statusCode without a null
            // check.
            viewModel.languagesLiveData.observe(viewLifecycleOwner, { result ->


                when (result.statusCode) {
                    200 -> {
                        // An empty language list triggers nothing, so section groups are never
                        // loaded and the splash screen stays.
                        if ((result.data as List<LanguageModel>).size != 0) {

                            ApiConfig.languages = result.data as ArrayList<LanguageModel>
                            // Taken from the system configuration, so this is the device's
                            // language code and not any locale the app has applied to its own
                            // resources.
                            val deviceLanguage: String? =
                                Resources.getSystem().configuration.locale.language

                            // A saved choice takes priority: with one present, only the else
                            // branch below runs, whatever the device language.
                            val appLanguage: String? = PrefsHelper.getString("AppDefaultLanguage", null)

                            // Clears every flag first, so at most the languages matched below end
                            // up selected.
                            ApiConfig.languages.forEach {

                                it.isSelected = false

                            }
                            // Three cases follow: no saved choice with exactly one language, no
                            // saved choice with several, and an existing saved choice.
                            if (appLanguage == null) {
                                if (ApiConfig.languages.size == 1) {


                                    // With a single language whose prefix is "EN", that language
                                    // is selected and "en" is written to both preference stores
                                    // below.
                                    ApiConfig.languages.get(0).isSelected = true

                                    PrefsHelper.putString(
                                        "AppDefaultLanguage",
                                        ApiConfig.languages.get(0).prefix?.lowercase(Locale.getDefault())
                                    )
                                    // remember the chosen language for the locale helper
                                    val editor = PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                                    // Written under a second key in the default shared
                                    // preferences, besides PrefsHelper, so both stores hold the
                                    // same code.
                                    editor.putString(
                                        "Locale.Helper.Selected.Language",
                                        ApiConfig.languages.get(0).prefix?.lowercase(Locale.getDefault())
                                    )
                                    editor.apply()

                                } else {
                                    // With several languages, the one whose lowercased prefix
                                    // equals the device language is selected. If none matches,
                                    // nothing is selected or saved, and the next launch takes this
                                    // branch again. A language without a prefix never matches.
                                    ApiConfig.languages.forEachIndexed { index, languageModel ->
                                        if (languageModel.prefix?.lowercase(Locale.getDefault()) == deviceLanguage) {
                                            // For example, with device language "ar" and prefixes
                                            // "en" and "AR", the second entry is selected and "ar"
                                            // is saved under both keys.
                                            ApiConfig.languages.get(index).isSelected = true
                                            deviceLanguage?.let {
                                                PrefsHelper.putString(
                                                    "AppDefaultLanguage",
                                                    it
                                                )
                                            }
                                            val editor = PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                                            editor.putString("Locale.Helper.Selected.Language", deviceLanguage)
                                            editor.apply()
                                        } else {
                                            ApiConfig.languages.get(index).isSelected = false

                                        }

                                    }
                                }
                            } else {
                                // Writes the saved code back to both stores so the locale helper
                                // key always agrees with AppDefaultLanguage.
                                PrefsHelper.putString("AppDefaultLanguage", appLanguage)
                                val editor = PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                                editor.putString("Locale.Helper.Selected.Language", appLanguage)
                                editor.apply()
                                // Each language is selected only if its lowercased prefix equals
                                // the saved code; with saved "en", a prefix "EN" is selected and
                                // "AR" is not.
                                ApiConfig.languages.forEachIndexed { index, languageModel ->
                                    ApiConfig.languages.get(index).isSelected = languageModel.prefix!!.lowercase(Locale.getDefault()) == appLanguage

                                }
                            }

                            // Runs after the selection whether or not any language matched.
                            loadSectionGroups()
                        }
                    }
                    123 -> {
                        NoInternetDialogFragment(SplashLanguagesCallback(LanguagesResultHandler(this@FragmentSplash))).apply {
                            setMessage(this@FragmentSplash.resources.getString(R.string.server_not_found))
                        }.show(requireActivity().supportFragmentManager, "")
                    }

                    124 -> {

                        NoInternetDialogFragment(SplashLanguagesReloadCallback(LanguagesResultHandler(this@FragmentSplash))).apply {
                            setMessage(this@FragmentSplash.resources.getString(R.string.something_go_wrong))
                        }.show(requireActivity().supportFragmentManager, "")
                    }
                }


            })

        } else {

            NoInternetDialogFragment(object : RetryListener {
                override fun onRetry() {
                    loadLanguages()
                }

            }).show(parentFragmentManager, "")

        }


    }


    /**
     * Last step. It follows the same connectivity check and live data pattern as loadLanguages,
     * and its success path ends in navigation.
     */
    fun loadSectionGroups() {

        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        val isConnected: Boolean = activeNetwork?.isConnected == true

        if (isConnected) {
            viewModel.sectionGroupsLiveData = MutableLiveData()
            viewModel.getStoreSectionGroups.liveData = MutableLiveData()
            // language id sent to the API: "1" for English, "2" otherwise
            val languageId = when (PrefsHelper.getString("AppDefaultLanguage", null)) {
                "ar" -> "2"
                "en" -> "1"
                else -> "2"
            }
            viewModel.getStoreSectionGroups.apiService.getSectionGroups(
                "3", "0", "144", languageId
            ).enqueue(SectionGroupsCallback(viewModel.getStoreSectionGroups))
            // Same bridging as in the earlier steps: a forever observer on the request's live
            // data, and a lifecycle-bound observer on sectionGroupsLiveData.
            viewModel.getStoreSectionGroups.liveData.observeForever(StoreSectionGroupsObserver(viewModel))
            viewModel.sectionGroupsLiveData.observe(viewLifecycleOwner, { result ->

                when (result.statusCode) {

                    200 -> {
                        // An empty section list leads to no navigation, so the app stays on the
                        // splash screen.
                        if ((result.data as ArrayList<SectionGroupModel>).size != 0) {
                            ApiConfig.sectionGroups = result.data as ArrayList<SectionGroupModel>
                            val userModel: SocialLoginObject?

                    val     jsonUsermodel = PrefsHelper.getString("userObject", null)

                            // Gson returns null for a null JSON string, so a user with no saved
                            // userObject gets a null model and goes to the login screen.
                            userModel = Gson().fromJson(jsonUsermodel, SocialLoginObject::class.java)

                            if (userModel == null) {
                                NavHostFragment.findNavController(this).navigate(
                                    R.id.action_splashFragment_to_fragmentLogin,
                                    null
                                )
                            }else{
                                // Sets the global uuid from the saved user before the profile is
                                // shown and the main screen opens; the saved object must carry a
                                // userId.
                                ConstantKeys.uuid = userModel.userId!!
                                (activity as MainActivity).showUserProfile(userModel)
                                NavHostFragment.findNavController(this).navigate(
                                    R.id.action_splashFragment_to_fragmentMain,
                                    null
                                )
                            }

                        }

                    }
                    123 -> {

                        NoInternetDialogFragment(SplashSectionGroupsCallback(SectionGroupsResultHandler(this@FragmentSplash))).apply {
                            setMessage(this@FragmentSplash.resources.getString(R.string.server_not_found))
                        }.show(requireActivity().supportFragmentManager, "")
                    }

                    124 -> {
                        NoInternetDialogFragment(SplashSectionGroupsReloadCallback(SectionGroupsResultHandler(this@FragmentSplash))).apply {
                            setMessage(this@FragmentSplash.resources.getString(R.string.something_go_wrong))
                        }.show(requireActivity().supportFragmentManager, "")
                    }
                }
            })
        } else {
            // With no network, the dialog's retry calls this method again. It is shown on
            // parentFragmentManager, while the server error dialogs use the activity's manager.
            NoInternetDialogFragment(object : RetryListener {
                override fun onRetry() {
                    loadSectionGroups()
                }

            }).show(parentFragmentManager, "")
        }


    }






    /**
     * Order matters here: the view model must be assigned before loadStoreConfig, and
     * viewLifecycleOwner already exists because onCreateView has run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
        // The drawer is locked closed so it cannot be swiped open during startup; the activity
        // layout must contain drawer_layout.
        requireActivity().findViewById<DrawerLayout>(R.id.drawer_layout)
            .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // reuse the view model kept in the store or create it with the factory
        val store = viewModelStore
        val canonicalName = StoreViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Same key format that ViewModelProvider.get(Class) builds by default, so this returns the
        // same instance that a plain get with StoreViewModel::class.java would.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        // Scoped to this fragment's viewModelStore, so the instance lasts as long as the fragment
        // and not the activity.
        viewModel = ViewModelProvider(store, fragmentSplashViewModelFactory).get(key, StoreViewModel::class.java)
        loadStoreConfig()
    }

    /**
     * With no trigger and AnyKodeinContext, bindings are retrieved lazily with no specific
     * context.
     */
    override val kodeinTrigger: KodeinTrigger?
        get() = null

    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext

    /**
     * No action is taken for this screen.
     */
    override fun onLoadingCleared() {

    }

    override fun onDestroyView() {
        super.onDestroyView()


    }

    /**
     * Runs on every resume, so the audio player and ad view stay hidden while the splash screen is
     * in front.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).hideAudioPlayer()
        (activity as MainActivity).hideAdView()
    }


    /** The retry callbacks of each loading step reach this fragment through these holders. */
    class ConfigResultHandler(@JvmField val fragment: FragmentSplash)
    /**
     * Handed to SplashLanguagesCallback and SplashLanguagesReloadCallback from the language step's
     * error dialogs.
     */
    class LanguagesResultHandler(@JvmField val fragment: FragmentSplash)
    /**
     * Handed to SplashSectionGroupsCallback and its reload variant from the section group step's
     * error dialogs.
     */
    class SectionGroupsResultHandler(@JvmField val fragment: FragmentSplash)

}
