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
import com.app.ids.ViewIds
import app.api.viewmodel.LanguagesCallback
import app.api.viewmodel.SectionGroupsCallback
import app.api.viewmodel.StoreConfigCallback
import app.callbacks.RetryListener
import app.common.ApiConfig
import app.common.ConstantKeys
import app.common.PrefsHelper
import app.ui.callbacks.CoroutineFragment
import app.playlist.dialog.NoInternetDialogFragment
import com.app.master.view.viewModel.FragmentSplashViewModel
import app.library.viewmodel.StorePrimaryObserver
import app.library.viewmodel.StoreSecondaryObserver
import app.library.viewmodel.StoreTertiaryObserver
import com.app.master.view.viewModelFactory.FragmentSplashViewModelFactory
import com.evranix.GalasatIraqi.R
import com.evranix.masterPackage.models.LanguageModel
import com.evranix.masterPackage.models.SectionGroupModel
import com.evranix.masterPackage.models.SocialLoginObject
import com.evranix.masterPackage.models.StoreConfigrationModel
import com.evranix.masterPackage.view.activity.MainActivity
import i.a.a.c0
import i.a.a.k_2
import i.a.a.n_2
import i.a.a.r_2
import i.a.a.w
import m.q.p_2
import m.q.x
import m.q.y
import java.util.Locale

class FragmentSplash : CoroutineFragment(), n_2 {

    lateinit var viewModel: FragmentSplashViewModel
    private val kodein: k_2 by f.a.a.a.t0.m.o1.c.q(this)
    private val fragmentSplashViewModelFactory: FragmentSplashViewModelFactory by
    f.a.a.a.t0.m.o1.c.b(this, i.a.a.a.c(object : c0<FragmentSplashViewModelFactory>() {}), null)

    private val backPressCallback = object : m.a.b(true) {
        override fun a() {
            if ((this@FragmentSplash.r() as MainActivity).isDrawerOpen()) {
                (this@FragmentSplash.r() as MainActivity).closeDrawer()
            } else
                this@FragmentSplash.r()?.finish()
        }
    }

    override fun X(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_splash, container, false)


    fun loadStoreConfig() {
        // Both live data objects are replaced on every call, including retries. The new observer
        // therefore sees only this request's result, not one already posted to the old instance.
        viewModel.configurationLiveData = p_2()
        viewModel.configRepository.liveData = p_2()
        // "3" is the store id
        viewModel.configRepository.apiService.getStoreConfiguration("3").C(StoreConfigCallback(viewModel.configRepository))
        viewModel.configRepository.liveData.e(StorePrimaryObserver(viewModel))
        viewModel.configurationLiveData.d(H(), { result ->
            result?.let {
                // Only 200, 123 and 124 are handled. Any other code, or a null result, leaves the
                // splash screen as it is with no dialog.
                when (it.statusCode) {
                    200 -> {
                        // The steps run in a fixed order: store configuration, then languages,
                        // then section groups, then navigation. Each later step starts only from
                        // the previous step's 200 branch.
                        ApiConfig.storeConfiguration = result.data as StoreConfigrationModel
                        loadLanguages()
                    }

                    123 -> {
                        // Retry reruns the whole step, so a fresh request and fresh live data are
                        // created.
                        NoInternetDialogFragment(object : RetryListener {
                            override fun onRetry() {
                                loadStoreConfig()
                            }

                        }).apply {
                            setMessage(this@FragmentSplash.D().getString(R.string.server_not_found))
                        }.M0(v0().r(), "")
                    }

                    124 -> {

                        NoInternetDialogFragment(object : RetryListener {
                            override fun onRetry() {
                                loadStoreConfig()
                            }

                        }).apply {
                            setMessage(this@FragmentSplash.D().getString(R.string.something_go_wrong))
                        }.M0(v0().r(), "")
                    }
                }
            }


        })
    }


    fun loadLanguages() {
        val cm = w0().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        // A null active network counts as not connected, and only the dialog is shown.
        val isConnected: Boolean = activeNetwork?.isConnected == true
        if (isConnected) {
            viewModel.languagesLiveData = p_2()
            viewModel.languagesRepository.liveData = p_2()
            viewModel.languagesRepository.apiService.getLanguages("3").C(LanguagesCallback(viewModel.languagesRepository))
            viewModel.languagesRepository.liveData.e(StoreSecondaryObserver(viewModel))
            viewModel.languagesLiveData.d(H(), { result ->


                when (result.statusCode) {
                    200 -> {
                        // An empty list ends the chain here. No language is stored and
                        // loadSectionGroups is not called.
                        if ((result.data as List<LanguageModel>).size != 0) {

                            ApiConfig.languages = result.data as ArrayList<LanguageModel>
                            // This is the system locale, not any locale the app applied, so the
                            // match follows the device setting.
                            val getLanguage: String? =
                                Resources.getSystem().configuration.locale.language

                            val AppLanguage: String? = PrefsHelper.getString("AppDefaultLanguage", null)

                            // Every flag is cleared first, so only the rule below decides which
                            // language is selected.
                            ApiConfig.languages.forEach {

                                it.isSelected = false

                            }
                            if (AppLanguage == null) {
                                // With no saved language, a single offered language is chosen
                                // automatically. A null prefix is stored as null.
                                if (ApiConfig.languages.size == 1) {


                                    ApiConfig.languages.get(0).isSelected = true

                                    PrefsHelper.putString(
                                        "AppDefaultLanguage",
                                        ApiConfig.languages.get(0).prefix?.lowercase(Locale.getDefault())
                                    )
                                    // remember the chosen language for the locale helper
                                    val editor = m.v.a.a(w0()).edit()
                                    editor.putString(
                                        "Locale.Helper.Selected.Language",
                                        ApiConfig.languages.get(0).prefix?.lowercase(Locale.getDefault())
                                    )
                                    editor.apply()

                                } else {
                                    // With several languages, the one whose lowercased prefix
                                    // equals the device language is selected. If none matches,
                                    // nothing is selected or saved, and the next launch takes this
                                    // branch again. A null prefix throws.
                                    ApiConfig.languages.forEachIndexed { index, languageModel ->
                                        if (languageModel.prefix!!.lowercase(Locale.getDefault()) == getLanguage) {
                                            ApiConfig.languages.get(index).isSelected = true
                                            getLanguage?.let {
                                                PrefsHelper.putString(
                                                    "AppDefaultLanguage",
                                                    it
                                                )
                                            }
                                            // Both keys receive the same value, so the two stores
                                            // agree.
                                            val editor = m.v.a.a(w0()).edit()
                                            editor.putString("Locale.Helper.Selected.Language", getLanguage)
                                            editor.apply()
                                        } else {
                                            ApiConfig.languages.get(index).isSelected = false

                                        }

                                    }
                                }
                            } else {
                                // The saved language is written again so the locale helper key
                                // stays equal to AppDefaultLanguage.
                                PrefsHelper.putString("AppDefaultLanguage", AppLanguage)
                                val editor = m.v.a.a(w0()).edit()
                                editor.putString("Locale.Helper.Selected.Language", AppLanguage)
                                editor.apply()
                                // A saved language missing from the list leaves every language
                                // unselected.
                                ApiConfig.languages.forEachIndexed { index, languageModel ->
                                    ApiConfig.languages.get(index).isSelected = languageModel.prefix!!.lowercase(Locale.getDefault()) == AppLanguage

                                }
                            }

                            loadSectionGroups()
                        }
                    }
                    123 -> {
                        NoInternetDialogFragment(object : RetryListener {
                            override fun onRetry() {
                                loadLanguages()
                            }

                        }).apply {
                            setMessage(this@FragmentSplash.D().getString(R.string.server_not_found))
                        }.M0(v0().r(), "")
                    }

                    124 -> {

                        NoInternetDialogFragment(object : RetryListener {
                            override fun onRetry() {
                                loadLanguages()
                            }

                        }).apply {
                            setMessage(this@FragmentSplash.D().getString(R.string.something_go_wrong))
                        }.M0(v0().r(), "")
                    }
                }


            })

        } else {

            NoInternetDialogFragment(object : RetryListener {
                override fun onRetry() {
                    loadLanguages()
                }

            }).M0(C(), "")

        }


    }


    fun loadSectionGroups() {

        val cm = w0().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        val isConnected: Boolean = activeNetwork?.isConnected == true

        if (isConnected) {
            viewModel.sectionGroupsLiveData = p_2()
            viewModel.sectionGroupsRepository.liveData = p_2()
            // language id sent to the API: "1" for English, "2" otherwise
            val languageId = when (PrefsHelper.getString("AppDefaultLanguage", null)) {
                "ar" -> "2"
                "en" -> "1"
                else -> "2"
            }
            // "3" is the same store id used for configuration and languages.
            viewModel.sectionGroupsRepository.apiService.getSectionGroups(
                "3", "0", "144", languageId
            ).C(SectionGroupsCallback(viewModel.sectionGroupsRepository))
            viewModel.sectionGroupsRepository.liveData.e(StoreTertiaryObserver(viewModel))
            viewModel.sectionGroupsLiveData.d(H(), { result ->

                when (result.statusCode) {

                    200 -> {
                        // An empty list stops here without navigating.
                        if ((result.data as ArrayList<SectionGroupModel>).size != 0) {
                            ApiConfig.sectionGroups = result.data as ArrayList<SectionGroupModel>
                            val userModel: SocialLoginObject?

                    val     jsonUsermodel = PrefsHelper.getString("userObject", null)

                            userModel = n.g.d.j().b(jsonUsermodel, SocialLoginObject::class.java)

                            // With no stored user, or one that parses to null, the flow goes to
                            // login. Otherwise it goes to the main screen.
                            if (userModel == null) {
                                NavHostFragment.I0(this).c(
                                    R.id.action_splashFragment_to_fragmentLogin,
                                    null
                                )
                            }else{
                                // userId must be non-null here, or this line throws before
                                // navigation.
                                ConstantKeys.uuid = userModel.userId!!
                                (r() as MainActivity).showUserProfile(userModel)
                                NavHostFragment.I0(this).c(
                                    R.id.action_splashFragment_to_fragmentMain,
                                    null
                                )
                            }

                        }

                    }
                    123 -> {

                        NoInternetDialogFragment(object : RetryListener {
                            override fun onRetry() {
                                loadSectionGroups()
                            }

                        }).apply {
                            setMessage(this@FragmentSplash.D().getString(R.string.server_not_found))
                        }.M0(v0().r(), "")
                    }

                    124 -> {
                        NoInternetDialogFragment(object : RetryListener {
                            override fun onRetry() {
                                loadSectionGroups()
                            }

                        }).apply {
                            setMessage(this@FragmentSplash.D().getString(R.string.something_go_wrong))
                        }.M0(v0().r(), "")
                    }
                }
            })
        } else {
            NoInternetDialogFragment(object : RetryListener {
                override fun onRetry() {
                    loadSectionGroups()
                }

            }).M0(C(), "")
        }


    }






    override fun O(savedInstanceState: Bundle?) {
        super.O(savedInstanceState)
        // The back callback closes an open drawer first and otherwise finishes the activity. The
        // drawer stays locked closed while this screen is shown.
        v0().l.a(H(), backPressCallback)
        ((r() as MainActivity).findCachedViewById(ViewIds.drawer_layout) as DrawerLayout)
            .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // reuse the view model kept in the store or create it with the factory
        val factory: Any = fragmentSplashViewModelFactory
        val store = g()
        // canonicalName is null for local and anonymous classes, so such a class cannot form a
        // key.
        val canonicalName = FragmentSplashViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // This follows the androidx ViewModelProvider default key format, so a model stored under
        // that key is picked up here.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        var model: x? = store.a[key]
        // A model already stored under this key is reused and passed to factory.b() when the
        // factory is a y.e. Otherwise a new model is built and stored, and any model the put
        // displaces gets a() called on it.
        if (model is FragmentSplashViewModel) {
            if (factory is y.e) {
                factory.b(model)
            }
        } else {
            model = if (factory is y.c) {
                factory.c(key, FragmentSplashViewModel::class.java)
            } else {
                fragmentSplashViewModelFactory.a(FragmentSplashViewModel::class.java)
            }
            store.a.put(key, model)?.a()
        }
        viewModel = model as FragmentSplashViewModel
        // The loading chain starts only after viewModel is assigned, because loadStoreConfig
        // dereferences it at once.
        loadStoreConfig()
    }

    override fun i(): w? {
        return null
    }

    override fun n(): r_2<*> = i.a.a.b.c

    override fun m(): k_2 = kodein

    override fun onLoadingCleared() {

    }

    override fun Z() {
        super.Z()


    }

    /**
     * The audio player and ad view are hidden whenever this callback runs.
     */
    override fun k0() {
        super.k0()
        (r() as MainActivity).hideAudioPlayer()
        (r() as MainActivity).hideAdView()
    }

}
