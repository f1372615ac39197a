package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.evranix.masterPackage.models.Playlist;

import kotlin.jvm.internal.Intrinsics;

/** The adapters' shorthands for inflating a row and loading one of a playlist's track images. */
public final class ViewInflater {
    public static View inflate(Context context, int layoutId, ViewGroup parent, boolean attach, String expression) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, attach);
        Intrinsics.checkNotNullExpressionValue(view, expression);
        return view;
    }

    /** The playlist's track image at index, from baseUrl, with a thumbnail of the given size first. */
    public static RequestBuilder<Drawable> loadTrackImage(Playlist playlist, int index, String baseUrl, RequestManager requestManager, float thumbnail) {
        return requestManager.load(baseUrl + playlist.getTrackImages().get(index)).thumbnail(thumbnail);
    }
}
