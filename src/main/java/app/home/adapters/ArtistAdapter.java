/*
 * Binds a list of Artist objects to card rows in a RecyclerView: onCreateViewHolder inflates the
 * artist_card_1 layout into an ArtistViewHolder, and onBindViewHolder fills its name, follower
 * count and image from the artist at that position. The adapter keeps the Context and the list it
 * was built with, and getItemCount reads that same list, so changes to the list show only after
 * the owner notifies the adapter.
 */
package app.home.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.models.Artist;
import com.evranix.masterPackage.models.ArtistCultures;

import java.util.List;

import app.common.ApiConfig;
import helpers.ViewInflater;

public final class ArtistAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Artist> artists;

    /**
     * Caches the three child views, looked up once per inflated card, so binding does not search
     * the view tree again.
     */
    public final class ArtistViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView albumImage;

        public TextView albumName;

        public TextView loveCount;

        public ArtistViewHolder(View itemView) {
            super(itemView);
            this.albumImage = (RoundedImageView) itemView.findViewById(R.id.albumImage);
            this.albumName = (TextView) itemView.findViewById(R.id.album_name);
            this.loveCount = (TextView) itemView.findViewById(R.id.love_count);
        }



    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ArtistViewHolder holder = (ArtistViewHolder) viewHolder;
        Artist artist = this.artists.get(position);
        // A null artist or null cultures object passes null to setText, which leaves the name
        // blank instead of throwing.
        ArtistCultures artistCultures = artist != null ? artist.getArtistCultures() : null;
        holder.albumName.setText(artistCultures != null ? artistCultures.getArtistName() : null);
        holder.loveCount.setText(String.valueOf(artist != null ? artist.getFollowersNo() : null));
        RequestManager requestManager = Glide.with(this.context);
        // The image URL is the API base from ApiConfig followed by the artist's image path; Glide
        // loads a thumbnail at 1% size first, then the full image, into the rounded view.
        RequestBuilder<Drawable> builder = requestManager.load(ApiConfig.INSTANCE.getApiURL() + (artist != null ? artist.getArtistImage() : null));
        builder.thumbnail(0.01f);
        builder.into(holder.albumImage);
        holder.itemView.setOnClickListener(new SectionArtistClickListener(artist));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewInflater.inflate(this.context, R.layout.artist_card_1, parent, false, "LayoutInflater.from(cont…t_card_1 , parent, false)");
        return new ArtistViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.artists.size();
    }

    public ArtistAdapter(Context context, List<Artist> artists) {
        this.context = context;
        this.artists = artists;
    }
}
