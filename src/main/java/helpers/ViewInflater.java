/*
 * Static helpers for list rows. One inflates a row and fails fast on a null view; the other builds
 * a Glide request for one of a playlist's track images.
 */
package helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.evranix.masterPackage.models.Playlist;

import kotlin.jvm.internal.Intrinsics;

/** The adapters' row inflation and playlist-cover loading. */
public final class ViewInflater {
    /** LayoutInflater.from(context).inflate(layout, parent, attach); message names the call in the null check. */
    public static View inflate(Context context, int layout, ViewGroup parent, boolean attach, String message) {
        View view = LayoutInflater.from(context).inflate(layout, parent, attach);
        // When view is null this throws a NullPointerException carrying message, rather than
        // returning null to the caller.
        Intrinsics.checkNotNullExpressionValue(view, message);
        return view;
    }

    /** Loads the index-th track image of the playlist from baseUrl, with a thumbnail of that size. */
    public static RequestBuilder<Drawable> loadTrackImage(Playlist playlist, int index, String baseUrl, RequestManager glide, float thumbnail) {
        // getTrackImages() must be non-null and index must be below its size, or this throws. A
        // thumbnail of 0.1f loads a tenth-size preview first.
        return glide.load(baseUrl + playlist.getTrackImages().get(index)).thumbnail(thumbnail);
    }
}
