/*
 * Drives the search screen end to end: each test stores a signed-in user, launches, taps the home
 * search icon and gets the search fragment's root. It then sets queries on the SearchView and
 * waits until the four result lists reach expected item counts. The expected counts come from what
 * the api object serves, and its failNext makes one named request fail so the retry dialog
 * appears. History is read straight from the "presearchtext" string set in PrefsHelper.
 */
package com.evranix.masterPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evranix.GalasatIraqi.R;

import org.junit.Test;

import java.util.Set;

import app.common.PrefsHelper;

/** Search: the four result sections, the history, the menu and the per-section retry. */
public class SearchTest extends AppTestBase {
    /**
     * LISTS and HEADINGS run in parallel in the order albums, artists, tracks, playlists, and
     * idleUntilCounts expects its counts in this same order.
     */
    private static final int[] LISTS = {R.id.allAlbums_recyclerView, R.id.allArtists_recyclerView, R.id.trackList_recyclerView, R.id.allPlaylist_recyclerView};
    private static final int[] HEADINGS = {R.id.albumtxt, R.id.artisttxt, R.id.trackstxt, R.id.playlisttxt};

    /** Starts signed in and opens search from the home screen's search icon. */
    private View openSearch() {
        // Storing a user object before launch makes start-up go to fragmentMain, which the next
        // wait needs, instead of to login.
        PrefsHelper.putString("userObject", "{\"userId\":\"u-7\",\"name\":\"Rana Saleh\",\"socialEmail\":\"rana@example.org\"}");
        launch();
        idleUntilDestination(R.id.fragmentMain);
        activity.findViewById(R.id.search_imageView).performClick();
        idleUntilDestination(R.id.fragmentSearch);
        // Returns the search fragment's own root, so later lookups search inside it and not the
        // whole activity.
        return currentFragment().requireView();
    }

    /**
     * A list with no adapter yet counts as 0, so a wait for zeros can be met before any results
     * are bound.
     */
    private int count(View root, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(list)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Passes only when all four lists match at the same moment, for example 0, 2, 1, 0 for no
     * albums, two artists, one track and no playlists; fewer than four counts throws inside the
     * wait.
     */
    private void idleUntilCounts(View root, int... counts) {
        idleUntil(() -> {
            for (int i = 0; i < LISTS.length; i++) if (count(root, LISTS[i]) != counts[i]) return false;
            return true;
        });
    }

    @Test
    public void aQueryShowsEachKindInItsOwnSectionAndTheMenuOpensTheDrawer() throws Exception {
        View root = openSearch();
        // "ad" is in one name of each kind: Open Roads, Juniper Road, Meadow, Road Trip
        ((SearchView) root.findViewById(R.id.search_view_neue)).setQuery("ad", true);
        // Submitting with true searches at once, and a count of 1 in every list shows each match
        // went to its own section.
        idleUntilCounts(root, 1, 1, 1, 1);
        for (int heading : HEADINGS) assertEquals(View.VISIBLE, root.findViewById(heading).getVisibility());
        // While results show, the previous-searches panel is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.previous_search_lay).getVisibility());
        // Album and track rows both show their title in playlist_name; artist rows use
        // artist_name.
        assertEquals("Open Roads", ((TextView) item(root.findViewById(R.id.allAlbums_recyclerView), 0).findViewById(R.id.playlist_name)).getText().toString());
        assertEquals("Juniper Road", ((TextView) item(root.findViewById(R.id.allArtists_recyclerView), 0).findViewById(R.id.artist_name)).getText().toString());
        assertEquals("Meadow", ((TextView) item(root.findViewById(R.id.trackList_recyclerView), 0).findViewById(R.id.playlist_name)).getText().toString());
        System.out.println("reached: search results, " + screenshot("search"));

        // typing searches once the text is longer than two characters: "harbor" finds two artists and one track
        ((SearchView) root.findViewById(R.id.search_view_neue)).setQuery("harbor", false);
        idleUntilCounts(root, 0, 2, 1, 0);
        // A section with no results hides its heading, checked here for albums.
        assertEquals(View.GONE, root.findViewById(R.id.albumtxt).getVisibility());
        ((SearchView) root.findViewById(R.id.search_view_neue)).setQuery("zzzz", false);
        idleUntilCounts(root, 0, 0, 0, 0);
        // When no section has a match, the previous-searches panel comes back.
        assertEquals(View.VISIBLE, root.findViewById(R.id.previous_search_lay).getVisibility());
        // (after the counted searches: responses to a search that is replaced may still land after the new one's)
        SearchView search = root.findViewById(R.id.search_view_neue);
        search.setQuery("x".repeat(150), false);
        // The query is capped: 150 characters typed leave 100 in the field.
        assertEquals(100, search.getQuery().length());

        // the menu icon opens the drawer and back closes it first
        // (computeScroll runs the drawer's slide, which a drawn frame would run on a device)
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        root.findViewById(R.id.menu).performClick();
        // The wait uses the activity's isDrawerOpen rather than asking the DrawerLayout directly.
        idleUntil(() -> { drawer.computeScroll(); return activity.isDrawerOpen(); });
        activity.getOnBackPressedDispatcher().onBackPressed();
        idleUntil(() -> { drawer.computeScroll(); return !activity.isDrawerOpen(); });
        // Back only closed the drawer: the search destination is still current.
        assertEquals(R.id.fragmentSearch, currentDestination());
    }

    @Test
    public void theHistorySavesSubmittedQueriesRerunsThemAndClears() {
        View root = openSearch();
        // With no saved history, the empty-history message shows.
        assertEquals(View.VISIBLE, root.findViewById(R.id.noPreviossearch).getVisibility());
        SearchView search = root.findViewById(R.id.search_view_neue);
        search.setQuery("ad", true);
        idleUntilCounts(root, 1, 1, 1, 1);
        // Only submitted queries are saved, here the one submitted text "ad".
        assertEquals(Set.of("ad"), PrefsHelper.getStringSet("presearchtext"));

        search.setQuery("", false);
        RecyclerView history = root.findViewById(R.id.previous_searchTextRecycle);
        // Clearing the text empties the results and lists the one saved query.
        idleUntil(() -> history.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, root.findViewById(R.id.noPreviossearch).getVisibility());
        idleUntilCounts(root, 0, 0, 0, 0);
        // Tapping a history row puts its text back into the query and searches again, so every
        // section returns to 1.
        item(history, 0).performClick();
        assertEquals("ad", search.getQuery().toString());
        idleUntilCounts(root, 1, 1, 1, 1);

        root.findViewById(R.id.deleteAll).performClick();
        // deleteAll removes the key itself, so getStringSet gives null rather than an empty set,
        // and the history list searchRec is hidden.
        assertNull(PrefsHelper.getStringSet("presearchtext"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.noPreviossearch).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.searchRec).getVisibility());
    }

    @Test
    public void aFailedSectionShowsItsRetryAndRetrySearchesItAgain() {
        View root = openSearch();
        // Only the albums request fails, so the other three sections still fill while the retry
        // dialog opens.
        api.failNext("albums", 500);
        ((SearchView) root.findViewById(R.id.search_view_neue)).setQuery("ad", true);
        idleUntil(() -> dialog() != null);
        idleUntilCounts(root, 0, 1, 1, 1);
        assertEquals(activity.getString(R.string.something_go_wrong), ((TextView) dialog().requireView().findViewById(R.id.message)).getText().toString());
        // Retry searches again, and albums reaches 1 with its heading shown.
        dialog().requireView().findViewById(R.id.retry).performClick();
        idleUntilCounts(root, 1, 1, 1, 1);
        assertEquals(View.VISIBLE, root.findViewById(R.id.albumtxt).getVisibility());
    }
}
