package app.player;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;

import app.player.notification.PlayerNotificationProvider;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.application.MyApplication;
import com.evranix.masterPackage.models.Track;

import kotlin.jvm.internal.Intrinsics;

/**
 * 通知 配置创建通知的的类
 */
public final class NotificationSetupTask implements Runnable {
    public final MyApplication application;
    public final Bitmap artwork;

    public NotificationSetupTask(MyApplication application, Bitmap bitmap) {
        this.application = application;
        this.artwork = bitmap;
    }

    @Override
    public final void run() {
        // On API 26 and above this must be non-null, or getSystemService throws
        // NullPointerException.
        Context activity = MyApplication.activity;
        // The channel id is the package name and must match the id passed to the manager below.
        String channelId = MyApplication.packageName;
        Context appContext = MyApplication.getAppContext();
        Track track = MyApplication.currentTrack;
        Intrinsics.checkNotNull(track);
        PlayerNotificationProvider playerNotificationProvider = new PlayerNotificationProvider(appContext, track, artwork);

        // Notification channels exist only from API 26; recreating an existing id just updates its
        // name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            CharSequence name = activity.getString(R.string.app_name);
            // Importance is fixed once a channel exists, so changing it here does not affect
            // devices that already have it.
            NotificationChannel channel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(activity.getString(R.string.app_name));
            notificationManager.createNotificationChannel(channel);
        }

        // the previous track's manager stops listening to the player before the new one takes over
        if (application.playerNotificationManager != null) {
            application.playerNotificationManager.setPlayer(null);
        }
        application.playerNotificationManager = new PlayerNotificationManager(activity,
                channelId,
                1, playerNotificationProvider);

        PlayerNotificationManager manager = MyApplication.getPlayerNotificationManager(application);
        manager.setSmallIcon(R.drawable.ic_notif_icon);
        manager.setUseNavigationActionsInCompactView(true);
        manager.setUseChronometer(false);
        manager.setUseStopAction(true);
        // The media session is created on the first run only; later runs reuse it.
        if (MyApplication.mediaSession == null) MyApplication.mediaSession = new MediaSessionCompat(MyApplication.getAppContext(), "com.evranix.masterPackage");
        manager.setMediaSessionToken(MyApplication.mediaSession.getSessionToken());
        // The player is attached on the main thread; the listener moves from the previous player to the new one
        manager.setPlayer(MyApplication.getPlayer());
    }
}
