/*
 * Tests the show all lists of artists, albums, playlists and tracks. open navigates with the
 * screenTitle and sectionId arguments the home screen passes. openAndPage waits for the first 10
 * rows, scrolls to the end once per further page, then confirms that the short last page stops
 * paging. tap swaps the destination for a plain Fragment so only the arguments a row passes are
 * checked. dialog searches both the activity's fragment manager and the current screen's child
 * manager.
 */
package com.evranix.masterPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.recyclerview.widget.RecyclerView;

import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.models.Album;
import com.evranix.masterPackage.models.Artist;
import com.evranix.masterPackage.models.Playlist;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import app.home.adapters.AllArtistsAdapter;
import app.home.adapters.PlaylistAdapter;
import app.home.adapters.AllPlaylistsAdapter;
import app.home.adapters.AddToPlaylistAdapter;
import app.home.adapters.MyPlaylistAdapter;
import app.home.adapters.SectionPlaylistAdapter;
import app.home.adapters.PlaylistTrackAdapter;
import app.playlist.dialog.NoInternetDialogFragment;
import app.ui.callbacks.PagedScreen;

/** The "show all" lists: pages of 10 from the stand-in, the next page on scroll, a tap, the retry dialog. */
public class ListsTest extends AppTestBase {

    @Test
    public void allArtistsPagesOnScrollAndATapOpensTheArtist() {
        RecyclerView list = openAndPage(R.id.fragmentAllArtists, 75, R.id.allArtists_recyclerView, 12);
        // Index 10 is the first row of the second page; the id 11 there shows the second page is
        // appended after the first, in order.
        assertEquals(11, (int) ((AllArtistsAdapter) list.getAdapter()).artists.get(10).getArtistId());
        // Position 11 is the last of the 12 rows.
        Artist artist = tap(list, 11, R.id.fragmentArtistDetails).getParcelable("artistObj");
        assertEquals(12, (int) artist.getArtistId());
    }

    @Test
    public void allAlbumsShowTheArtistPageOnScrollScrollToTheTopAndATapOpensTheAlbum() {
        RecyclerView list = openAndPage(R.id.fragmentAllAlbums, 74, R.id.allAlbums_recyclerView, 12);
        // The to_upp button scrolls the list back to the top; canScrollVertically(-1) becomes
        // false once the first row is fully shown.
        currentFragment().requireView().findViewById(R.id.to_upp).performClick();
        idleUntil(() -> !list.canScrollVertically(-1));
        assertEquals("Amber Lane", ((TextView) item(list, 0).findViewById(R.id.artist_name)).getText().toString());
        Album album = tap(list, 11, R.id.fragmentAlbumDetails).getParcelable("albumObj");
        assertEquals(12, (int) album.getAlbumUid());
    }

    @Test
    public void allPlaylistsPagesOnScrollAndATapOpensThePlaylist() {
        RecyclerView list = openAndPage(R.id.fragmentAllPlaylists, 76, R.id.allPlaylist_recyclerView, 12);
        Playlist playlist = tap(list, 11, R.id.fragmentPlaylistDetails).getParcelable("playlistObj");
        assertEquals(12, (int) playlist.getPlaylistUid());
    }

    @Test
    public void theTrackListShowsItsTitleAndPagesFromTheFirstPage() {
        // A total of 24 means counts of 10, 20 and 24, so three requests in all.
        RecyclerView list = openAndPage(R.id.fragmentTrackList, 72, R.id.trackList_recyclerView, 24);
        PlaylistTrackAdapter adapter = (PlaylistTrackAdapter) list.getAdapter();
        assertEquals(1, (int) adapter.tracks.get(0).getTrackUid());
        // Uid 1 at index 0 and 21 at index 20 show paging starts from the first page with no gaps
        // or repeats.
        assertEquals(21, (int) adapter.tracks.get(20).getTrackUid());
        // The title shown is the screenTitle argument that open passes.
        assertEquals("Everything", ((TextView) currentFragment().requireView().findViewById(R.id.screenName_textView)).getText().toString());
        currentFragment().requireView().findViewById(R.id.to_up).performClick();
        idleUntil(() -> !list.canScrollVertically(-1));
    }

    @Test
    public void aServerErrorOrNoNetworkShowsTheRetryDialogAndRetryLoads() {
        launchSignedIn();
        int[][] screens = {{R.id.fragmentAllArtists, R.id.allArtists_recyclerView}, {R.id.fragmentAllAlbums, R.id.allAlbums_recyclerView},
                {R.id.fragmentAllPlaylists, R.id.allPlaylist_recyclerView}, {R.id.fragmentTrackList, R.id.trackList_recyclerView}};
        // These paths are indexed in parallel with screens, one request path per screen, and each
        // is failed once before its screen opens.
        String[] paths = {"artists/", "albums/", "playlist/", "tracks/"};
        for (int i = 0; i < screens.length; i++) {
            api.failNext(paths[i], 500);
            // Section id 0 is passed here, since only the failure dialog and the retry are
            // checked.
            RecyclerView list = open(screens[i][0], 0, screens[i][1]);
            idleUntil(() -> dialog() != null);
            assertEquals(activity.getString(R.string.something_go_wrong), ((TextView) dialog().requireView().findViewById(R.id.message)).getText().toString());
            dialog().requireView().findViewById(R.id.retry).performClick();
            // Retry must load the first page of 10.
            idleUntil(() -> list.getAdapter().getItemCount() == 10);
        }

        // offline when the playlists open: the retry dialog, and its retry loads
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The current network is kept for restoring, then the active network is set to null to
        // make the device offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RecyclerView list = open(R.id.fragmentAllPlaylists, 76, R.id.allPlaylist_recyclerView);
        idleUntil(() -> dialog() != null);
        // The network is restored before retry, or the retry would fail offline again.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        dialog().requireView().findViewById(R.id.retry).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void aRecycledPlaylistRowShowsItsOwnCoverAndAPlaylistWithoutImagesBinds() {
        launchSignedIn();
        Gson gson = new Gson();
        // The rows cover three cases: an image, an empty image list, and no image list at all,
        // which Gson leaves null.
        ArrayList<Playlist> rows = new ArrayList<>(List.of(
                gson.fromJson("{\"playlistUid\":1,\"playlistnames\":{\"title\":\"One\"},\"trackno\":1,\"trackImages\":[\"images/track1.png\"]}", Playlist.class),
                gson.fromJson("{\"playlistUid\":2,\"playlistnames\":{\"title\":\"Empty\"},\"trackno\":0,\"trackImages\":[]}", Playlist.class),
                gson.fromJson("{\"playlistUid\":3,\"playlistnames\":{\"title\":\"None\"},\"trackno\":0}", Playlist.class)));
        // search, all playlists, add to playlist, my playlists and home
        List<RecyclerView.Adapter> adapters = List.of(new PlaylistAdapter(activity, rows), new AllPlaylistsAdapter(activity, rows),
                new AddToPlaylistAdapter(activity, rows, null), new MyPlaylistAdapter(activity, rows, null), new SectionPlaylistAdapter(activity, rows));
        // Every adapter is built over the same rows, so each binds the same three cases.
        for (RecyclerView.Adapter adapter : adapters) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), 0);
            // The row is given a real 1000 by 300 size before binding, so the cover view has a
            // size when its image is set.
            holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            holder.itemView.layout(0, 0, 1000, 300);
            ImageView cover = holder.itemView.findViewById(R.id.playlist_imageA);
            adapter.bindViewHolder(holder, 0);
            // The cover is set asynchronously, so the test waits until row 0's image appears.
            idleUntil(() -> cover.getDrawable() != null);
            // the row then shows the playlist with no images, then the one with no image list
            for (int position = 1; position <= 2; position++) {
                adapter.bindViewHolder(holder, position);
                // Running the looper once lets pending work settle. The cover must then be empty,
                // showing a recycled row drops the previous playlist's image.
                idleUntil(() -> true);
                assertNull(adapter.getClass().getSimpleName() + " row " + position, cover.getDrawable());
            }
        }
    }

    /** Opens the list with the arguments the home "show all" passes. */
    private RecyclerView open(int destination, int sectionId, int listId) {
        // Mimics the arguments the home show all passes: a fixed title and the section id.
        Bundle args = new Bundle();
        args.putString("screenTitle", "Everything");
        args.putInt("sectionId", sectionId);
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(destination, args);
        idleUntilDestination(destination);
        return currentFragment().requireView().findViewById(listId);
    }

    /** Opens the list, checks its first page of 10, scrolls for each next page and checks that the short last page stops paging. */
    private RecyclerView openAndPage(int destination, int sectionId, int listId, int total) {
        launchSignedIn();
        RecyclerView list = open(destination, sectionId, listId);
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        // (total + 9) / 10 rounds up to the page count. For 12 the loop runs once and waits for
        // min(20, 12) = 12; for 24 it waits for 20 and then 24.
        for (int pages = 2; pages <= (total + 9) / 10; pages++) {
            int expected = Math.min(pages * 10, total);
            scrollToEnd(list);
            idleUntil(() -> list.getAdapter().getItemCount() == expected);
        }
        // One more scroll after the short last page must add nothing, so the count stays at total.
        scrollToEnd(list);
        idleUntil(() -> true);
        assertEquals(total, list.getAdapter().getItemCount());
        // Each page is one attempt, so 12 rows take 2 attempts and 24 take 3; an extra request
        // after the last page would raise the count.
        assertEquals((total + 9) / 10, ((PagedScreen) currentFragment()).getPaginationHelper().attemptCount);
        return list;
    }

    private static void scrollToEnd(RecyclerView list) {
        // The list is laid out at a fixed size so the scroll has real bounds. Scrolling far past
        // the end, then asserting the list cannot scroll further, proves the bottom was reached
        // and paging triggered.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 300);
        list.scrollBy(0, 1_000_000);
        assertFalse(list.canScrollVertically(1));
    }

    /** Taps the row (one of the last) and returns the arguments its destination got. */
    private Bundle tap(RecyclerView list, int position, int destination) {
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // the details screens come with their own issue: a plain fragment takes their place here
        ((FragmentNavigator.Destination) nav.getGraph().findNode(destination)).setClassName(Fragment.class.getName());
        scrollToEnd(list);
        // scrollToEnd brings the last rows into view; assertNotNull fails clearly if the row is
        // not laid out.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull(row);
        row.itemView.performClick();
        idleUntilDestination(destination);
        // Returns the arguments the row's click passed to the destination.
        return nav.getCurrentBackStackEntry().getArguments();
    }

    @Override
    protected NoInternetDialogFragment dialog() {
        // Returns the first dialog that exists and is showing, or null.
        return (NoInternetDialogFragment) Stream.concat(activity.getSupportFragmentManager().getFragments().stream(),
                        currentFragment().getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof NoInternetDialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing())
                .findFirst().orElse(null);
    }
}
