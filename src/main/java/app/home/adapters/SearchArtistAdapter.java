/*
 * Fills a RecyclerView with artist search rows, each showing the artist's name and image, with a
 * separator below every row but the last, and opening the artist details screen when tapped.
 * onCreateViewHolder inflates a row whose holder caches its views. onBindViewHolder fills them
 * from the artist at that position and loads the image with Glide from the API base URL joined to
 * the artist's image path.
 */
package app.home.adapters;

import android.content.Context;
import android.graphics.Color;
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

public final class SearchArtistAdapter extends RecyclerView.Adapter<app.home.adapters.SearchArtistAdapter.SearchArtistHolder> {
    public Context context;
    public List<Artist> artists;

    @Override
    public void onBindViewHolder(app.home.adapters.SearchArtistAdapter.SearchArtistHolder holder, int position) {
        Artist artist = artists.get(position);
        // The last row has no separator below it
        if (position == artists.size() - 1) {
            holder.separator.setVisibility(View.GONE);
        } else {
            // Needed because a recycled holder may have been the last row before.
            holder.separator.setVisibility(View.VISIBLE);
        }

        holder.artistName.setTextColor(Color.parseColor("#FFFFFF"));
        holder.gotoImage.setColorFilter(Color.parseColor("#FFFEFE"));
        // Same view as holder.separator, found again by id and tinted dark grey.
        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.seperator_imageView);
        imageView.setColorFilter(Color.parseColor("#333333"));
        ArtistCultures artistCultures = null;
        // A null artist leaves the name view cleared instead of throwing.
        if(artist!=null)
         artistCultures=artist.getArtistCultures();
        holder.artistName.setText(artistCultures!=null?artistCultures.getArtistName():null);
        // Marquee scrolling in a TextView only runs while it is selected.
        holder.artistName.setSelected(true);


        // The placeholder drawable shows until the image loads, and with the thumbnail call Glide
        // first shows a copy at 1% of full size.
        RequestBuilder requestBuilder = Glide.with(context).load(ApiConfig.INSTANCE.getApiURL() + (artist!=null?artist.getArtistImage():null)).placeholder(holder.itemView.getContext().getDrawable(R.drawable.ic_playlist_bg_2));
        requestBuilder.thumbnail(0.01F);
        requestBuilder.into(holder.image);
        // A new listener on each bind keeps a recycled row pointing at the artist it now shows.
        holder.itemView.setOnClickListener(new app.home.adapters.SearchArtistClickListener(artist));
    }

    @Override
    public app.home.adapters.SearchArtistAdapter.SearchArtistHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(context, R.layout.search_artist_row, parent, false, "LayoutInflater.from(cont…rtist_row, parent, false)");
        return new app.home.adapters.SearchArtistAdapter.SearchArtistHolder(view);
    }

    public SearchArtistAdapter(Context context, List<Artist> artists) {
        super();
        this.context = context;
        this.artists = artists;
    }

    @Override
    public int getItemCount() {
        // The list must not be null, as its size is read on every call.
        return artists.size();
    }

    public final class SearchArtistHolder extends RecyclerView.ViewHolder {
        public RoundedImageView image;
        public TextView artistName;
        public ImageView gotoImage;
        public ImageView separator;

        public SearchArtistHolder(View itemView) {
            super(itemView);
            image =
                    itemView.findViewById(R.id.playlist_image);
           artistName =
                    itemView.findViewById(R.id.artist_name);
            gotoImage = itemView.findViewById(R.id.goto_imageView);
            separator =  itemView.findViewById(R.id.seperator_imageView);

        }
    }
}
