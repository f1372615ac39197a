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
import ids.ViewIds;
import unnamed.PlaylistRowClickListener;

import java.util.List;

/**
 * Reads the app-wide MyApplication.playlist rather than a list of its own. Whatever changes that
 * list must notify this adapter, or the row count and contents fall out of step.
 */
public final class BottomPlaylistAdapter extends RecyclerView.Adapter {

    public Context context;


    public final class BottomPlaylistViewHolder extends RecyclerView.ViewHolder {

        public ImageView artistPhoto;
        public TextView songName;
        public TextView songArtistName;
        public ImageView removeButton;
        public RelativeLayout itemRow;
        public LottieAnimationView songEqualizer;


        public BottomPlaylistViewHolder(View itemView) {
            super(itemView);
            f.y.c.j.e(itemView, "itemView");
            artistPhoto = itemView.findViewById(ViewIds.artist_photo);
            songName = itemView.findViewById(ViewIds.song_name);
            songArtistName = itemView.findViewById(ViewIds.song_artist_name);
            removeButton = itemView.findViewById(ViewIds.remove_track);
            itemRow = itemView.findViewById(ViewIds.item_row);
            songEqualizer = itemView.findViewById(ViewIds.song_equ);

        }
    }

    public BottomPlaylistAdapter(Context context) {
        super();
        f.y.c.j.e(context, "context");
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        f.y.c.j.e(parent, "parent");

            View v = LayoutInflater.from(context).inflate(R.layout.bottom_playlist_item, parent, false);
            f.y.c.j.d(v, "LayoutInflater.from(cont\u2026ist_item , parent, false)");
            return new BottomPlaylistViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder avh, int position) {
        BottomPlaylistViewHolder playlistViewHolder = (BottomPlaylistViewHolder) avh;
        f.y.c.j.e(playlistViewHolder, "holder");

            Track track = MyApplication.playlist.get(position);
        f.y.c.j.d(track, "trackPlayList[position]");
            TextView textView = playlistViewHolder.songName;
            f.y.c.j.d(textView, "holder.song_name");
            Tracknames tracknames = track.getTracknames();
            textView.setText((tracknames != null ? tracknames.getTrackTitle() : null));
            String artist = null;
            // Any exception while reading the first artist leaves the name empty. For example,
            // get(0) on an empty list throws, and the catch handles it.
            try {
                List<Artist> artistnames = track.getArtistnames();
                if (artistnames != null) {
                    Artist firstArtist = artistnames.get(0);
                    if (firstArtist != null) {
                        artist = firstArtist.getArtistName();
                    }
                }
                f.y.c.j.c(artist);
            } catch (Exception exception) {
                artist = "";
            }

            // The subtitle is "artist / duration". With an empty artist name it starts with " / ".
            String subtitle = artist + " / " + track.getDuration();
            TextView textView2 = playlistViewHolder.songArtistName;
            f.y.c.j.d(textView2, "holder.song_artist_name");
            textView2.setText(subtitle);

            String str = ApiConfig.settings.getApiURL() + track.getPosterImage();
            n.d.a.i_2 requestManager = n.d.a.b.e(context);
            n.d.a.h<Drawable> requestBuilder = requestManager.j(str);
            requestBuilder.E(0.01f);
        requestBuilder.B(playlistViewHolder.artistPhoto);
            // Both row actions use one listener class, chosen by the first argument: 0 with the
            // adapter for the remove button, 1 with the holder for the row tap. Each captures the
            // position at bind time.
            playlistViewHolder.removeButton.setOnClickListener(new PlaylistRowClickListener(0, position, this));
            playlistViewHolder.itemRow.setOnClickListener(new PlaylistRowClickListener(1, position, playlistViewHolder));
            // The equalizer stays GONE unless this row's track UID matches the current track. With
            // no current track it is hidden on every row.
            if (MyApplication.currentTrack == null ||
                !f.y.c.j.a(MyApplication.currentTrack.getTrackUid(), track.getTrackUid()) ) {
                ImageView imageView2 = playlistViewHolder.songEqualizer;
                f.y.c.j.d(imageView2, "holder.song_equ");
                imageView2.setVisibility(8);
            } else {
                ImageView imageView = playlistViewHolder.songEqualizer;
                f.y.c.j.d(imageView, "holder.song_equ");
                imageView.setVisibility(0);
            }
    }


    @Override
    public int getItemCount() {

            return MyApplication.playlist.size();
    }
}
