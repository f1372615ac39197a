/*
 * Binds favorite tracks into rows showing the poster, the title, the first artist, a grouped play
 * count, the favorite count and a video marker. Each bind attaches two click listeners: one on the
 * options icon and one on the play area. The play-area listener hands this adapter's whole track
 * list and the row position to the app-wide player. The list is kept by reference and its size is
 * the item count, so anyone changing it must notify the adapter.
 */
package app.home.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.models.Artist;
import com.evranix.masterPackage.models.Track;
import com.evranix.masterPackage.models.Tracknames;
import com.evranix.masterPackage.view.activity.MainActivity;

import app.callbacks.RefreshListener;
import app.common.ApiConfig;
import app.playlist.dialog.LoadingDialogFragment;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for the list of favorite tracks.
 */
public final class FavoriteSongAdapter extends RecyclerView.Adapter<FavoriteSongAdapter.FavoriteSongViewHolder> {
    public Context context;
    /**
     * ShowVideoClickListener looks up the player view through this activity, so it must be the
     * activity whose layout contains that view.
     */
    public MainActivity activity;
    /**
     * The list is not copied. ShowVideoClickListener passes this same list as the play queue, so
     * row positions index straight into it.
     */
    public final ArrayList<Track> tracks;
    public FragmentManager fragmentManager;
    public LoadingDialogFragment loadingDialog;
    public RefreshListener listener;

    public FavoriteSongAdapter
    (Context context,
     MainActivity activity,
     ArrayList<Track> sectionTrackslist,
     FragmentManager requestFragmentManager,
     LoadingDialogFragment loadingDialogFragment,
     RefreshListener listener) {
        this.context = context;
        this.activity = activity;
        this.tracks = sectionTrackslist;
        this.fragmentManager = requestFragmentManager;
        this.loadingDialog = loadingDialogFragment;
        this.listener = listener;
    }

    @Override
    public FavoriteSongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself. The parent is still
        // passed so the row's layout params are resolved.
        View view = android.view.LayoutInflater.from(this.context).inflate(R.layout.my_favorite_song_adapter1, parent, false);
        return new FavoriteSongViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FavoriteSongViewHolder holder, int position) {
        Track track = this.tracks.get(position);

        // Starts empty so a recycled row shows no stale artist when the track has none.
        // getArtistnames must not return null, because isEmpty is called on it.
        String artistName = "";
        List<Artist> artists = track.getArtistnames();
        if (!artists.isEmpty()) {
            List<Artist> artistnames = track.getArtistnames();
            Artist artistName1 = artistnames.get(0);
            artistName = artistName1.getArtistName();
        }
        holder.artistName.setText(artistName);

        Tracknames tracknames = track.getTracknames();
        // When titles are missing, setting null clears any text left over in a recycled row.
        holder.songName.setText(tracknames != null ? tracknames.getTrackTitle() : null);

        // Locale.US grouping turns 12345 into "12,345" whatever the device locale is. A null count
        // is shown as "0".
        holder.playCount.setText(
                NumberFormat.
                        getNumberInstance(Locale.US).
                        format(track.getSlisten() == null ? 0 : track.getSlisten()));

        holder.loveCount.setText(String.valueOf(track.getFav()));


        // The if unboxes this Boolean, so isVideo must not return null. Both branches set
        // visibility because rows are recycled.
        Boolean isvideo = track.isVideo();
        if (isvideo) {
            holder.videoIcon.setVisibility(View.VISIBLE);
        } else {
            holder.videoIcon.setVisibility(View.GONE);
        }

        // Listeners are recreated on every bind so they capture this row's track and position
        // rather than those of the row's earlier occupant.
        holder.moreOption.setOnClickListener(new FavoriteSongOptionClickListener(this, track));
        holder.playTrack.setOnClickListener(new ShowVideoClickListener(this, position));

        RequestManager imageRequest = Glide.with(this.context);
        // The poster path is appended directly to the API base URL.
        RequestBuilder<Drawable> posterRequest = imageRequest.load(ApiConfig.INSTANCE.getApiURL() + track.getPosterImage());
        // Requests a 1%-size copy of the same image as a quick preview while the full image loads
        // into the row.
        posterRequest.thumbnail(0.01F);
        posterRequest.into(holder.trackImage);
    }

    @Override
    public int getItemCount() {
        return this.tracks.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding does not repeat findViewById. The
     * casts require those ids to be views of these types in the layout.
     */
    public final class FavoriteSongViewHolder extends RecyclerView.ViewHolder {
        public final ImageView trackImage;
        public final TextView songName;
        public final ImageView videoIcon;
        public final TextView artistName;
        public final TextView loveCount;
        public final TextView playCount;
        public final ImageView moreOption;
        public final RelativeLayout playTrack;

        public FavoriteSongViewHolder(View itemView) {
            super(itemView);
            this.trackImage = (ImageView) itemView.findViewById(R.id.track_image);
            this.songName = (TextView) itemView.findViewById(R.id.song_name);
            this.videoIcon = (ImageView) itemView.findViewById(R.id.isVideo);
            this.artistName = (TextView) itemView.findViewById(R.id.artist_name);
            this.loveCount = (TextView) itemView.findViewById(R.id.love_count);
            this.playCount = (TextView) itemView.findViewById(R.id.play_count);
            this.moreOption = (ImageView) itemView.findViewById(R.id.more_song_option);
            this.playTrack = (RelativeLayout) itemView.findViewById(R.id.play_track);
        }
    }


}
