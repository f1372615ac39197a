/*
 * Shows albums as cards from the all_albums_card layout in a RecyclerView. Each bind puts the
 * album title and the first artist's name into the holder's text views and sets their colours. It
 * then loads the cover through Glide from the API base URL plus the album's cover path, and
 * attaches an AllAlbumsClickListener for that album. The holder finds its three views once when it
 * is created, and the constructor's context and list serve every later call.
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

public final class AllAlbumsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Album> albums;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.all_albums_card, parent, false);
        return new AllAlbumsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AllAlbumsViewHolder allAlbumsViewHolder = (AllAlbumsViewHolder) holder;

        Album album = albums.get(position);

        AlbumTitle albumTitle = album.getAlbumTitle();
        allAlbumsViewHolder.getAlbum_name().setText(albumTitle.getAlbumTitle());

        List<ArtistCultures> artistName = album.getArtistName();
        // The name is left empty when the list is null, empty or starts with a null entry, and
        // getArtistName is only called on a non-null first element.
        allAlbumsViewHolder.getArtist_name().setText(artistName == null || artistName.isEmpty() || artistName.get(0) == null ? null : artistName.get(0).getArtistName());

        // Colours are applied after the text on each bind, so a reused holder always ends with a
        // white title and a grey artist.
        allAlbumsViewHolder.getAlbum_name().setTextColor(Color.parseColor("#FFFFFF"));
        allAlbumsViewHolder.getArtist_name().setTextColor(Color.parseColor("#999999"));

        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);

        String str = ApiConfig.INSTANCE.getApiURL();

        // The URL is plain string concatenation: for example, a base ending in a slash plus a path
        // without one gives a single slash.
        com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = requestManager.load(str + album.getCoverPath());
        requestBuilder.thumbnail(0.01f);
        requestBuilder.into(allAlbumsViewHolder.getAlbumImage());

        allAlbumsViewHolder.itemView.setOnClickListener(new AllAlbumsClickListener(album));
    }

    @Override
    public int getItemCount() {
        // The list is read by reference, so a change to it shows here only once the adapter is
        // notified.
        return albums.size();
    }

    public AllAlbumsAdapter(Context context, List<Album> albums) {
        this.context = context;
        this.albums = albums;
    }

    public final class AllAlbumsViewHolder extends RecyclerView.ViewHolder {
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

        public AllAlbumsViewHolder(View itemView) {
            super(itemView);

            this.albumImage = (ImageView) itemView.findViewById(R.id.albumImage);
            this.album_name = (TextView) itemView.findViewById(R.id.album_name);
            this.artist_name = (TextView) itemView.findViewById(R.id.artist_name);
        }
    }
}
