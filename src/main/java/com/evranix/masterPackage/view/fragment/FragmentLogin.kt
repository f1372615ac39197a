/*
 * Runs the login screen, where the user must tick the terms box before skipping, signing in with
 * Facebook or signing in with Google. A Google result comes back through onActivityResult and goes
 * straight to performLogin, and requestSocialLogin asks for an email first and then does the same.
 * Both hand performLogin a SocialLoginObject that buildSocialLoginObject fills from the account
 * plus device details. performLogin sends it through the view model's source and observes
 * viewModel.result with a LoginResultHandler, which stores the user and navigates on success or
 * opens a retry dialog. viewModel, callbackManager and googleSignInClient are set in
 * onActivityCreated and must exist before any click or result arrives.
 */
package com.evranix.masterPackage.view.fragment

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.evranix.GalasatIraqi.R
import app.callbacks.TextListener
import app.ui.callbacks.CoroutineFragment
import app.ui.callbacks.FacebookLoginCallback
import app.ui.callbacks.LoginRetryCallback
import app.ui.callbacks.LoginReloadCallback
import com.evranix.masterPackage.models.IsUserCreatedModel
import com.evranix.masterPackage.models.SocialLoginObject
import app.library.model.ResultHolder
import app.api.viewmodel.LoginCallback
import app.common.ApiConfig
import app.common.ConstantKeys
import app.common.PrefsHelper
import com.evranix.masterPackage.view.activity.MainActivity
import app.playlist.dialog.EmailAddressDialog
import app.playlist.dialog.NoInternetDialogFragment
import app.library.viewmodel.SocialLoginObserver
import app.library.viewmodel.SocialLoginViewModel
import app.library.factory.SocialLoginViewModelFactory

import kotlinx.android.synthetic.main.fragment_login.*

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class FragmentLogin : CoroutineFragment(), KodeinAware, View.OnClickListener {
    /**
     * Resolves the nearest Kodein container up the fragment and activity chain, which the injected
     * factory below is read from.
     */
    override val kodein: Kodein by closestKodein()

    val fragmentLoginViewModelFactory: SocialLoginViewModelFactory by instance()
    /**
     * Stays null until a login succeeds, then holds the user object the server returned.
     */
    var socialLoginObject: SocialLoginObject? = null
    lateinit var viewModel: SocialLoginViewModel
    var callbackManager: CallbackManager? = null
    lateinit var googleSignInClient: GoogleSignInClient
    lateinit var auth: FirebaseAuth
    /**
     * Gates the skip, Facebook and Google buttons and picks the checkbox image. It starts false
     * and is changed only by the accept toggle.
     */
    var termsAccepted = false

    fun buildSocialLoginObject(
        facebookId: String?,
        googleId: String?,
        name: String,
        socialEmail: String?,
        userImage: String?
    ): SocialLoginObject {
        // Starts with every field blank and then overwrites the device, app and account fields, so
        // any field not set below is sent blank.
        val socialLoginObject = SocialLoginObject(
            "", "", null, "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", ""
        )
        socialLoginObject.appId = 3.toString()
        socialLoginObject.appVersion = (-1).toString()
        // Joins manufacturer and model with a space, for example "Google" and "Pixel 5" become
        // "Google Pixel 5".
        socialLoginObject.deviceName =
            "${Build.MANUFACTURER} ${Build.MODEL}"
        socialLoginObject.facebookId = facebookId
        socialLoginObject.googleId = googleId
        socialLoginObject.manufacturer =
            Build.MANUFACTURER
        socialLoginObject.name = name
        // SDK_INT gives the API level as text, such as "30", while sdk below gets the release
        // name, such as "11".
        socialLoginObject.OSversion =
            Build.VERSION.SDK_INT.toString()
        // Placeholder value is sent while Firebase has no token yet
        socialLoginObject.registrationTokenId = FirebaseInstanceId.getInstance().token ?: "123"
        socialLoginObject.socialEmail = socialEmail
        socialLoginObject.userImg = userImage
        socialLoginObject.sdk =
            Build.VERSION.RELEASE

        // Kotlin's toString() on a null String returns the text "null" rather than throwing.
        socialLoginObject.deviceId =
            Settings.Secure.getString(context?.contentResolver, Settings.Secure.ANDROID_ID).toString()
        return socialLoginObject
    }

    /**
     * A null text from the dialog means no email was given, so the Facebook session is logged out.
     * Otherwise the id goes into the Facebook slot with the typed email.
     */
    fun requestSocialLogin(id: String, name: String, image: String) {
        EmailAddressDialog(object : TextListener {
            override fun onText(text: String?) {
                if (text == null) {
                    LoginManager.getInstance().logOut()
                } else {
                    performLogin(buildSocialLoginObject(id, "", name, text, image))
                }
            }
        }).show(parentFragmentManager, "")

    }

    /**
     * Does nothing at all when there is no connected active network.
     */
    fun performLogin(socialLoginObject: SocialLoginObject) {
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        val isConnected: Boolean = activeNetwork?.isConnected == true
        if (isConnected) {
            loadingDialog.also {
                it.show(parentFragmentManager, "")
            }

            // A fresh LiveData is installed on each call, because observing one that already holds
            // a value would replay the previous login's result to the new handler at once.
            viewModel.result = MutableLiveData()

            // The source also gets a new liveResult before the request is enqueued, so the
            // LoginCallback and the SocialLoginObserver attached here share the same instance.
            viewModel.createAndLoginSource.let { source ->
                source.liveResult = MutableLiveData()
                source.api.socialLogin(socialLoginObject).enqueue(LoginCallback(source))

                source.liveResult.observeForever(SocialLoginObserver(this@FragmentLogin.viewModel))

            }

            // Observed with the view lifecycle, so the handler stops receiving results once this
            // view is destroyed.
            viewModel.result.observe(viewLifecycleOwner, LoginResultHandler(socialLoginObject))


        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner, so the back override is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
        // Must run before performLogin, which replaces and observes fields of this view model.
        viewModel = ViewModelProvider(this, fragmentLoginViewModelFactory).get(SocialLoginViewModel::class.java)
        FacebookSdk.sdkInitialize(requireContext().applicationContext)
        // Facebook login results reach their callback only through this manager, which
        // onActivityResult feeds.
        callbackManager = CallbackManager.Factory.create()

        // Asks Google for an ID token for the web client id and for the account email.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)


        auth = FirebaseAuth.getInstance()

        updateAcceptTermsImage()

        // The fragment is the single click listener and onClick dispatches on the view id. The
        // views are set up here because they exist only after onCreateView.
        skip_login.setOnClickListener(this)
        fb_sign.setOnClickListener(this)
        google_sign.setOnClickListener(this)
        accept_terms_and_condition
            .setOnClickListener(this)

        open_terms_and_condition
            .setOnClickListener(this)

    }


    /** Handles one login result; the retry dialogs resend [socialLoginObject]. */
    inner class LoginResultHandler(@JvmField val socialLoginObject: SocialLoginObject) : Observer<Any> {
        @JvmField val fragment = this@FragmentLogin

        override fun onChanged(t: Any?) = run<Unit> {
            (t as ResultHolder?)?.let {
                // 200: user created; 124 and 123: failures shown in a retry dialog
                when (it.statusCode) {
                    200 -> {

                        ConstantKeys.uuid =
                            (it.data as IsUserCreatedModel).socialLoginObject?.userId!!

                        PrefsHelper.putString(
                            "userObject",
                            Gson().toJson((it.data as IsUserCreatedModel).socialLoginObject)
                        )
                        // Inside the handler, the bare socialLoginObject on the next line names
                        // the handler's own field, the request that was sent, not the fragment
                        // property assigned here.
                        this@FragmentLogin.socialLoginObject =
                            (it.data as IsUserCreatedModel).socialLoginObject
                        (activity as MainActivity).showUserProfile(socialLoginObject)



                        NavHostFragment.findNavController(this@FragmentLogin)
                            .navigate(R.id.action_fragmentLogin_to_fragmentMain, null)
                        loadingDialog.dismiss()


                    }
                    // Here this is the handler, since run and let add no receiver, so the callback
                    // gets the request and fragment fields. Status codes other than 200, 124 and
                    // 123 take no action.
                    124 -> NoInternetDialogFragment(
                        LoginReloadCallback(
                            this
                        )
                    ).apply {
                        setMessage(this@FragmentLogin.resources.getString(R.string.something_go_wrong))
                        show(this@FragmentLogin.requireActivity().supportFragmentManager, "")
                    }
                    123 -> NoInternetDialogFragment(
                        LoginRetryCallback(
                            this
                        )
                    ).apply {
                        setMessage(this@FragmentLogin.resources.getString(R.string.server_not_found))
                        show(this@FragmentLogin.requireActivity().supportFragmentManager, "")
                    }
                }


            }

        }
    }

    fun updateAcceptTermsImage() {
        if (termsAccepted) accept_terms_image
            .setImageResource(R.drawable.ic_selected)
        else accept_terms_image
            .setImageResource(R.drawable.ic_select)
    }


    /**
     * While enabled, this replaces the default back handling, so back only closes an open drawer
     * or finishes the activity.
     */
    var backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if ((activity as MainActivity).isDrawerOpen())
                (activity as MainActivity).closeDrawer()
            else
                activity?.finish()
        }
    }

    /**
     * Must match between startActivityForResult in onClick and the check in onActivityResult.
     */
    val googleSignInRequestCode = 9001

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is passed to the Facebook manager first, and the manager acts only on the
        // results of its own login requests.
        callbackManager!!.onActivityResult(requestCode, resultCode, data)

        if (requestCode == googleSignInRequestCode) {

            val signInAccountTask: Task<GoogleSignInAccount?> = GoogleSignIn.getSignedInAccountFromIntent(data)

            try {
                // Throws ApiException when Google sign-in failed or was cancelled, which lands in
                // the catch below.
                val account: GoogleSignInAccount? = signInAccountTask.getResult(ApiException::class.java)
                account!!.run {
                    // The Google id goes into the googleId slot and facebookId stays null.
                    performLogin(buildSocialLoginObject(null, id, displayName!!, email, photoUrl?.toString()))
                }

            } catch (e: ApiException) {

                Toast.makeText(requireContext(), "can't login", Toast.LENGTH_LONG).show()
                e.printStackTrace()

            }
        }

    }


    /**
     * Runs on every resume, so the player and ad view stay hidden whenever this screen returns to
     * the foreground.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).also {
            it.hideAudioPlayer()
            it.hideAdView()
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            (R.id.skip_login) -> if (termsAccepted) {
                NavHostFragment.findNavController(this).navigate(R.id.action_fragmentLogin_to_fragmentMain, null)
            } else Toast.makeText(
                context,
                resources.getString(R.string.must_accept_terms_and_condition),
                Toast.LENGTH_SHORT
            ).show()
            (R.id.fb_sign) -> if (termsAccepted) {
                // Clears any earlier Facebook session so that the login request starts fresh.
                LoginManager.getInstance().logOut()
                LoginManager.getInstance()
                    .logInWithReadPermissions(this, listOf("public_profile", "email"))
                // Registered on each click, and the login result reaches it later through
                // callbackManager in onActivityResult.
                LoginManager.getInstance()
                    .registerCallback(callbackManager, FacebookLoginCallback(this))

            } else Toast.makeText(
                context,
                resources.getString(R.string.must_accept_terms_and_condition),
                Toast.LENGTH_SHORT
            ).show()
            (R.id.google_sign) -> if (termsAccepted) {
                val signInIntent = googleSignInClient.signInIntent
                startActivityForResult(signInIntent, googleSignInRequestCode)

            } else Toast.makeText(
                context,
                resources.getString(R.string.must_accept_terms_and_condition),
                Toast.LENGTH_SHORT
            ).show()
            (R.id.accept_terms_and_condition) -> {
                // Toggles the flag and redraws the checkbox, so a second tap withdraws the
                // acceptance.
                termsAccepted = !termsAccepted
                updateAcceptTermsImage()

            }
            (R.id.open_terms_and_condition) -> {

                val bundle = Bundle()
                // Takes the terms text from the first appculture entry. If appculture is null, a
                // null string is passed under "data".
                bundle.putString("data", ApiConfig.INSTANCE.appculture?.get(0)?.termsAndConditions)

                NavHostFragment.findNavController(this)
                    .navigate(R.id.webBiew, bundle)
            }
        }


    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only inflates the layout, and all view wiring waits for onActivityCreated.
        return inflater.inflate(R.layout.fragment_login, container, false)
    }


}
