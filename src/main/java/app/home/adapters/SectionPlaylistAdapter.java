/*
 * Shows playlists as cards in a section. Each bind writes the playlist name and song count and
 * shows one of four photo grids chosen by the number of track images, loaded with Glide. It then
 * attaches a listener that opens the playlist details. A Ref is shared by the bind and the
 * listener, so a card opens the playlist it was last bound to.
 */
package app.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.models.Playlist;

import java.util.List;

import app.common.ApiConfig;
import kotlin.jvm.internal.Ref;

/**
 * Binds each playlist to one card. The card has four photo grids, and the number of track images
 * picks which one is shown.
 */
public final class SectionPlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The context is used for inflating, for the song count string, and as the Glide request
     * scope.
     */
    public Context context;
    public List<Playlist> sectionPlaylist;

    /**
     * Both references are stored as given. Later changes to the list show only after the adapter
     * is notified.
     */
    public SectionPlaylistAdapter(Context context, List<Playlist> sectionPlaylist) {
        this.context = context;
        this.sectionPlaylist = sectionPlaylist;
    }

    @Override
    public int getItemCount() {
        // One card per playlist; an empty list shows no cards.
        return sectionPlaylist.size();
    }

    /**
     * Looks up the card's views once per inflated card. The image fields are grouped by grid: A
     * holds one view, B two, C three and D four.
     */
    public final class PlaylistHolder extends RecyclerView.ViewHolder {
        public TextView albumName;
        public LinearLayout photoLayout1;
        public LinearLayout photoLayout2;
        public LinearLayout photoLayout3;
        public LinearLayout photoLayout4;
        public ImageView playlistImageA;

        public ImageView playlistImageB1;
        public ImageView playlistImageB2;

        public ImageView playlistImageC1;
        public ImageView playlistImageC2;
        public ImageView playlistImageC3;

        public ImageView playlistImageD1;
        public ImageView playlistImageD2;
        public ImageView playlistImageD3;
        public ImageView playlistImageD4;

        public TextView songCount;

        /**
         * The casts assume that playlist_layout_card_1 declares these ids with these view types.
         */
        public PlaylistHolder(View itemView) {
            super(itemView);
            albumName = (TextView) itemView.findViewById(R.id.album_name);
            songCount = (TextView) itemView.findViewById(R.id.song_count);

            photoLayout1 = (LinearLayout) itemView.findViewById(R.id.photo_layout1);
            photoLayout2 = (LinearLayout) itemView.findViewById(R.id.photo_layout2);
            photoLayout3 = (LinearLayout) itemView.findViewById(R.id.photo_layout3);
            photoLayout4 = (LinearLayout) itemView.findViewById(R.id.photo_layout4);

            playlistImageA = (ImageView) itemView.findViewById(R.id.playlist_imageA);

            playlistImageB1 = (ImageView) itemView.findViewById(R.id.playlist_imageB1);
            playlistImageB2 = (ImageView) itemView.findViewById(R.id.playlist_imageB2);

            playlistImageC1 = (ImageView) itemView.findViewById(R.id.playlist_imagec1);
            playlistImageC2 = (ImageView) itemView.findViewById(R.id.playlist_imagec2);
            playlistImageC3 = (ImageView) itemView.findViewById(R.id.playlist_imagec3);

            playlistImageD1 = (ImageView) itemView.findViewById(R.id.playlist_imaged1);
            playlistImageD2 = (ImageView) itemView.findViewById(R.id.playlist_imaged2);
            playlistImageD3 = (ImageView) itemView.findViewById(R.id.playlist_imaged3);
            playlistImageD4 = (ImageView) itemView.findViewById(R.id.playlist_imaged4);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated into the parent without attaching, so the RecyclerView can attach it and apply
        // the layout parameters.
        return new PlaylistHolder(LayoutInflater.from(context).inflate(R.layout.playlist_layout_card_1, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns PlaylistHolder.
        PlaylistHolder holder = (PlaylistHolder) viewHolder;
        // The playlist is held in a shared Ref so that the click listener built at the end of this
        // method opens the same item bound here.
        Ref.ObjectRef<Playlist> ref = new Ref.ObjectRef<>();
        ref.element = sectionPlaylist.get(position);
        // The title is read without a null check, so every playlist needs a names object.
        holder.albumName.setText(ref.element.getPlaylistnames().getTitle());
        Number trackNO = ref.element.getTrackno();

        // The song count is only written when the playlist has a track number.
        if (trackNO != null) {
            // The count is formatted into the song_count resource. For 12 tracks the argument is
            // "12", placed wherever that string puts it.
            holder.songCount.setText(this.context.getResources().getString(R.string.song_count, String.valueOf(ref.element.getTrackno())));
        } else {
            // The text is cleared, so a recycled card does not show the previous playlist's count.
            holder.songCount.setText(null);
        }
        // Marquee scrolling needs the selected state, when the layout sets that ellipsize mode.
        holder.albumName.setSelected(true);
        List<String> trackImages = ref.element.getTrackImages();
        // This is null when the playlist has no image list, which shows as zero images.
        Integer imageslength = trackImages != null ? trackImages.size() : null;
        // Exactly one grid is visible per bind. Zero or one image uses layout 1 (cleared for zero),
        // two use layout 2, three use layout 3, and every other count uses layout 4.
        if (imageslength == null || imageslength == 0) {
            // Clearing cancels any pending load and removes an old image from this recycled card.
            Glide.with(context).clear(holder.playlistImageA);
            holder.photoLayout1.setVisibility(View.VISIBLE);
            holder.photoLayout2.setVisibility(View.GONE);
            holder.photoLayout3.setVisibility(View.GONE);
            holder.photoLayout4.setVisibility(View.GONE);
        } else if (imageslength != null && imageslength == 1) {
            // The visibility calls for a single image match the zero case, but here an image is
            // loaded instead of cleared.
            holder.photoLayout1.setVisibility(View.VISIBLE);
            holder.photoLayout2.setVisibility(View.GONE);
            holder.photoLayout3.setVisibility(View.GONE);
            holder.photoLayout4.setVisibility(View.GONE);

            // The URL is the API base URL followed by the stored image path. thumbnail(0.01F)
            // first shows a 1% copy, so a 1000x1000 image previews at 10x10.
            Glide.with(context).load(ApiConfig.INSTANCE.getApiURL() + ref.element.getTrackImages().get(0))
                    .thumbnail(0.01F).into(holder.playlistImageA);

        } else if (imageslength != null && imageslength == 2) {
            holder.photoLayout1.setVisibility(View.GONE);
            holder.photoLayout2.setVisibility(View.VISIBLE);
            holder.photoLayout3.setVisibility(View.GONE);
            holder.photoLayout4.setVisibility(View.GONE);

            // With exactly two images, index 0 fills the first cell and index 1 the second.
            Glide.with(context).load(ApiConfig.INSTANCE.getApiURL() + ref.element.getTrackImages().get(0))
                    .thumbnail(0.01F).into(holder.playlistImageB1);

            Glide.with(context).load(ApiConfig.INSTANCE.getApiURL() + ref.element.getTrackImages().get(1))
                    .thumbnail(0.01F).into(holder.playlistImageB2);

        } else if (imageslength != null && imageslength == 3) {
            holder.photoLayout1.setVisibility(View.GONE);
            holder.photoLayout2.setVisibility(View.GONE);
            holder.photoLayout3.setVisibility(View.VISIBLE);
            holder.photoLayout4.setVisibility(View.GONE);

            // With exactly three images, indexes 0 to 2 are always present.
            Glide.with(context).load(ApiConfig.INSTANCE.getApiURL() + ref.element.getTrackImages().get(0))
                    .thumbnail(0.01F).into(holder.playlistImageC1);

            Glide.with(context).load(ApiConfig.INSTANCE.getApiURL() + ref.element.getTrackImages().get(1))
                    .thumbnail(0.01F).into(holder.playlistImageC2);

            Glide.with(context).load(ApiConfig.INSTANCE.getApiURL() + ref.element.getTrackImages().get(2))
                    .thumbnail(0.01F).into(holder.playlistImageC3);

        } else {
            // With four or more images, only indexes 0 to 3 are loaded and any further images are
            // ignored.
            holder.photoLayout1.setVisibility(View.GONE);
            holder.photoLayout2.setVisibility(View.GONE);
            holder.photoLayout3.setVisibility(View.GONE);
            holder.photoLayout4.setVisibility(View.VISIBLE);

            // This branch is reached only with four or more images, so indexes 0 to 3 are always
            // valid.
            Glide.with(context).load(ApiConfig.INSTANCE.getApiURL() + ref.element.getTrackImages().get(0))
                    .thumbnail(0.01F).into(holder.playlistImageD1);

            Glide.with(context).load(ApiConfig.INSTANCE.getApiURL() + ref.element.getTrackImages().get(1))
                    .thumbnail(0.01F).into(holder.playlistImageD2);

            Glide.with(context).load(ApiConfig.INSTANCE.getApiURL() + ref.element.getTrackImages().get(2))
                    .thumbnail(0.01F).into(holder.playlistImageD3);

            Glide.with(context).load(ApiConfig.INSTANCE.getApiURL() + ref.element.getTrackImages().get(3))
                    .thumbnail(0.01F).into(holder.playlistImageD4);
        }

        // The listener keeps the Ref, not a copy, and reads the playlist from it when clicked.
        holder.itemView.setOnClickListener(new SectionPlaylistClickListener(ref));
    }
}
