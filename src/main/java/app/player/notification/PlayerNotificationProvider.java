package app.player.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.models.Artist;
import com.evranix.masterPackage.models.Track;
import com.evranix.masterPackage.models.Tracknames;

import f.d0.h;

import java.util.List;

import m.i.e.p_2;
import m.u.g;
import m.u.k_2;

import n.g.b.b.j1.f_2;
import n.g.b.b.q0;

/**
 * Supplies the notification text, artwork and tap action for one track. The track and the bitmap
 * are fixed at construction.
 */
public final class PlayerNotificationProvider implements f_2.d {

    private Context context;
    private Bitmap artwork;

    private Track track;

    public PlayerNotificationProvider(Context context,Track track,Bitmap artwork) {
        this.context = context;
        this.track = track;
        this.artwork = artwork;
    }

    @Override
    public String b(q0 player) {
        // Starts empty, so any failure below (a null or empty artist list, or a lookup error)
        // falls through to the empty result.
        String artistName = "";
        try {
            List<Artist> artistnames = track.getArtistnames();
            // Only the first artist is shown. An empty list throws on get(0), and the catch
            // swallows it.
            Artist artist = artistnames != null ? artistnames.get(0) : null;
            artistName = String.valueOf(artist != null ? artist.getArtistName() : null);
        } catch (Exception e) {
        }
        if (!h.m(artistName)) {
            return artistName;
        } else
            return "";
    }

    @Override
    public Bitmap c(q0 player, f_2.b callback) {
        // The same bitmap is returned on every call, and the callback is never used.
        return artwork;
    }

    @Override
    public String d(q0 player) {
        Tracknames tracknames = track.getTracknames();
        return String.valueOf(tracknames != null ? tracknames.getTrackTitle() : null);
    }

    @Override
    public String e(q0 player) {
        return n.g.b.b.j1.g.a(this, player);
    }

    @Override
    public PendingIntent a(q0 player) {
        Bundle bundle = new Bundle();
        // Marks the arguments so the player screen can tell it was opened from the notification.
        bundle.putBoolean("IsNotification", true);

        // Deep link into the player screen of the main navigation graph
        g deepLinkBuilder = new g(this.context);

        g builder = deepLinkBuilder;
        builder.c = new k_2(deepLinkBuilder.a_5,new g.a())
                .c(R.navigation.main_nav);
        // The graph is set before the destination, and the arguments are set after both.
        if (builder.d != 0)
            builder.a();
        builder.d = R.id.fragmentPlayer;

        if (builder.c != null)
            builder.a();
        builder.e = bundle;

        Intent intent = builder.b;
        intent.putExtra("android-support-nav:controller:deepLinkExtras", bundle);

        // Request code derived from the arguments and the destination
        int requestCode = 0;
        // Worked example: the only argument is Boolean true, whose hash is 1231. So requestCode
        // becomes 1231, then 31 * 1231 + the destination id.
        Bundle extras = builder.e;
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = builder.e.get(key);
                requestCode = 31 * requestCode + (value != null ? value.hashCode() : 0);
            }
        }
        requestCode = 31 * requestCode + builder.d;

        if (builder.b.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
            if (builder.c == null) {
                throw new IllegalStateException("You must call setGraph() before constructing the deep link");
            } else {
                throw new IllegalStateException("You must call setDestination() before constructing the deep link");
            }
        }

        Context context = builder.a_5;

        p_2 stackBuilder = new p_2(context);
        Intent intent1 = new Intent(builder.b);
        stackBuilder.c(intent1);

        // Every intent in the stack carries the original deep-link intent as an extra.
        for (int i = 0; i < stackBuilder.g.size(); i++) {
            stackBuilder.g.get(i).putExtra("android-support-nav:controller:deepLinkIntent", builder.b);
        }

        if (stackBuilder.g.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        } else {

            Intent[] intentArr = (Intent[]) stackBuilder.g.toArray(new Intent[stackBuilder.g.size()]);
            // The first intent is copied before its flags are added, so the stack builder's own
            // intent is left unchanged.
            intentArr[0] = new Intent(intentArr[0]).addFlags(268484608);
            return PendingIntent.getActivities(stackBuilder.h, requestCode, intentArr, 134217728, null);
        }
    }
}
