/*
 * Binds each playlist in the held list to a row showing its title, track count and a cover
 * collage, and wires the row's add button. onBindViewHolder reads the playlist by position and
 * picks one of four photo layouts from the size of its track image list. It then requests each
 * image by index from ViewInflater, using the API root from ApiConfig. The playlist is put in a
 * Ref.ObjectRef, which the click listener receives together with this adapter.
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

import app.callbacks.PlaylistListener;
import app.common.ApiConfig;
import helpers.ViewInflater;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists playlists as rows with an add action. Each row shows a collage of track images whose
 * layout depends on how many images the playlist has.
 */
public final class AddToPlaylistAdapter extends RecyclerView.Adapter<AddToPlaylistAdapter.PlaylistViewHolder> {
    /**
     * Used to inflate rows and to start every Glide request, so Glide ties the image loads to this
     * context.
     */
    public Context context;
    public ArrayList<Playlist> playlists;
    public PlaylistListener addToPlaylistListener;

    /**
     * None of the arguments is checked for null here, so a null list fails at the first
     * getItemCount.
     */
    public AddToPlaylistAdapter(Context context, ArrayList<Playlist> allPlaylist, PlaylistListener addToPlayListNameListener) {
        this.context = context;
        // Held by reference, so changes to the list must be reported to the adapter for rows to
        // rebind.
        this.playlists = allPlaylist;
        this.addToPlaylistListener = addToPlayListNameListener;
    }

    @Override
    public AddToPlaylistAdapter.PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not read.
        View view = ViewInflater.inflate(context, R.layout.add_to_my_playlist_item, parent, false, "LayoutInflater.from(cont…list_item, parent, false)");
        return new PlaylistViewHolder(view);
    }

    /**
     * Position indexes straight into playlists and must be below its size. Each bind rewrites the
     * texts, colors, layout visibility and click listener, so nothing carries over from a
     * previously bound row.
     */
    @Override
    public void onBindViewHolder(AddToPlaylistAdapter.PlaylistViewHolder holder, int position) {
        // Holds the playlist handed to the click listener below
        Ref.ObjectRef<Playlist> playlistHolder = new Ref.ObjectRef<>();

        // A fresh holder is made on every bind, so the click listener for this row never sees a
        // playlist from an earlier binding of a recycled view.
        playlistHolder.element = this.playlists.get(position);

        // Colors are set in code on every bind, overriding whatever the layout declares.
        holder.playlistName.setTextColor(Color.parseColor("#FFFFFF"));
        holder.songsCount.setTextColor(Color.parseColor("#999999"));
        // Only the separator's tint is set. Its visibility is never changed here, so it shows on
        // every row, the last included.
        holder.separator.setColorFilter(Color.parseColor("#333333"));
        Playlistnames playlistName = playlistHolder.element.getPlaylistnames();

        // A playlist without a names object shows no title.
        holder.playlistName.setText(playlistName != null ? playlistName.getTitle() : null);

        // Shows only the number, with no unit text appended.
        holder.songsCount.setText(String.valueOf(playlistHolder.element.getTrackno()));

        // The layout follows the image list size, not getTrackno, so a playlist reporting 10
        // tracks with 3 images gets the three-image layout.
        List<String> trackImages = playlistHolder.element.getTrackImages();
        // Null marks a playlist with no image list at all, which shows like an empty list.
        Integer imageCount = trackImages != null ? trackImages.size() : null;
        // Anything other than 0 to 3 images uses the four-image layout
        if (imageCount != null && imageCount != 0) {
         // Every branch sets all four layouts, because a recycled holder may still show the layout
         // of the row it bound before.
         if (imageCount != null && imageCount == 1) {
              // One image: only layout 1 is shown, with index 0 in A.
              holder.photoLayout1.setVisibility(View.VISIBLE);
              holder.photoLayout2.setVisibility(View.GONE);
              holder.photoLayout3.setVisibility(View.GONE);
              holder.photoLayout4.setVisibility(View.GONE);
              // Glide.with is called again for each image, always on the same context.
              RequestManager requestManager = Glide.with(this.context);
              // Images are fetched by index, so the count checked above bounds the indices: one
              // image loads index 0 only, two load 0 and 1, and so on.
              ViewInflater.loadTrackImage(playlistHolder.element, 0, ApiConfig.INSTANCE.getApiURL(), requestManager, 0.01F).into(holder.playlistImageA);
          } else if (imageCount != null && imageCount == 2) {
              // Two images: only layout 2 is shown, with index 0 in B1 and index 1 in B2.
              holder.photoLayout1.setVisibility(View.GONE);
              holder.photoLayout2.setVisibility(View.VISIBLE);
              holder.photoLayout3.setVisibility(View.GONE);
              holder.photoLayout4.setVisibility(View.GONE);
              RequestManager requestManager = Glide.with(this.context);
              ViewInflater.loadTrackImage(playlistHolder.element, 0, ApiConfig.INSTANCE.getApiURL(), requestManager, 0.01F).into(holder.playlistImageB1);
              requestManager = Glide.with(this.context);
              ViewInflater.loadTrackImage(playlistHolder.element, 1, ApiConfig.INSTANCE.getApiURL(), requestManager, 0.01F).into(holder.playlistImageB2);
          } else if (imageCount != null && imageCount == 3) {
              // Three images: only layout 3 is shown, with indices 0 to 2 in C1 to C3.
              holder.photoLayout1.setVisibility(View.GONE);
              holder.photoLayout2.setVisibility(View.GONE);
              holder.photoLayout3.setVisibility(View.VISIBLE);
              holder.photoLayout4.setVisibility(View.GONE);
              RequestManager requestManager = Glide.with(this.context);
              ViewInflater.loadTrackImage(playlistHolder.element, 0, ApiConfig.INSTANCE.getApiURL(), requestManager, 0.01F).into(holder.playlistImageC1);
              requestManager = Glide.with(this.context);
              ViewInflater.loadTrackImage(playlistHolder.element, 1, ApiConfig.INSTANCE.getApiURL(), requestManager, 0.01F).into(holder.playlistImageC2);
              requestManager = Glide.with(this.context);
              ViewInflater.loadTrackImage(playlistHolder.element, 2, ApiConfig.INSTANCE.getApiURL(), requestManager, 0.01F).into(holder.playlistImageC3);
          } else {
              // Four or more images: indices 0 to 3 are requested, and any image past index 3 is
              // not shown.
              holder.photoLayout1.setVisibility(View.GONE);
              holder.photoLayout2.setVisibility(View.GONE);
              holder.photoLayout3.setVisibility(View.GONE);
              holder.photoLayout4.setVisibility(View.VISIBLE);
              RequestManager requestManager = Glide.with(this.context);
              ViewInflater.loadTrackImage(playlistHolder.element, 0, ApiConfig.INSTANCE.getApiURL(), requestManager, 0.01F).into(holder.playlistImageD1);
              requestManager = Glide.with(this.context);
              ViewInflater.loadTrackImage(playlistHolder.element, 1, ApiConfig.INSTANCE.getApiURL(), requestManager, 0.01F).into(holder.playlistImageD2);
              requestManager = Glide.with(this.context);
              ViewInflater.loadTrackImage(playlistHolder.element, 2, ApiConfig.INSTANCE.getApiURL(), requestManager, 0.01F).into(holder.playlistImageD3);
              requestManager = Glide.with(this.context);
              ViewInflater.loadTrackImage(playlistHolder.element, 3, ApiConfig.INSTANCE.getApiURL(), requestManager, 0.01F).into(holder.playlistImageD4);
          }
        } else {
            // An empty or missing image list shows the single-image layout, cleared of any earlier
            // image.
            Glide.with(this.context).clear(holder.playlistImageA);
            holder.photoLayout1.setVisibility(View.VISIBLE);
            holder.photoLayout2.setVisibility(View.GONE);
            holder.photoLayout3.setVisibility(View.GONE);
            holder.photoLayout4.setVisibility(View.GONE);
        }

        // The listener receives the holder rather than the playlist and reads it only when
        // clicked.
        holder.addButton.setOnClickListener(new AddToPlaylistClickListener(this, playlistHolder));
    }

    @Override
    public int getItemCount() {
        // Reads the list size each time, so the row count follows the caller's list once the
        // adapter is notified of changes.
        return this.playlists.size();
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter. The image views fall into
     * four groups, A, B1 to B2, C1 to C3 and D1 to D4, one group per photo layout.
     */
    public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
        public TextView playlistName;
        public TextView songsCount;
        public TextView addButton;
        public ImageView separator;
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

        /**
         * Each cast must match the view type declared in the layout, or creating the holder
         * throws.
         */
        public PlaylistViewHolder(View itemView) {
            // Each view is looked up once here and reused on every bind, so binding does no
            // lookups.
            super(itemView);
            this.playlistName = (TextView) itemView.findViewById(R.id.playlist_name);
            this.songsCount = (TextView) itemView.findViewById(R.id.playlist_songs_count);
            // The add control is a TextView, and the bind code attaches the click listener to it
            // rather than to the whole row.
            this.addButton = (TextView) itemView.findViewById(R.id.add_to_plaulist);
            this.separator = (ImageView) itemView.findViewById(R.id.seperator_imageView);
            this.photoLayout1 = (LinearLayout) itemView.findViewById(R.id.photo_layout1);
            this.photoLayout2 = (LinearLayout) itemView.findViewById(R.id.photo_layout2);
            this.photoLayout3 = (LinearLayout) itemView.findViewById(R.id.photo_layout3);
            this.photoLayout4 = (LinearLayout) itemView.findViewById(R.id.photo_layout4);
            // A is also the view cleared when a playlist has no images, since layout 1 doubles as
            // the empty fallback.
            this.playlistImageA = (ImageView) itemView.findViewById(R.id.playlist_imageA);
            this.playlistImageB1 = (ImageView) itemView.findViewById(R.id.playlist_imageB1);
            this.playlistImageB2 = (ImageView) itemView.findViewById(R.id.playlist_imageB2);
            this.playlistImageC1 = (ImageView) itemView.findViewById(R.id.playlist_imagec1);
            this.playlistImageC2 = (ImageView) itemView.findViewById(R.id.playlist_imagec2);
            this.playlistImageC3 = (ImageView) itemView.findViewById(R.id.playlist_imagec3);
            this.playlistImageD1 = (ImageView) itemView.findViewById(R.id.playlist_imaged1);
            this.playlistImageD2 = (ImageView) itemView.findViewById(R.id.playlist_imaged2);
            this.playlistImageD3 = (ImageView) itemView.findViewById(R.id.playlist_imaged3);
            this.playlistImageD4 = (ImageView) itemView.findViewById(R.id.playlist_imaged4);
        }
    }
}
