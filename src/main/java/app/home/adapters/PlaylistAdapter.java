/*
 * Fills a RecyclerView with playlist rows, each showing the playlist title, its track count
 * followed by a localized songs string, and a cover made from up to four track images, and opening
 * the playlist when tapped. onCreateViewHolder inflates a row whose holder caches four alternative
 * cover layouts and their image views. onBindViewHolder picks the layout that fits the number of
 * track images, loads each image through ViewInflater.loadTrackImage and hides the other three
 * layouts. Rows are recycled, so every bind resets the separator and layout visibility instead of
 * relying on the state left by the previous playlist.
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
import com.bumptech.glide.RequestBuilder;
import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.models.Playlist;

import app.common.ApiConfig;
import helpers.ViewInflater;

import java.util.List;

public final class PlaylistAdapter extends RecyclerView.Adapter<app.home.adapters.PlaylistAdapter.PlaylistHolder> {
    /**
     * Used to inflate rows and to start each Glide load.
     */
    public Context context;
    /**
     * Kept by reference, and its size also decides which row is last and so loses its separator.
     */
    public List<Playlist> playlists;

    @Override
    public void onBindViewHolder(app.home.adapters.PlaylistAdapter.PlaylistHolder holder, int position) {
        Playlist playlist = playlists.get(position);
        // The last row has no separator below it
        if (position == playlists.size() - 1) {
            holder.separator.setVisibility(View.GONE);
        } else {
            // The else branch is needed because a holder that was the last row may be reused
            // further up the list.
            holder.separator.setVisibility(View.VISIBLE);
        }

        holder.playlistName.setTextColor(Color.parseColor("#FFFFFF"));
        holder.songsCount.setTextColor(Color.parseColor("#999999"));
        holder.gotoImage.setColorFilter(Color.parseColor("#FFFEFE"));
        // This is the same view as holder.separator, found again by its id and tinted dark grey.
        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.seperator_imageView);
        imageView.setColorFilter(Color.parseColor("#333333"));
        holder.playlistName.setText(playlist.getPlaylistnames().getTitle());
        // A TextView only runs marquee scrolling while it is selected, so a long title can scroll.
        holder.playlistName.setSelected(true);
        String count=String.valueOf(playlist.getTrackno());
        // A playlist with 12 tracks shows "12 " followed by the songs string from resources.
        holder.songsCount.setText(count+" "+holder.itemView.getContext().getString(R.string.songs));

        // A null list leaves size null, which is shown like an empty list.
        List<String> images= playlist.getTrackImages();
        Integer size=null;
        if(images!=null)
        size = images.size();
        // Show the cover grid that fits the number of track images
        if (size == null || 0 == size) {
            // Every branch sets all four layouts, because a recycled holder may still show the
            // grid from its previous playlist. Zero images reuse the single-image layout, with
            // imageA cleared.
            Glide.with(context).clear(holder.imageA);
            holder.photoLayout1.setVisibility(View.VISIBLE);
            holder.photoLayout2.setVisibility(View.GONE);
            holder.photoLayout3.setVisibility(View.GONE);
            holder.photoLayout4.setVisibility(View.GONE);

        } else if (size != null && 1 == size) {
            // Gets a request from ViewInflater for the image at index 0, passing the API base URL,
            // this Glide manager and the same 0.01 thumbnail factor the other branches use.
            RequestBuilder requestBuilder = ViewInflater.loadTrackImage(playlist, 0,ApiConfig.INSTANCE.getApiURL(),Glide.with(context),0.01F);
            requestBuilder.into(holder.imageA);
            holder.photoLayout1.setVisibility(View.VISIBLE);
            holder.photoLayout2.setVisibility(View.GONE);
            holder.photoLayout3.setVisibility(View.GONE);
            holder.photoLayout4.setVisibility(View.GONE);
        } else if (size != null && 2 == size) {
            // Two images fill layout 2, with index 0 in imageB1 and index 1 in imageB2.
            RequestBuilder requestBuilder = ViewInflater.loadTrackImage(playlist, 0,ApiConfig.INSTANCE.getApiURL(), Glide.with(context),0.01F);
            requestBuilder.into(holder.imageB1);
             requestBuilder = ViewInflater.loadTrackImage(playlist, 1,ApiConfig.INSTANCE.getApiURL(), Glide.with(context),0.01F);
            requestBuilder.into(holder.imageB2);
            holder.photoLayout1.setVisibility(View.GONE);
            holder.photoLayout2.setVisibility(View.VISIBLE);
            holder.photoLayout3.setVisibility(View.GONE);
            holder.photoLayout4.setVisibility(View.GONE);
        } else if (size != null && 3 == size) {
             // Three images fill layout 3, with indices 0, 1 and 2 in imageC1, imageC2 and
             // imageC3.
             RequestBuilder requestBuilder = ViewInflater.loadTrackImage(playlist, 0,ApiConfig.INSTANCE.getApiURL(), Glide.with(context),0.01F);
            requestBuilder.into(holder.imageC1);
             requestBuilder = ViewInflater.loadTrackImage(playlist, 1,ApiConfig.INSTANCE.getApiURL(), Glide.with(context),0.01F);
            requestBuilder.into(holder.imageC2);
             requestBuilder = ViewInflater.loadTrackImage(playlist, 2,ApiConfig.INSTANCE.getApiURL(), Glide.with(context),0.01F);
            requestBuilder.into(holder.imageC3);
            holder.photoLayout1.setVisibility(View.GONE);
            holder.photoLayout2.setVisibility(View.GONE);
            holder.photoLayout3.setVisibility(View.VISIBLE);
            holder.photoLayout4.setVisibility(View.GONE);
        } else {
             // Four or more images show only indices 0 to 3. A playlist with 7 track images still
             // shows four covers.
             RequestBuilder requestBuilder = ViewInflater.loadTrackImage(playlist, 0,ApiConfig.INSTANCE.getApiURL(), Glide.with(context),0.01F);
            requestBuilder.into(holder.imageD1);
             requestBuilder = ViewInflater.loadTrackImage(playlist, 1,ApiConfig.INSTANCE.getApiURL(), Glide.with(context),0.01F);
            requestBuilder.into(holder.imageD2);
             requestBuilder = ViewInflater.loadTrackImage(playlist, 2,ApiConfig.INSTANCE.getApiURL(), Glide.with(context),0.01F);
            requestBuilder.into(holder.imageD3);
             requestBuilder = ViewInflater.loadTrackImage(playlist, 3,ApiConfig.INSTANCE.getApiURL(), Glide.with(context),0.01F);
            requestBuilder.into(holder.imageD4);
            holder.photoLayout1.setVisibility(View.GONE);
            holder.photoLayout2.setVisibility(View.GONE);
            holder.photoLayout3.setVisibility(View.GONE);
            holder.photoLayout4.setVisibility(View.VISIBLE);
        }

        // Set on every bind, so a recycled row opens the playlist it now shows.
        holder.itemView.setOnClickListener(new app.home.adapters.PlaylistClickListener(playlist));
    }

   @Override
   public app.home.adapters.PlaylistAdapter.PlaylistHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = ViewInflater.inflate(context, R.layout.all_playlist_layout_row, parent, false, "LayoutInflater.from(cont…ayout_row, parent, false)");
      return new app.home.adapters.PlaylistAdapter.PlaylistHolder(view);
   }

   /**
    * The list is stored as given, and later changes to it show only after the RecyclerView is
    * notified.
    */
   public PlaylistAdapter(Context context, List<Playlist> sectionPlaylist) {
      super();
      this.context = context;
      this.playlists = sectionPlaylist;
   }

   @Override
   public int getItemCount() {
      // Reads the list's size on each call, so the list must not be null.
      return playlists.size();
   }

   /**
    * Looks up each view once, when the row is created, so a bind only has to set content and
    * visibility.
    */
   public final class PlaylistHolder extends RecyclerView.ViewHolder {
      /**
       * Only one of the four layouts is visible at a time: layout 1 for zero or one image, 2 for
       * two, 3 for three, and 4 for four or more.
       */
      public LinearLayout photoLayout1;
      public LinearLayout photoLayout2;
      public LinearLayout photoLayout3;
      public LinearLayout photoLayout4;
      /**
       * imageA serves layout 1, and the B, C and D views serve layouts 2, 3 and 4, one view for
       * each cover image.
       */
      public ImageView imageA;
      public ImageView imageB1;
      public ImageView imageB2;
      public ImageView imageC1;
      public ImageView imageC2;
       public ImageView imageC3;
      public ImageView imageD1;
      public ImageView imageD2;
      public ImageView imageD3;
      public ImageView imageD4;
      public TextView playlistName;
      public TextView songsCount;
      public ImageView gotoImage;
      public ImageView separator;

      public PlaylistHolder(View itemView) {
         super(itemView);
         photoLayout1 =
            itemView.findViewById(R.id.photo_layout1);
        photoLayout2 =
            itemView.findViewById(R.id.photo_layout2);
        photoLayout3 =
            itemView.findViewById(R.id.photo_layout3);
         photoLayout4 =
            itemView.findViewById(R.id.photo_layout4);
        imageA = itemView.findViewById(R.id.playlist_imageA);
        imageB1 =
            itemView.findViewById(R.id.playlist_imageB1);
        imageB2 =
            itemView.findViewById(R.id.playlist_imageB2);
        imageC1 =
            itemView.findViewById(R.id.playlist_imagec1);
        imageC2 =
            itemView.findViewById(R.id.playlist_imagec2);
        imageC3 =
            itemView.findViewById(R.id.playlist_imagec3);
        imageD1 =
            itemView.findViewById(R.id.playlist_imaged1);
        imageD2 =
            itemView.findViewById(R.id.playlist_imaged2);
        imageD3 =
            itemView.findViewById(R.id.playlist_imaged3);
        imageD4 =
            itemView.findViewById(R.id.playlist_imaged4);
        playlistName =
            itemView.findViewById(R.id.playlist_name);
        songsCount =
            itemView.findViewById(R.id.playlist_songs_count);
        gotoImage = itemView.findViewById(R.id.goto_imageView);
        separator =  itemView.findViewById(R.id.seperator_imageView);

      }
   }
}
