/*
 * Shows the signed-in user's account screen. In onActivityCreated it routes each account row's
 * clicks to onClick and the header buttons to MainActivity. It then parses the stored "userObject"
 * JSON into socialLoginObject and fills the name, email, a blurred background and a rounded
 * avatar. onClick either navigates to another destination or opens a dialog, and the logout
 * dialog's callback runs logOut. All view lookups go through findViewByIdCached, whose cache is
 * emptied in onDestroyView and onLoadingCleared so that a recreated layout is never served views
 * from the old one.
 */
package com.evranix.masterPackage.view.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.gson.Gson
import com.makeramen.roundedimageview.RoundedImageView
import com.evranix.GalasatIraqi.R
import com.evranix.masterPackage.application.MyApplication
import com.evranix.masterPackage.models.SocialLoginObject
import com.evranix.masterPackage.view.activity.MainActivity

import app.callbacks.RefreshListener
import app.callbacks.RetryListener
import app.common.ApiConfig
import app.common.PrefsHelper
import app.ui.callbacks.CoroutineFragment
import app.playlist.dialog.ChangeLanguageDialog
import app.playlist.dialog.LogoutDialogFragment
import app.playlist.dialog.NoInternetDialogFragment
import app.library.viewmodel.AccountViewModel

import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.android.synthetic.main.activity_main.*

class FragmentMyAccount : CoroutineFragment(), View.OnClickListener {


     // Set from the stored user JSON in onActivityCreated. Every read uses a safe call, so when
     // this is null the name and email texts are simply set to null.
     var socialLoginObject: SocialLoginObject? = null


    // Maps a view resource id to the view found for it. It is created on first lookup and cleared
    // whenever the fragment's view goes away.
    var viewCache: HashMap<Int, View?>? = null


    // Constructed enabled. It is registered against viewLifecycleOwner, so the dispatcher drops it
    // when the view is destroyed.
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {


            // Back closes an open drawer first and only pops the navigation stack when the drawer
            // is already closed. The cast requires the host activity to be MainActivity.
            if ((this@FragmentMyAccount.activity as MainActivity).isDrawerOpen())
                (this@FragmentMyAccount.activity as MainActivity).closeDrawer()

            else
                this@FragmentMyAccount.findNavController().navigateUp()

        }
    }


    /**
     * Creates the cache on first use. A lookup that finds nothing is stored as null and tried
     * again on the next call, so only found views stay cached. While view is null it returns null
     * without touching the cache.
     */
    fun findViewByIdCached(resId: Int): View? {

        if (viewCache == null)
            viewCache = HashMap()

        // get returns null both for a missing key and for a stored null, which is why failed
        // lookups are retried.
        var view = viewCache!![resId]

        if (view == null) {

            if (getView() == null)
                return null

            // requireView would throw without a view, so the null check above has to come first.
            view = requireView().findViewById(resId)
            viewCache!![resId] = view
        }
        return view
    }


    // Signs the user out only when a network is connected. It clears the stored user, signs out of
    // Facebook and Google, tears down playback, resets the drawer header and navigates to the
    // login screen.
    fun logOut() {

        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            // This is the same key that onActivityCreated reads the profile from.
            PrefsHelper.putString("userObject", null)
            LoginManager.getInstance().logOut()

            // rebuild the default sign-in options with the extra scope before signing out
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
            val signInClient = GoogleSignIn.getClient(requireActivity(), options)
            // signOut and revokeAccess are both started without waiting for either task to finish.
            signInClient.signOut()
            signInClient.revokeAccess()

            // Any exception in the playback teardown is swallowed, and the statements after the
            // failing one in this block are skipped. The header reset and navigation below still
            // run.
            try {
                MyApplication.getPlayer()?.stop()
                MyApplication.setPlaylist(ArrayList())
                MyApplication.currentTrack = null
                (activity as MainActivity).hideAudioPlayer()
                MyApplication.getNotificationManager().cancelAll()
            } catch (e: Exception) {
            }

            val activity = requireActivity() as MainActivity
            // load the placeholder profile image with a resource signature
            Glide.with(activity).load(R.drawable.profileimage).thumbnail(0.1f).into(activity.profileImage)
            // Together with the placeholder image, this leaves the drawer header showing no user.
            activity.username.text = ""
            NavHostFragment.findNavController(
                this
            ).navigate(R.id.action_fragmentMyAccount_to_fragmentLogin, null)
        } else {
            // Retry reruns all of logOut, including the connectivity check, so the dialog keeps
            // coming back until a network is connected.
            NoInternetDialogFragment(object : RetryListener {
                override fun onRetry() {
                    logOut()
                }
            }).show(parentFragmentManager,"")
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        // Registered here rather than in onCreate so that it is tied to the view's lifetime.
        requireActivity().onBackPressedDispatcher.addCallback(
            this@FragmentMyAccount.viewLifecycleOwner,
            backPressedCallback
        )


        (findViewByIdCached(R.id.log_out) as LinearLayout).setOnClickListener(this)
        (findViewByIdCached(R.id.myPlayList) as LinearLayout).setOnClickListener(this)
        (findViewByIdCached(R.id.myartist) as LinearLayout).setOnClickListener(this)
        (findViewByIdCached(R.id.my_favorite_songs) as LinearLayout).setOnClickListener(this)
        (findViewByIdCached(R.id.edit_account_details) as LinearLayout).setOnClickListener(this)
        (findViewByIdCached(R.id.language) as LinearLayout).setOnClickListener(this)
        (findViewByIdCached(R.id.terms) as LinearLayout).setOnClickListener(this)



        // the header's menu button is handled by the main activity
        val headerView = findViewByIdCached(R.id.header)
        // The header must be present in this layout. The menu button is searched for inside it,
        // not in the whole fragment view.
        val menuButton = headerView!!.findViewById<ImageView>(R.id.navigationMenu_imageView)
        menuButton.setOnClickListener(activity as MainActivity)



        // the header's search button is handled by the main activity
               val searchButton = headerView!!.findViewById<ImageView>(R.id.search_imageView)
               // MainActivity handles both header buttons through its own onClick.
               searchButton.setOnClickListener(activity as MainActivity)




        // When nothing is stored, the default null is passed to Gson and the profile fields stay
        // empty.
        val userObject = PrefsHelper.getString("userObject", null)
        socialLoginObject =
            Gson().fromJson(userObject, SocialLoginObject::class.java)

    // Loads the same avatar URL blurred (radius 200, sampling 3) as the background.
    // thumbnail(0.1f) first shows a version at 10% of full size.
    Glide.with(requireContext())
    .load(socialLoginObject?.userImg)
    .apply(RequestOptions.bitmapTransform(BlurTransformation(200, 3)))
    .thumbnail(0.1f)
    .into(findViewByIdCached(R.id.backImage) as ImageView)


        Glide.with(
            requireContext()
        )
            .load(socialLoginObject?.userImg).thumbnail(0.1f)
            .into(findViewByIdCached(R.id.user_image) as RoundedImageView)

        (findViewByIdCached(
            R.id.user_id
        ) as TextView).text = socialLoginObject?.name
        ((findViewByIdCached(
            R.id.email
        ) as TextView)).text = socialLoginObject?.socialEmail

        val accountViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)



        // Show the current app language
        if (PrefsHelper.getString("AppDefaultLanguage", "en").equals("en", false)) {
            (findViewByIdCached(R.id.language_txt) as TextView).text = resources.getString(R.string.english)
        } else {
            (findViewByIdCached(R.id.language_txt) as TextView).text = resources.getString(R.string.arabic)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, views cached from the destroyed layout would be returned after the view is
        // recreated.
        viewCache?.clear()
    }

    override fun onClick(v: View?) {

        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            // Logout runs only after the user confirms in the dialog.
            R.id.log_out -> LogoutDialogFragment(object : RefreshListener {
                override fun onRefresh() {
                    logOut()
                }
            }).show(requireActivity().supportFragmentManager,"")

            R.id.myPlayList -> NavHostFragment.findNavController(this).navigate(R.id.action_fragmentMyAccount_to_fragmentMyPlayList, null)

            R.id.my_favorite_songs -> NavHostFragment.findNavController(this).navigate(R.id.action_fragmentMyAccount_to_myFavoriteSong, null)

            R.id.myartist -> NavHostFragment.findNavController(this).navigate(R.id.action_fragmentMyAccount_to_fragmentMyArtist, null)

            R.id.edit_account_details -> NavHostFragment.findNavController(this).navigate(R.id.action_fragmentMyAccount_to_fragmentEditAccountDetails,
                null
            )
            R.id.language -> ChangeLanguageDialog().show(requireActivity().supportFragmentManager,"")

            // Passes the first appculture entry's terms text under "data" to the web view
            // destination. A null list or null field puts null into the bundle.
            R.id.terms -> {
                val bundle = Bundle()
                bundle.putString(
                    "data",
                    ApiConfig.INSTANCE.appculture?.get(0)?.termsAndConditions
                )

                NavHostFragment.findNavController(this).navigate(
                    R.id.webBiew, bundle)
            }
        }
    }

    override fun onLoadingCleared() {
        // Emptied for the same reason as in onDestroyView, so later lookups read from the current layout.
        viewCache?.clear()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_my_account_fragment, group, false)
    }
}
