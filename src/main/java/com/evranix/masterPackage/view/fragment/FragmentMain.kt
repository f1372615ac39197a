/*
 * Builds the home screen inside a host that must be MainActivity, because the code casts
 * `activity` to it throughout. When the activity is created, it starts an interstitial ad and
 * registers back handling. It then unlocks the drawer, fills the side menu, gets the view model
 * and calls loadSections. loadSections checks connectivity, shows loadingDialog, asks the view
 * model for sections and observes the result. A status of 200 goes to showSections, which adds
 * built section views to home_container. Status codes 123 and 124, and being offline, each open a
 * dialog whose retry calls loadSections again.
 */
package com.evranix.masterPackage.view.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.evranix.GalasatIraqi.R
import com.evranix.masterPackage.application.MyApplication
import app.library.model.ResultHolder
import app.callbacks.RetryListener
import com.evranix.masterPackage.models.SectionGroupModel
import com.evranix.masterPackage.models.SectionsByRoleModel
import app.common.ApiConfig
import app.common.SectionViewBuilder
import com.evranix.masterPackage.view.activity.MainActivity
import app.home.adapters.MainMenuAdapter
import app.playlist.dialog.NoInternetDialogFragment
import app.library.viewmodel.StoreSectionsViewModel
import app.library.factory.StoreSectionsViewModelFactory
import app.ui.callbacks.CoroutineFragment

import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.frgment_main.*

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class FragmentMain : CoroutineFragment(), KodeinAware, View.OnClickListener {

    /**
     * closestKodein resolves the DI container from the enclosing Android context, so the `by
     * instance()` properties below are looked up lazily on first access.
     */
    override val kodein by closestKodein()

    private val fragmentMainViewModelFactory: StoreSectionsViewModelFactory by instance()

    /**
     * Assigned in onActivityCreated before loadSections runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: StoreSectionsViewModel

    /**
     * Enabled from construction (true), so it takes over back presses as soon as it is registered.
     */
    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // With the drawer open, a back press only closes it; with the drawer closed, the whole
            // activity finishes instead of popping any back stack.
            if ((activity as MainActivity).isDrawerOpen()) {
                (activity as MainActivity).closeDrawer()
            } else {
                activity?.finish()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.frgment_main, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val interstitialAd = InterstitialAd(requireContext())
        interstitialAd.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        interstitialAd.loadAd(AdRequest.Builder().build())
        // The listener shows the ad the moment it loads, so the ad appears whenever loading
        // finishes.
        interstitialAd.adListener = object : AdListener() {
            override fun onAdLoaded() {
                interstitialAd.show()
            }
        }
        // Registering with viewLifecycleOwner removes the callback automatically when this
        // fragment's view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        (activity as MainActivity).drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        (activity as MainActivity).let {
            it.powerd_versionNumber.text = it.resources.getString(R.string.powered_by, "1.0.1")
            val myGroup = ArrayList<SectionGroupModel>()
            ApiConfig.sectionGroups.forEach { group ->
                val groupRole = group.groupRole!!
                // Only groups whose role id equals 83 reach the menu; the others are skipped.
                if (groupRole.id == 83)
                    myGroup.add(group)
            }
            it.menuRec.layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
            it.menuRec.adapter = MainMenuAdapter(it, myGroup)
            (it.menuRec.adapter as MainMenuAdapter).notifyDataSetChanged()

            // Scoped to this fragment, so the same view model is returned for as long as the
            // fragment lives; the injected factory creates it.
            viewModel = ViewModelProvider(this, fragmentMainViewModelFactory).get(StoreSectionsViewModel::class.java)
            it.adView.visibility = View.VISIBLE
            loadSections()
            // The activity is the click listener here, so these taps never reach this fragment's
            // empty onClick.
            app_bar.findViewById<ImageView>(R.id.navigationMenu_imageView).setOnClickListener(it)
            app_bar.findViewById<ImageView>(R.id.search_imageView).setOnClickListener(it)
        }
    }

    private fun loadSections() {
        // activeNetworkInfo is null with no network; comparing to true treats that as offline.
        if ((requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true) {
            loadingDialog.show(requireActivity().supportFragmentManager, "")
            // A fresh LiveData before each request keeps the new observer from receiving the
            // previous request's stored result.
            viewModel.result = MutableLiveData()
            viewModel.getSectionsByRole("3")

            viewModel.result.observe(viewLifecycleOwner, Observer<ResultHolder> {
                when (it.statusCode) {
                    // The data is cast without a check, so a 200 result must carry an ArrayList of
                    // SectionsByRoleModel.
                    200 -> showSections(it.data as ArrayList<SectionsByRoleModel>)
                    123 -> NoInternetDialogFragment(object : RetryListener {
                        override fun onRetry() {
                            // The dialog is dismissed first because the retried loadSections shows
                            // it again.
                            loadingDialog.dismiss()
                            loadSections()
                        }
                    }).apply {
                        setMessage(this@FragmentMain.resources.getString(R.string.server_not_found))
                    }.show(requireActivity().supportFragmentManager, "")
                    124 -> NoInternetDialogFragment(object : RetryListener {
                        override fun onRetry() {
                            loadingDialog.dismiss()
                            loadSections()
                        }
                    }).apply {
                        setMessage(this@FragmentMain.resources.getString(R.string.something_go_wrong))
                    }.show(requireActivity().supportFragmentManager, "")
                }
            })
        } else {
            // No connection: offer a retry
            NoInternetDialogFragment(object : RetryListener {
                override fun onRetry() {
                    // On this branch the loading dialog was never shown, so the retry calls
                    // loadSections without dismissing it.
                    loadSections()
                }
            }).show(requireActivity().supportFragmentManager, "")
        }
    }

    override fun onClick(v: View?) {
    }

    fun showSections(items: java.util.ArrayList<SectionsByRoleModel>) {
        // Set on the shared builder before any buildSection call, so the sections it builds can
        // use this activity's fragment manager.
        SectionViewBuilder.fragmentManager = requireActivity().supportFragmentManager
        // Only these section types are placed on the home screen
        items.forEach { item ->
            if (item.sectionTypeId == 3 || item.sectionTypeId == 6 || item.sectionTypeId == 2 || item.sectionTypeId == 9) {
                // buildSection may return null; addViewToHome drops null views.
                addViewToHome(SectionViewBuilder.instance.buildSection(requireContext(), item, loadingDialog))
            }
        }
        // Dismissed only after every matching section has been added; scrolling to 0,0 then
        // returns the view to the top.
        loadingDialog.dismiss()
        mainScrollView.smoothScrollTo(0, 0)
    }

    private fun addViewToHome(view: View?) {
        // The synthetic view lookup yields null once the fragment's view is gone, so late results
        // are discarded.
        if (home_container != null) {
            if (view != null) {
                home_container.addView(view)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The player is shown again on resume only when autoplay is on and a current track exists.
        if (MyApplication.autoPlay && MyApplication.hasCurrentTrack()) {
            (activity as MainActivity).showAudioPlayer()
        }
    }

    /** The result handler the app/ui/callbacks retries name; they reload through loadMainData. */
    class DataResultHandler(@JvmField val fragment: FragmentMain)

    /**
     * Public entry point that runs the same connectivity check and load path as the first load.
     */
    fun loadMainData() = loadSections()
}
