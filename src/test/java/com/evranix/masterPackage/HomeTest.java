/*
 * Covers the home screen after a signed-in start: the saved user is applied, eight section views
 * fill home_container, and each section is identified by the adapter class of the RecyclerView
 * inside it. Further tests follow show all and an artist card to their destinations, using
 * backStackArguments to read what each tap passed. They also cover drawer items by section type,
 * the web page's loaded link, the retry dialog after a server error, offline start and recreation,
 * and binding recycled rows directly. Native graphics mode makes views render real bitmaps for the
 * screenshot taken in the first test.
 */
package com.evranix.masterPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.models.SectionGroupModel;
import com.evranix.masterPackage.models.SectionsItem;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.common.ConstantKeys;
import app.home.adapters.AlbumAdapter;
import app.home.adapters.ArtistAdapter;
import app.home.adapters.DrawerMenuAdapter;
import app.home.adapters.MainMenuAdapter;
import app.home.adapters.SectionPlaylistAdapter;
import app.home.adapters.TrackListAdapter;

/** Home: the splash with a saved user, the sections, the drawer menu and the web page. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest extends AppTestBase {

    @Test
    public void startWithASavedUserShowsHomeWithTheStandInSections() throws Exception {
        launchSignedIn();
        // Start-up copies the saved user's id into ConstantKeys.uuid and the name into the drawer
        // header.
        assertEquals("u-7", ConstantKeys.uuid);
        assertEquals("Rana Saleh", ((TextView) activity.findViewById(R.id.username)).getText().toString());
        ViewGroup home = activity.findViewById(R.id.home_container);
        // Sections arrive from the network, so the test waits for all eight before reading them.
        idleUntil(() -> home.getChildCount() == 8);
        List<Class<?>> adapters = new ArrayList<>();
        // Each section is a view holding a RecyclerView, and its adapter class shows which kind of
        // section it is.
        for (int i = 0; i < home.getChildCount(); i++) adapters.add(adapterOf(home.getChildAt(i)).getClass());
        // the catalogue's home sections in order: tracks, albums, playlists, artists, tracks, albums, playlists, artists
        assertEquals(List.of(TrackListAdapter.class, AlbumAdapter.class, SectionPlaylistAdapter.class, ArtistAdapter.class,
                TrackListAdapter.class, AlbumAdapter.class, SectionPlaylistAdapter.class, ArtistAdapter.class), adapters);
        // The first section must hold rows, not just an empty adapter.
        assertTrue(adapterOf(home.getChildAt(0)).getItemCount() > 0);
        System.out.println("reached: home screen, " + screenshot("home"));
    }

    @Test
    public void showAllAndACardOpenTheirDestinations() {
        launchSignedIn();
        ViewGroup home = activity.findViewById(R.id.home_container);
        idleUntil(() -> home.getChildCount() == 8);
        // Child 1 is the albums section, by the order asserted in the first test.
        ViewGroup albums = (ViewGroup) home.getChildAt(1);
        String title = ((TextView) albums.findViewById(R.id.screenNameHeader_textView)).getText().toString();
        albums.findViewById(R.id.show_all_button).performClick();
        idleUntilDestination(R.id.fragmentAllAlbums);
        Bundle args = backStackArguments();
        assertEquals(title, args.getString("screenTitle"));
        // Show all passes the section's header title as screenTitle and its id, here 77, as
        // sectionId.
        assertEquals(77, args.getInt("sectionId"));

        // Going back builds a new home view, so home_container is looked up again below instead of
        // reusing the old reference.
        Navigation.findNavController(activity, R.id.nav_host_fragment).popBackStack();
        idleUntilDestination(R.id.fragmentMain);
        // the home screen builds its sections again from a new response
        idleUntil(() -> ((ViewGroup) activity.findViewById(R.id.home_container)).getChildCount() == 8);
        ViewGroup artists = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.home_container)).getChildAt(3);
        RecyclerView list = artists.findViewById(R.id.artistRecycler);
        // Measuring and laying out the list by hand makes it create child views; without this,
        // getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 400);
        list.getChildAt(0).performClick();
        idleUntilDestination(R.id.fragmentArtistDetails);
        // The card passes its Artist as a parcelable under artistObj.
        assertNotNull(backStackArguments().getParcelable("artistObj"));
    }

    @Test
    public void aDrawerSectionNavigatesByItsTypeAndTheWebPageLoadsItsLink() {
        launchSignedIn();
        RecyclerView groups = activity.findViewById(R.id.menuRec);
        // three groups of role 83; the fourth group (role 84) is not in the menu
        assertEquals(3, groups.getAdapter().getItemCount());
        // item returns the row view at a position; the second group row (index 1) is tapped below.
        activity.openDrawer();
        RecyclerView browse = item(groups, 0).findViewById(R.id.menu_items);
        item(browse, 1).performClick();  // section 72, type 2: the track list
        idleUntilDestination(R.id.fragmentTrackList);
        assertEquals(72, backStackArguments().getInt("sectionId"));

        // Navigating back to main resets the screen before a row from the third group is opened.
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.fragmentMain);
        idleUntilDestination(R.id.fragmentMain);
        RecyclerView more = item(activity.findViewById(R.id.menuRec), 2).findViewById(R.id.menu_items);
        item(more, 0).performClick();  // section 80, type 10: the web page with its link
        idleUntilDestination(R.id.webBiew);
        WebView web = currentFragment().requireView().findViewById(R.id.webview);
        // The web view must have loaded exactly the link passed in the destination's arguments.
        assertEquals(backStackArguments().getString("link"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aFailedOrOfflineLoadShowsTheRetryDialogAndRetryLoads() {
        api.failNext("sectionsbyrole", 500);
        launchSignedIn();
        idleUntil(() -> dialog() != null);
        // A server error shows the something_go_wrong message in the dialog.
        assertEquals(activity.getString(R.string.something_go_wrong), ((TextView) dialog().requireView().findViewById(R.id.message)).getText().toString());
        dialog().requireView().findViewById(R.id.retry).performClick();
        ViewGroup home = activity.findViewById(R.id.home_container);
        idleUntil(() -> home.getChildCount() == 8);

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The old network info is kept so it can be restored after the active network is set to
        // null.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // A new home instance checks connectivity as it loads and, finding none, shows the dialog.
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.fragmentMain);
        idleUntil(() -> dialog() != null);
        // The network is restored before the retry is tapped, so the retry can load.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        dialog().requireView().findViewById(R.id.retry).performClick();
        idleUntil(() -> ((ViewGroup) currentFragment().requireView().findViewById(R.id.home_container)).getChildCount() == 8);

        // turning the device with the retry dialog showing: the re-created dialog closes, home loads again
        api.failNext("sectionsbyrole", 500);
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.fragmentMain);
        idleUntil(() -> dialog() != null);
        // recreate destroys the activity, so the field is pointed at the new one. The new home
        // loads its sections, and the re-created dialog must be gone.
        controller.recreate();
        activity = controller.get();
        idleUntil(() -> ((ViewGroup) currentFragment().requireView().findViewById(R.id.home_container)).getChildCount() == 8);
        assertNull(dialog());
    }

    @Test
    public void aRecycledDrawerRowShowsItsGroupsTitleAndASectionWithoutImagesBinds() {
        launchSignedIn();
        Gson gson = new Gson();
        ArrayList<SectionGroupModel> groups = new ArrayList<>(List.of(
                gson.fromJson("{\"groupCultures\":{\"title\":\"Hidden\"},\"isVisible\":false,\"sections\":[]}", SectionGroupModel.class),
                gson.fromJson("{\"groupCultures\":{\"title\":\"Browse\"},\"isVisible\":true,\"sections\":[]}", SectionGroupModel.class)));
        MainMenuAdapter menu = new MainMenuAdapter(activity, groups);
        // One holder is bound to the hidden group and then to the visible one, showing that a
        // recycled row's title and separator become visible again.
        MainMenuAdapter.MenuViewHolder group = menu.createViewHolder(new FrameLayout(activity), 0);
        menu.bindViewHolder(group, 0);
        menu.bindViewHolder(group, 1);
        assertEquals(View.VISIBLE, group.itemView.findViewById(R.id.menu_title).getVisibility());
        assertEquals(View.VISIBLE, group.itemView.findViewById(R.id.title_sperator).getVisibility());

        DrawerMenuAdapter sections = new DrawerMenuAdapter(activity,
                List.of(gson.fromJson("{\"sectionCultures\":{\"sectionTitle\":\"Radio\"},\"sectionImages\":[]}", SectionsItem.class)));
        RecyclerView.ViewHolder section = sections.createViewHolder(new FrameLayout(activity), 0);
        sections.bindViewHolder(section, 0);
        assertEquals("Radio", ((TextView) section.itemView.findViewById(R.id.menu_item_title)).getText().toString());
    }

    private Bundle backStackArguments() {
        // The current back stack entry holds the arguments the last navigation passed.
        NavBackStackEntry entry = Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentBackStackEntry();
        return entry.getArguments();
    }

    private static RecyclerView.Adapter<?> adapterOf(View section) {
        // Relies on findRecycler to find the RecyclerView inside the section.
        RecyclerView list = findRecycler(section);
        return list.getAdapter();
    }
}
