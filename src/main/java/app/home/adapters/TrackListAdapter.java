/*
 * Shows a section's tracks as numbered cards with artist, title, play and like counts, a video
 * marker and a poster. The card whose uid matches MyApplication.currentTrack shows an equalizer in
 * place of its index. Tapping a card's play area passes this adapter and the position to
 * PlayClickListener, which makes this list the app queue. The options button opens the properties
 * dialog through TrackOptionClickListener, using the fragment manager and loading dialog kept
 * here. Binding also writes 0 into the shared list for any track whose listen count is null.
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
import com.evranix.masterPackage.view.activity.MainActivity;

import app.common.ApiConfig;
import app.playlist.dialog.LoadingDialogFragment;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class TrackListAdapter extends RecyclerView.Adapter {

    public Context context;
    public MainActivity activity;
    /**
     * Final and shared: PlayClickListener passes it to MyApplication.setPlaylist and increments
     * listen counts on its elements in place.
     */
    public final ArrayList<Track> tracks;
    /**
     * Read by TrackOptionClickListener to show the properties dialog.
     */
    public androidx.fragment.app.FragmentManager fragmentManager;
    public LoadingDialogFragment loadingDialog;


    /**
     * Looks up each card's child views once per inflation, so binding does not repeat findViewById
     * calls.
     */
    public final class TrackViewHolder extends RecyclerView.ViewHolder {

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


        public TrackViewHolder(View itemView) {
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
     * All five parameters must be non-null, or the Intrinsics checks throw.
     */
    public TrackListAdapter(
        Context context,
        MainActivity activity,
        ArrayList<Track> sectionTrackslist,
        androidx.fragment.app.FragmentManager requestFragmentManager,
        LoadingDialogFragment loadingDialogFragment
    ) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sectionTrackslist, "sectionTrackslist");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestFragmentManager, "requestFragmentManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadingDialogFragment, "loadingDialogFragment");
        this.activity = activity;
        this.tracks = sectionTrackslist;
        this.context = context;
        this.fragmentManager = requestFragmentManager;
        this.loadingDialog = loadingDialogFragment;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");

            // attachToRoot is false, so RecyclerView attaches the card while the parent supplies
            // its layout params.
            View v = LayoutInflater.from(context).inflate(R.layout.traks_card_1, parent, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(v, "LayoutInflater.from(cont\u2026ks_card_1, parent, false)");
            return new TrackViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates TrackViewHolder instances.
        TrackViewHolder trackViewHolder = (TrackViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackViewHolder, "holder");
        // Replaces a null listen count with 0 in the list itself. The card then shows "0", and
        // PlayClickListener's null check on the count passes for any card already bound.
        if (tracks.get(position).getSlisten() == null) tracks.get(position).setSlisten(0);

            Track track = tracks.get(position);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(track, "sectionTrackslist[position]");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(trackViewHolder.artistName, "holder.artist_name");
            List<Artist> artistnames = track.getArtistnames();
            // A null artist list throws; an empty list shows a blank artist. A null name on the
            // first artist throws at the next check.
            kotlin.jvm.internal.Intrinsics.checkNotNull(artistnames);
            String artist;
            if (artistnames.isEmpty()) {
                artist = "";
            } else {
                artist = track.getArtistnames().get(0).getArtistName();
                kotlin.jvm.internal.Intrinsics.checkNotNull(artist);
            }
            trackViewHolder.artistName.setText(artist);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(trackViewHolder.songName, "holder.song_name");
            Tracknames tracknames = track.getTracknames();
            trackViewHolder.songName.setText((tracknames != null ? tracknames.getTrackTitle() : null));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(trackViewHolder.playCount, "holder.play_count");
            Integer listen = track.getSlisten();
        // US grouping is used whatever the device locale: 2500 listens show as "2,500".
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
            trackViewHolder.playCount.setText(nf.format(listen != null ? listen.intValue() : 0));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(trackViewHolder.trackIndex, "holder.track_index");
            // Position is zero-based and numbers below 10 get a leading zero: position 0 shows
            // "01", 9 shows "10" and 120 shows "121".
            int displayIndex = position + 1;
            trackViewHolder.trackIndex.setText((displayIndex < 10 ? "0" + displayIndex : String.valueOf(displayIndex)));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(trackViewHolder.loveCount, "holder.love_count");
            // The like count is shown as plain text, without the grouping used for the play count.
            trackViewHolder.loveCount.setText(String.valueOf(track.getFav()));
            Boolean video = track.isVideo();
            // A null video flag throws. GONE collapses the icon's space for non-video tracks.
            kotlin.jvm.internal.Intrinsics.checkNotNull(video);
            if (video) {
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(trackViewHolder.videoIcon, "holder.isVideo");
                trackViewHolder.videoIcon.setVisibility(View.VISIBLE);
            } else {
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(trackViewHolder.videoIcon, "holder.isVideo");
                trackViewHolder.videoIcon.setVisibility(View.GONE);
            }
            // Both listeners are rebuilt on each bind so they capture the track and position now
            // shown in this card.
            trackViewHolder.moreOption.setOnClickListener(new TrackOptionClickListener(this, track));
            trackViewHolder.playRow.setOnClickListener(new PlayClickListener(this, position));
            // Records whether the match branch ran, so exactly one of the two visibility states is
            // applied. The logic is the same as PlaylistTrackAdapter.bindEqualizer.
            boolean isCurrent = false;
            if (MyApplication.hasCurrentTrack()) {
                Track current = MyApplication.currentTrack;
        // If hasCurrentTrack is true while currentTrack is null, this check throws.
        kotlin.jvm.internal.Intrinsics.checkNotNull(current);
                if (kotlin.jvm.internal.Intrinsics.areEqual(current.getTrackUid(), track.getTrackUid())) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(trackViewHolder.albumEqualizer, "holder.album_equlizar");
                    trackViewHolder.albumEqualizer.setVisibility(View.VISIBLE);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(trackViewHolder.trackIndex, "holder.track_index");
                    trackViewHolder.trackIndex.setVisibility(View.INVISIBLE);
                    isCurrent = true;
                }
            }
            // Also resets a recycled card that showed the equalizer for its previous track.
            // INVISIBLE keeps the index's space, so the card layout does not shift.
            if (!isCurrent) {
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(trackViewHolder.albumEqualizer, "holder.album_equlizar");
                trackViewHolder.albumEqualizer.setVisibility(View.INVISIBLE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(trackViewHolder.trackIndex, "holder.track_index");
                trackViewHolder.trackIndex.setVisibility(View.VISIBLE);
            }

            // The poster path is appended to the API base URL unchanged, so a null path produces
            // the base URL followed by "null".
            String str = ApiConfig.INSTANCE.getApiURL() + track.getPosterImage();
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
            com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = requestManager.load(str);
            // Glide first shows a copy at 1% of the target size while the full poster loads.
            requestBuilder.thumbnail(0.01f);
        requestBuilder.into(trackViewHolder.trackImage);
    }


    @Override
    public int getItemCount() {

            // Counts the list held by reference, so PlayClickListener's changes to its elements
            // need no new count.
            return tracks.size();
    }
}
