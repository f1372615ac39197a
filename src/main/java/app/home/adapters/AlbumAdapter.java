/*
 * Binds a list of albums into cards in a RecyclerView. onCreateViewHolder inflates the
 * albums_card_1 layout into an AlbumViewHolder, which looks up its image and two text views once,
 * and onBindViewHolder fills those views for the album at each position. The album title and the
 * first artist's name go into the text views, and Glide fetches the cover from the API base URL
 * joined with the album's cover path. A tap opens the album through AlbumClickListener. The
 * context and list passed to the constructor are kept and used on every bind and count.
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

public final class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Album> albums;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.albums_card_1, parent, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;

        // Colours are set on every bind rather than once in the holder, so each reused holder gets
        // white for the title and grey for the artist again.
        albumViewHolder.getAlbum_name().setTextColor(Color.parseColor("#FFFFFF"));
        albumViewHolder.getArtist_name().setTextColor(Color.parseColor("#999999"));

        Album album = albums.get(position);

        AlbumTitle albumTitle = album.getAlbumTitle();
        albumViewHolder.getAlbum_name().setText(albumTitle.getAlbumTitle());
        // A null or empty artist list leaves the artist text empty.
        try {
            List<ArtistCultures> artistName = album.getArtistName();
            ArtistCultures artistCultures = artistName == null || artistName.isEmpty() ? null : artistName.get(0);
            albumViewHolder.getArtist_name().setText(artistCultures == null ? null : artistCultures.getArtistName());
        } catch (Exception e) {
        }

        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);

        String str = ApiConfig.INSTANCE.getApiURL();

        // The base URL and cover path are joined with no separator, so one of them must carry the
        // slash between them.
        com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = requestManager.load(str + album.getCoverPath());
        requestBuilder.thumbnail(0.01f);
        requestBuilder.into(albumViewHolder.getAlbumImage());

        // A new listener holding this position's album is attached on each bind, replacing the one
        // from the holder's previous use.
        albumViewHolder.itemView.setOnClickListener(new AlbumClickListener(album));
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    public AlbumAdapter(Context context, List<Album> albums) {
        this.context = context;
        this.albums = albums;
    }


    public final class AlbumViewHolder extends RecyclerView.ViewHolder {
        private ImageView albumImage;
        private TextView album_name;
        private TextView artist_name;

        public final ImageView getAlbumImage() {
            return this.albumImage;
        }

        public final TextView getAlbum_name() {
            return this.album_name;
        }

        public final TextView getArtist_name() {
            return this.artist_name;
        }

        public AlbumViewHolder(View itemView) {
            super(itemView);

            albumImage = (ImageView) itemView.findViewById(R.id.albumImage);
            album_name = (TextView) itemView.findViewById(R.id.album_name);
            artist_name = (TextView) itemView.findViewById(R.id.artist_name);
        }
    }
}
