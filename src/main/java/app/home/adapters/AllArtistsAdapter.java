/*
 * Fills a RecyclerView with artist cards, each showing the artist's name, follower count and
 * image, and opening the artist details screen when tapped. onCreateViewHolder inflates a card,
 * and AllArtistsHolder caches its name, count and image views. onBindViewHolder then fills them
 * from the artist at that position and loads the image with Glide from the API base URL joined to
 * the artist's image path.
 */
package app.home.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.models.Artist;
import com.evranix.masterPackage.models.ArtistCultures;

import app.common.ApiConfig;
import helpers.ViewInflater;

import java.util.List;

public final class AllArtistsAdapter extends RecyclerView.Adapter<app.home.adapters.AllArtistsAdapter.AllArtistsHolder> {
    /**
     * Used both to inflate cards and to start Glide loads, so it must stay valid while the list is
     * on screen.
     */
    public Context context;
    /**
     * Kept by reference, not copied, and getItemCount reads its size, so it must not be null.
     */
    public List<Artist> artists;

    @Override
    public void onBindViewHolder(app.home.adapters.AllArtistsAdapter.AllArtistsHolder holder, int position) {
        Artist artist = artists.get(position);
        holder.artistName.setTextColor(Color.parseColor("#FFFFFF"));
        holder.loveCount.setTextColor(Color.parseColor("#999999"));

        // The heart icon is not cached in the holder, so it is found again on every bind.
        ImageView loveImageView = (ImageView) holder.itemView.findViewById(R.id.love_imageView);
        loveImageView.setColorFilter(Color.parseColor("#989898"));

        ArtistCultures artistCultures = null;
        // A null artist leaves artistCultures null, so the name view is cleared instead of
        // throwing.
        if(artist!=null)
         artistCultures=artist.getArtistCultures();
        holder.artistName.setText(artistCultures!=null?artistCultures.getArtistName():null);

        holder.loveCount.setText(String.valueOf(artist!=null?artist.getFollowersNo():null));
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(ApiConfig.INSTANCE.getApiURL() + (artist!=null?artist.getArtistImage():null));
        // Glide shows a copy at 1% of the full size while the full image loads.
        requestBuilder.thumbnail(0.01F);
        requestBuilder.into(holder.image);
        // A new listener is set on each bind, so a recycled card opens the artist it now shows
        // rather than an earlier one.
        holder.itemView.setOnClickListener(new app.home.adapters.ArtistClickListener(artist));
    }

    @Override
    public app.home.adapters.AllArtistsAdapter.AllArtistsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(context, R.layout.all_artists_card, parent, false, "LayoutInflater.from(cont…sts_card , parent, false)");
        return new app.home.adapters.AllArtistsAdapter.AllArtistsHolder(view);
    }

    public AllArtistsAdapter(Context context, List<Artist> artists) {
        super();
        this.context = context;
        this.artists = artists;
    }

    @Override
    public int getItemCount() {
        return artists.size();
    }
    public final class AllArtistsHolder extends RecyclerView.ViewHolder {
        public RoundedImageView image;
        public TextView artistName;
        public TextView loveCount;

        public AllArtistsHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.artistImage_imageView);
            artistName =
                    itemView.findViewById(R.id.artistName_textView);
            loveCount =
                    itemView.findViewById(R.id.loveCount_textView);

        }

    }
}
