/*
 * Exercises the track options dialog from a home track row and from the full player. It checks the
 * static play queue in MyApplication (playlist, currentIndex, currentTrack), toasts through
 * ShadowToast, and playlists read back from the api over HTTP. openHome keeps the first home
 * section's RecyclerView and its adapter's track list; row lays that list out so a holder exists;
 * option opens a row's more button and taps one entry. Because the queue is static and shared,
 * tests set it with setPlaylist and currentIndex before checking any order.
 */
package com.evranix.masterPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.application.MyApplication;
import com.evranix.masterPackage.models.Playlist;
import com.evranix.masterPackage.models.Track;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.home.adapters.TrackListAdapter;
import app.playlist.dialog.AddToPlaylistDialog;
import app.playlist.dialog.CreatePlaylistDialog;
import app.playlist.dialog.NoInternetDialogFragment;
import app.playlist.dialog.TrackPropertiesDialog;

/** Track options (queue, play next, add to a playlist) from a home track row and from the full player. */
public class TrackOptionsTest extends AppTestBase {
    /**
     * rows and tracks are set only by openHome, so row and uid throw NullPointerException if they
     * are called before it.
     */
    private RecyclerView rows;
    private List<Track> tracks;

    /**
     * Runs after every test, pass or fail, so the next test never starts with a live player still
     * observing.
     */
    @After
    public void releasePlayer() {
        // the full player observes the static signals while its activity lives: end it
        controller.pause().stop().destroy();
    }

    private void openHome() {
        launchSignedIn();
        ViewGroup home = activity.findViewById(R.id.home_container);
        // Eight children means every home section is built; child 0 holds the track list used
        // throughout.
        idleUntil(() -> home.getChildCount() == 8);
        rows = findRecycler(home.getChildAt(0));
        // tracks is the adapter's own list, so uid(n) is the uid of row n.
        tracks = ((TrackListAdapter) rows.getAdapter()).tracks;
    }

    private View row(int position) {
        // Nothing lays the list out here, so it is measured 1000 wide and at most 8000 tall and
        // laid out by hand; without this findViewHolderForAdapterPosition gives null, and so does
        // a position that does not fit.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1000, rows.getMeasuredHeight());
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the options of a row and taps one of them. */
    private void option(int position, int id) {
        row(position).findViewById(R.id.more_song_option).performClick();
        shown(TrackPropertiesDialog.class).requireView().findViewById(id).performClick();
        // Waits for the options dialog to close; for add_to_playList the wait ends at once, and
        // the caller then waits for AddToPlaylistDialog itself.
        idleUntil(() -> find(TrackPropertiesDialog.class) == null || id == R.id.add_to_playList);
    }

    private <T extends DialogFragment> T shown(Class<T> type) {
        // Blocks until a showing dialog of that type exists, so the returned fragment is never
        // null.
        idleUntil(() -> find(type) != null);
        return find(type);
    }

    private <T extends DialogFragment> T find(Class<T> type) {
        // Only a fragment whose dialog is showing counts, so a dismissed fragment that is still
        // attached reads as gone; with none it returns null.
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast)
                .filter(f -> f.getDialog() != null && f.getDialog().isShowing()).findFirst().orElse(null);
    }

    private List<Integer> queue() {
        // The queue as uids in play order, which the order checks compare against.
        return MyApplication.playlist.stream().map(Track::getTrackUid).collect(Collectors.toList());
    }

    private List<Playlist> myPlaylists() throws Exception {
        // Reads user u-7's playlists straight from the api, not through the app, and Gson maps the
        // JSON array onto Playlist objects.
        URL url = new URL(api.baseUrl() + "playlist/3?pagesize=10&pageno=1&issystem=false&isRandom=false&userId=u-7");
        try (InputStreamReader in = new InputStreamReader(url.openStream())) {
            return Arrays.asList(new Gson().fromJson(in, Playlist[].class));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRowPlaysAndItsOptionsQueueAndPlayNext() throws Exception {
        openHome();
        row(0).findViewById(R.id.play_track).performClick();
        // The row's play button makes its track the current one.
        assertEquals(tracks.get(0).getTrackUid(), MyApplication.currentTrack.getTrackUid());
        // the playing row shows the marker in place of its number; the others keep their numbers
        ImageView marker = row(0).findViewById(R.id.album_equlizar);
        assertEquals(View.VISIBLE, marker.getVisibility());
        // The marker's drawable is a GradientDrawable whose colour must be equalizer_marker.
        assertEquals(activity.getColor(R.color.equalizer_marker), ((GradientDrawable) marker.getDrawable()).getColor().getDefaultColor());
        assertEquals(View.INVISIBLE, row(0).findViewById(R.id.track_index).getVisibility());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.track_index).getVisibility());
        screenshot("home-playing");
        // Resets the queue to track 0 at index 0 so the order checks below start from a known
        // state.
        MyApplication.setPlaylist(new ArrayList<>(List.of(tracks.get(0))));
        MyApplication.currentIndex = 0;
        option(2, R.id.add_to_queue);
        // add_to_queue appends at the end: 0, 2.
        assertEquals(List.of(uid(0), uid(2)), queue());
        option(3, R.id.play_next);
        // play_next inserts right after the current index: 0, 3, 2.
        assertEquals(List.of(uid(0), uid(3), uid(2)), queue());
        // a queued track asked to play next moves right after the current one
        option(2, R.id.play_next);
        assertEquals(List.of(uid(0), uid(2), uid(3)), queue());
        assertEquals(activity.getString(R.string.track_already_found_will_play_next), ShadowToast.getTextOfLatestToast());
        // Queuing a track that is already there changes nothing: the queue stays at three and the
        // toast says track_already_found.
        option(3, R.id.add_to_queue);
        assertEquals(activity.getString(R.string.track_already_found), ShadowToast.getTextOfLatestToast());
        assertEquals(3, queue().size());
        // the current track is not moved
        option(0, R.id.play_next);
        assertEquals(activity.getString(R.string.track_already_played), ShadowToast.getTextOfLatestToast());
        // play next on an emptied queue plays the track, whatever the earlier queue's index was
        MyApplication.setPlaylist(new ArrayList<>());
        // Index 2 is out of range for the empty list; the result must still be only uid(1), now
        // playing.
        MyApplication.currentIndex = 2;
        option(1, R.id.play_next);
        assertEquals(List.of(uid(1)), queue());
        assertEquals(uid(1), MyApplication.currentTrack.getTrackUid());

        // turning the device re-creates the activity: the options dialog, its track gone, closes
        row(1).findViewById(R.id.more_song_option).performClick();
        shown(TrackPropertiesDialog.class);
        controller.recreate();
        // recreate builds a new activity, so the field is pointed at it; the old one is destroyed.
        activity = controller.get();
        idleUntil(() -> true);
        assertNull(find(TrackPropertiesDialog.class));
    }

    @Test
    public void theFullPlayerGoesToTheNextTrackAndOpensTheOptionsWithoutPlayNext() {
        openHome();
        MyApplication.setPlaylist(new ArrayList<>(tracks));
        MyApplication.currentIndex = 1;
        // A new MyApplication object is made only to call playCurrentTrack on the queue just set,
        // with track 1 current.
        new MyApplication().playCurrentTrack(false);
        Bundle args = new Bundle();
        args.putBoolean("IsNotification", false);
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.fragmentPlayer, args);
        idleUntilDestination(R.id.fragmentPlayer);
        currentFragment().requireView().findViewById(R.id.next_layout).performClick();
        // next_layout moves the index from 1 to 2 and makes uid(2) current.
        assertEquals(2, MyApplication.currentIndex);
        assertEquals(uid(2), MyApplication.currentTrack.getTrackUid());
        currentFragment().requireView().findViewById(R.id.track_option).performClick();
        View options = shown(TrackPropertiesDialog.class).requireView();
        // The same TrackPropertiesDialog opens from the player, but with play_next and
        // remove_track hidden.
        assertEquals(View.GONE, options.findViewById(R.id.play_next).getVisibility());
        assertEquals(View.GONE, options.findViewById(R.id.remove_track).getVisibility());
    }

    @Test
    public void aTrackGoesIntoANewPlaylistThenAnExistingOneOnce() throws Exception {
        openHome();
        option(0, R.id.add_to_playList);
        shown(AddToPlaylistDialog.class).requireView().findViewById(R.id.create_new_playList).performClick();
        View create = shown(CreatePlaylistDialog.class).requireView();
        create.findViewById(R.id.create_new_playList).performClick();
        // Creating with an empty name sets playlistinsertnameerror on the name field, and nothing
        // is created.
        assertEquals(activity.getString(R.string.playlistinsertnameerror), ((EditText) create.findViewById(R.id.playlistname)).getError().toString());
        ((EditText) create.findViewById(R.id.playlistname)).setText("Road trip");
        create.findViewById(R.id.create_new_playList).performClick();
        // the created playlist holds the track, and the add dialog opens again and lists it
        RecyclerView mine = shown(AddToPlaylistDialog.class).requireView().findViewById(R.id.myPlayList);
        idleUntil(() -> mine.getAdapter().getItemCount() == 1);
        assertEquals("Road trip", myPlaylists().get(0).getPlaylistnames().getTitle());
        assertEquals(List.of(uid(0)), myPlaylists().get(0).getTracks());
        // Measure specs of 0 are UNSPECIFIED; with the 1000 by 1000 layout the list gets child
        // views, so row 0's add button exists to tap.
        mine.measure(0, 0);
        mine.layout(0, 0, 1000, 1000);
        mine.getChildAt(0).findViewById(R.id.add_to_plaulist).performClick();
        // Adding uid(0) to a playlist that already holds it gives track_already_found.
        assertEquals(activity.getString(R.string.track_already_found), ShadowToast.getTextOfLatestToast());
        // Dismissed so the next lookup finds only the fresh add dialog, since find returns the
        // first match.
        find(AddToPlaylistDialog.class).dismiss();

        // another track goes into the existing playlist
        option(1, R.id.add_to_playList);
        RecyclerView again = shown(AddToPlaylistDialog.class).requireView().findViewById(R.id.myPlayList);
        idleUntil(() -> again.getAdapter().getItemCount() == 1);
        again.measure(0, 0);
        again.layout(0, 0, 1000, 1000);
        again.getChildAt(0).findViewById(R.id.add_to_plaulist).performClick();
        // The add finishes later than the click, so the test waits for the track_added toast
        // before reading the playlist back.
        idleUntil(() -> activity.getString(R.string.track_added_yo_playList).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of(uid(0), uid(1)), myPlaylists().get(0).getTracks());
        // After the second add the playlist holds 0, 1 and its trackno is 2.
        assertEquals(2, (int) myPlaylists().get(0).getTrackno());

        // a failed update shows the retry dialog
        option(2, R.id.add_to_playList);
        RecyclerView third = shown(AddToPlaylistDialog.class).requireView().findViewById(R.id.myPlayList);
        idleUntil(() -> third.getAdapter().getItemCount() == 1);
        third.measure(0, 0);
        third.layout(0, 0, 1000, 1000);
        // Only the next playlist/modify request fails with 500, so the playlist keeps its two
        // tracks and the retry dialog opens.
        api.failNext("playlist/modify", 500);
        third.getChildAt(0).findViewById(R.id.add_to_plaulist).performClick();
        assertNotNull(shown(NoInternetDialogFragment.class));
        assertEquals(2, myPlaylists().get(0).getTracks().size());
    }

    @Test
    public void aFailedCreateShowsTheRetryDialogAndRetryCreates() throws Exception {
        openHome();
        option(0, R.id.add_to_playList);
        shown(AddToPlaylistDialog.class).requireView().findViewById(R.id.create_new_playList).performClick();
        // cancel goes back to the add dialog
        shown(CreatePlaylistDialog.class).requireView().findViewById(R.id.cancel).performClick();
        shown(AddToPlaylistDialog.class).requireView().findViewById(R.id.create_new_playList).performClick();
        View create = shown(CreatePlaylistDialog.class).requireView();
        ((EditText) create.findViewById(R.id.playlistname)).setText("Late night");
        // Only the create request fails; retry sends it again.
        api.failNext("newplaylist", 500);
        create.findViewById(R.id.create_new_playList).performClick();
        shown(NoInternetDialogFragment.class).requireView().findViewById(R.id.retry).performClick();
        idleUntil(() -> {
            try {
                return myPlaylists().size() == 1;
            } catch (Exception e) {
                // The lambda cannot throw checked exceptions, so a failed read is wrapped in
                // AssertionError and ends the test at once.
                throw new AssertionError(e);
            }
        });
        // The retried create still carries the track it was opened for.
        assertTrue(myPlaylists().get(0).getTracks().contains(uid(0)));
    }

    /**
     * Boxed to match getTrackUid and to compare equal inside the List.of checks against queue().
     */
    private Integer uid(int position) {
        return tracks.get(position).getTrackUid();
    }
}
