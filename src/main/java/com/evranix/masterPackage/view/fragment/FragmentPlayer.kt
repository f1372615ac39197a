/*
 * Shows a full-screen player for the track at MyApplication.currentIndex in the shared
 * MyApplication.playlist, and drives the shared MyApplication.player through ExoPlayer views.
 * onActivityCreated wires the click handlers and back handling. Each onResume hides the activity's
 * mini audio player and ad view, calls setupPlayer when the playlist has entries, and observes the
 * prepared and completed signals through StateObserver. setupPlayer loads artwork, binds the views
 * to the player, attaches a buffering listener and starts a 500 ms Handler loop that refreshes the
 * play/pause icon and time labels; onPause stops that loop and detaches the listener. Every view
 * lookup goes through findCachedView, whose cache is emptied when the hierarchy goes away.
 */
package com.evranix.masterPackage.view.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.callbacks.RefreshListener
import app.common.ApiConfig
import app.library.viewmodel.PlayerViewModel
import app.playlist.dialog.PlayerBottomSheetDialogFragment
import app.playlist.dialog.TrackPropertiesDialog
import app.ui.callbacks.CoroutineFragment
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.gms.ads.AdView
import com.makeramen.roundedimageview.RoundedImageView
import com.evranix.GalasatIraqi.R
import com.evranix.masterPackage.application.MyApplication
import com.evranix.masterPackage.view.activity.MainActivity
import java.text.NumberFormat
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein

class FragmentPlayer : CoroutineFragment(), View.OnClickListener ,KodeinAware {
    /**
     * Read from the "IsNotification" argument in onActivityCreated; it only decides where back
     * navigation goes.
     */
    private var isNotification = false


    /**
     * Replaced on every setupPlayer run; it posts updatePlayer on the looper of the thread that
     * created it.
     */
    lateinit var mainHandler:Handler
    /**
     * The repeating refresh task; setupPlayer and onPause check isInitialized before touching it,
     * since neither this nor mainHandler exists until setupPlayer has run once.
     */
    lateinit var updatePlayer : Runnable
    // The loader's listener on the shared player, removed before a new one is added and on pause
    private var playerListener: Player.EventListener? = null
    /**
     * Resolved from the nearest Kodein container of the surrounding context, as KodeinAware
     * requires.
     */
    override val kodein by closestKodein()

    /**
     * Keyed by view id. It holds views of the current view hierarchy, so it is cleared in
     * onDestroyView and onLoadingCleared
     * before stale views could be returned.
     */
    var viewCache: HashMap<Int, View?>? = null

    /**
     * Created lazily. A miss is not remembered (null is stored, then looked up again), so a view
     * that appears later is still found. Returns null without caching while view is null.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!!.get(id)
        if (view == null) {
            val root = this.view ?: return null
            view = root.findViewById(id)
            viewCache!!.put(id, view)
        }
        return view
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_player, container, false)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops every argument, IsNotification included, once the fragment itself is destroyed.
        arguments?.clear()



    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Without this, lookups after a new onCreateView would return views from the old, detached
        // hierarchy.
        viewCache?.clear()

    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)

        // Kept false while this screen is shown; the back handler sets it to true again.
        MyApplication.autoPlay = false

        // Tied to viewLifecycleOwner, so the callback is removed with the view and added again
        // when a new view is created.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,backPressedCallback)

        (findCachedView(R.id.song_name) as TextView).isSelected = true
        // A missing key defaults to false, which makes back use navigateUp.
        isNotification = if (arguments?.containsKey("IsNotification")!!) arguments?.getBoolean("IsNotification")!! else false



        (findCachedView(R.id.switch_vedio_sound_buttom) as ImageView).setOnClickListener(this)
        (findCachedView(R.id.shuffle_layout) as LinearLayout).setOnClickListener(this)
        (findCachedView(R.id.previous_layout) as LinearLayout).setOnClickListener(this)
        (findCachedView(R.id.play_pause_layout) as LinearLayout).setOnClickListener(this)
        (findCachedView(R.id.next_layout) as LinearLayout).setOnClickListener(this)
        (findCachedView(R.id.repeat_layout) as LinearLayout).setOnClickListener(this)
        (findCachedView(R.id.open_bottom_sheet) as RelativeLayout).setOnClickListener(this)
        (findCachedView(R.id.track_option) as ImageView).setOnClickListener(this)
        (findCachedView(R.id.back_icon) as ImageView).setOnClickListener(this)
    }

    /**
     * Enabled from construction, so system back always runs this while registered; back_icon calls
     * the same handler. It restores the audio player and ad view that onResume hides.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        // Restores autoPlay, the mini player and the ad view before navigating, so they are back
        // in place when the previous screen appears.
        override fun handleOnBackPressed() {
                MyApplication.autoPlay = true
                (activity as MainActivity).showAudioPlayer()

            ((activity as MainActivity).findViewById<View>(R.id.adView) as AdView).visibility = View.VISIBLE
            // When opened with IsNotification set, back goes to fragmentMain explicitly; otherwise
            // it navigates up.
            if (isNotification){
                // Goes to fragmentMain directly, since the screen below may not be the main one
                // when opened from a notification.
                NavHostFragment.findNavController(this@FragmentPlayer).navigate(R.id.fragmentMain,null)
            }else{
                NavHostFragment.findNavController(this@FragmentPlayer).navigateUp()
            }

        }
    }





    /**
     * Runs on every return to the foreground, so the activity's mini player and ad view are hidden
     * again each time this screen becomes visible.
     */
    override fun onResume() {
        super.onResume()
            MyApplication.autoPlay = false
            (activity as MainActivity).hideAudioPlayer()
        (activity as MainActivity).hideAdView()

        // setupPlayer indexes playlist[currentIndex], so with an empty playlist it is skipped and
        // the views keep whatever they last showed.
        if (MyApplication.playlist.isNotEmpty()) setupPlayer()
        updateShuffleIcon()
        updateRepeatIcon()
        (findCachedView(R.id.front_video) as PlayerView).hideController()
        (activity as MainActivity).hideAudioPlayer()
        (activity as MainActivity).hideAdView()



        // Kind 0 (prepared) reruns setupPlayer and re-hides the controller, mini player and ad;
        // kind 1 (completed) only refreshes the play/pause icon.
        MyApplication.preparedSignal.observe(viewLifecycleOwner, StateObserver(0, this))
        MyApplication.completedSignal.observe(viewLifecycleOwner, StateObserver(1, this))


    }


    /**
     * Called from onResume and from StateObserver on each prepared signal, so every step here must
     * tolerate running many times on the same view.
     */
    fun setupPlayer() {

        MyApplication().applyImageUrl()

        val apiURL = ApiConfig.INSTANCE.getApiURL()
        // posterImage is appended to the API base URL, so it is expected to be a path relative to
        // that base.
        val imageUrl = apiURL + MyApplication.playlist[MyApplication.currentIndex].posterImage

        // The background gets a blurred copy of the poster (radius 200, sampling 3); the 0.1f
        // thumbnail loads a 10% size version first as a quick placeholder.
        Glide.with(requireContext()).load(imageUrl)
                .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(jp.wasabeef.glide.transformations.BlurTransformation(200, 3)))
                .thumbnail(0.1f)
                .into(findCachedView(R.id.background_image) as ImageView)

        // The same poster unblurred in the rounded image, with a 1% size thumbnail shown while the
        // full image loads.
        Glide.with(requireContext()).load(imageUrl).thumbnail(0.01f).into(findCachedView(R.id.song_image) as RoundedImageView)

        (findCachedView(R.id.front_video) as PlayerView).hideController()


        // Track labels come from MyApplication.currentTrack, while the artwork above comes from
        // playlist[currentIndex].
        updateTrackInfo()


        // Removes the listener from an earlier run before binding, so repeated calls never stack
        // listeners on the shared player.
        playerListener?.let { MyApplication.player?.removeListener(it) }
        (findCachedView(R.id.controls) as PlayerControlView).setPlayer(MyApplication.player)
        (findCachedView(R.id.front_video) as PlayerView).setPlayer(MyApplication.player)


        playerListener = object: Player.EventListener {

            // Only BUFFERING and READY change the loading animation; IDLE and ENDED return early
            // and leave it as it was.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                var visibility = View.GONE
                when (playbackState) {
                    Player.STATE_BUFFERING ->
                            // show the progress bar
                            visibility = View.VISIBLE
                    Player.STATE_READY -> {
                        // hide the progress bar
                        visibility = View.GONE
                    }
                    else -> return
                }


                // Guards the lookup and cast, e.g. when the view is gone and findCachedView
                // returns null.
                try {

                    (findCachedView(R.id.load) as LottieAnimationView).visibility = visibility
                } catch (e: Exception) {
                }

            }
        }
        (findCachedView(R.id.front_video) as PlayerView).player!!.addListener(playerListener!!)


        // Shows the entry after currentIndex, in shuffle mode too; on the last entry the index is
        // out of range and playlist[0] is shown instead, e.g. size 3 and index 2 reads
        // playlist[3], throws and falls back to entry 0.
        val nextTitle = if (MyApplication.shuffleEnabled) {
            try {
                resources.getString(R.string.next_up_, MyApplication.playlist[MyApplication.currentIndex + 1].artistnames?.get(0)?.artistName, MyApplication.playlist[MyApplication.currentIndex + 1].tracknames?.trackTitle)

            } catch (e: Exception) {
                // Unlike the other branch this has no inner try, so a failure reading playlist[0]
                // here is not caught.
                resources.getString(R.string.next_up_, MyApplication.playlist[0].artistnames?.get(0)?.artistName, MyApplication.playlist[0].tracknames?.trackTitle)

            }
        } else {
            try {
                resources.getString(R.string.next_up_, MyApplication.playlist[MyApplication.currentIndex + 1].artistnames?.get(0)?.artistName, MyApplication.playlist[MyApplication.currentIndex + 1].tracknames?.trackTitle)

            } catch (e: Exception) {

                // If entry 0 cannot be read either, the label is set to an empty string.
                try {
                    resources.getString(R.string.next_up_, MyApplication.playlist[0].artistnames?.get(0)?.artistName, MyApplication.playlist[0].tracknames?.trackTitle)

                } catch (e: Exception) {
                    ""
                }
            }
        }



        (findCachedView(R.id.next_song_name) as TextView).text = nextTitle


        // A loop from an earlier run stops before the new one starts.
        if (::mainHandler.isInitialized && ::updatePlayer.isInitialized) mainHandler.removeCallbacks(updatePlayer)
        // setupPlayer runs on the main thread (from onResume or a LiveData observer), so the
        // loop's UI updates run there too.
        mainHandler = Handler()

        // Reposts itself every 500 ms. Errors are swallowed so one failed tick does not stop the
        // loop; onPause or the next run of this method stops it.
        updatePlayer = object : Runnable {

            // updatePlayPauseIcon and updateTimeLabels are both driven from this tick.
            override fun run() {
                try {

                    updatePlayPauseIcon()
                    updateTimeLabels()

                } catch (e: Exception) {
                }

                mainHandler!!.postDelayed(updatePlayer, 500)
            }
        }

        // Delay 0, so the first refresh runs as soon as the main queue reaches it instead of
        // waiting 500 ms.
        mainHandler!!.postDelayed(updatePlayer, 0)


    }

    /**
     * Reads MyApplication.shuffleEnabled at call time, so it must run after any toggle to show the
     * new state.
     */
    fun updateShuffleIcon() {
        val shuffleResId = if (MyApplication.shuffleEnabled) R.drawable.ic_shuffle_player else R.drawable.ic_non_shuffle_player
        (findCachedView(R.id.shuffle_icon) as ImageView).setImageResource(shuffleResId)
    }

    fun updateRepeatIcon() {
        // Exhaustive over the three RepeatMode values, so a new mode has to be given an icon here.
        val repeatResId = when (MyApplication.repeatMode) {
            MyApplication.RepeatMode.Non -> R.drawable.ic_non_repeat_player
            MyApplication.RepeatMode.RepeatOne -> R.drawable.ic_repeat_player
            MyApplication.RepeatMode.RepeatAll -> R.drawable.ic_all_repeat_player
        }
        (findCachedView(R.id.repeatstutsicon) as ImageView).setImageResource(repeatResId)
    }


    /**
     * Counts are formatted with US grouping, e.g. 1234567 -> "1,234,567"; a null count shows "0".
     */
    fun updateTrackInfo() {
        (findCachedView(R.id.play_count) as TextView).text = NumberFormat.getNumberInstance(Locale.US).format(if (MyApplication.playlist[MyApplication.currentIndex].slisten == null) 0 else MyApplication.playlist[MyApplication.currentIndex].slisten)
        (findCachedView(R.id.love_count) as TextView).text = NumberFormat.getNumberInstance(Locale.US).format(if (MyApplication.playlist[MyApplication.currentIndex].fav == null) 0 else MyApplication.playlist[MyApplication.currentIndex].fav)


        // Any null or empty list in currentTrack's fields throws and skips the rest of this block
        // silently, so earlier labels are updated while later ones and the video/audio views keep
        // their old state.
        try {
            updatePlayPauseIcon();



            (findCachedView(R.id.song_name) as TextView).text = MyApplication.currentTrack!!.tracknames?.trackTitle
            (findCachedView(R.id.artist_name) as TextView).text = MyApplication.currentTrack!!.artistnames?.get(0)!!.artistName
            (findCachedView(R.id.album_name) as TextView).text = MyApplication.currentTrack!!.albumDetails?.albumTitle?.albumTitle

            // isVideo picks which of song_image and front_video_lay is visible; the toggle button
            // gets the icon for switching to the other mode.
            if (MyApplication.currentTrack!!.isVideo!!) {

                (findCachedView(R.id.switch_vedio_sound_buttom) as ImageView).setImageResource(R.drawable.ic_listen_to_song_videoplayer)



                (findCachedView(R.id.song_image) as RoundedImageView).visibility = View.GONE
                (findCachedView(R.id.front_video_lay) as RelativeLayout).visibility = View.VISIBLE

            } else {
                (findCachedView(R.id.switch_vedio_sound_buttom) as ImageView).setImageResource(R.drawable.ic_watch_video_musicplayer)

                (findCachedView(R.id.song_image) as RoundedImageView).visibility =  View.VISIBLE
                (findCachedView(R.id.front_video_lay) as RelativeLayout).visibility = View.GONE

            }


        } catch (e: Exception) {
        }


    }


    /**
     * Empties the view cache the same way onDestroyView does.
     */
    override fun onLoadingCleared() {
        viewCache?.clear()
    }
    /**
     * Stopping the loop here keeps it from touching the views while the fragment is not in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        // the update loop only exists once setupPlayer has run
        if (::mainHandler.isInitialized && ::updatePlayer.isInitialized) {
            mainHandler.removeCallbacks(updatePlayer)
        }
        // onResume's setupPlayer adds it again
        playerListener?.let { MyApplication.player?.removeListener(it) }

    }

    override fun onClick(v: View?) {
        // Assigned only in the two dialog branches below.
        val fragment: DialogFragment
        when (v!!.id) {
            // The back icon runs the same handler as system back, so both leave the screen the
            // same way.
            R.id.back_icon -> backPressedCallback.handleOnBackPressed()
            R.id.switch_vedio_sound_buttom -> {
                // Flips the flag on the current track object itself; updateTrackInfo then swaps
                // the image and video views.
                MyApplication.currentTrack!!.isVideo = !MyApplication.currentTrack!!.isVideo!!
                updateTrackInfo()
            }
            R.id.shuffle_layout -> {
                // The icon reads MyApplication.shuffleEnabled afterwards, so it must follow the
                // toggle.
                MyApplication().toggleShuffleMode()
                updateShuffleIcon()
            }
            R.id.repeat_layout -> {
                MyApplication().cycleRepeatMode()
                updateRepeatIcon()
            }
            R.id.next_layout -> {
                val myApp = MyApplication()
                // Shuffle with Non or RepeatOne hands off to playRandomTrack and returns, skipping
                // playCurrentTrack below; RepeatAll picks a random index and falls through to it.
                if(MyApplication.shuffleEnabled){
                    when(MyApplication.repeatMode){
                        MyApplication.RepeatMode.Non, MyApplication.RepeatMode.RepeatOne -> {
                            myApp.playRandomTrack(true)
                            return
                        }
                        MyApplication.RepeatMode.RepeatAll -> {
                            myApp.pickRandomIndex()
                        }
                    }
                }else{
                    when(MyApplication.repeatMode){
                        MyApplication.RepeatMode.Non, MyApplication.RepeatMode.RepeatOne -> {
                            // Both repeat modes advance the same way: the prefix increment writes
                            // currentIndex before the bound check, wrapping e.g. size 3, index 2
                            // -> 3 -> 0.
                            if (++MyApplication.currentIndex >= MyApplication.playlist.size) {
                                MyApplication.currentIndex = 0
                            }
                        }
                        MyApplication.RepeatMode.RepeatAll -> {
                            if (++MyApplication.currentIndex >= MyApplication.playlist.size) {
                                MyApplication.currentIndex = 0
                            }
                        }
                    }
                }
                // Plays whatever index the branches above left in MyApplication.currentIndex.
                myApp.playCurrentTrack(true)

            }
            R.id.previous_layout -> {
                MyApplication().playPrevious()
            }
            R.id.play_pause_layout -> {
                // Flips playWhenReady from the PlayerView's player, which setupPlayer bound to
                // MyApplication.player; updateTrackInfo then refreshes the play/pause icon right
                // away instead of waiting for the next tick.
                MyApplication.player.playWhenReady = !(findCachedView(R.id.front_video) as PlayerView).player!!.playWhenReady
                updateTrackInfo()
            }
            R.id.open_bottom_sheet -> {
                // Shown with an empty tag on the activity's fragment manager.
                fragment = PlayerBottomSheetDialogFragment()

                fragment.show(requireActivity().supportFragmentManager, "")
            }
            R.id.track_option -> {
                // onRefresh reloads both images from currentTrack's posterImage and rebinds the
                // video view to the shared player.
                fragment = TrackPropertiesDialog(MyApplication.currentTrack!!, loadingDialog, true, object : RefreshListener {
                    override fun onRefresh() {
                        val apiURL = ApiConfig.INSTANCE.getApiURL()
                        val imageUrl = apiURL + MyApplication.currentTrack!!.posterImage


                        Glide.with(requireContext()).load(imageUrl)
                                .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(jp.wasabeef.glide.transformations.BlurTransformation(200, 3)))
                                .thumbnail(0.1f)
                                .into(findCachedView(R.id.background_image) as ImageView)

                        Glide.with(requireContext()).load(imageUrl).thumbnail(0.01f).into(findCachedView(R.id.song_image) as RoundedImageView)


                        (findCachedView(R.id.front_video) as PlayerView).setPlayer(MyApplication.player)
                        (findCachedView(R.id.front_video) as PlayerView).hideController()
                    }
                }, null, this, null,false).apply {
                    // In this dialog the play-next entry is hidden and the remove button is not
                    // shown.
                    hidePlayNext = true
                    showRemoveButton = false
                }
                fragment.show(requireActivity().supportFragmentManager, "")
            }
            else -> return

        }
    }
    /**
     * Formats the duration as the total and the current position. Hours are
     * dropped when zero. E.g. 65000 ms -> "1:05", 3725000 ms -> "1:2:05". Only seconds get a
     * leading zero.
     */
    fun updateTimeLabels(){
        // Hours come straight from the duration; minutes and seconds subtract the whole larger
        // units, e.g. 3725000 ms -> 1 h, 62 - 60 = 2 min, 3725 - 3720 = 5 s.
        val playerTimeForHours = (TimeUnit.MILLISECONDS.toHours(MyApplication.player.duration)).toString()
        val playerTimeForMins = (TimeUnit.MILLISECONDS.toMinutes(MyApplication.player.duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(MyApplication.player.duration))).toString()
        var playerTimeForSecs = (TimeUnit.MILLISECONDS.toSeconds(MyApplication.player.duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(MyApplication.player.duration))).toString()
        // The string is parsed back to an int only to test it; e.g. 5 becomes "05", while minutes
        // are never padded.
        if (Integer.parseInt(playerTimeForSecs) < 10) {//if seconds are less then 10 then concate 0 to it to make 02,03,04 like secs format
            playerTimeForSecs = "0$playerTimeForSecs"
        }
        val trackTotalTimeInformation: String
        if (Integer.parseInt(playerTimeForHours) == 0) {//if hour value is 0 then remove it from string
            trackTotalTimeInformation = "$playerTimeForMins:$playerTimeForSecs"
        } else {
            trackTotalTimeInformation = "$playerTimeForHours:$playerTimeForMins:$playerTimeForSecs"
        }

        // The same split as above, applied to the current position instead of the duration.
        val playerTimeForHours1: String = TimeUnit.MILLISECONDS.toHours(MyApplication.player.currentPosition).toString()
        val playerTimeForMins1: String =
                (TimeUnit.MILLISECONDS.toMinutes(MyApplication.player.currentPosition) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(MyApplication.player.currentPosition)))
                        .toString()
        var playerTimeForSecs1: String =
                (TimeUnit.MILLISECONDS.toSeconds(MyApplication.player.currentPosition) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(MyApplication.player.currentPosition)))
                        .toString()
        if (Integer.parseInt(playerTimeForSecs1) < 10) {
            //if seconds are less then 10 then concate 0 to it to make 02,03,04 like secs format
            playerTimeForSecs1 = "0$playerTimeForSecs1"
        }
        val trackCurrentTimeInformation: String
        if (Integer.parseInt(playerTimeForHours1) == 0) {
            //if hour value is 0 then remove it from string
            trackCurrentTimeInformation = "$playerTimeForMins1:$playerTimeForSecs1"
        } else {
            trackCurrentTimeInformation = "$playerTimeForHours1:$playerTimeForMins1:$playerTimeForSecs1"
        }
        (findCachedView(R.id.txt_currentTime) as TextView).text = trackCurrentTimeInformation
        (findCachedView(R.id.txt_totalDuration) as TextView).text = trackTotalTimeInformation

        (findCachedView(R.id.exo_progress) as DefaultTimeBar).setDuration(MyApplication.player.duration)
        (findCachedView(R.id.exo_progress) as DefaultTimeBar).setPosition(MyApplication.player.currentPosition)
    }
    /**
     * Shows the pause icon while playWhenReady is true, i.e. the action the button would take;
     * called by the loop, by updateTrackInfo and by StateObserver.
     */
    fun updatePlayPauseIcon() {

        (findCachedView(R.id.play_pause_image) as ImageView).setImageDrawable(ContextCompat.getDrawable(requireContext(),
                if (MyApplication.player.playWhenReady)  R.drawable.ic_pause_music_player  else R.drawable.ic_play_music_player))


    }
}
