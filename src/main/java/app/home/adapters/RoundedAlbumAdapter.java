/*
 * Shows albums as cards from the albums_card_2 layout, whose cover view is a RoundedImageView.
 * Each bind sets the title text and the colours of both text views, then loads the cover with
 * Glide from the API base URL plus the album's cover path. It also attaches an AlbumClickListener,
 * so a tap leads to the same album details destination as AlbumAdapter. The holder resolves its
 * views once at creation.
 */
package app.home.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ApiConfig;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.models.Album;
import com.evranix.masterPackage.models.AlbumTitle;

import java.util.List;

public final class RoundedAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Album> albums;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.albums_card_2, parent, false);
        return new RoundedAlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RoundedAlbumViewHolder albumViewHolder = (RoundedAlbumViewHolder) holder;

        // Both colours are set on every bind, but only the title gets text here; the artist view
        // keeps whatever text its layout or an earlier use gave it.
        albumViewHolder.getAlbum_name().setTextColor(Color.parseColor("#FFFFFF"));
        albumViewHolder.getArtist_name().setTextColor(Color.parseColor("#999999"));

        Album album = albums.get(position);

        AlbumTitle albumTitle = album.getAlbumTitle();
        albumViewHolder.getAlbum_name().setText(albumTitle.getAlbumTitle());

        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);

        String str = ApiConfig.INSTANCE.getApiURL();

        // Glide.with(context) ties the load to that context's lifecycle, and the URL is the base
        // and the cover path joined with nothing between them.
        com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = requestManager.load(str + album.getCoverPath());
        requestBuilder.thumbnail(0.01f);
        requestBuilder.into(albumViewHolder.getAlbumImage());

        albumViewHolder.itemView.setOnClickListener(new AlbumClickListener(album));
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    public RoundedAlbumAdapter(Context context, List<Album> albums) {
        this.context = context;
        this.albums = albums;
    }

    public final class RoundedAlbumViewHolder extends RecyclerView.ViewHolder {

        /**
         * Typed as RoundedImageView, so the albumImage view in the layout must be one or the cast
         * in the constructor fails.
         */
        private RoundedImageView albumImage;
        private TextView album_name;
        private TextView artist_name;

        public final RoundedImageView getAlbumImage() {
            return this.albumImage;
        }

        public final TextView getAlbum_name() {
            return this.album_name;
        }

        public final TextView getArtist_name() {
            return this.artist_name;
        }


        public RoundedAlbumViewHolder(View itemView) {
            super(itemView);

            albumImage = (RoundedImageView) itemView.findViewById(R.id.albumImage);
            album_name = (TextView) itemView.findViewById(R.id.album_name);
            artist_name = (TextView) itemView.findViewById(R.id.artist_name);
        }
    }
}
