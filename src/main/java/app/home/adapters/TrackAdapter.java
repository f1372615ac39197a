/*
 * Lists tracks as rows showing a title, the first artist's name and a poster image, and starts
 * playback of a row when it is tapped. onCreateViewHolder inflates search_song_adapter_layout into
 * a TrackViewHolder, and onBindViewHolder styles the row, fills it from the Track at that position
 * and attaches a TrackClickListener holding this adapter and the track. The MainActivity reference
 * is kept so the listener can reach the activity's player view.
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
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.models.Artist;
import com.evranix.masterPackage.models.Track;
import com.evranix.masterPackage.models.Tracknames;
import com.evranix.masterPackage.view.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.common.ApiConfig;
import helpers.ViewInflater;
import kotlin.jvm.internal.Intrinsics;

public final class TrackAdapter extends RecyclerView.Adapter {


    public final ArrayList<Track> tracks;


    public MainActivity activity;

    public Context context;

    @Override
    public int getItemCount() {
        return this.tracks.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row; the playlistName and songsCount
     * fields carry the track title and the first artist's name.
     */
    public final class TrackViewHolder extends RecyclerView.ViewHolder {
        public ImageView playlistImage;

        public TextView playlistName;

        public TextView songsCount;

        public ImageView gotoImage;

        public ImageView separatorImage;

        public TrackViewHolder(View itemView) {
            super(itemView);
            this.playlistImage = (ImageView) itemView.findViewById(R.id.playlist_image);
            this.playlistName = (TextView) itemView.findViewById(R.id.playlist_name);
            this.songsCount = (TextView) itemView.findViewById(R.id.playlist_songs_count);
            this.gotoImage = (ImageView) itemView.findViewById(R.id.goto_imageView);
            this.separatorImage = (ImageView) itemView.findViewById(R.id.seperator_imageView);
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TrackViewHolder holder = (TrackViewHolder) viewHolder;
        Track trackdata = this.tracks.get(position);
        // Only the last row hides its separator.
        if (position == this.tracks.size() - 1) {
            holder.separatorImage.setVisibility(View.GONE);
        } else {
            holder.separatorImage.setVisibility(View.VISIBLE);
        }
        // Colours are set on every bind rather than left to the layout, so a recycled row always
        // ends up with the same text, arrow and separator tints.
        holder.playlistName.setTextColor(Color.parseColor("#FFFFFF"));
        holder.songsCount.setTextColor(Color.parseColor("#999999"));
        holder.gotoImage.setColorFilter(Color.parseColor("#FFFEFE"));
        ((ImageView) holder.itemView.findViewById(R.id.seperator_imageView)).setColorFilter(Color.parseColor("#333333"));
        Tracknames tracknames = trackdata.getTracknames();
        holder.playlistName.setText(tracknames != null ? tracknames.getTrackTitle() : null);
        // Selecting the title TextView is what lets it scroll when its layout uses marquee
        // ellipsizing.
        holder.playlistName.setSelected(true);
        Intrinsics.checkNotNull(trackdata);
        List<Artist> artists = trackdata.getArtistnames();
        // Intrinsics.checkNotNull throws a NullPointerException here if the track has no artist
        // list, so every bound Track must carry a non-null list, even an empty one.
        Intrinsics.checkNotNull(artists);
        String str = "";
        // With an empty list the subtitle stays the empty string; otherwise only the first artist
        // shows, so a list of artists A and B produces the text of A's name.
        if (!artists.isEmpty()) {
            List<Artist> artistnames = trackdata.getArtistnames();
            Intrinsics.checkNotNull(artistnames);
            Artist firstArtist = artistnames.get(0);
            Intrinsics.checkNotNull(firstArtist);
            str = firstArtist.getArtistName();
            Intrinsics.checkNotNull(str);
        }
        holder.songsCount.setText(str);

        RequestManager requestManager = Glide.with(this.context);
        BaseRequestOptions<?> options = requestManager.load(ApiConfig.INSTANCE.getApiURL() + trackdata.getPosterImage());
        // The placeholder drawable stays in the image view until the poster, at the API base URL
        // plus the track's poster path, has loaded.
        RequestBuilder<Drawable> builder = (RequestBuilder<Drawable>) options.placeholder(holder.itemView.getContext().getDrawable(R.drawable.ic_playlist_bg_2));
        builder.thumbnail(0.01F);
        builder.into(holder.playlistImage);
        holder.itemView.setOnClickListener(new TrackClickListener(this, trackdata));
    }


    public TrackAdapter(Context context, MainActivity activity, ArrayList<Track> trackslist) {
        this.context = context;
        this.activity = activity;
        this.tracks = trackslist;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewInflater.inflate(this.context, R.layout.search_song_adapter_layout, parent, false, "LayoutInflater.from(cont…er_layout, parent, false)");
        return new TrackViewHolder(itemView);
    }
}
