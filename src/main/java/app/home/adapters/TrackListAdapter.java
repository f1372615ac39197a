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
import ids.ViewIds;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shows one section's tracks as numbered rows. It keeps the caller's list by reference, so the
 * caller and this adapter see the same items and the same positions.
 */
public final class TrackListAdapter extends RecyclerView.Adapter {

    public Context context;
    public MainActivity activity;
    public final ArrayList<Track> tracks;
    public m.n.d.r_2 fragmentManager;
    public LoadingDialogFragment loadingDialog;


    /**
     * Holds the row views from traks_card_1 so that each bind does not look them up again.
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
            f.y.c.j.e(itemView, "itemView");
            trackIndex = itemView.findViewById(ViewIds.track_index);
            trackImage = itemView.findViewById(ViewIds.track_image);
            songName = itemView.findViewById(ViewIds.song_name);
            videoIcon = itemView.findViewById(ViewIds.isVideo);
            artistName = itemView.findViewById(ViewIds.artist_name);
            loveCount = itemView.findViewById(ViewIds.love_count);
            playCount = itemView.findViewById(ViewIds.play_count);
            moreOption = itemView.findViewById(ViewIds.more_song_option);
            playRow = itemView.findViewById(ViewIds.play_track);
            albumEqualizer = itemView.findViewById(ViewIds.album_equlizar);

        }
    }

    public TrackListAdapter(
        Context context,
        MainActivity activity,
        ArrayList<Track> sectionTrackslist,
        m.n.d.r_2 requestFragmentManager,
        LoadingDialogFragment loadingDialogFragment
    ) {
        super();
        f.y.c.j.e(context, "context");
        f.y.c.j.e(activity, "activity");
        f.y.c.j.e(sectionTrackslist, "sectionTrackslist");
        f.y.c.j.e(requestFragmentManager, "requestFragmentManager");
        f.y.c.j.e(loadingDialogFragment, "loadingDialogFragment");
        this.activity = activity;
        this.tracks = sectionTrackslist;
        this.context = context;
        this.fragmentManager = requestFragmentManager;
        this.loadingDialog = loadingDialogFragment;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        f.y.c.j.e(parent, "parent");

            View v = LayoutInflater.from(context).inflate(R.layout.traks_card_1, parent, false);
            f.y.c.j.d(v, "LayoutInflater.from(cont\u2026ks_card_1, parent, false)");
            return new TrackViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder avh, int position) {
        TrackViewHolder trackViewHolder = (TrackViewHolder) avh;
        f.y.c.j.e(trackViewHolder, "holder");
        // Sets a missing listen count to 0 before anything reads it. PlayClickListener later
        // unboxes this value to add one.
        if (tracks.get(position).getSlisten() == null) tracks.get(position).setSlisten(0);

            Track track = tracks.get(position);
            f.y.c.j.d(track, "sectionTrackslist[position]");
            TextView textView = trackViewHolder.artistName;
            f.y.c.j.d(textView, "holder.artist_name");
            List<Artist> artistnames = track.getArtistnames();
            f.y.c.j.c(artistnames);
            // Only the first artist is shown. An empty list shows a blank artist name.
            String artist;
            if (artistnames.isEmpty()) {
                artist = "";
            } else {
                artist = track.getArtistnames().get(0).getArtistName();
                f.y.c.j.c(artist);
            }
            textView.setText(artist);
            TextView textView2 = trackViewHolder.songName;
            f.y.c.j.d(textView2, "holder.song_name");
            Tracknames tracknames = track.getTracknames();
            textView2.setText((tracknames != null ? tracknames.getTrackTitle() : null));
            TextView textView3 = trackViewHolder.playCount;
            f.y.c.j.d(textView3, "holder.play_count");
            Integer listen = track.getSlisten();
        // Locale.US fixes the grouping separator whatever the device locale is, so 12345 shows as
        // "12,345".
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
            textView3.setText(nf.format(listen != null ? listen.intValue() : 0));
            TextView textView4 = trackViewHolder.trackIndex;
            f.y.c.j.d(textView4, "holder.track_index");
            // Positions start at 0 but the shown numbers start at 1, with a zero pad below 10.
            // Position 0 shows "01", position 9 shows "10" and position 99 shows "100".
            int displayIndex = position + 1;
            textView4.setText((displayIndex < 10 ? "0" + displayIndex : String.valueOf(displayIndex)));
            TextView textView5 = trackViewHolder.loveCount;
            f.y.c.j.d(textView5, "holder.love_count");
            textView5.setText(String.valueOf(track.getFav()));
            Boolean video = track.isVideo();
            f.y.c.j.c(video);
            // Both branches set the visibility because holders are recycled. Without the else, an
            // icon left over from a video row would stay on a non-video row. GONE also removes the
            // icon's space.
            if (video) {
                ImageView imageView = trackViewHolder.videoIcon;
                f.y.c.j.d(imageView, "holder.isVideo");
                imageView.setVisibility(0);
            } else {
                ImageView imageView2 = trackViewHolder.videoIcon;
                f.y.c.j.d(imageView2, "holder.isVideo");
                imageView2.setVisibility(8);
            }
            // Listeners are set again on every bind so a recycled holder never acts on its
            // previous track or position.
            trackViewHolder.moreOption.setOnClickListener(new TrackOptionClickListener(this, track));
            trackViewHolder.playRow.setOnClickListener(new PlayClickListener(this, position));
            // The equalizer takes the place of the index only on the row whose track UID matches
            // the current track. Both views switch between VISIBLE and INVISIBLE, never GONE, so
            // the row layout does not move when playback changes.
            boolean isCurrent = false;
            if (MyApplication.hasCurrentTrack()) {
                Track current = MyApplication.currentTrack;
        f.y.c.j.c(current);
                if (f.y.c.j.a(current.getTrackUid(), track.getTrackUid())) {
                    ImageView imageView3 = trackViewHolder.albumEqualizer;
                    f.y.c.j.d(imageView3, "holder.album_equlizar");
                    imageView3.setVisibility(0);
                    TextView textView6 = trackViewHolder.trackIndex;
                    f.y.c.j.d(textView6, "holder.track_index");
                    textView6.setVisibility(4);
                    isCurrent = true;
                }
            }
            // Every other row gets the index back. A recycled holder may still show the equalizer
            // from its last bind.
            if (!isCurrent) {
                ImageView imageView4 = trackViewHolder.albumEqualizer;
                f.y.c.j.d(imageView4, "holder.album_equlizar");
                imageView4.setVisibility(4);
                TextView textView7 = trackViewHolder.trackIndex;
                f.y.c.j.d(textView7, "holder.track_index");
                textView7.setVisibility(0);
            }

            // The poster path is added to the end of the configured API base URL.
            String str = ApiConfig.settings.getApiURL() + track.getPosterImage();
            n.d.a.i_2 requestManager = n.d.a.b.e(context);
            n.d.a.h<Drawable> requestBuilder = requestManager.j(str);
            requestBuilder.E(0.01f);
        requestBuilder.B(trackViewHolder.trackImage);
    }


    @Override
    public int getItemCount() {

            return tracks.size();
    }
}
