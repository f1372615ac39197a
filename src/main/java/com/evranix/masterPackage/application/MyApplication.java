/*
 * Keeps the app's playback state in static fields and drives one ExoPlayer over an in-memory queue
 * of tracks. Screens fill playlist and currentIndex and then call playCurrentTrack. That call
 * builds the player once, streams the track from the API root, updates the mini player through
 * activity, fires preparedSignal and posts the notification through applyImageUrl. When a track
 * ends, the player's listener calls playAfterEnd, which picks the next index from repeatMode and
 * shuffleEnabled and loops back into playCurrentTrack, or raises completedSignal.
 */
package com.evranix.masterPackage.application;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evranix.masterPackage.models.Track;
import com.evranix.masterPackage.view.activity.MainActivity;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;

import java.util.ArrayList;
import java.util.Random;

import app.common.ApiConfig;
import app.player.NotificationSetupTask;

/**
 * The app's Application and Kodein root. Its state is static: the code reaches it both through
 * the class and through new instances.
 */
public class MyApplication extends Application implements KodeinAware {
    /** The API root used when the system property api.base.url is not set. */
    public static final String BASE_URL = "https://api2.service.example/api/";

    /**
     * Set in onCreate to the application the system created. applyImageUrl passes this field, not
     * this, to the notification set-up, which matters when the call comes from a new
     * MyApplication().
     */
    public static MyApplication instance;
    public static Context appContext;
    public static String packageName;
    /**
     * While this is null, playCurrentTrack skips the mini-player update and the listen logging.
     */
    public static MainActivity activity;
    public static NotificationManager notificationManager;
    /**
     * Built by the first playCurrentTrack and reused for every later track; it is null until then,
     * which is why isPlaying checks it.
     */
    public static SimpleExoPlayer player;

    /**
     * The queue that currentIndex points into; every play path reads playlist.get(currentIndex),
     * so the index must stay below its size.
     */
    public static ArrayList<Track> playlist = new ArrayList<>();
    public static int currentIndex;
    public static Track currentTrack;

    public static boolean isPlayerVisible;
    /** False while the full player is shown; home shows the mini player again only when it is true. */
    public static boolean autoPlay = true;
    public static boolean shuffleEnabled;
    public static RepeatMode repeatMode = RepeatMode.Non;
    public static PlayerNotificationManager playerNotificationManager;
    /** The media session of the playback notification, made by its first set-up. */
    public static MediaSessionCompat mediaSession;
    /**
     * Set to true after each track is handed to the player; like the other signals it is fired
     * with setValue, so the calls that fire it must run on the main thread.
     */
    public static MutableLiveData<Boolean> preparedSignal = new MutableLiveData<>();
    public static MutableLiveData<Boolean> completedSignal = new MutableLiveData<>();
    public static MutableLiveData<Boolean> stoppedSignal = new MutableLiveData<>(false);
    public static MutableLiveData<Boolean> playerState = new MutableLiveData<>();

    private static Kodein kodein;
    private static final Random random = new Random();

    /**
     * The declaration order is the cycle order of cycleRepeatMode, which steps by ordinal.
     */
    public enum RepeatMode { Non, RepeatOne, RepeatAll }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        packageName = getPackageName();
        // The Kodein container is built after the statics above are set, and getKodein returns it.
        kodein = AppKodeinKt.appKodein(this);
    }

    public static String getBaseUrl() {
        return System.getProperty("api.base.url", BASE_URL);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static SimpleExoPlayer getPlayer() {
        return player;
    }

    public static NotificationManager getNotificationManager() {
        return notificationManager;
    }

    public static void setPlaylist(ArrayList<Track> tracks) {
        playlist = new ArrayList<>(tracks);
    }

    public static boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public static PlayerNotificationManager getPlayerNotificationManager(MyApplication application) {
        return playerNotificationManager;
    }

    /**
     * Plays playlist[currentIndex] from the API server's stream (apiURL + trackPath), fills the mini
     * player, signals the screens, logs the listen and posts the notification.
     */
    public void playCurrentTrack(boolean playWhenReady) {
        currentTrack = playlist.get(currentIndex);
        // The end-of-track listener is attached only when the player is built, so repeated calls
        // never register it twice.
        if (player == null) {
            player = new SimpleExoPlayer.Builder(appContext).build();
            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    // Runs playAfterEnd on a fresh instance; this works because the queue, index
                    // and modes it reads are all static.
                    if (state == Player.STATE_ENDED) new MyApplication().playAfterEnd();
                }
            });
        }
        // This is plain concatenation with no separator added, so the slash must come from apiURL
        // or from trackPath.
        String url = ApiConfig.INSTANCE.getApiURL() + currentTrack.getTrackPath();
        player.setMediaSource(new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(appContext)).createMediaSource(MediaItem.fromUri(url)));
        player.prepare();
        player.setPlayWhenReady(playWhenReady);
        if (activity != null) {
            activity.updateMiniPlayer();
            activity.getViewModel().logListenedTrack(currentTrack.getTrackUid());
        }
        preparedSignal.setValue(true);
        applyImageUrl();
    }

    /** At the end of a track: repeat one replays it, shuffle picks another, else the next; none stops after the last. */
    void playAfterEnd() {
        if (repeatMode == RepeatMode.RepeatOne) {
            playCurrentTrack(true);
        } else if (shuffleEnabled) {
            playRandomTrack(true);
        } else if (currentIndex + 1 < playlist.size() || repeatMode == RepeatMode.RepeatAll) {
            // The modulo wraps the last index to 0 under RepeatAll: with 3 tracks at index 2, (2 +
            // 1) % 3 = 0.
            currentIndex = (currentIndex + 1) % playlist.size();
            playCurrentTrack(true);
        } else {
            // Reached only at the last track with repeat and shuffle both off; the index stays on
            // that track.
            completedSignal.setValue(true);
        }
    }

    /** Plays the track before the current one, wrapping to the last. */
    public void playPrevious() {
        currentIndex = currentIndex > 0 ? currentIndex - 1 : playlist.size() - 1;
        playCurrentTrack(true);
    }

    public void playRandomTrack(boolean playWhenReady) {
        pickRandomIndex();
        playCurrentTrack(playWhenReady);
    }

    /** Moves currentIndex to a random other track of the queue (it stays on a single track). */
    public int pickRandomIndex() {
        // Adding 1 plus a random 0..size-2 skips the current slot. With 5 tracks at index 2,
        // nextInt(4) gives 0 to 3, so the result is 3, 4, 0 or 1 and never 2.
        if (playlist.size() > 1) currentIndex = (currentIndex + 1 + random.nextInt(playlist.size() - 1)) % playlist.size();
        return currentIndex;
    }

    public void toggleShuffleMode() {
        shuffleEnabled = !shuffleEnabled;
    }

    /** Non -> RepeatOne -> RepeatAll -> Non. */
    public void cycleRepeatMode() {
        // Steps one ordinal forward and wraps: RepeatAll has ordinal 2, and (2 + 1) % 3 = 0 gives
        // Non.
        repeatMode = RepeatMode.values()[(repeatMode.ordinal() + 1) % RepeatMode.values().length];
    }

    /** Loads the current track's poster (apiURL + posterImage) and shows the notification with it. */
    public void applyImageUrl() {
        // Glide calls the target back on the main thread. The notification is posted whether the
        // poster loads or fails; on failure it has no picture.
        Glide.with(appContext).asBitmap().load(ApiConfig.INSTANCE.getApiURL() + currentTrack.getPosterImage()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                new NotificationSetupTask(instance, bitmap).run();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                new NotificationSetupTask(instance, null).run();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    public static boolean hasCurrentTrack() {
        return currentTrack != null;
    }

    @Override
    public Kodein getKodein() {
        return kodein;
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return KodeinAware.DefaultImpls.getKodeinContext(this);
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        return KodeinAware.DefaultImpls.getKodeinTrigger(this);
    }
}
