package com.evranix.masterPackage.application;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.evranix.masterPackage.models.Track;
import com.evranix.masterPackage.view.activity.MainActivity;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;

import java.util.ArrayList;

/**
 * The app's Application and Kodein root. Its state is static: the code reaches it both through
 * the class and through new instances.
 */
public class MyApplication extends Application implements KodeinAware {
    /** The API root used when the system property api.base.url is not set. */
    public static final String BASE_URL = "https://api2.service.example/api/";

    public static MyApplication instance;
    public static Context appContext;
    public static String packageName;
    public static MainActivity activity;
    public static NotificationManager notificationManager;
    public static SimpleExoPlayer player;

    public static ArrayList<Track> playlist = new ArrayList<>();
    public static int currentIndex;
    public static Track currentTrack;

    public static boolean isPlayerVisible;
    public static boolean autoPlay;
    public static boolean shuffleEnabled;
    public static MutableLiveData<Boolean> preparedSignal = new MutableLiveData<>();
    public static MutableLiveData<Boolean> completedSignal = new MutableLiveData<>();
    public static MutableLiveData<Boolean> stoppedSignal = new MutableLiveData<>(false);
    public static MutableLiveData<Boolean> playerState = new MutableLiveData<>();

    private static Kodein kodein;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        packageName = getPackageName();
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
        playlist = tracks;
    }

    public static boolean isPlaying() {
        return player != null && player.isPlaying();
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
