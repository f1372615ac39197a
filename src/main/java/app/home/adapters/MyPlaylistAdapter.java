/*
 * Shows the user's playlists as rows in a list. Each row shows the playlist title, its track count
 * and a cover collage built from up to four track images loaded by Glide. Each bind places the
 * playlist in a shared Ref. The settings-icon listener and the whole-row listener both read from
 * that Ref. The settings listener is also given the adapter itself, which holds the context, the
 * list and the stored IntListener as public fields.
 */
package app.home.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.IntListener;
import app.common.ApiConfig;
import com.bumptech.glide.Glide;
import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.models.Playlist;

import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * Binds each playlist to a row and picks one of four cover collages from how many track images the
 * playlist has.
 */
public final class MyPlaylistAdapter extends RecyclerView.Adapter<MyPlaylistAdapter.PlaylistViewHolder> {

    /**
     * Used for inflating rows, resolving nothing else, and as the Glide request scope for every
     * image load and clear.
     */
    public Context context;
    /**
     * Read on every bind and count, so changes to it show only after the adapter is notified.
     */
    public List<Playlist> myPlaylist;
    /**
     * Not read in this class; it is kept public next to the adapter reference that the settings
     * listener receives.
     */
    public IntListener openBottomPlayListSetting;

    public MyPlaylistAdapter(Context context, List<Playlist> myPlaylist, IntListener openBottomPlayListSetting) {
        this.context = context;
        this.myPlaylist = myPlaylist;
        this.openBottomPlayListSetting = openBottomPlayListSetting;
    }

    @Override
    public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the row's layout parameters without
        // adding the row twice; RecyclerView attaches it itself.
        return new PlaylistViewHolder(LayoutInflater.from(context).inflate(R.layout.all_my_playlist_layout_row, parent, false));
    }

    @Override
    public void onBindViewHolder(PlaylistViewHolder holder, int position) {
        // A fresh holder on every bind, shared by both click listeners, so a recycled row's
        // listeners act on the playlist bound last, not on an earlier one.
        Ref.ObjectRef<Playlist> playlistRef = new Ref.ObjectRef<>();
        // Throws if position is outside the list, so the list must not shrink without the adapter
        // being notified.
        playlistRef.element = myPlaylist.get(position);
        Playlist playlist = playlistRef.element;
        // Colors are set again on every bind, so a recycled row never keeps colors from another
        // use.
        holder.playlist_name.setTextColor(Color.parseColor("#FFFFFF"));
        holder.playlist_songs_count.setTextColor(Color.parseColor("#999999"));
        holder.goto_imageView.setColorFilter(Color.parseColor("#FFFEFE"));
        ((ImageView) holder.itemView.findViewById(R.id.seperator_imageView)).setColorFilter(Color.parseColor("#333333"));
        // Only the last row hides its separator. Both branches must set it, since a recycled row may
        // arrive in either state.
        if (position == myPlaylist.size() - 1) {
            holder.seperator_imageView.setVisibility(View.GONE);
        } else {
            holder.seperator_imageView.setVisibility(View.VISIBLE);
        }

        // Assumes every playlist has a names object; the title comes from it directly, with no
        // null check.
        holder.playlist_name.setText(playlist.getPlaylistnames().getTitle());

        // A TextView marquee only scrolls while the view is selected.
        holder.playlist_name.setSelected(true);

        // The settings icon gets a new listener per bind, built from this adapter and the current
        // Ref.
        holder.goto_imageView.setOnClickListener(new PlaylistSettingsClickListener(this, playlistRef));

        // With a track count of 12 this shows "12 " followed by the localized song string.
        holder.playlist_songs_count.setText(String.valueOf(playlist.getTrackno()) + " " + holder.itemView.getContext().getString(R.string.song));
        // Tapping the row body opens the details for the playlist held in the Ref.
        holder.item_vieww.setOnClickListener(new PlaylistDetailsClickListener(playlistRef));

        List<String> trackImages = playlist.getTrackImages();
        // Exactly one of the four collage layouts is left visible for each count. A count of 0,
        // or no image list, shows the single-image layout cleared of any earlier image.
        Integer imageCount = trackImages != null ? Integer.valueOf(trackImages.size()) : null;

        if (imageCount == null || imageCount.intValue() == 0) {
            // Clearing cancels any pending load into the single image and removes an image left by
            // an earlier bind of this row.
            Glide.with(context).clear(holder.playlist_imageA);
            holder.photo_layout1.setVisibility(View.VISIBLE);
            holder.photo_layout2.setVisibility(View.GONE);
            holder.photo_layout3.setVisibility(View.GONE);
            holder.photo_layout4.setVisibility(View.GONE);
        } else if (imageCount != null && imageCount.intValue() == 1) {
            // Only the grid to show is made visible. The image views in the hidden grids keep any
            // old images, but they cannot be seen.
            holder.photo_layout1.setVisibility(View.VISIBLE);
            holder.photo_layout2.setVisibility(View.GONE);
            holder.photo_layout3.setVisibility(View.GONE);
            holder.photo_layout4.setVisibility(View.GONE);

            // Each URL is the API base plus the stored image path. thumbnail(0.01F) first shows a
            // copy at 1% of the target size while the full image loads, e.g. 3x3 px for a 300x300
            // view.
            Glide.with(context).load(ApiConfig.INSTANCE.getApiURL() + playlist.getTrackImages().get(0)).thumbnail(0.01F).into(holder.playlist_imageA);
        } else if (imageCount != null && imageCount.intValue() == 2) {
            holder.photo_layout1.setVisibility(View.GONE);
            holder.photo_layout2.setVisibility(View.VISIBLE);
            holder.photo_layout3.setVisibility(View.GONE);
            holder.photo_layout4.setVisibility(View.GONE);

            // Two images fill the two-cell grid in list order, index 0 then index 1.
            Glide.with(context).load(ApiConfig.INSTANCE.getApiURL() + playlist.getTrackImages().get(0)).thumbnail(0.01F).into(holder.playlist_imageB1);
            Glide.with(context).load(ApiConfig.INSTANCE.getApiURL() + playlist.getTrackImages().get(1)).thumbnail(0.01F).into(holder.playlist_imageB2);
        } else if (imageCount != null && imageCount.intValue() == 3) {
            holder.photo_layout1.setVisibility(View.GONE);
            holder.photo_layout2.setVisibility(View.GONE);
            holder.photo_layout3.setVisibility(View.VISIBLE);
            holder.photo_layout4.setVisibility(View.GONE);

            // Three images go to the three-cell grid. Indexes 0 to 2 are always present here,
            // because the count is exactly 3.
            Glide.with(context).load(ApiConfig.INSTANCE.getApiURL() + playlist.getTrackImages().get(0)).thumbnail(0.01F).into(holder.playlist_imagec1);
            Glide.with(context).load(ApiConfig.INSTANCE.getApiURL() + playlist.getTrackImages().get(1)).thumbnail(0.01F).into(holder.playlist_imagec2);
            Glide.with(context).load(ApiConfig.INSTANCE.getApiURL() + playlist.getTrackImages().get(2)).thumbnail(0.01F).into(holder.playlist_imagec3);
        } else {

            // Four or more images use the grid of four, so only the first four are shown.
            holder.photo_layout1.setVisibility(View.GONE);
            holder.photo_layout2.setVisibility(View.GONE);
            holder.photo_layout3.setVisibility(View.GONE);
            holder.photo_layout4.setVisibility(View.VISIBLE);

            // This branch is reached only with at least four images, so indexes 0 to 3 exist. For
            // example, ten images load indexes 0 to 3 and skip 4 to 9.
            Glide.with(context).load(ApiConfig.INSTANCE.getApiURL() + playlist.getTrackImages().get(0)).thumbnail(0.01F).into(holder.playlist_imaged1);
            Glide.with(context).load(ApiConfig.INSTANCE.getApiURL() + playlist.getTrackImages().get(1)).thumbnail(0.01F).into(holder.playlist_imaged2);
            Glide.with(context).load(ApiConfig.INSTANCE.getApiURL() + playlist.getTrackImages().get(2)).thumbnail(0.01F).into(holder.playlist_imaged3);
            Glide.with(context).load(ApiConfig.INSTANCE.getApiURL() + playlist.getTrackImages().get(3)).thumbnail(0.01F).into(holder.playlist_imaged4);
        }
    }


    @Override
    public int getItemCount() {
        // One row per playlist. An empty list shows no rows, so the last-row check in binding
        // never runs.
        return myPlaylist.size();
    }

    /**
     * Looks up every child view once per inflated row so that binding does not search the view
     * tree again.
     */
    public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
        /**
         * The four collage containers, one for each image count from one to four or more. Binding
         * keeps exactly one of them visible.
         */
        public LinearLayout photo_layout1;
        public LinearLayout photo_layout2;
        public LinearLayout photo_layout3;
        public LinearLayout photo_layout4;

        /**
         * The only image view used when the playlist has zero images or one image.
         */
        public ImageView playlist_imageA;

        public ImageView playlist_imageB1;
        public ImageView playlist_imageB2;

        public ImageView playlist_imagec1;
        public ImageView playlist_imagec2;
        public ImageView playlist_imagec3;

        public ImageView playlist_imaged1;
        public ImageView playlist_imaged2;
        public ImageView playlist_imaged3;
        public ImageView playlist_imaged4;

        /**
         * Title text view, selected on bind so that marquee can scroll.
         */
        public TextView playlist_name;
        public TextView playlist_songs_count;

        /**
         * The settings icon. Its tint and click listener are reset on each bind.
         */
        public ImageView goto_imageView;
        public ImageView seperator_imageView;
        public LinearLayout item_vieww;

        /**
         * Each lookup runs once per inflated row. The casts assume the row layout declares these
         * ids with these view types.
         */
        public PlaylistViewHolder(View itemView) {
            super(itemView);
            photo_layout1 = (LinearLayout) itemView.findViewById(R.id.photo_layout1);
            photo_layout2 = (LinearLayout) itemView.findViewById(R.id.photo_layout2);
            photo_layout3 = (LinearLayout) itemView.findViewById(R.id.photo_layout3);
            photo_layout4 = (LinearLayout) itemView.findViewById(R.id.photo_layout4);

            playlist_imageA = (ImageView) itemView.findViewById(R.id.playlist_imageA);

            playlist_imageB1 = (ImageView) itemView.findViewById(R.id.playlist_imageB1);
            playlist_imageB2 = (ImageView) itemView.findViewById(R.id.playlist_imageB2);

            playlist_imagec1 = (ImageView) itemView.findViewById(R.id.playlist_imagec1);
            playlist_imagec2 = (ImageView) itemView.findViewById(R.id.playlist_imagec2);
            playlist_imagec3 = (ImageView) itemView.findViewById(R.id.playlist_imagec3);

            playlist_imaged1 = (ImageView) itemView.findViewById(R.id.playlist_imaged1);
            playlist_imaged2 = (ImageView) itemView.findViewById(R.id.playlist_imaged2);
            playlist_imaged3 = (ImageView) itemView.findViewById(R.id.playlist_imaged3);
            playlist_imaged4 = (ImageView) itemView.findViewById(R.id.playlist_imaged4);

            playlist_name = (TextView) itemView.findViewById(R.id.playlist_name);
            playlist_songs_count = (TextView) itemView.findViewById(R.id.playlist_songs_count);

            goto_imageView = (ImageView) itemView.findViewById(R.id.goto_imageView);
            seperator_imageView = (ImageView) itemView.findViewById(R.id.seperator_imageView);
            item_vieww = (LinearLayout) itemView.findViewById(R.id.item_vieww);
        }
    }
}
