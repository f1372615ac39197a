/*
 * Shows a grid of artists that grows page by page, loaded through FollowingArtistsViewModel and
 * appended to one list that the fragment and its adapter share. onActivityCreated sets up the back
 * handling, view model, adapter, LoadingController and scroll listener, then asks for the first
 * page with loadArtists. loadArtists checks connectivity, shows loading, replaces the view model's
 * LiveData, requests a page and observes the reply. Error replies and a missing connection open a
 * NoInternetDialogFragment whose retry calls loadArtists again.
 */
package com.evranix.masterPackage.view.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.callbacks.RetryListener
import app.common.LoadingController
import app.playlist.dialog.NoInternetDialogFragment
import app.library.factory.UserFollowingArtistsViewModelFactory
import app.ui.callbacks.CoroutineFragment
import com.evranix.masterPackage.view.base.FollowedArtistsScrollListener
import app.home.adapters.AllArtistsAdapter
import app.library.viewmodel.FollowingArtistsViewModel
import com.evranix.GalasatIraqi.R
import com.evranix.masterPackage.models.Artist
import com.evranix.masterPackage.models.UserFollowingArtistsResponce
import com.evranix.masterPackage.view.activity.MainActivity
import kotlinx.android.synthetic.main.fragment_my_artist_fragment.*
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class FragmentMyArtist : CoroutineFragment(), KodeinAware {
    override val kodein: Kodein by closestKodein()
    private val fragmentMyArtistViewModelFactory: UserFollowingArtistsViewModelFactory by instance()
    private lateinit var viewModel: FollowingArtistsViewModel
    private lateinit var artistsAdapter: AllArtistsAdapter
    /**
     * Appending to this list and then notifying the adapter is how new rows appear, because the
     * adapter holds this same instance.
     */
    var artists = ArrayList<Artist>()
    lateinit var paginationHelper: LoadingController

    /**
     * Passing true enables the callback from the start, so this fragment handles every back press
     * while its view exists. An open drawer is closed first; otherwise the fragment navigates up
     * one destination.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if ((activity as MainActivity).isDrawerOpen()) {
                (activity as MainActivity).closeDrawer()
            } else {
                findNavController().navigateUp()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_my_artist_fragment, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registering against viewLifecycleOwner removes the callback when the view is destroyed,
        // so a later view does not leave an old callback registered.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        // The provider is scoped to this fragment and uses the injected factory to build the view
        // model.
        viewModel = ViewModelProvider(this, fragmentMyArtistViewModelFactory).get(
            FollowingArtistsViewModel::class.java
        )
        //Here we set our layout Manager to Recyvler View
        allArtists_recyclerView.layoutManager = GridLayoutManager(context, 3)
        // The new list goes straight into the adapter on the next line, so the fragment and the
        // adapter share one instance from here on.
        artists = ArrayList()
        artistsAdapter =
            AllArtistsAdapter(requireContext(), artists)
        allArtists_recyclerView.adapter = artistsAdapter

        // The controller's show, attemptCount and onResult drive the paging in loadArtists.
        paginationHelper = LoadingController(getLoadingDialog(), requireActivity().supportFragmentManager)
        header.findViewById<TextView>(R.id.screenName_textView).text = resources.getString(R.string.my_artist)
        // the hosting activity handles the header's menu and search clicks
        header.findViewById<ImageView>(R.id.navigationMenu_imageView).setOnClickListener(activity as MainActivity)
        header.findViewById<ImageView>(R.id.search_imageView).setOnClickListener(activity as MainActivity)
        // The listener receives this fragment, so it can reach the fragment's public members.
        allArtists_recyclerView.addOnScrollListener(FollowedArtistsScrollListener(this))
        // [ Loading and display of data ]
        loadArtists()
    }

    fun loadArtists() {
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        // With no active, connected network, no request is sent and only the retry dialog appears.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            paginationHelper.show()
            //Clearing the LiveData deleting Old Data
            viewModel.followingArtistsLiveData = MutableLiveData()
            // The containsKey check guards the !!, and 3 is used when there are no arguments or no
            // "sectionId". The second argument is the controller's attemptCount.
            viewModel.getFollowingArtists(
                if (arguments?.containsKey("sectionId") == true) arguments?.getInt(
                    "sectionId"
                )!! else 3,
                paginationHelper.attemptCount
            )
            viewModel.followingArtistsLiveData.observe(viewLifecycleOwner, Observer {
                // Any status code other than 200, 123 or 124 is ignored, which leaves the loading
                // state for LoadingController alone to handle.
                when (it.statusCode) {
                    // data loaded
                    200 -> {
                        // "Add" the loaded page of data to the adapter
                        artists.addAll((it.data as UserFollowingArtistsResponce).artists ?: emptyList())
                        artistsAdapter.notifyDataSetChanged()
                        // onResult gets the size of this page, not the total, so a null page
                        // reports 0.
                        paginationHelper.onResult((it.data as UserFollowingArtistsResponce).artists?.size ?: 0)
                    }
                    // request failed
                    124 -> {
                        // The retry calls loadArtists again, which checks connectivity again and
                        // requests with the controller's current attemptCount.
                        val errorDialog = NoInternetDialogFragment(object : RetryListener {
                            // with this method we will try to implement again went re-click on try again btn
                            override fun onRetry() {
                                loadArtists()
                            }
                        })
                        errorDialog.setMessage(resources.getString(R.string.something_go_wrong))
                        errorDialog.show(requireActivity().supportFragmentManager, "")
                    }
                    // server not reachable
                    123 -> {
                        val errorDialog = NoInternetDialogFragment(object : RetryListener {
                            // with this method we will try to implement again went re-click on try again btn
                            override fun onRetry() {
                                loadArtists()
                            }
                        })
                        // This is the same retry flow as status 124, but with the server-not-found
                        // message.
                        errorDialog.setMessage(resources.getString(R.string.server_not_found))
                        errorDialog.show(requireActivity().supportFragmentManager, "")
                    }

                }
            })
        } else {
            val retryDialog = NoInternetDialogFragment(object : RetryListener {
                // with this method we will try to implement again went re-click on try again btn
                override fun onRetry() {
                    loadArtists()
                }
            })
            // Unlike the error branches, this dialog uses parentFragmentManager and gets no custom
            // message.
            retryDialog.show(parentFragmentManager, "")
        }
    }

    /** The result handler the app/ui/callbacks retries name; they reload through retryLoadArtists. */
    class ArtistsResultHandler(@JvmField val fragment: FragmentMyArtist)

    companion object {
        @JvmStatic
        fun retryLoadArtists(fragment: FragmentMyArtist) = fragment.loadArtists()
    }
}
