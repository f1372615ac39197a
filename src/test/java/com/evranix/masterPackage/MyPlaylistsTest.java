/*
 * Exercises the my-playlists screen against the HTTP API at api.baseUrl(). Playlists are created
 * and read back with plain HttpURLConnection requests for user u-7, while the UI is driven through
 * the RecyclerView, the settings sheet and its dialogs. row() measures and lays out a list by hand
 * so that the view holder for a position exists before it is clicked. Failures are armed with
 * api.failNext right before the action they should hit, and each retry dialog's Retry is expected
 * to repeat that request. shown/find look for a showing dialog in both fragment managers.
 */
package com.evranix.masterPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.models.Playlist;
import com.evranix.masterPackage.models.Track;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.playlist.dialog.DeletePlaylistDialog;
import app.playlist.dialog.EditPlaylistNameDialog;
import app.playlist.dialog.NoInternetDialogFragment;
import app.playlist.dialog.PlaylistSettingsSheet;
import app.playlist.dialog.TrackPropertiesDialog;

/** My playlists: paging, the settings sheet's rename and delete, and removing a track in a playlist's details. */
public class MyPlaylistsTest extends AppTestBase {

    /**
     * Waits until the adapter exists and holds exactly the expected count; with 12 playlists on
     * the server the first page gives 10.
     */
    private RecyclerView openMyPlaylists(int expectedRows) {
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.fragmentMyPlayList);
        idleUntilDestination(R.id.fragmentMyPlayList);
        RecyclerView rows = currentFragment().requireView().findViewById(R.id.allPlaylist_recyclerView);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == expectedRows);
        return rows;
    }

    private View row(RecyclerView rows, int position) {
        // The list is measured and laid out at a fixed 1000x300 size so that the holder for the
        // position is bound. findViewHolderForAdapterPosition returns null for an unbound row, and
        // the call on it would then throw.
        rows.scrollToPosition(position);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 300);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private View openSettings(RecyclerView rows, int position) {
        row(rows, position).findViewById(R.id.goto_imageView).performClick();
        return shown(PlaylistSettingsSheet.class).requireView();
    }

    /**
     * Polls until a showing dialog of the type exists, then returns it.
     */
    private <T extends DialogFragment> T shown(Class<T> type) {
        idleUntil(() -> find(type) != null);
        return find(type);
    }

    private <T extends DialogFragment> T find(Class<T> type) {
        // the details' rows open their options in the screen's own fragment manager
        return java.util.stream.Stream.concat(activity.getSupportFragmentManager().getFragments().stream(),
                        currentFragment().getParentFragmentManager().getFragments().stream()).filter(type::isInstance).map(type::cast)
                .filter(f -> f.getDialog() != null && f.getDialog().isShowing()).findFirst().orElse(null);
    }

    private void rename(View settings, String title) {
        settings.findViewById(R.id.renamePlaylist_textView).performClick();
        View edit = shown(EditPlaylistNameDialog.class).requireView();
        ((EditText) edit.findViewById(R.id.playlistname)).setText(title);
        edit.findViewById(R.id.update).performClick();
    }

    /**
     * A body is written only when json is non-null, which keeps GET requests free of output.
     * HttpURLConnection throws from getInputStream on a status of 400 or more, so a failed setup
     * request fails the test. The loop reads until read reports no more characters.
     */
    private String send(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(api.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            StringBuilder b = new StringBuilder();
            char[] buf = new char[4096];
            for (int n; (n = in.read(buf)) > 0; ) b.append(buf, 0, n);
            return b.toString();
        }
    }

    /**
     * String concatenation turns a null trackId into the JSON literal, giving "trackId":null.
     */
    private void createPlaylists(int count, Integer trackId) throws Exception {
        for (int i = 1; i <= count; i++)
            send("POST", "playlist/newPlaylist", "{\"playListTitle\":\"List " + i + "\",\"userId\":\"u-7\",\"trackId\":" + trackId + "}");
    }

    private List<Playlist> myPlaylists() throws Exception {
        // Reads the server's view of u-7's playlists (first page of 20), which the assertions
        // treat as the ground truth.
        return Arrays.asList(new Gson().fromJson(send("GET", "playlist/3?pagesize=20&pageno=1&issystem=false&isRandom=false&userId=u-7", null), Playlist[].class));
    }

    private List<String> titles(RecyclerView rows) {
        // Reads the titles the adapter holds, which shows what is loaded even if it is not yet on
        // screen.
        return ((app.home.adapters.MyPlaylistAdapter) rows.getAdapter()).myPlaylist.stream().map(p -> p.getPlaylistnames().getTitle()).collect(Collectors.toList());
    }

    @Test
    public void myPlaylistsPageOnScrollAndTheSheetRenamesAndDeletes() throws Exception {
        launchSignedIn();
        createPlaylists(12, null);
        RecyclerView rows = openMyPlaylists(10);
        // Lays out the first row so the list has children and the later scrollBy actually scrolls.
        row(rows, 0);
        rows.scrollBy(0, 100_000);
        // the next page, not page 1 again
        idleUntil(() -> rows.getAdapter().getItemCount() == 12);
        // 12 distinct titles mean page 2 was appended; reloading page 1 would repeat ten titles.
        assertEquals(12, titles(rows).stream().distinct().count());

        rename(openSettings(rows, 0), "Gym");
        // the list is rebuilt from page 1 once the sheet reports the change
        idleUntil(() -> find(PlaylistSettingsSheet.class) == null);
        RecyclerView rebuilt = currentFragment().requireView().findViewById(R.id.allPlaylist_recyclerView);
        idleUntil(() -> rebuilt.getAdapter().getItemCount() == 10 && titles(rebuilt).contains("Gym"));
        assertEquals("Gym", myPlaylists().get(0).getPlaylistnames().getTitle());

        // Row 1 is "List 2". After the delete 11 remain, and the server lists the renamed first
        // playlist followed by "List 3".
        openSettings(rebuilt, 1).findViewById(R.id.deletePlaylist_textView).performClick();
        shown(DeletePlaylistDialog.class).requireView().findViewById(R.id.delete).performClick();
        idleUntil(() -> find(PlaylistSettingsSheet.class) == null);
        assertEquals(11, myPlaylists().size());
        assertEquals(List.of("Gym", "List 3"), myPlaylists().subList(0, 2).stream().map(p -> p.getPlaylistnames().getTitle()).collect(Collectors.toList()));
    }

    @Test
    public void turningTheDeviceClosesTheSettingsSheetAndItsRenameDialog() throws Exception {
        launchSignedIn();
        createPlaylists(1, null);
        // Both the settings sheet and the rename dialog on top of it are open before the rotation.
        openSettings(openMyPlaylists(1), 0).findViewById(R.id.renamePlaylist_textView).performClick();
        shown(EditPlaylistNameDialog.class);
        controller.recreate();
        activity = controller.get();
        idleUntil(() -> true);
        assertNull(find(EditPlaylistNameDialog.class));
        assertNull(find(PlaylistSettingsSheet.class));
    }

    @Test
    public void aPlaylistWithoutAnImageListOpensItsDetails() throws Exception {
        launchSignedIn();
        createPlaylists(1, null);
        // The trackImages field is removed from the JSON, so the parsed Playlist has no image list
        // when it is handed to the details screen.
        JsonObject json = new Gson().toJsonTree(myPlaylists().get(0)).getAsJsonObject();
        json.remove("trackImages");
        Bundle args = new Bundle();
        args.putParcelable("playlistObj", new Gson().fromJson(json, Playlist.class));
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.fragmentMyPlaylistDetails, args);
        idleUntilDestination(R.id.fragmentMyPlaylistDetails);
        // Even without an image list, the details screen shows the photo layout.
        assertEquals(View.VISIBLE, currentFragment().requireView().findViewById(R.id.photo_layout1).getVisibility());
    }

    @Test
    public void aFailedRenameShowsTheRetryDialogAndRetryRenames() throws Exception {
        launchSignedIn();
        createPlaylists(1, null);
        View settings = openSettings(openMyPlaylists(1), 0);
        // Armed after the sheet is open, so the failure hits the rename's request and not the
        // loading of the list.
        api.failNext("playlist/modify", 500);
        rename(settings, "Sunday");
        shown(NoInternetDialogFragment.class).requireView().findViewById(R.id.retry).performClick();
        idleUntil(() -> find(PlaylistSettingsSheet.class) == null);
        assertEquals("Sunday", myPlaylists().get(0).getPlaylistnames().getTitle());

        // a 200 without a status action is a failure too, for the rename and for the delete
        api.failNext("playlist/modify", 200);
        rename(openSettings(openMyPlaylists(1), 0), "Monday");
        shown(NoInternetDialogFragment.class).requireView().findViewById(R.id.retry).performClick();
        idleUntil(() -> find(PlaylistSettingsSheet.class) == null);
        assertEquals("Monday", myPlaylists().get(0).getPlaylistnames().getTitle());
        // The failure key matches the delete request, so the delete's retry dialog appears in the
        // same way as the rename's.
        api.failNext("/delete", 200);
        openSettings(openMyPlaylists(1), 0).findViewById(R.id.deletePlaylist_textView).performClick();
        shown(DeletePlaylistDialog.class).requireView().findViewById(R.id.delete).performClick();
        shown(NoInternetDialogFragment.class).requireView().findViewById(R.id.retry).performClick();
        idleUntil(() -> find(PlaylistSettingsSheet.class) == null);
        assertEquals(0, myPlaylists().size());
    }

    @Test
    public void aRowOpensItsDetailsWhereAFailedRemovalIsRetried() throws Exception {
        launchSignedIn();
        // Two tracks from section 72: the playlist is created with the first, and the second is
        // added through PUT modify.
        Track[] tracks = new Gson().fromJson(send("GET", "tracks/3?sectionId=72&pageSize=2&pageNo=1", null), Track[].class);
        createPlaylists(1, tracks[0].getTrackUid());
        int id = myPlaylists().get(0).getPlaylistUid();
        send("PUT", "playlist/modify?playlistId=" + id, "{\"add\":[" + tracks[1].getTrackUid() + "],\"userId\":\"u-7\"}");
        // item_vieww is the row's tap target that opens the details destination.
        row(openMyPlaylists(1), 0).findViewById(R.id.item_vieww).performClick();
        idleUntilDestination(R.id.fragmentMyPlaylistDetails);
        RecyclerView trackRows = currentFragment().requireView().findViewById(R.id.playlistTracks_recyclerView);
        idleUntil(() -> trackRows.getAdapter().getItemCount() == 2);
        row(trackRows, 0).findViewById(R.id.more_song_option).performClick();
        // the first removal fails: its retry dialog's Retry removes the track
        api.failNext("playlist/modify", 500);
        shown(TrackPropertiesDialog.class).requireView().findViewById(R.id.remove_track).performClick();
        shown(NoInternetDialogFragment.class).requireView().findViewById(R.id.retry).performClick();
        // the screen is rebuilt with the tracks that remain
        idleUntil(() -> {
            RecyclerView now = currentFragment().requireView().findViewById(R.id.playlistTracks_recyclerView);
            return now.getAdapter().getItemCount() == 1;
        });
        // Only the second track remains on the server, so Retry removed the track that was asked
        // for.
        assertEquals(List.of(tracks[1].getTrackUid()), myPlaylists().get(0).getTracks());
    }
}
