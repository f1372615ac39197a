/*
 * Shows albums in a two-column grid and loads them page by page. Each load checks connectivity and
 * shows the loading controller. It then requests one page, with the page index taken from the
 * controller's attempt count, and observes a fresh result LiveData. A successful result is
 * appended to the shared list, and its size goes back to the controller. Error codes and a missing
 * connection open a dialog whose retry leads back into loading. Scrolling triggers further pages
 * through PagedScreenScrollListener calling loadNextPage.
 */
package com.evranix.masterPackage.view.fragment

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.evranix.GalasatIraqi.R
import com.evranix.masterPackage.models.Album
import com.evranix.masterPackage.models.AlbumResponse
import com.evranix.masterPackage.view.activity.MainActivity

import app.callbacks.RetryListener
import app.api.viewmodel.AlbumsRequest
import app.library.model.ResultHolder
import app.common.LoadingController
import app.home.adapters.AllAlbumsAdapter
import app.playlist.dialog.NoInternetDialogFragment
import app.ui.callbacks.PagedScreenScrollListener
import app.ui.callbacks.AllAlbumsCallback
import app.ui.callbacks.AllAlbumsReloadCallback
import app.ui.callbacks.PagedScreen
import app.ui.callbacks.CoroutineFragment
import app.library.factory.AlbumsViewModelFactory
import app.library.viewmodel.AlbumsViewModel
import app.library.viewmodel.AlbumsObserver

import kotlinx.android.synthetic.main.fragment_all_albums.*
import kotlinx.android.synthetic.main.fragment_all_albums.view.*

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

/**
 * PagedScreen lets the scroll listener call loadNextPage and reach paginationHelper.
 */
class FragmentAllAlbums() : CoroutineFragment(), KodeinAware, View.OnClickListener, PagedScreen {
    /**
     * Enabled from construction. It is registered against the view lifecycle, so it is removed
     * when the view is destroyed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back closes an open drawer first; only when it is closed does it navigate up.
            if ((activity as MainActivity).isDrawerOpen())
                (activity as MainActivity).closeDrawer()
            else
                androidx.navigation.fragment.NavHostFragment.findNavController(this@FragmentAllAlbums).navigateUp()
        }
    }
    override val kodein: Kodein by closestKodein()
    /**
     * Resolved lazily from the closest Kodein on first access, which happens in onViewCreated.
     */
    private val fragmentAllAlbumsViewModelFactory: AlbumsViewModelFactory by instance()

    private lateinit var viewModel: AlbumsViewModel
    private lateinit var albumsAdapter: AllAlbumsAdapter
    /**
     * The same list object is handed to the adapter, so additions show only after
     * notifyDataSetChanged.
     */
    private lateinit var allAlbumsList: ArrayList<Album>
    /**
     * Assigned in onViewCreated before the first loadAlbums call, which reads it.
     */
    override lateinit var paginationHelper: LoadingController
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_all_albums, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        viewModel = ViewModelProvider(this, fragmentAllAlbumsViewModelFactory).get(AlbumsViewModel::class.java)
        // Recreated with each view, so a rebuilt view starts from an empty list.
        allAlbumsList = ArrayList()
        allAlbums_recyclerView.layoutManager = GridLayoutManager(context,2)
        albumsAdapter = AllAlbumsAdapter(requireContext(), allAlbumsList)
        allAlbums_recyclerView.adapter = albumsAdapter
        paginationHelper = LoadingController(loadingDialog, requireActivity().supportFragmentManager)
        header.setBackgroundColor(Color.parseColor("#040404"))
        header.navigationMenu_imageView.setColorFilter(Color.parseColor("#F9F9F9"))
        header.search_imageView.setColorFilter(Color.parseColor("#F9F9F9"))
        header.screenName_textView.setTextColor(Color.parseColor("#F9F9F9"))
        this.view?.setBackgroundColor(Color.parseColor("#161A1A"))
        allAlbums_recyclerView.setBackgroundColor(Color.parseColor("#161A1A"))

        to_upp.setOnClickListener(this)
        header.navigationMenu_imageView.setOnClickListener(activity as MainActivity)
        header.search_imageView.setOnClickListener(activity as MainActivity)

        // The listener calls loadNextPage, which appends the next page to the grid.
        allAlbums_recyclerView.addOnScrollListener(PagedScreenScrollListener(this))
        loadAlbums()
    }

    override fun loadNextPage() = loadAlbums()

    private fun loadAlbums() {
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no active network, which sends control to the
        // retry dialog.
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnected) {
            paginationHelper.show()
            // The observer added below attaches to this new instance rather than to those from
            // earlier loads.
            viewModel.albumsLiveData = MutableLiveData()
            // Missing arguments or a missing key both yield 0, which also marks the request as
            // ended.
            val sectionId = arguments?.getInt("sectionId") ?: 0
            // Successive loads use the controller's attempt count as the page index.
            val pageIndex = paginationHelper.attemptCount
            val isEnded = sectionId == 0
            viewModel.apply {
                getAlbums.setLiveData(MutableLiveData())
                // (mask: the artist, page size, search and sort take their defaults)
                AlbumsRequest.fetchAlbums(getAlbums, pageIndex, 0, 0, sectionId, "", "", 0, isEnded, "", 0b101110110)
                // observeForever keeps AlbumsObserver attached regardless of the fragment's
                // lifecycle.
                getAlbums.liveData.observeForever(AlbumsObserver(viewModel))
            }
            // Tied to the view lifecycle, so results arrive only while the view is active and the
            // observer is dropped with the view.
            viewModel.albumsLiveData.observe(viewLifecycleOwner, object : AlbumsResultHandler(this) {
                override fun onChanged(result: Any?) {
                    // Any value that is not a ResultHolder throws ClassCastException here.
                    result as ResultHolder
                    when (result.statusCode) {
                        200 -> {
                            // Pages accumulate: each successful result is added after the albums
                            // already shown.
                            allAlbumsList.addAll((result.data as AlbumResponse).album)
                            albumsAdapter.notifyDataSetChanged()
                            // The page's album count tells the controller how this load ended.
                            paginationHelper.onResult((result.data as AlbumResponse).album.size)
                        }
                        // Status codes other than 200, 123 and 124 are ignored.
                        123 -> {
                            // Here this is the AlbumsResultHandler, so resources and the fragment
                            // manager need the qualified this@FragmentAllAlbums.
                            NoInternetDialogFragment(AllAlbumsCallback(this)).apply {
                                setMessage(this@FragmentAllAlbums.resources.getString(R.string.server_not_found))
                                show(this@FragmentAllAlbums.requireActivity().supportFragmentManager, "")
                            }
                        }
                        124 -> {
                            NoInternetDialogFragment(AllAlbumsReloadCallback(this)).apply {
                                setMessage(this@FragmentAllAlbums.resources.getString(R.string.something_go_wrong))
                                show(this@FragmentAllAlbums.requireActivity().supportFragmentManager, "")
                            }
                        }
                    }
                }
            })
        } else {
            // Retry reruns loadAlbums, which checks connectivity again before requesting.
            NoInternetDialogFragment(object : RetryListener {
                override fun onRetry() {
                    loadAlbums()
                }
            }).show(requireActivity().supportFragmentManager, "")
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.to_upp -> {
                // Animates back to the first album.
                allAlbums_recyclerView.smoothScrollToPosition(0)

            }
        }}

        override fun onDestroyView() {
            super.onDestroyView()
        }

    /** The result observer; the retry callbacks reload through its fragment. */
    abstract class AlbumsResultHandler(@JvmField val fragment: FragmentAllAlbums) : Observer<Any?>

    companion object {
        @JvmStatic
        fun retryLoadAlbums(fragment: FragmentAllAlbums) = fragment.loadAlbums()
    }
    }
