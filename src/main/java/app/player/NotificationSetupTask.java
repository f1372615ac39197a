package app.player;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;

import app.player.notification.PlayerNotificationProvider;

import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.application.MyApplication;
import com.evranix.masterPackage.models.Track;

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
        // The channel id is the package name and must match the id passed to f_2 below.
        String channelId = MyApplication.packageName;
        Context appContext = MyApplication.getAppContext();
        Track track = MyApplication.currentTrack;
        f.y.c.j.c(track);
        PlayerNotificationProvider playerNotificationProvider = new PlayerNotificationProvider(appContext, track, artwork);

        // Notification channels exist only from API 26; recreating an existing id just updates its
        // name and description.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            CharSequence name = activity.getString(R.string.app_name);
            // Importance is fixed once a channel exists, so changing it here does not affect
            // devices that already have it.
            NotificationChannel channel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(activity.getString(R.string.app_name));
            notificationManager.createNotificationChannel(channel);
        }

        application.playerNotificationManager = new n.g.b.b.j1.f_2(activity,
                channelId,
                1, playerNotificationProvider);

        n.g.b.b.j1.f_2 iconManager = MyApplication.getPlayerNotificationManager(application);
        // Each setting is written only when it differs, so c() runs only after a real change.
        if (iconManager.G != R.drawable.ic_notif_icon) {
            iconManager.G = R.drawable.ic_notif_icon;
            iconManager.c();
        }
        n.g.b.b.j1.f_2 navigationManager = MyApplication.getPlayerNotificationManager(application);
        if (!navigationManager.D) {
            navigationManager.D = true;
            navigationManager.c();
        }
        n.g.b.b.j1.f_2 chronometerManager = MyApplication.getPlayerNotificationManager(application);
        if (chronometerManager.y) {
            chronometerManager.y = false;
            chronometerManager.c();
        }
        n.g.b.b.j1.f_2 stopActionManager = MyApplication.getPlayerNotificationManager(application);
        if (!stopActionManager.J) {
            stopActionManager.J = true;
            stopActionManager.c();
        }

        n.g.b.b.j1.f_2 sessionManager = MyApplication.getPlayerNotificationManager(application);
        // A new MediaSessionCompat is created on every run.
        MediaSessionCompat.Token token = new MediaSessionCompat(MyApplication.getAppContext(), "com.evranix.masterPackage").a_5.a();
        if (!n.g.b.b.l1.c0.a(sessionManager.x, token)) {
            sessionManager.x = token;
            sessionManager.c();
        }

        // The player is attached on the main thread; the listener moves from the previous player to the new one
        n.g.b.b.j1.f_2 playerManager = MyApplication.getPlayerNotificationManager(application);
        n.g.b.b.w0 player = MyApplication.getPlayer();
        m.z.t_2.p(Looper.myLooper() == Looper.getMainLooper());
        m.z.t_2.j(player == null || player.y0() == Looper.getMainLooper());
        n.g.b.b.q0 currentPlayer = playerManager.r;
        // Running again with the same player changes nothing, so listener i is never added twice.
        if (currentPlayer != player) {
            // The listener is detached from the previous player before r is replaced.
            if (currentPlayer != null) {
                currentPlayer.m0(playerManager.i);
                if (player == null) {
                    playerManager.i(false);
                }
            }
            playerManager.r = player;
            if (player != null) {
                player.j0(playerManager.i);
                playerManager.e();
            }
        }
    }
}
