/*
 * Supplies ExoPlayer's notification manager with the text, artwork and tap action for one track.
 * The title comes from the track's names and the content text from its first artist. The large
 * icon is the bitmap given to the constructor, and a tap opens the player screen through a deep
 * link. The track and bitmap are fixed at construction, so a new provider is needed when either
 * changes.
 */
package app.player.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.models.Artist;
import com.evranix.masterPackage.models.Track;
import com.evranix.masterPackage.models.Tracknames;

import kotlin.text.StringsKt;

import java.util.List;

import androidx.core.app.TaskStackBuilder;
import androidx.navigation.NavDeepLinkBuilder;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public final class PlayerNotificationProvider implements PlayerNotificationManager.MediaDescriptionAdapter {

    private Context context;
    private Bitmap artwork;

    private Track track;

    public PlayerNotificationProvider(Context context,Track track,Bitmap artwork) {
        this.context = context;
        this.track = track;
        this.artwork = artwork;
    }

    @Override
    public String getCurrentContentText(Player player) {
        // Starts empty so that a missing first artist still yields an empty string; on an empty
        // list, get(0) throws and the exception is swallowed below.
        String artistName = "";
        try {
            List<Artist> artistnames = track.getArtistnames();
            Artist artist = artistnames != null ? artistnames.get(0) : null;
            artistName = artist != null ? artist.getArtistName() : null;
        } catch (Exception e) {
        }
        // Null and blank names both give an empty string, so the notification never gets null
        // content text.
        if (artistName != null && !StringsKt.isBlank(artistName)) {
            return artistName;
        } else
            return "";
    }

    @Override
    public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
        // Returns the stored bitmap directly, so the callback is never used.
        return artwork;
    }

    @Override
    public String getCurrentContentTitle(Player player) {
        Tracknames tracknames = track.getTracknames();
        // Null when the track has no names.
        return tracknames != null ? tracknames.getTrackTitle() : null;
    }

    @Override
    public CharSequence getCurrentSubText(Player player) {
        return PlayerNotificationManager.MediaDescriptionAdapter.super.getCurrentSubText(player);
    }

    @Override
    public PendingIntent createCurrentContentIntent(Player player) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsNotification", true);

        // Deep link into the player screen of the main navigation graph
        // The graph is set before the destination, and the arguments are set after both.
        NavDeepLinkBuilder builder = new NavDeepLinkBuilder(this.context)
                .setGraph(R.navigation.main_nav)
                .setDestination(R.id.fragmentPlayer)
                .setArguments(bundle);

        // Request code derived from the arguments and the destination
        int requestCode = 0;
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // With only IsNotification set, the loop runs once: Boolean true hashes to 1231,
                // so requestCode becomes 1231, then 31 * 1231 plus the destination id below, with
                // overflow wrapping as int arithmetic.
                requestCode = 31 * requestCode + (value != null ? value.hashCode() : 0);
            }
        }
        requestCode = 31 * requestCode + R.id.fragmentPlayer;

        TaskStackBuilder stackBuilder = builder.createTaskStackBuilder();
        // The first intent is copied before its flags are added, so the stack builder's own
        // intent is left unchanged.
        // Immutable, as Android 12 and later require.
        return stackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
