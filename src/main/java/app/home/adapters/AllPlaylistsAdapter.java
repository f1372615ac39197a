/*
 * Binds each playlist of the caller's list to a row with its title, a count followed by the
 * localized songs text, a cover mosaic and a tap target. onBindViewHolder casts the holder built
 * by onCreateViewHolder, sets texts and tints, and hides the separator on the last row. It then
 * chooses one of four photo layouts from the track image count and loads each image by index
 * through ViewInflater, using the API root from ApiConfig. A tap hands the bound playlist to
 * AllPlaylistsClickListener.
 */
package app.home.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.models.Playlist;
import com.evranix.masterPackage.models.Playlistnames;

import java.util.List;

import app.common.ApiConfig;
import helpers.ViewInflater;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows playlist rows whose cover is a 1-, 2-, 3- or 4-image mosaic, chosen by how many track
 * images the playlist has.
 */
public final class AllPlaylistsAdapter extends RecyclerView.Adapter {
    /**
     * Used both to inflate rows and for every Glide.with call.
     */
    public Context context;
    /**
     * This is the caller's list, held by reference. getItemCount and binding read it directly.
     */
    public List<Playlist> playlists;

    /**
     * The cast at the start fails for any other holder type. onCreateViewHolder creates only
     * PlaylistViewHolder, and every row shares one view type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Integer num;
        // Fetched before the last-row test, so an index past the end throws here.
        PlaylistViewHolder playlistViewHolder = (PlaylistViewHolder) viewHolder;
        Playlist playlist = this.playlists.get(position);
        // The last row hides its separator.
        if (position == this.playlists.size() - 1) {
            playlistViewHolder.separatorImageView.setVisibility(View.GONE);
        } else {
            playlistViewHolder.separatorImageView.setVisibility(View.VISIBLE);
        }
        // Colors are applied in code on every bind rather than taken from the layout.
        playlistViewHolder.playlistNameView.setTextColor(Color.parseColor("#FFFFFF"));
        playlistViewHolder.songsCountView.setTextColor(Color.parseColor("#999999"));
        playlistViewHolder.gotoImageView.setColorFilter(Color.parseColor("#FFFEFE"));
        ((ImageView) playlistViewHolder.itemView.findViewById(R.id.seperator_imageView)).setColorFilter(Color.parseColor("#333333"));
        // Both the playlist and its Playlistnames are required; either one being null throws.
        Intrinsics.checkNotNull(playlist);
        Playlistnames playlistnames = playlist.getPlaylistnames();
        Intrinsics.checkNotNull(playlistnames);
        playlistViewHolder.playlistNameView.setText(playlistnames.getTitle());
        // A TextView with marquee ellipsizing scrolls only while it is selected, so the name is
        // selected on every bind.
        playlistViewHolder.playlistNameView.setSelected(true);
        // For example, getTrackno() of 12 shows "12 " followed by the localized R.string.songs
        // text.
        String str = String.valueOf(playlist.getTrackno()) + " ";
        playlistViewHolder.songsCountView.setText(str + playlistViewHolder.itemView.getContext().getString(R.string.songs));
        // A null image list leaves num null, which is shown like zero images.
        List<String> trackImages = playlist.getTrackImages();
        if (trackImages != null) {
            // The count is the list's size, not getTrackno, so a playlist of 20 tracks with 2
            // images shows the two-image mosaic.
            num = Integer.valueOf(trackImages.size());
        } else {
            num = null;
        }
        // Mapping: null or 0 images shows layout 1 with nothing loaded; 1, 2 and 3 images show
        // layouts 1, 2 and 3; 4+ show layout 4. Every branch sets all four layouts, so a recycled
        // row never keeps an earlier mosaic visible.
        // Keep that if a branch is added.
        if (num != null && num.intValue() != 0) {
            // For example, a size of 1 lands here, while a size of 7 falls through to the last
            // branch.
            if (num != null && num.intValue() == 1) {
                playlistViewHolder.photoLayout1.setVisibility(View.VISIBLE);
                playlistViewHolder.photoLayout2.setVisibility(View.GONE);
                playlistViewHolder.photoLayout3.setVisibility(View.GONE);
                playlistViewHolder.photoLayout4.setVisibility(View.GONE);
                // Each image gets its own Glide.with call on the same context.
                RequestManager requestManager = Glide.with(this.context);
                // Image index 0 goes into the single-image slot. The API base URL and the given
                // Glide manager are passed along for the request.
                ViewInflater.loadTrackImage(playlist, 0, ApiConfig.INSTANCE.getApiURL(), requestManager, 0.01f).into(playlistViewHolder.playlistImageA);
            } else if (num != null && num.intValue() == 2) {
                playlistViewHolder.photoLayout1.setVisibility(View.GONE);
                playlistViewHolder.photoLayout2.setVisibility(View.VISIBLE);
                playlistViewHolder.photoLayout3.setVisibility(View.GONE);
                playlistViewHolder.photoLayout4.setVisibility(View.GONE);
                RequestManager requestManager2 = Glide.with(this.context);
                // With two images, index 0 fills B1 and index 1 fills B2.
                ViewInflater.loadTrackImage(playlist, 0, ApiConfig.INSTANCE.getApiURL(), requestManager2, 0.01f).into(playlistViewHolder.playlistImageB1);
                RequestManager requestManager3 = Glide.with(this.context);
                ViewInflater.loadTrackImage(playlist, 1, ApiConfig.INSTANCE.getApiURL(), requestManager3, 0.01f).into(playlistViewHolder.playlistImageB2);
            } else if (num != null && num.intValue() == 3) {
                playlistViewHolder.photoLayout1.setVisibility(View.GONE);
                playlistViewHolder.photoLayout2.setVisibility(View.GONE);
                playlistViewHolder.photoLayout3.setVisibility(View.VISIBLE);
                playlistViewHolder.photoLayout4.setVisibility(View.GONE);
                RequestManager requestManager4 = Glide.with(this.context);
                // With three images, indices 0, 1 and 2 fill C1, C2 and C3.
                ViewInflater.loadTrackImage(playlist, 0, ApiConfig.INSTANCE.getApiURL(), requestManager4, 0.01f).into(playlistViewHolder.playlistImageC1);
                RequestManager requestManager5 = Glide.with(this.context);
                ViewInflater.loadTrackImage(playlist, 1, ApiConfig.INSTANCE.getApiURL(), requestManager5, 0.01f).into(playlistViewHolder.playlistImageC2);
                RequestManager requestManager6 = Glide.with(this.context);
                ViewInflater.loadTrackImage(playlist, 2, ApiConfig.INSTANCE.getApiURL(), requestManager6, 0.01f).into(playlistViewHolder.playlistImageC3);
            } else {
                // Four or more images: indices 0 to 3 fill D1 to D4, so a list of 9 still shows
                // only its first four.
                playlistViewHolder.photoLayout1.setVisibility(View.GONE);
                playlistViewHolder.photoLayout2.setVisibility(View.GONE);
                playlistViewHolder.photoLayout3.setVisibility(View.GONE);
                playlistViewHolder.photoLayout4.setVisibility(View.VISIBLE);
                RequestManager requestManager7 = Glide.with(this.context);
                ViewInflater.loadTrackImage(playlist, 0, ApiConfig.INSTANCE.getApiURL(), requestManager7, 0.01f).into(playlistViewHolder.playlistImageD1);
                RequestManager requestManager8 = Glide.with(this.context);
                ViewInflater.loadTrackImage(playlist, 1, ApiConfig.INSTANCE.getApiURL(), requestManager8, 0.01f).into(playlistViewHolder.playlistImageD2);
                RequestManager requestManager9 = Glide.with(this.context);
                ViewInflater.loadTrackImage(playlist, 2, ApiConfig.INSTANCE.getApiURL(), requestManager9, 0.01f).into(playlistViewHolder.playlistImageD3);
                RequestManager requestManager10 = Glide.with(this.context);
                ViewInflater.loadTrackImage(playlist, 3, ApiConfig.INSTANCE.getApiURL(), requestManager10, 0.01f).into(playlistViewHolder.playlistImageD4);
            }
        } else {
            // With zero images, layout 1 is shown and playlistImageA is cleared of any earlier
            // image.
            Glide.with(this.context).clear(playlistViewHolder.playlistImageA);
            playlistViewHolder.photoLayout1.setVisibility(View.VISIBLE);
            playlistViewHolder.photoLayout2.setVisibility(View.GONE);
            playlistViewHolder.photoLayout3.setVisibility(View.GONE);
            playlistViewHolder.photoLayout4.setVisibility(View.GONE);
        }
        // A new listener is made per bind, so a tap always carries the playlist now shown in this
        // row.
        playlistViewHolder.itemView.setOnClickListener(new AllPlaylistsClickListener(playlist));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // All rows share one layout, so viewType is not read. The holder caches every view lookup
        // for later binds.
        return new PlaylistViewHolder(ViewInflater.inflate(this.context, R.layout.all_playlist_layout_row, viewGroup, false, "LayoutInflater.from(cont…ayout_row, parent, false)"));
    }

    @Override
    public int getItemCount() {
        // Read each time. Since the list is held by reference, changes to it must be reported to
        // the adapter before rows update.
        return this.playlists.size();
    }

    /**
     * Holds the row views. Image A, B1–B2, C1–C3 and D1–D4 are loaded only while photo layout 1,
     * 2, 3 or 4 respectively is visible.
     */
    public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout photoLayout1;
        public LinearLayout photoLayout2;
        public LinearLayout photoLayout3;
        public LinearLayout photoLayout4;
        public ImageView playlistImageA;
        public ImageView playlistImageB1;
        public ImageView playlistImageB2;
        public ImageView playlistImageC1;
        public ImageView playlistImageC2;
        public ImageView playlistImageC3;
        public ImageView playlistImageD1;
        public ImageView playlistImageD2;
        public ImageView playlistImageD3;
        public ImageView playlistImageD4;
        public TextView playlistNameView;
        public TextView songsCountView;
        /**
         * gotoImageView is only tinted and gets no listener, since the whole row takes the tap.
         */
        public ImageView gotoImageView;
        public ImageView separatorImageView;

        public PlaylistViewHolder(View view) {
            // Each cast must match the view type in the row layout, or building the holder throws
            // ClassCastException.
            super(view);
            this.photoLayout1 = (LinearLayout) view.findViewById(R.id.photo_layout1);
            this.photoLayout2 = (LinearLayout) view.findViewById(R.id.photo_layout2);
            this.photoLayout3 = (LinearLayout) view.findViewById(R.id.photo_layout3);
            this.photoLayout4 = (LinearLayout) view.findViewById(R.id.photo_layout4);
            this.playlistImageA = (ImageView) view.findViewById(R.id.playlist_imageA);
            this.playlistImageB1 = (ImageView) view.findViewById(R.id.playlist_imageB1);
            this.playlistImageB2 = (ImageView) view.findViewById(R.id.playlist_imageB2);
            this.playlistImageC1 = (ImageView) view.findViewById(R.id.playlist_imagec1);
            this.playlistImageC2 = (ImageView) view.findViewById(R.id.playlist_imagec2);
            this.playlistImageC3 = (ImageView) view.findViewById(R.id.playlist_imagec3);
            this.playlistImageD1 = (ImageView) view.findViewById(R.id.playlist_imaged1);
            this.playlistImageD2 = (ImageView) view.findViewById(R.id.playlist_imaged2);
            this.playlistImageD3 = (ImageView) view.findViewById(R.id.playlist_imaged3);
            this.playlistImageD4 = (ImageView) view.findViewById(R.id.playlist_imaged4);
            this.playlistNameView = (TextView) view.findViewById(R.id.playlist_name);
            this.songsCountView = (TextView) view.findViewById(R.id.playlist_songs_count);
            this.gotoImageView = (ImageView) view.findViewById(R.id.goto_imageView);
            // This is the view hidden on the last row, and bind also tints it through a second
            // lookup.
            this.separatorImageView = (ImageView) view.findViewById(R.id.seperator_imageView);
        }


    }

    /**
     * Stores the caller's list by reference; nothing is copied.
     */
    public AllPlaylistsAdapter(Context context, List<Playlist> list) {
        // Neither argument is checked; a null list throws at the first getItemCount.
        this.context = context;
        this.playlists = list;
    }
}
