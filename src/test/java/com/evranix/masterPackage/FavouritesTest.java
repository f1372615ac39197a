/*
 * Checks the favourite songs and followed artists screens. like stores likes or follows by calling
 * the app's own API binding synchronously before launch. open then navigates and returns the
 * screen's list, and the tests wait on adapter counts, scroll to trigger the next page, and use
 * settle to show no extra rows come. dialog(screen) looks for the retry dialog only in that
 * screen's child fragment manager.
 */
package com.evranix.masterPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.application.MyApplication;
import com.evranix.masterPackage.models.UserLikesObject;
import com.evranix.masterPackage.view.fragment.FragmentMyArtist;

import org.junit.Test;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import org.robolectric.RuntimeEnvironment;

import app.api.MartExpressApi;
import app.player.MartExpressApiTypeRef;
import app.playlist.dialog.NoInternetDialogFragment;

/** The account's favourite songs and followed artists, from the likes and follows the stand-in stored. */
public class FavouritesTest extends AppTestBase {

    /** Likes (type 1) a track or follows (type 3) an artist through the app's own API binding. */
    private void like(int type, int id, boolean like) throws Exception {
        // Gets the API service bound in the application's Kodein container, using the type
        // reference, so the request goes through the same client the screens use.
        MartExpressApi service = KodeinAwareKt.getDirect((MyApplication) RuntimeEnvironment.getApplication()).Instance(TypesKt.TT(new MartExpressApiTypeRef()), null);
        // execute runs the call synchronously, and the body must be true, so a failed like stops
        // the test here instead of showing up later as a wrong row count.
        assertTrue(service.setUserLike(new UserLikesObject(3, like, id, type, "u-7")).execute().body());
    }

    private RecyclerView open(int destination, int list) {
        // No arguments are passed: these screens load for the signed-in user.
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(destination);
        idleUntilDestination(destination);
        return currentFragment().requireView().findViewById(list);
    }

    private void scrollToEnd(RecyclerView list) {
        // The offset is far beyond any list height, so the last row comes into view and paging
        // triggers.
        list.scrollBy(0, 100_000);
    }

    /** Lets any further responses arrive. */
    private void settle() {
        // The 500 ms is a wall-clock deadline; idleUntil keeps the looper running until it passes,
        // so any late response is handled before counts are asserted.
        long end = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void favouriteSongsListTheLikedTracksPageOnScrollAndRebuildOnceAfterAnUnlike() throws Exception {
        for (int id = 1; id <= 12; id++) like(1, id, true);
        launchSignedIn();
        RecyclerView list = open(R.id.myFavoriteSong, R.id.all_tracks);
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        // After settling, the count must still be 10: the first page does not fetch the second
        // page by itself.
        settle();
        assertEquals(10, list.getAdapter().getItemCount());
        scrollToEnd(list);
        idleUntil(() -> list.getAdapter().getItemCount() == 12);

        // unliking elsewhere signals a change: the screen loads its first page again, once
        like(1, 1, false);
        MyApplication.stoppedSignal.setValue(true);
        // With track 1 unliked, 11 likes remain. The reload shows a first page of 10 again, and
        // settling then confirms it is rebuilt once rather than appended to 20.
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        settle();
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Lanterns", title(list, 0));
    }

    @Test
    public void aServerErrorShowsTheRetryDialogWithoutRowsAndRetryLoads() throws Exception {
        like(1, 4, true);
        like(1, 7, true);
        // The failure is armed before launch, so the screen's first liked-tracks request fails.
        api.failNext("userlikedtracks", 500);
        launchSignedIn();
        RecyclerView list = open(R.id.myFavoriteSong, R.id.all_tracks);
        // The screen is captured so the dialog lookup keeps using this fragment's child manager.
        Fragment screen = currentFragment();
        idleUntil(() -> dialog(screen) != null);
        assertEquals(0, list.getAdapter().getItemCount());
        dialog(screen).requireView().findViewById(R.id.retry).performClick();
        // On retry the two liked tracks, 4 and 7, load.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void followedArtistsShowInAThreeColumnGridAndPageOnScroll() throws Exception {
        for (int id = 1; id <= 12; id++) like(3, id, true);
        launchSignedIn();
        RecyclerView grid = open(R.id.fragmentMyArtist, R.id.allArtists_recyclerView);
        // The span count comes from the layout manager the screen sets up, so it is checked before
        // any data arrives.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        idleUntil(() -> grid.getAdapter().getItemCount() == 10);
        scrollToEnd(grid);
        idleUntil(() -> grid.getAdapter().getItemCount() == 12);

        // a 200 without an artist list adds no rows and ends the paging
        api.failNext("userfollowingartists", 200);
        // Opening the screen again creates a new instance, whose first request receives the armed
        // 200.
        RecyclerView empty = open(R.id.fragmentMyArtist, R.id.allArtists_recyclerView);
        // Paging has ended when the pagination helper no longer allows a retry.
        idleUntil(() -> !((FragmentMyArtist) currentFragment()).getPaginationHelper().retryAllowed);
        assertEquals(0, empty.getAdapter().getItemCount());
    }

    private static String title(RecyclerView list, int position) {
        // The row must be laid out, since findViewHolderForAdapterPosition returns null otherwise;
        // position 0 is on screen after the reload.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.song_name)).getText().toString();
    }

    private static NoInternetDialogFragment dialog(Fragment screen) {
        return (NoInternetDialogFragment) screen.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NoInternetDialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing())
                .findFirst().orElse(null);
    }
}
