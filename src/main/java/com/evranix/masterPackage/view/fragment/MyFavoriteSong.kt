/*
 * Lists favourite tracks in a RecyclerView, appending each batch the view model returns. Once the
 * activity is created, it registers back handling and dismisses the inherited loading dialog if it
 * is showing. It then waits for MyApplication.stoppedSignal to emit before building the views.
 * setupViews creates the view model, list, adapter and LoadingController, then calls loadTracks.
 * loadTracks checks connectivity, requests tracks with the controller's attempt count and appends
 * successful results to the shared allTrackList. When offline, or when a request fails, it shows a
 * retry dialog that calls loadTracks again.
 */
package com.evranix.masterPackage.view.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evranix.GalasatIraqi.R
import com.evranix.masterPackage.application.MyApplication
import app.callbacks.RefreshListener
import app.callbacks.RetryListener
import com.evranix.masterPackage.models.Track
import app.common.LoadingController
import com.evranix.masterPackage.view.activity.MainActivity
import app.home.adapters.FavoriteSongAdapter
import app.ui.callbacks.CoroutineFragment
import com.evranix.masterPackage.view.base.FavoriteSongsScrollListener
import app.playlist.dialog.NoInternetDialogFragment
import app.library.viewmodel.UserLikedTracksViewModel
import app.library.factory.UserLikedTracksViewModelFactory
import kotlinx.android.synthetic.main.my_favorite_song_fragment.*
import kotlinx.android.synthetic.main.my_favorite_song_fragment.view.*
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class MyFavoriteSong : CoroutineFragment(), KodeinAware {
    override val kodein by closestKodein()
    private val myFavoriteSongViewModelFactory: UserLikedTracksViewModelFactory by instance()
    private lateinit var favoriteSongAdapter: FavoriteSongAdapter
    private lateinit var allTrackList: ArrayList<Track>
    lateinit var paginationHelper: LoadingController
    private lateinit var viewModel: UserLikedTracksViewModel
    /**
     * Back press closes the activity's drawer if it is open, otherwise pops this fragment from the
     * navigation stack; the host must be a MainActivity for the casts to succeed.
     */
    private var backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if ((activity as MainActivity).isDrawerOpen())
                (activity as MainActivity).closeDrawer()
            else {
                findNavController().popBackStack()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        if (loadingDialog.isAdded) {
            loadingDialog.dismiss()
        }
        // setupViews runs on every emission, not once; each run replaces the view model reference,
        // the list and the adapter, so tracks loaded earlier are dropped.
        MyApplication.stoppedSignal.observe(viewLifecycleOwner, Observer {
            setupViews()
        })

    }

    private fun setupViews() {
        viewModel = ViewModelProvider(
            this,
            myFavoriteSongViewModelFactory
        ).get(UserLikedTracksViewModel::class.java)
        // The adapter holds this same list object, so tracks appended in loadTracks appear after
        // notifyDataSetChanged.
        allTrackList = ArrayList()
        all_tracks.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL, false
        )
        favoriteSongAdapter =
            FavoriteSongAdapter(requireContext(), activity as MainActivity, allTrackList, requireActivity().supportFragmentManager, loadingDialog, object : RefreshListener {
                override fun onRefresh() {
                    // A refresh rebuilds everything from an empty list and loads again.
                    setupViews()
                }
            })
        all_tracks.adapter = favoriteSongAdapter
        paginationHelper = LoadingController(loadingDialog, requireActivity().supportFragmentManager)
        header.screenName_textView.text =
            resources.getString(R.string.my_favorite_songs)
        header.navigationMenu_imageView.setOnClickListener(activity as MainActivity)
        header.search_imageView.setOnClickListener(activity as MainActivity)
        all_tracks.addOnScrollListener(FavoriteSongsScrollListener(this))
        loadTracks()
    }

    fun loadTracks() {
        val connectivityManager: ConnectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // Counts as online only when an active network exists and reports connected; a null
        // network gives false.
        val isConnected: Boolean = activeNetwork?.isConnected == true
        if (isConnected) {
            paginationHelper.show()
            // A new LiveData per request means the observer below sees only this call's result,
            // while observers from earlier calls stay attached to their own LiveData objects.
            viewModel.result = MutableLiveData()
            viewModel.getFavoriteTracks(paginationHelper.attemptCount)

            viewModel.result.observe(viewLifecycleOwner, {
                it?.let { result ->
                    // A failed request adds nothing and offers the same retry as when offline.
                    if (result.statusCode == 200) allTrackList.addAll(result.data as ArrayList<Track>) else showRetry()
                    favoriteSongAdapter.notifyDataSetChanged()
                }
                // The controller receives how many tracks arrived: a 200 carrying 20 tracks passes
                // 20, and any other status passes 0.
                paginationHelper.onResult(if (it.statusCode == 200) (it.data as ArrayList<Track>).size else 0)
            })
        } else {
            showRetry()
        }
    }

    private fun showRetry() {
            // Each retry calls loadTracks again, which re-checks connectivity and may show another
            // dialog.
            NoInternetDialogFragment(object : RetryListener {
                override fun onRetry() {
                    loadTracks()
                }
            }).show(childFragmentManager, "")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.my_favorite_song_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
