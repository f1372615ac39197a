/*
 * Drives the artist, album and playlist detail screens with the same argument a card tap would
 * pass. launchHome saves a signed-in user and waits for the main destination, so the nav
 * controller exists. navigate then turns JSON into the model with Gson, puts it in the screen's
 * arguments, waits for the destination and returns the new screen's root view. Tests wait on
 * adapter counts and visibility, click follow, retry, view more and play all, and check both the
 * shown text and the server's stored state through get. dialog finds a showing retry dialog in
 * either of two fragment managers.
 */
package com.evranix.masterPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.application.MyApplication;
import com.evranix.masterPackage.models.Album;
import com.evranix.masterPackage.models.Artist;
import com.evranix.masterPackage.models.Playlist;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.common.DurationFormat;
import app.common.PrefsHelper;
import app.playlist.dialog.NoInternetDialogFragment;

/** Artist, album and playlist details, opened with the argument a card tap passes. */
public class DetailsTest extends AppTestBase {
    /**
     * The %d is filled with the artist id. Starting with followersNo 10 and isUserLike false gives
     * the follow tests their baseline: one follow should give 11, an unfollow 10 again.
     */
    private static final String ARTIST = "{\"artistId\":%d,\"artistImage\":\"images/artist1.png\",\"artistCultures\":{\"artistName\":\"Amber Lane\"},\"followersNo\":10,\"isUserLike\":false}";

    /**
     * Home must be launched first so the nav host and the saved user exist before navigate runs.
     */
    private View open(int destination, String key, String json, Class<? extends Parcelable> type) {
        launchHome();
        return navigate(destination, key, json, type);
    }

    private void launchHome() {
        // The user is saved before launch so the app starts signed in; its id u-7 later appears as
        // the userid in the URL that get checks.
        PrefsHelper.putString("userObject", "{\"userId\":\"u-7\",\"name\":\"Rana Saleh\"}");
        launch();
        idleUntilDestination(R.id.fragmentMain);
    }

    /**
     * The model is parcelled under the key the screen expects. Waiting for the destination makes
     * currentFragment the new screen, and requireView throws if that screen has no view.
     */
    private View navigate(int destination, String key, String json, Class<? extends Parcelable> type) {
        Bundle args = new Bundle();
        args.putParcelable(key, new Gson().fromJson(json, type));
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(destination, args);
        idleUntilDestination(destination);
        return currentFragment().requireView();
    }

    @Test
    public void anArtistShowsItsTracksAndSectionsAndFollowThenUnfollowChangesTheCount() throws Exception {
        View screen = open(R.id.fragmentArtistDetails, "artistObj", String.format(ARTIST, 1), Artist.class);
        RecyclerView tracks = screen.findViewById(R.id.artistTracks_recyclerView);
        ViewGroup sections = screen.findViewById(R.id.viewContainer_linearLayout);
        // Tracks and sections arrive asynchronously, so both counts are awaited together before
        // any assertion; checking only one of them could race with the other load.
        idleUntil(() -> tracks.getAdapter().getItemCount() == 4 && sections.getChildCount() == 2);
        assertEquals(View.GONE, screen.findViewById(R.id.viewMore_textView).getVisibility());  // a short page: no more
        assertEquals("Amber Lane", text(screen, R.id.artistName_textView));

        // A successful follow swaps the follow container for the following container and raises
        // the shown count from 10 to 11.
        screen.findViewById(R.id.follow_container).performClick();
        idleUntil(() -> screen.findViewById(R.id.following_container).getVisibility() == View.VISIBLE);
        assertEquals("Followers: 11", text(screen, R.id.followersNo_textView));
        // get reads the server directly, proving the like was stored for this user and not only
        // drawn on screen.
        assertTrue(get("artists/3?artistId=1&userid=u-7").contains("\"isUserLike\":true"));

        // Tapping the following container unfollows: the count returns to 10 and the server's
        // isUserLike flips back to false.
        screen.findViewById(R.id.following_container).performClick();
        idleUntil(() -> screen.findViewById(R.id.follow_container).getVisibility() == View.VISIBLE);
        assertEquals("Followers: 10", text(screen, R.id.followersNo_textView));
        assertTrue(get("artists/3?artistId=1&userid=u-7").contains("\"isUserLike\":false"));
    }

    @Test
    public void aFailedFollowLeavesTheCountAndRetryRepeatsIt() {
        View screen = open(R.id.fragmentArtistDetails, "artistObj", String.format(ARTIST, 1), Artist.class);
        // Waiting for the two sections lets the screen's initial load finish before the failure is
        // armed, so the failure lands on the follow request.
        idleUntil(() -> ((ViewGroup) screen.findViewById(R.id.viewContainer_linearLayout)).getChildCount() == 2);
        api.failNext("userlikes", 500);
        screen.findViewById(R.id.follow_container).performClick();
        idleUntil(() -> dialog() != null);
        // While the retry dialog shows, the count is still 10: a failed follow does not increment
        // it.
        assertEquals("Followers: 10", text(screen, R.id.followersNo_textView));
        // Retry repeats the follow; this time it succeeds, so the count becomes 11.
        dialog().requireView().findViewById(R.id.retry).performClick();
        idleUntil(() -> "Followers: 11".equals(text(screen, R.id.followersNo_textView)));
    }

    @Test
    public void aFollowTheServerRefusesShowsAToastAndKeepsTheCount() {
        // For artist 999 this test expects the follow to be refused: a failed_to_connect toast
        // appears, the count stays at 10 and the follow button stays visible.
        View screen = open(R.id.fragmentArtistDetails, "artistObj", String.format(ARTIST, 999), Artist.class);
        screen.findViewById(R.id.follow_container).performClick();
        idleUntil(() -> activity.getString(R.string.failed_to_connect).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Followers: 10", text(screen, R.id.followersNo_textView));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.follow_container).getVisibility());
    }

    @Test
    public void anAlbumOpenedOfflineLoadsOnRetryWithItsHeaderTracksAndSections() {
        launchHome();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored; setting the active network to null
        // makes the device look offline.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        String album = "{\"albumUid\":1,\"coverPath\":\"images/album1.png\",\"albumTitle\":{\"albumTitle\":\"Morning Drive\"},\"trackcount\":3,\"totalDuration\":\"0:07:30\",\"artistName\":[{\"artistName\":\"Amber Lane\"}]}";
        // The album is opened only after going offline, so its first load finds no network and
        // shows the retry dialog.
        View screen = navigate(R.id.fragmentAlbumDetails, "albumObj", album, Album.class);
        idleUntil(() -> dialog() != null);
        // The network must come back before the retry is tapped, or the retry would fail offline
        // again.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        dialog().requireView().findViewById(R.id.retry).performClick();
        RecyclerView tracks = screen.findViewById(R.id.albumTracks_recyclerView);
        // Three tracks match the trackcount of 3 in the album JSON.
        idleUntil(() -> tracks.getAdapter().getItemCount() == 3 && ((ViewGroup) screen.findViewById(R.id.viewContainer_linearLayout)).getChildCount() == 2);
        assertEquals("Morning Drive", text(screen, R.id.albumName_textView));
        assertEquals("Amber Lane", text(screen, R.id.albumArtistName_textView));
        // The expected subtitle is built with the app's own DurationFormat, so the test checks how
        // the parts are combined without hard-coding the formatted duration.
        assertEquals("3 songs " + DurationFormat.formatDuration("0:07:30", activity), text(screen, R.id.albumSongsCountAndDuration_textView));
    }

    @Test
    public void aPlaylistPagesWithViewMoreAndPlayAllQueuesItsTracks() {
        // With trackno 12, the first page shows 10 rows with view more visible; view more fetches
        // the last 2 and then hides itself. The playlist carries two track images, and the second
        // photo layout is expected visible.
        String playlist = "{\"playlistUid\":13,\"playlistnames\":{\"title\":\"Long Weekend\"},\"trackno\":12,\"totalDuration\":\"0:30:00\",\"trackImages\":[\"images/track1.png\",\"images/track2.png\"]}";
        View screen = open(R.id.fragmentPlaylistDetails, "playlistObj", playlist, Playlist.class);
        RecyclerView tracks = screen.findViewById(R.id.playlistTracks_recyclerView);
        View viewMore = screen.findViewById(R.id.viewMore_textView);
        idleUntil(() -> tracks.getAdapter().getItemCount() == 10);
        assertEquals(View.VISIBLE, viewMore.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.photo_layout2).getVisibility());
        viewMore.performClick();
        idleUntil(() -> tracks.getAdapter().getItemCount() == 12);
        assertEquals(View.GONE, viewMore.getVisibility());

        // currentIndex is set to 5 first, so the later check proves play all resets it to 0 rather
        // than leaving a default value.
        MyApplication.currentIndex = 5;
        screen.findViewById(R.id.playSongs_imageView).performClick();
        // Play all queues all 12 tracks, including the 2 fetched by view more, starting from track
        // uid 1, which also becomes the current track.
        assertEquals(12, MyApplication.playlist.size());
        assertEquals(Integer.valueOf(1), MyApplication.playlist.get(0).getTrackUid());
        assertEquals(0, MyApplication.currentIndex);
        assertEquals(Integer.valueOf(1), MyApplication.currentTrack.getTrackUid());
    }

    @Test
    public void anAlbumAndAnArtistSurviveAParcel() {
        // Both JSON strings include list fields (classifyIds, artistIds, artistName), so the round
        // trip covers lists as well as scalars; the checks rely on the models' equals.
        Album album = new Gson().fromJson("{\"albumUid\":1,\"classifyIds\":[4],\"albumTitle\":{\"albumTitle\":\"Morning Drive\"},\"trackcount\":3,\"artistIds\":[1],\"totalDuration\":\"0:07:30\",\"artistName\":[{\"artistName\":\"Amber Lane\"}]}", Album.class);
        Artist artist = new Gson().fromJson("{\"artistId\":1,\"classifyIds\":[4],\"artistCultures\":{\"artistName\":\"Amber Lane\"},\"followersNo\":10,\"isUserLike\":true}", Artist.class);
        assertEquals(album, roundTrip(album, Album.CREATOR));
        assertEquals(artist, roundTrip(artist, Artist.CREATOR));
    }

    /**
     * Writes the value to a new Parcel and reads it back with the model's CREATOR.
     */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is rewound to 0; without this the CREATOR
        // would read past the data.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    private static String text(View screen, int id) {
        // Throws if the id is missing or is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private String get(String path) throws Exception {
        // Opens a plain HTTP request to the API's base URL plus the path and returns the whole
        // body as UTF-8; try-with-resources closes the stream.
        try (InputStream in = new URL(api.baseUrl() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Override
    protected NoInternetDialogFragment dialog() {
        // a screen shows its offline dialog on its own fragment manager, its load failures on the activity's
        return (NoInternetDialogFragment) java.util.stream.Stream.concat(activity.getSupportFragmentManager().getFragments().stream(), currentFragment().getParentFragmentManager().getFragments().stream())
                .filter(f -> f instanceof NoInternetDialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing())
                .findFirst().orElse(null);
    }
}
