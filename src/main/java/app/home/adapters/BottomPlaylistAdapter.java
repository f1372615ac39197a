/*
 * Shows the app-wide queue held in MyApplication.playlist as rows with a poster, a title and an
 * "artist / duration" line, and shows an equalizer animation on the row whose track uid matches
 * MyApplication.currentTrack. The adapter keeps no list of its own, so its row count and row
 * contents come from whatever MyApplication.playlist holds when RecyclerView asks. Code that
 * changes that list has to notify this adapter. Each bind attaches two PlaylistRowClickListener
 * instances built from the row position: one on the remove button and one on the whole row.
 */
package app.home.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.application.MyApplication;
import com.evranix.masterPackage.models.Artist;
import com.evranix.masterPackage.models.Track;
import com.evranix.masterPackage.models.Tracknames;

import app.common.ApiConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BottomPlaylistAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows and as the scope for Glide image requests.
     */
    public Context context;


    /**
     * Looks up the row's child views once per inflated row, so binding does not repeat
     * findViewById calls.
     */
    public final class BottomPlaylistViewHolder extends RecyclerView.ViewHolder {

        public ImageView artistPhoto;
        public TextView songName;
        public TextView songArtistName;
        public ImageView removeButton;
        public RelativeLayout itemRow;
        public LottieAnimationView songEqualizer;


        public BottomPlaylistViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            artistPhoto = itemView.findViewById(R.id.artist_photo);
            songName = itemView.findViewById(R.id.song_name);
            songArtistName = itemView.findViewById(R.id.song_artist_name);
            removeButton = itemView.findViewById(R.id.remove_track);
            itemRow = itemView.findViewById(R.id.item_row);
            songEqualizer = itemView.findViewById(R.id.song_equ);

        }
    }

    /**
     * The context must be non-null, or the Intrinsics check throws during construction.
     */
    public BottomPlaylistAdapter(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

            // Inflating against parent with attachToRoot false gives the row the parent's layout
            // params and leaves attaching the row to RecyclerView.
            View v = LayoutInflater.from(context).inflate(R.layout.bottom_playlist_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(v, "LayoutInflater.from(cont\u2026ist_item , parent, false)");
            return new BottomPlaylistViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates BottomPlaylistViewHolder
        // instances.
        BottomPlaylistViewHolder playlistViewHolder = (BottomPlaylistViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(playlistViewHolder, "holder");

            // Reads the shared queue directly, so position must be below
            // MyApplication.playlist.size(), which is the count getItemCount reports.
            Track track = MyApplication.playlist.get(position);
        Intrinsics.checkNotNullExpressionValue(track, "trackPlayList[position]");
            Intrinsics.checkNotNullExpressionValue(playlistViewHolder.songName, "holder.song_name");
            Tracknames tracknames = track.getTracknames();
            playlistViewHolder.songName.setText((tracknames != null ? tracknames.getTrackTitle() : null));
            String artist = null;
            // Any failure while reading the first artist falls back to an empty name. An empty
            // list makes get(0) throw. A null list, a null first artist or a null name leaves
            // artist null, so checkNotNull throws and the catch sets it to "".
            try {
                List<Artist> artistnames = track.getArtistnames();
                if (artistnames != null) {
                    Artist firstArtist = artistnames.get(0);
                    if (firstArtist != null) {
                        artist = firstArtist.getArtistName();
                    }
                }
                Intrinsics.checkNotNull(artist);
            } catch (Exception exception) {
                artist = "";
            }

            // String concatenation prints a null duration as "null". With artist "X" the line
            // reads "X / " followed by the duration, and with the fallback it starts with " / ".
            String subtitle = artist + " / " + track.getDuration();
            Intrinsics.checkNotNullExpressionValue(playlistViewHolder.songArtistName, "holder.song_artist_name");
            playlistViewHolder.songArtistName.setText(subtitle);

            // The poster path is appended to the API base URL unchanged, so a null poster path
            // produces the base URL followed by "null".
            String str = ApiConfig.INSTANCE.getApiURL() + track.getPosterImage();
            RequestManager requestManager = Glide.with(context);
            RequestBuilder<Drawable> requestBuilder = requestManager.load(str);
            // Glide first shows a copy at 1% of the target size while the full image loads.
            requestBuilder.thumbnail(0.01f);
        requestBuilder.into(playlistViewHolder.artistPhoto);
            // Listeners are rebuilt on every bind so that the captured position matches the row
            // now shown. The two listeners differ in their first argument (0 for the remove
            // button, 1 for the row) and in their target: this adapter for the button, the holder
            // for the row.
            playlistViewHolder.removeButton.setOnClickListener(new PlaylistRowClickListener(0, position, this));
            playlistViewHolder.itemRow.setOnClickListener(new PlaylistRowClickListener(1, position, playlistViewHolder));
            // Both branches set visibility because a recycled row keeps the state left by its
            // previous track. When there is no current track, every row hides the equalizer.
            if (MyApplication.currentTrack == null ||
                !Intrinsics.areEqual(MyApplication.currentTrack.getTrackUid(), track.getTrackUid()) ) {
                Intrinsics.checkNotNullExpressionValue(playlistViewHolder.songEqualizer, "holder.song_equ");
                playlistViewHolder.songEqualizer.setVisibility(View.GONE);
            } else {
                Intrinsics.checkNotNullExpressionValue(playlistViewHolder.songEqualizer, "holder.song_equ");
                playlistViewHolder.songEqualizer.setVisibility(View.VISIBLE);
            }
    }


    @Override
    public int getItemCount() {

            // Counts the shared queue, so the count changes as soon as MyApplication.playlist
            // changes.
            return MyApplication.playlist.size();
    }
}
