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

import androidx.navigation.fragment.NavHostFragment

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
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
import app.main.core.ui.dialog.LanguageDialogFragment
import app.playlist.dialog.LogoutDialogFragment
import app.playlist.dialog.NoInternetDialogFragment
import app.main.core.ui.viewmodel.AccountViewModel
import app.main.res.ViewIds

import m.b.k.k_2
import m.q.y

import n.d.a.h
import n.f.m0.u_2
import n.g.b.b.l1.b0

class FragmentMyAccount : CoroutineFragment(), View.OnClickListener {


     var socialLoginObject: SocialLoginObject? = null


    var viewCache: HashMap<Int, View?>? = null


    /**
     * When the MainActivity drawer is open, back closes it instead of leaving this screen. The
     * host must be MainActivity, or the cast throws.
     */
    val backPressedCallback = object : m.a.b(true) {
        override fun a() {


            if ((this@FragmentMyAccount.r() as MainActivity).isDrawerOpen())
                (this@FragmentMyAccount.r() as MainActivity).closeDrawer()

            else
                k_2.i_2.A(this@FragmentMyAccount).e()

        }
    }


    /**
     * Creates the cache on first use. A lookup that finds nothing is stored as null and tried
     * again on the next call, so only found views stay cached. While L is null it returns null
     * without touching the cache.
     */
    fun findViewByIdCached(resId: Int): View? {

        if (viewCache == null)
            viewCache = HashMap()

        var view = viewCache!![resId]

        if (view == null) {

            if (L == null)
                return null

            view = L!!.findViewById(resId)
            viewCache!![resId] = view
        }
        return view
    }


    /**
     * Logs out only when a connected network is reported. Otherwise the retry dialog calls logOut
     * again, which repeats the check.
     */
    fun logOut() {

        val connectivityManager =
            w0().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            PrefsHelper.putString("userObject", null)
            u_2.a().d()

            // rebuild the default sign-in options with the extra scope before signing out
            val defaultOptions = GoogleSignInOptions.v
            HashSet<Any>()
            HashMap<Any, Any>()
            b0.j(defaultOptions)
            val scopes = HashSet(defaultOptions.h)
            val account = defaultOptions.i
            val extensions = GoogleSignInOptions.r(defaultOptions.o)
            // The options are built from copied collections, so the default options are left
            // unchanged. The t scope is dropped before the s check, so that check sees only the
            // scopes that remain.
            scopes.add(GoogleSignInOptions.r)
            if (scopes.contains(GoogleSignInOptions.u) && scopes.contains(GoogleSignInOptions.t)) {
                scopes.remove(GoogleSignInOptions.t)
            }
            if (defaultOptions.j && (account == null || !scopes.isEmpty())) {
                scopes.add(GoogleSignInOptions.s)
            }
            val options = GoogleSignInOptions(
                3,
                ArrayList(scopes),
                account,
                defaultOptions.j,
                defaultOptions.k,
                defaultOptions.l,
                defaultOptions.m,
                defaultOptions.n_3,
                extensions,
                defaultOptions.p
            )
            val hostActivity = v0()
            b0.j(options)
            val signInClient = n.g.b.d.b.a.d.a(hostActivity, options)
            signInClient.d()
            signInClient.e()

            // Player and notification teardown may throw. The first failure skips the rest of this
            // block, but logout still goes on to reset the header and open the login screen.
            try {
                MyApplication.getPlayer().d()
                MyApplication.setPlaylist(ArrayList())
                MyApplication.currentTrack = null
                (r() as MainActivity).hideAudioPlayer()
                MyApplication.getNotificationManager().cancelAll()
            } catch (e: Exception) {
            }

            // The header views live in the activity, so they are reset here, before leaving this
            // screen.
            val activity = r() as MainActivity
            // load the placeholder profile image with a resource signature
            val requestManager = n.d.a.b.g(activity)
            val builder = h<Drawable>(requestManager.g, requestManager, Drawable::class.java, requestManager.h)
            builder.L = R.drawable.profileimage
            builder.P = true
            val signature = n.d.a.r.a.c(builder.G)
            val profileImageRequest = builder.b(n.d.a.q.e().p(signature) as n.d.a.q.e)
            profileImageRequest.E(0.1f)
            profileImageRequest.B(activity.findCachedViewById(ViewIds.profileImage) as RoundedImageView)
            (activity.findCachedViewById(ViewIds.username) as TextView).text = ""
            NavHostFragment.findNavController(
                this
            ).c(R.id.action_fragmentMyAccount_to_fragmentLogin, null)
        } else {
            NoInternetDialogFragment(object : RetryListener {
                override fun onRetry() {
                    logOut()
                }
            }).M0(C(),"")
        }
    }

    override fun O(bundle: Bundle?) {
        J = true

        v0().l.a(
            this@FragmentMyAccount.H(),
            backPressedCallback
        )


        (findViewByIdCached(ViewIds.log_out) as LinearLayout).setOnClickListener(this)
        (findViewByIdCached(ViewIds.myPlayList) as LinearLayout).setOnClickListener(this)
        (findViewByIdCached(ViewIds.myartist) as LinearLayout).setOnClickListener(this)
        (findViewByIdCached(ViewIds.my_favorite_songs) as LinearLayout).setOnClickListener(this)
        (findViewByIdCached(ViewIds.edit_account_details) as LinearLayout).setOnClickListener(this)
        (findViewByIdCached(ViewIds.language) as LinearLayout).setOnClickListener(this)
        (findViewByIdCached(ViewIds.terms) as LinearLayout).setOnClickListener(this)



        // the header's menu button is handled by the main activity
        val headerView = findViewByIdCached(ViewIds.header)
        // The layout must contain the header view, or the !! throws.
        val view = headerView!!.findViewById<ImageView>(ViewIds.navigationMenu_imageView) as ImageView
        view.setOnClickListener(r() as MainActivity)



        // the header's search button is handled by the main activity
        val headerView2 = findViewByIdCached(ViewIds.header)
               val view2 = headerView2!!.findViewById<ImageView>(ViewIds.search_imageView) as ImageView
               view2.setOnClickListener(r() as MainActivity)




        // When no user is stored, socialLoginObject may be null. The image loads then get a null
        // source, and the name and email fields show empty text.
        val userObject = PrefsHelper.getString("userObject", null)
        socialLoginObject =
            n.g.d.j().b(userObject, SocialLoginObject::class.java)

    n.d.a.b.e(w0())
    .j(socialLoginObject?.userImg)
    .b(n.d.a.q.e.w(r.a.a.a.b(200, 3)) )
    .E(0.1f)
    .B(findViewByIdCached(ViewIds.backImage) as ImageView)


        n.d.a.b.e(
            w0()
        )
            .j(socialLoginObject?.userImg).E(0.1f)
            .B(findViewByIdCached(ViewIds.user_image) as RoundedImageView)

        (findViewByIdCached(
            ViewIds.user_id
        ) as TextView).text = socialLoginObject?.name
        ((findViewByIdCached(
            ViewIds.email
        ) as TextView)).text = socialLoginObject?.socialEmail

        val accountViewModel = y(this).a(AccountViewModel::class.java)



        // Show the current app language
        if (PrefsHelper.getString("AppDefaultLanguage", "en").equals("en", false)) {
            (findViewByIdCached(ViewIds.language_txt) as TextView).text = D().getString(R.string.english)
        } else {
            (findViewByIdCached(ViewIds.language_txt) as TextView).text = D().getString(R.string.arabic)
        }
    }

    override fun Z() {
        super.Z()
        // Cached views belong to the layout being released, so the cache is emptied here to keep
        // them from being returned after the layout is recreated.
        viewCache?.clear()
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            // Logout runs only after the dialog reports confirmation through onRefresh.
            R.id.log_out -> LogoutDialogFragment(object : RefreshListener {
                override fun onRefresh() {
                    logOut()
                }
            }).M0(v0().r(),"")

            R.id.myPlayList -> NavHostFragment.findNavController(this).c(R.id.action_fragmentMyAccount_to_fragmentMyPlayList, null)

            R.id.my_favorite_songs -> NavHostFragment.findNavController(this).c(R.id.action_fragmentMyAccount_to_myFavoriteSong, null)

            R.id.myartist -> NavHostFragment.findNavController(this).c(R.id.action_fragmentMyAccount_to_fragmentMyArtist, null)

            R.id.edit_account_details -> NavHostFragment.findNavController(this).c(R.id.action_fragmentMyAccount_to_fragmentEditAccountDetails,
                null
            )
            R.id.language -> LanguageDialogFragment().M0(v0().r(),"")

            R.id.terms -> {
                val bundle = Bundle()
                // Passes the terms of the first appculture entry. A null appculture passes null as
                // "data".
                bundle.putString(
                    "data",
                    ApiConfig.data!!.appculture?.get(0)?.termsAndConditions
                )

                NavHostFragment.findNavController(this).c(
                    R.id.webBiew, bundle)
            }
        }
    }

    override fun onLoadingCleared() {
        // Emptied for the same reason as in Z, so later lookups read from the current layout.
        viewCache?.clear()
    }


    override fun X(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_my_account_fragment, group, false)
        return view
    }
}
