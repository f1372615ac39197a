/*
 * Shows album search results as rows. Each bind takes the album at its position and sets the
 * title, a subtitle made from the first artist and the songs label, and a cover loaded by Glide
 * with a placeholder. It also attaches a click listener that captures that album. The view holder
 * looks up each row's views once, and binding reaches them through getters.
 */
package app.home.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ApiConfig;
import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.models.Album;
import com.evranix.masterPackage.models.AlbumTitle;
import com.evranix.masterPackage.models.ArtistCultures;

import java.util.List;

/**
 * Search result rows for albums: the name, the first artist followed by the songs label, the
 * cover, and a tap that opens the album details.
 */
public final class SearchAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The context used for inflating rows and as the Glide request scope; it is set once in the
     * constructor.
     */
    private Context context;
    private List<Album> albums;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use the layout named search_song_adapter_layout, and the holder expects that
        // layout's view ids.
        View view = LayoutInflater.from(context).inflate(R.layout.search_song_adapter_layout, parent, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder must come from this adapter's onCreateViewHolder, or the cast throws.
        AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;

        // Throws if the list was changed without notifying the adapter and the position is out of
        // range.
        Album album = albums.get(position);

        // The separator is hidden only under the last row. The else branch is needed because a
        // recycled former last row would otherwise stay hidden.
        if (position == albums.size() - 1) {
            albumViewHolder.getSeperator_imageView().setVisibility(View.GONE);
        } else {
            albumViewHolder.getSeperator_imageView().setVisibility(View.VISIBLE);
        }

        // Colors and tints are applied again on every bind, so that recycled rows match.
        albumViewHolder.getPlaylist_name().setTextColor(Color.parseColor("#FFFFFF"));
        albumViewHolder.getPlaylist_songs_count().setTextColor(Color.parseColor("#999999"));
        albumViewHolder.getGoto_imageView().setColorFilter(Color.parseColor("#FFFEFE"));

        View itemView = albumViewHolder.itemView;

        ((ImageView) itemView.findViewById(R.id.seperator_imageView)).setColorFilter(Color.parseColor("#333333"));

        AlbumTitle albumTitle = album.getAlbumTitle();
        // A missing title is tolerated here, and the name is left without text.
        albumViewHolder.getPlaylist_name().setText(albumTitle == null ? null : albumTitle.getAlbumTitle());


        // A TextView runs marquee scrolling only while it is selected.
        albumViewHolder.getPlaylist_name().setSelected(true);

        // The text is the first artist's name, a space, then the localized songs string; without
        // an artist only the songs string is shown.
        try {
            StringBuilder sb = new StringBuilder();
            List<ArtistCultures> artistName = album.getArtistName();
            ArtistCultures artistCultures = null;
            if (artistName != null && !artistName.isEmpty())
                artistCultures = artistName.get(0);
            String artist = null;
            if (artistCultures != null)
                artist = artistCultures.getArtistName();
            if (artist != null)
                sb.append(artist);
            // The space is added even when there is no artist, so in that case the text starts
            // with a space.
            sb.append(" ");
            sb.append(itemView.getContext().getString(R.string.songs));
            albumViewHolder.getPlaylist_songs_count().setText(sb.toString());
        } catch (Exception e) {
        }

        // Glide requests are tied to the adapter's context, not to the row's own context.
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);

        String str = ApiConfig.INSTANCE.getApiURL();

        // The cover address is the base URL plus the cover path by plain concatenation, with no
        // slash inserted.
        com.bumptech.glide.request.BaseRequestOptions<?> requestOptions = requestManager.load(str + album.getCoverPath());
        Context viewContext = itemView.getContext();
        // The drawable comes from the row's own context and is handed to the request before it is
        // bound to the image view.
        Drawable drawable = viewContext.getDrawable(R.drawable.ic_playlist_bg_2);
        // placeholder returns the builder typed as base options, so it is cast back to the
        // RequestBuilder for the calls that follow.
        com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = (com.bumptech.glide.RequestBuilder<Drawable>) requestOptions.placeholder(drawable);

        // A 1% thumbnail is shown first. For a 400x400 target that is about 4x4 px, until the full
        // cover arrives.
        requestBuilder.thumbnail(0.01f);
        // Loading into the view replaces any request still pending from the row's earlier bind.
        requestBuilder.into(albumViewHolder.getPlaylist_image());

        // A new listener on each bind captures this album, so a recycled row opens the album it
        // now shows.
        itemView.setOnClickListener(new AlbumClickListener(album));
    }

    @Override
    public int getItemCount() {
        // One row per album; an empty list shows no rows.
        return albums.size();
    }

    /**
     * The list is kept, not copied, so later changes to it are shown only after the adapter is
     * notified.
     */
    public SearchAlbumAdapter(Context context, List<Album> albums) {
        this.context = context;
        this.albums = albums;
    }

    public final class AlbumViewHolder extends RecyclerView.ViewHolder {

        private ImageView playlist_image;
        private TextView playlist_name;
        private TextView playlist_songs_count;
        private ImageView goto_imageView;
        private ImageView seperator_imageView;

        /**
         * The getters return the views found once in the constructor; binding reads them through
         * these getters.
         */
        public final ImageView getPlaylist_image() {
            return this.playlist_image;
        }

        public final TextView getPlaylist_name() {
            return this.playlist_name;
        }

        public final TextView getPlaylist_songs_count() {
            return this.playlist_songs_count;
        }

        public final ImageView getGoto_imageView() {
            return this.goto_imageView;
        }

        public final ImageView getSeperator_imageView() {
            return this.seperator_imageView;
        }


        public AlbumViewHolder(View itemView) {
            super(itemView);

            playlist_image = (ImageView) itemView.findViewById(R.id.playlist_image);
            playlist_name = (TextView) itemView.findViewById(R.id.playlist_name);
            playlist_songs_count = (TextView) itemView.findViewById(R.id.playlist_songs_count);
            goto_imageView = (ImageView) itemView.findViewById(R.id.goto_imageView);
            seperator_imageView = (ImageView) itemView.findViewById(R.id.seperator_imageView);
        }
    }
}
