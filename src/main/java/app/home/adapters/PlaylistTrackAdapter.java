/*
 * Lists a playlist's tracks as numbered rows showing artist, title, play and like counts, a video
 * marker and a poster. The row whose uid matches MyApplication.currentTrack shows an equalizer in
 * place of its index. Tapping a row passes this adapter and the position to
 * PlayTrackClickListener. The options button opens the properties dialog through
 * PlaylistTrackClickListener, which reads the fragment manager, loading dialog, highlighted flag,
 * playlist and listener stored here. Each bind also registers a TrackEntryObserver, given this
 * adapter, the holder and the track, on MyApplication.preparedSignal.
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
import com.evranix.masterPackage.models.Playlist;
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

public final class PlaylistTrackAdapter extends RecyclerView.Adapter {

    public Context context;
    public MainActivity activity;
    /**
     * Kept by reference and final. PlaylistTrackClickListener changes its elements in place by
     * position.
     */
    public final ArrayList<Track> tracks;
    public androidx.fragment.app.FragmentManager fragmentManager;
    public LoadingDialogFragment loadingDialog;
    /**
     * Passed to the properties dialog when a row's options open; may be null.
     */
    public Playlist playlist;
    /**
     * May be null; PlaylistTrackClickListener checks it before each call.
     */
    public RefreshListener playlistListener;
    /**
     * Copied into the dialog's showRemoveButton when a row's options open.
     */
    public boolean highlighted;


    /**
     * Looks up each row's child views once per inflation, so binding does not repeat findViewById
     * calls.
     */
    public final class PlaylistTrackViewHolder extends RecyclerView.ViewHolder {

        public final TextView trackIndex;
        public final ImageView trackImage;
        public final TextView songName;
        public final ImageView videoIcon;
        public final TextView artistName;
        public final TextView loveCount;
        public final TextView playCount;
        public final ImageView moreOption;
        public final RelativeLayout playRow;
        public final LottieAnimationView albumEqualizer;


        public PlaylistTrackViewHolder(View itemView) {
            super(itemView);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, "itemView");
            trackIndex = itemView.findViewById(R.id.track_index);
            trackImage = itemView.findViewById(R.id.track_image);
            songName = itemView.findViewById(R.id.song_name);
            videoIcon = itemView.findViewById(R.id.isVideo);
            artistName = itemView.findViewById(R.id.artist_name);
            loveCount = itemView.findViewById(R.id.love_count);
            playCount = itemView.findViewById(R.id.play_count);
            moreOption = itemView.findViewById(R.id.more_song_option);
            playRow = itemView.findViewById(R.id.play_track);
            albumEqualizer = itemView.findViewById(R.id.album_equlizar);
        }
    }

    /**
     * Every parameter except playlist and queueListener must be non-null, or the Intrinsics checks
     * throw. Those two may be null.
     */
    public PlaylistTrackAdapter(
            Context context,
            MainActivity activity,
            ArrayList<Track> trackslist,
            androidx.fragment.app.FragmentManager requestFragmentManager,
            LoadingDialogFragment loadingDialogFragment,
            boolean highlighted,
            Playlist playlist,
            RefreshListener queueListener
    ) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackslist, "trackslist");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestFragmentManager, "requestFragmentManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadingDialogFragment, "loadingDialogFragment");
        this.activity = activity;
        this.tracks = trackslist;
        this.context = context;
        this.fragmentManager = requestFragmentManager;
        this.loadingDialog = loadingDialogFragment;
        this.highlighted = highlighted;
        this.playlist = playlist;
        this.playlistListener = queueListener;
    }


    // Bit 0x20 of defaultsMask falls back to highlighted = false; playlist and listener always start as null
    public PlaylistTrackAdapter(
        Context context,
        MainActivity activity,
        ArrayList trackslist,
        androidx.fragment.app.FragmentManager requestFragmentManager,
        LoadingDialogFragment loadingDialogFragment,
        boolean highlighted,
        Playlist playlist,
        RefreshListener queueListener,
        int defaultsMask
    ) {
        // For example, mask 0x24 gives highlighted false whatever was passed, while mask 0x04
        // keeps the passed flag.
        this(context, activity, trackslist, requestFragmentManager, loadingDialogFragment,
                (defaultsMask & 0x20) != 0 ? false : highlighted, null, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");

            // attachToRoot is false, so RecyclerView attaches the row and the parent supplies only
            // its layout params.
            View view = LayoutInflater.from(context).inflate(R.layout.track_list_row, parent, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(cont\u2026_list_row, parent, false)");
            return new PlaylistTrackViewHolder(view);
    }

    /**
     * For the row whose uid equals the current track's uid, shows the equalizer and hides the
     * index; every other row gets the reverse. INVISIBLE rather than GONE keeps the index's space,
     * so the row layout does not shift when the marking moves.
     */
    public final void bindEqualizer(PlaylistTrackViewHolder holder, Track track) {
        if (MyApplication.hasCurrentTrack()) {
            Track current = MyApplication.currentTrack;
        // If hasCurrentTrack is true while currentTrack is null, this check throws.
        kotlin.jvm.internal.Intrinsics.checkNotNull(current);
            if (kotlin.jvm.internal.Intrinsics.areEqual(current.getTrackUid(), track.getTrackUid())) {
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(holder.albumEqualizer, "holder.album_equlizar");
                holder.albumEqualizer.setVisibility(View.VISIBLE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(holder.trackIndex, "holder.track_index");
                holder.trackIndex.setVisibility(View.INVISIBLE);
                return;
            }
        }
            // Reached when no track is current or the uids differ. Both views are reset because a
            // recycled row keeps the visibility left by its previous track.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(holder.albumEqualizer, "holder.album_equlizar");
            holder.albumEqualizer.setVisibility(View.INVISIBLE);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(holder.trackIndex, "holder.track_index");
            holder.trackIndex.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates PlaylistTrackViewHolder
        // instances.
        PlaylistTrackViewHolder trackViewHolder = (PlaylistTrackViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackViewHolder, "holder");
            Track track = tracks.get(position);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(track, "trackslist[position]");
            TextView artistName = trackViewHolder.artistName;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(artistName, "holder.artist_name");
            List<Artist> artistNames = track.getArtistnames();
        // A null artist list throws; an empty list shows a blank artist.
        kotlin.jvm.internal.Intrinsics.checkNotNull(artistNames);
            String artist;
            if (artistNames.isEmpty()) {
                artist = "";
            } else {
                artist = track.getArtistnames().get(0).getArtistName();
                // A null name on the first artist throws instead of showing a blank.
                kotlin.jvm.internal.Intrinsics.checkNotNull(artist);
            }
            artistName.setText(artist);
            TextView songNameTextView = trackViewHolder.songName;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(songNameTextView, "holder.song_name");
            Tracknames tracknames = track.getTracknames();
            songNameTextView.setText(tracknames != null ? tracknames.getTrackTitle() : null);
            TextView playCountTextView = trackViewHolder.playCount;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(playCountTextView, "holder.play_count");
            Integer listen = track.getSlisten();

        // US grouping is used whatever the device locale: 1234567 listens show as "1,234,567", and
        // a null count shows as "0".
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
            playCountTextView.setText(nf.format(listen != null ? listen.intValue() : 0));
            TextView trackIndexTextView = trackViewHolder.trackIndex;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(trackIndexTextView, "holder.track_index");
            // Position is zero-based and numbers below 10 get a leading zero: position 0 shows
            // "01", 8 shows "09", 9 shows "10" and 99 shows "100".
            int displayIndex = position + 1;
            trackIndexTextView.setText((displayIndex < 10 ? "0" + displayIndex : String.valueOf(displayIndex)));
            TextView loveCount = trackViewHolder.loveCount;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loveCount, "holder.love_count");
            // The like count is shown as plain text, without the grouping used for the play count.
            loveCount.setText(String.valueOf(track.getFav()));
            Boolean video = track.isVideo();
            // A null video flag throws. GONE collapses the icon's space for non-video tracks.
            kotlin.jvm.internal.Intrinsics.checkNotNull(video);
            if (video) {
                ImageView videoIcon = trackViewHolder.videoIcon;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(videoIcon, "holder.isVideo");
                videoIcon.setVisibility(View.VISIBLE);
            } else {
                ImageView videoIcon = trackViewHolder.videoIcon;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(videoIcon, "holder.isVideo");
                videoIcon.setVisibility(View.GONE);
            }
            // Captures this row's track and position; PlaylistTrackClickListener later writes the
            // like state back into tracks at that position.
            trackViewHolder.moreOption.setOnClickListener(new PlaylistTrackClickListener(this, track, position));
            String str = ApiConfig.INSTANCE.getApiURL() + track.getPosterImage();
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
            com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = requestManager.load(str);
            // Glide first shows a copy at 1% of the target size while the full poster loads.
            requestBuilder.thumbnail(0.01f);
        requestBuilder.into(trackViewHolder.trackImage);
            // Rebuilt on each bind so the captured position matches the row now shown.
            trackViewHolder.playRow.setOnClickListener(new PlayTrackClickListener(this, position));

        // Sets the equalizer and index visibility from the current track as it stands at bind
        // time.
        bindEqualizer(trackViewHolder, track);

        // observeForever keeps the observer active without any lifecycle owner, until it is
        // removed. A new observer is added on every bind of every row.
        MyApplication.preparedSignal.observeForever(new TrackEntryObserver<>(this, trackViewHolder, track));
    }


    @Override
    public int getItemCount() {

            // Counts the list held by reference, so changes made to it elsewhere show up here.
            return tracks.size();
    }
}
