/*
 * Hosts the nav_host_fragment screens, a side drawer, a banner ad and a mini player strip, whose
 * state is read from statics on MyApplication (player, currentTrack, playlist, currentIndex).
 * attachBaseContext wraps the context in the stored language before any view exists. onCreate
 * wires clicks and the prepared/completed signals and binds KillNotificationsService. onResume
 * builds the likes view model and navController, so those lateinit fields work only after the
 * first resume. updateMiniPlayer refreshes the strip and restarts a MiniPlayerUpdater posted
 * through handler/handlerTask, and onDestroy cancels that task and the binding. A like toggle goes
 * through updateLike, and LoadCallback reacts to the status code of its request.
 */
package com.evranix.masterPackage.view.activity

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.facebook.FacebookSdk
import com.evranix.GalasatIraqi.R
import com.evranix.masterPackage.KillNotificationsService
import com.evranix.masterPackage.application.MyApplication
import com.evranix.masterPackage.models.SocialLoginObject
import com.evranix.masterPackage.models.UserLikesObject
import app.callbacks.RetryListener
import app.common.AdLoggingListener
import app.common.ApiConfig
import app.common.ConstantKeys
import app.library.model.ResultHolder
import app.playlist.dialog.LoadingDialogFragment
import app.playlist.dialog.NoInternetDialogFragment
import app.library.factory.UserLikesViewModelFactory
import app.player.ui.MiniPlayerUpdater
import app.player.ui.PlayerNavigationListener
import app.player.ui.RetryDismissHandler
import app.player.ui.AudioViewHideListener
import app.library.viewmodel.UserLikesViewModel
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.mini_player_controls.*
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import java.util.Locale

/**
 * The main [Activity] of the app.
 */
class MainActivity : AppCompatActivity(), View.OnClickListener, KodeinAware {

    /**
     * Assigned in onResume, so updateLike and LoadCallback must not run before the activity's
     * first resume.
     */
    lateinit var viewModel: UserLikesViewModel

    /**
     * Resolved from the nearest enclosing Kodein container, which the injected property below
     * draws from.
     */
    override val kodein: Kodein by closestKodein()
    /**
     * Looked up lazily, on its first read in onResume, and used to build UserLikesViewModel with
     * its dependencies.
     */
    private val userLikesViewModelFactory: UserLikesViewModelFactory by instance()

    // handler
    @JvmField var handler: Handler? = null

    // Runnable
    @JvmField var handlerTask: Runnable? = null

    // Pending Count
    @JvmField var pendingCount: Int = 0

    // The binding to KillNotificationsService, undone in onDestroy
    private lateinit var connection: ServiceConnection

    // Navigation Controller
    lateinit var navController: NavController

    /**
     * Runs before onCreate, so every resource the activity inflates uses the language chosen here;
     * newBase is required to be non-null.
     */
    override fun attachBaseContext(newBase: Context?) {
        var newContext: Context = newBase!!
        // When no language is stored yet, the device language is used and then saved, so a device
        // set to "ar" stores "ar" on first launch.
        val defaultLanguage = Locale.getDefault().language
        // Restore the stored language and store it again
        val lang = PreferenceManager.getDefaultSharedPreferences(newContext)
                .getString("Locale.Helper.Selected.Language", defaultLanguage)
        val editor = PreferenceManager.getDefaultSharedPreferences(newContext).edit()
        editor.putString("Locale.Helper.Selected.Language", lang)
        editor.apply()
        // From API 24 a new Context built from the changed configuration replaces the base; older
        // versions change the Resources configuration in place and keep the same Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Built from the language code alone, with no country; setDefault also changes the
            // process-wide default Locale used by formatting elsewhere.
            val localeToSwitchTo = Locale(lang)
            Locale.setDefault(localeToSwitchTo)
            val configuration = newContext.resources.configuration
            configuration.setLocale(localeToSwitchTo)
            // Layout direction follows the locale, so right-to-left languages mirror the layout.
            configuration.setLayoutDirection(localeToSwitchTo)
            newContext = newContext.createConfigurationContext(configuration)
        } else {
            val localeToSwitchTo = Locale(lang)
            Locale.setDefault(localeToSwitchTo)
            val resources = newContext.resources
            val configuration = resources.configuration
            configuration.locale = localeToSwitchTo
            configuration.setLayoutDirection(localeToSwitchTo)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        super.attachBaseContext(newContext)

        // On API 25 and lower the same configuration is also applied as the activity's override
        // configuration, so its own resources report the chosen locale.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            applyOverrideConfiguration(newContext.resources.configuration)
        }
    }

    /**
     * Picks the action by view id; ids without a branch do nothing, and the view must be non-null.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {

            R.id.myAccount -> {
                closeDrawer()
                findNavController(R.id.nav_host_fragment).navigate(R.id.fragmentMyAccount)
            }
            R.id.navigationMenu_imageView -> {
                openDrawer()
            }
            R.id.search_imageView -> {
                findNavController(R.id.nav_host_fragment).navigate(R.id.fragmentSearch)
            }
            // The icon shows what the next tap will do: after pausing it shows play, after
            // resuming it shows pause.
            R.id.pause_song -> {
                if (MyApplication.getPlayer().playWhenReady) {
                    MyApplication.getPlayer().playWhenReady = false
                    pause_song.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_play_mini_musicplayer))
                } else {
                    MyApplication.getPlayer().playWhenReady = true
                    pause_song.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pause_mini_player))
                }
            }
            // Asks for the opposite of the track's stored flag; the flag itself changes only when
            // LoadCallback gets a successful response, and it must be non-null here.
            R.id.love_song -> {
                val isUserLike = MyApplication.currentTrack!!.isUserLike
                updateLike(!isUserLike!!)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // Published as a static on MyApplication so code outside this activity can reach it.
        MyApplication.activity = this
        // Bound to this activity's lifecycle, so the observer fires only while the activity is at
        // least started and is removed when it is destroyed.
        MyApplication.preparedSignal.observe(this, Observer<Boolean> {
            if (it) {
                showAudioPlayer()
                pause_song.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_play_mini_musicplayer))
            }
        })

        MyApplication.completedSignal.observe(this, Observer<Boolean> {
            if (it) {

                hideAudioPlayer()
                pause_song.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_play_mini_musicplayer))
            }
        })

        // Touches on the mini player strip are handled by PlayerNavigationListener, which receives
        // this activity.
        audio_view.setOnTouchListener(PlayerNavigationListener(this, this@MainActivity))
        myAccount.setOnClickListener(this)
        pause_song.setOnClickListener(this)
        love_song.setOnClickListener(this)
        adView.loadAd(AdRequest.Builder().build())
        adView.adListener = AdLoggingListener()
        // Binding to KillNotificationsService
        connection = object : ServiceConnection {
            override fun onServiceConnected(className: ComponentName?, binder: IBinder) {
                try {
                    // Through the binder the service is told to start itself with an explicit
                    // intent, so it is started as well as bound.
                    val service = (binder as KillNotificationsService.LocalBinder).service
                    val startServiceIntent = Intent(this@MainActivity, KillNotificationsService::class.java)
                    service.startService(startServiceIntent)
                } catch (e: Exception) {
                }
            }

            override fun onServiceDisconnected(name: ComponentName?) {}
        }
        val intent = Intent(this, KillNotificationsService::class.java)
        // BIND_AUTO_CREATE creates the service if needed; onServiceConnected runs later on the
        // main thread, not during this call.
        bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    override fun onResume() {
        super.onResume()

        // ViewModelProvider returns the instance already held in this activity's store, so
        // repeated resumes reuse one view model.
        viewModel = ViewModelProvider(viewModelStore, userLikesViewModelFactory).get(UserLikesViewModel::class.java)
        MyApplication.notificationManager = MyApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Both SDK initialisations run on every resume, not once per activity.
        FacebookSdk.sdkInitialize(this)

        MobileAds.initialize(this)
        // Found again on each resume, once the content view and its nav host already exist.
        navController = findNavController(R.id.nav_host_fragment)
    }

    // Slide SimpleExoPlayer in from the left...
    fun slideInFromLeft(context: Context) {
        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_left)
        // A hardware layer lets the strip animate without redrawing its contents each frame.
        audio_view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        audio_view.startAnimation(animation)
        // The listener is attached after the animation has started, so it receives that
        // animation's callbacks, including its end.
        animation.setAnimationListener(AudioViewHideListener(this))
    }

    // Slide SimpleExoPlayer in from the right...
    fun slideInFromRight(context: Context) {
        // Same as slideInFromLeft, with the opposite slide animation.
        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
        audio_view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        audio_view.startAnimation(animation)
        animation.setAnimationListener(AudioViewHideListener(this))
    }

    // Fill the mini player with the current track...
    fun updateMiniPlayer() {
        // The poster address is the API base URL followed directly by posterImage;
        // thumbnail(0.01f) first shows a 1%-scale version.
        Glide.with(this).load(ApiConfig.INSTANCE.apiURL + MyApplication.currentTrack!!.posterImage!!)
                .thumbnail(0.01f).into(song_banner)
        if (MyApplication.currentTrack!!.isUserLike!!) {
            love_song.setImageResource(R.drawable.ic_add_to_favorit_on)
        } else {
            love_song.setImageResource(R.drawable.ic_add_to_favorit_songs)
        }
        try {
            // Kotlin templates print missing parts as "null", so a track titled Song with no album
            // shows "Song-null".
            album_name_footer.text = "${MyApplication.currentTrack!!.tracknames?.trackTitle}-${MyApplication.currentTrack!!.albumDetails?.albumTitle?.albumTitle}"
            // The artist comes from the playlist at currentIndex, not from currentTrack; an empty
            // list or bad index is caught below and the old text stays.
            artist_name_footer.text = MyApplication.playlist[MyApplication.currentIndex].artistnames?.get(0)?.artistName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Clears any leftover translation so the strip starts from its resting position.
        audio_view.animate().translationX(0f).translationY(0f)
        // The strip stays visible only when it is flagged visible and the player is playing.
        if (MyApplication.isPlayerVisible && MyApplication.isPlaying()) {
            showAudioPlayer()
        } else {
            hideAudioPlayer()
        }
        // A zero delay still runs the updater on a later loop pass, after this method returns.
        // onDestroy cancels only the task stored here, so the previous track's loop stops first.
        if (handler != null) handler?.removeCallbacks(handlerTask!!)
        // The new Handler uses the calling thread's looper, which is the main thread when called
        // from UI code.
        handler = Handler()
        handlerTask = MiniPlayerUpdater(this)
        handler!!.postDelayed(handlerTask!!, 0)
        // For video tracks the player screen is opened with IsNotification set to false.
        if (MyApplication.currentTrack!!.isVideo!!) {
            val bundle = Bundle()
            bundle.putBoolean("IsNotification", false)
            findNavController(R.id.nav_host_fragment).navigate(R.id.fragmentPlayer, bundle)
        }
    }

    // Hide Keyboard...
    fun hideKeyboard() {
        try {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // With no focused view currentFocus is null; the exception is caught and nothing
            // happens.
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        } catch (e: java.lang.Exception) {
        }
    }

    // Show SimpleExoPlayer...
    fun showAudioPlayer() {
        audio_view.visibility = View.VISIBLE
    }

    fun hideAdView() {
        // GONE also frees the layout space the banner took.
        adView.visibility = View.GONE
    }

    // Hide SimpleExoPlayer...
    fun hideAudioPlayer() {
        audio_view.visibility = View.GONE
    }

    // Return true if the Drawer is open
    fun isDrawerOpen(): Boolean {
        return drawer_layout.isDrawerOpen(GravityCompat.START)
    }

    // Open Drawer...
    fun openDrawer() {
        // The keyboard is hidden first so it does not stay over the drawer.
        hideKeyboard()

        drawer_layout.openDrawer(GravityCompat.START)
    }

    // Close Drawer...
    fun closeDrawer() {
        hideKeyboard()
        // closeDrawers closes every drawer in the layout, not only the START one.
        drawer_layout.closeDrawers()
    }

    /**
     * With no connection, the dialog's retry calls updateLike again with the same value, so each
     * retry checks the network again.
     */
    fun updateLike(isUserLike: Boolean) {
        val connManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Null when there is no active default network, which falls to the no-internet branch.
        val networkInfo = connManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnected) {
            val loading = LoadingDialogFragment()
            loading.show(supportFragmentManager, "")
            // Built from the fixed values 3 and 1, the requested flag, the current track's uid and
            // ConstantKeys.uuid.
            val userLikesObject = UserLikesObject("3".toInt(),
                    isUserLike, MyApplication.currentTrack!!.trackUid, 1, ConstantKeys.uuid)
            // A fresh LiveData holds only this request's result, so the observer below never sees
            // a result left from an earlier request.
            viewModel.userLikesResult = MutableLiveData<ResultHolder>()
            viewModel.setUserLike(userLikesObject)

            // The callback carries the requested flag and the loading dialog, and stops when the
            // activity is destroyed.
            viewModel.userLikesResult.observe(this@MainActivity, LoadCallback(isUserLike, loading))
        } else {
            val retry = object : RetryListener {
                override fun onRetry() {
                    updateLike(isUserLike)
                }
            }
            val dialogFragment = NoInternetDialogFragment(retry)
            dialogFragment.show(supportFragmentManager, "")
        }

    }

    /** Handles the result of one like request; its retry dialogs resend [isUserLike]. */
    inner class LoadCallback(@JvmField val isUserLike: Boolean, @JvmField val loading: LoadingDialogFragment) : Observer<ResultHolder> {
        @JvmField val activity = this@MainActivity

        override fun onChanged(holder: ResultHolder) {
            // 200 is success, 123 and 124 are failures
            when (holder.statusCode) {
                200 -> {
                    // For status 200, data must be a Boolean, or the cast throws.
                    val success = holder.data as Boolean
                    if (success) {
                        if (isUserLike) {
                            Toast.makeText(this@MainActivity, R.string.track_add_to_fav, Toast.LENGTH_SHORT).show()
                            love_song.setImageResource(R.drawable.ic_add_to_favorit_on)
                        } else {
                            Toast.makeText(this@MainActivity, R.string.track_remove_from_fav, Toast.LENGTH_SHORT).show()
                            love_song.setImageResource(R.drawable.ic_add_to_favorit_songs)
                        }
                        // The local flag changes only after the server confirms, so the next tap
                        // sends the opposite of the confirmed state.
                        MyApplication.currentTrack!!.isUserLike = isUserLike
                        loading.dismiss()

                        MyApplication.stoppedSignal.value = true

                    } else {
                        loading.dismiss()

                        Toast.makeText(this@MainActivity, resources.getString(R.string.failed_to_connect), Toast.LENGTH_LONG).show()
                    }

                }
                // 123 and 124 each show a NoInternetDialogFragment with a RetryDismissHandler
                // built from this callback, and differ only in the message.
                123 -> {
                    val noInternetDialogFragment = NoInternetDialogFragment(RetryDismissHandler(this))
                    noInternetDialogFragment.setMessage(resources.getString(R.string.server_not_found))
                    noInternetDialogFragment.show(supportFragmentManager, "")
                }
                124 -> {
                    val dialogFragment = NoInternetDialogFragment(RetryDismissHandler(this))
                    dialogFragment.setMessage(resources.getString(R.string.something_go_wrong))
                    dialogFragment.show(supportFragmentManager, "")
                }

                else -> {

                }
            }
        }
    }

    // For User Profile...
    fun showUserProfile(profile: SocialLoginObject?) {
        // Setting ImageView...
        if (profile != null) {
            // A null profile leaves the drawer header as it was; the image first shows a 10%-scale
            // thumbnail.
            Glide.with(this@MainActivity).load(profile.userImg).thumbnail(0.1f).into(profileImage)
            username.text = profile.name
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Needs the same connection object that onCreate passed to bindService.
        unbindService(connection)
        if (handler != null)
            // Removes the pending MiniPlayerUpdater so it cannot run after the views are
            // destroyed.
            handler?.removeCallbacks(handlerTask!!)

    }

}
