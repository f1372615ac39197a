/*
 * Shows a three-column grid of one section's artists and loads them page by page from a view
 * model, appending every page to one list. onViewCreated must run first, because it builds the
 * view model, list, adapter and loading controller that loadArtists reads. Each load checks
 * connectivity, requests the page numbered by the controller's attempt count, and sends the result
 * through fresh LiveData to a view-bound observer. That observer either appends artists or shows a
 * dialog, and scrolling, dialog retries and the companion all lead back into loadArtists.
 */
package com.evranix.masterPackage.view.fragment

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evranix.GalasatIraqi.R
import app.callbacks.RetryListener
import app.api.viewmodel.ArtistPageRequest
import com.evranix.masterPackage.models.Artist
import com.evranix.masterPackage.models.ArtistResponse
import app.library.model.ResultHolder
import app.common.LoadingController
import com.evranix.masterPackage.view.activity.MainActivity
import app.home.adapters.AllArtistsAdapter
import app.playlist.dialog.NoInternetDialogFragment
import app.library.viewmodel.ArtistsViewModel
import app.library.viewmodel.ArtistsObserver
import app.library.factory.ArtistsViewModelFactory
import app.ui.callbacks.AllArtistsCallback
import app.ui.callbacks.AllArtistsReloadCallback
import app.ui.callbacks.CoroutineFragment
import app.ui.callbacks.PagedScreen
import app.ui.callbacks.PagedScreenScrollListener
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

/**
 * Acts as the PagedScreen for its own scroll listener, so later pages arrive through loadNextPage.
 */
class FragmentAllArtists : CoroutineFragment(), KodeinAware, PagedScreen
{

    override val kodein by closestKodein()
    private val fragmentAllArtistsViewModelFactory: ArtistsViewModelFactory by instance()
    @InternalCoroutinesApi
    @ExperimentalCoroutinesApi
    lateinit var viewModel: ArtistsViewModel
    private lateinit var artistsAdapter: AllArtistsAdapter
    private var artists: ArrayList<Artist> = arrayListOf()
    // Assigned in onViewCreated; because it is lateinit, calling loadArtists before that throws.
    override lateinit var paginationHelper: LoadingController

    // Enabled from creation. A back press only closes the activity's drawer when it is open, and
    // otherwise pops this destination. The cast means any host other than MainActivity throws
    // ClassCastException.
    private val backPressedCallback = object: OnBackPressedCallback(true){

        override fun handleOnBackPressed() {
            if((activity as MainActivity).isDrawerOpen()){
                (activity as MainActivity).closeDrawer()
            }else{
                findNavController().navigateUp()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_all_artists, container, false)
    }

    @InternalCoroutinesApi
    @ExperimentalCoroutinesApi
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        viewModel = ViewModelProvider(this, fragmentAllArtistsViewModelFactory)[ArtistsViewModel::class.java]

        requireView().findViewById<RecyclerView>(R.id.allArtists_recyclerView).layoutManager =
        GridLayoutManager(context, 3)

        // Reset on every view creation so a recreated view starts from an empty grid. The 200
        // branch appends to this list and then notifies the adapter built on it.
        artists = arrayListOf()

        artistsAdapter = AllArtistsAdapter(requireContext(), artists)

        requireView().findViewById<RecyclerView>(R.id.allArtists_recyclerView).adapter = artistsAdapter

        // Must be set before loadArtists at the end of this method, which calls show and
        // attemptCount on it.
        paginationHelper = LoadingController(getLoadingDialog(), requireActivity().supportFragmentManager)

        requireView().findViewById<View>(R.id.header)
            .setBackgroundColor(Color.parseColor("#040404"))

        requireView().findViewById<View>(R.id.header).findViewById<ImageView>(R.id.navigationMenu_imageView)
            .setColorFilter(Color.parseColor("#F9F9F9"))
        requireView().findViewById<View>(R.id.header).findViewById<ImageView>(R.id.search_imageView)
            .setColorFilter(Color.parseColor("#F9F9F9"))

        requireView().findViewById<View>(R.id.header).findViewById<TextView>(R.id.screenName_textView)
            .setTextColor(Color.parseColor("#F9F9F9"))

        this.view?.setBackgroundColor(Color.parseColor("#161A1A"))
        requireView().findViewById<RecyclerView>(R.id.allArtists_recyclerView)
            .setBackgroundColor(Color.parseColor("#161A1A"))

        requireView().findViewById<View>(R.id.header).findViewById<ImageView>(R.id.navigationMenu_imageView)
            .setOnClickListener(activity as MainActivity)

        requireView().findViewById<View>(R.id.header).findViewById<ImageView>(R.id.search_imageView)
            .setOnClickListener(activity as MainActivity)

        requireView().findViewById<RecyclerView>(R.id.allArtists_recyclerView)
            .addOnScrollListener(PagedScreenScrollListener(this))

        loadArtists()
    }


    @InternalCoroutinesApi
    @ExperimentalCoroutinesApi
    fun loadArtists()
    {
        // Only a connected active network leads to a request; null network info counts as offline.
        if((requireContext().
            getSystemService(Context.CONNECTIVITY_SERVICE)
        as ConnectivityManager).activeNetworkInfo?.isConnected == true) {

            paginationHelper.show()

            // Both LiveData holders are replaced on every call, so each page request gets its own
            // stream and new observers get no leftover value from the previous page.
            viewModel.artistsLiveData = MutableLiveData()

            // Bundle.getInt returns 0 for a missing key, so having no arguments and having no
            // sectionId key both request section 0.
            val sectionId = arguments?.getInt("sectionId") ?: 0

            viewModel.getArtists.setLiveData(MutableLiveData())

            // The page requested is the controller's current attempt count.
            // (mask: every argument but the page and the section takes its default)
            ArtistPageRequest.fetchArtistPage(viewModel.getArtists,
                paginationHelper.attemptCount, 0, 0,
                sectionId, "", "", false, 0b1110110
            )

            // observeForever is bound to no lifecycle. Only the handler below on artistsLiveData
            // is bound to the view.
            viewModel.getArtists.liveData.observeForever(ArtistsObserver(viewModel))

            viewModel.artistsLiveData.observe(viewLifecycleOwner, object: ArtistsResultHandler(this){

                override fun onChanged(result: ResultHolder) {

                    // 123: server not reachable, 124: any other failure
                    when(result.statusCode)
                    {
                        200 -> {

                            val newArtists = (result.data as ArtistResponse).artists

                            if (newArtists != null) {
                                // Appends rather than replaces, so the grid keeps growing; a null
                                // list adds nothing and skips the refresh.
                                artists.addAll(newArtists)
                                artistsAdapter.notifyDataSetChanged()
                            }

                            // Tells the controller how many artists arrived: a page of 12 reports
                            // 12, and a null list reports 0.
                            paginationHelper.onResult(newArtists?.size ?: 0)
                        }
                        123 -> {

                            // Here this is the anonymous ArtistsResultHandler, not the fragment.
                            // Inside apply it is the dialog, hence the qualified
                            // this@FragmentAllArtists for resources.
                            NoInternetDialogFragment(AllArtistsCallback(this))
                                .apply {
                                setMessage(this@FragmentAllArtists.resources.getString(R.string.server_not_found))
                                }
                                .show(requireActivity().supportFragmentManager, "")
                        }
                        124 -> {

                            // Uses the same dialog as the 123 case, but with a reload callback and
                            // a generic error message.
                            NoInternetDialogFragment(AllArtistsReloadCallback(this))
                                .apply {
                                    setMessage(this@FragmentAllArtists.resources.getString(R.string.something_go_wrong))
                                }
                                .show(requireActivity().supportFragmentManager, "")
                        }

                    }
                }

            })
        }
        else{
            // The retry goes through the companion back into loadArtists, which checks
            // connectivity again before any request. This dialog uses parentFragmentManager, while
            // the result dialogs use the activity's manager.
            NoInternetDialogFragment(object: RetryListener
            {
                override fun onRetry()
                {
                    retryLoadArtists(this@FragmentAllArtists)
                }

            }).show(parentFragmentManager, "")
        }
    }

    @InternalCoroutinesApi
    @ExperimentalCoroutinesApi
    override fun loadNextPage() = loadArtists()

    /** The result observer; the retry callbacks reload through its fragment. */
    abstract class ArtistsResultHandler(@JvmField val fragment: FragmentAllArtists) : Observer<ResultHolder>

    companion object {

        @InternalCoroutinesApi
        @ExperimentalCoroutinesApi
        @JvmStatic
        fun retryLoadArtists(fragmentAllArtist: FragmentAllArtists)
        {
            fragmentAllArtist.loadArtists()
        }
    }
}
