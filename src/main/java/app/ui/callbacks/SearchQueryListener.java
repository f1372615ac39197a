/*
 * Responds to search typing and submission on FragmentSearch. Both paths clear the fragment's
 * lists before searching, and submission also records the query in persisted history.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import app.common.PrefsHelper;

import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.view.fragment.FragmentSearch;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final FragmentSearch fragment;

    @Override
    public boolean onQueryTextSubmit(String str) {
        // The lists are cleared before searching, so old results never mix with new ones.
        fragment.resetLists();
        if (str.length() > 0) {
            // Inserting at index 0 puts the newest query first. An empty submit is not added, but
            // history is still saved and the search still runs.
            fragment.previousSearches.add(0,str);
        }

        // The history is converted to a set before saving, which drops duplicate queries.
        PrefsHelper.putStringSet("presearchtext", kotlin.collections.CollectionsKt.toSet(fragment.previousSearches));
        fragment.search(str);

        // Returning false lets SearchView carry out its default submit action.
        return false;
    }

    public SearchQueryListener(FragmentSearch fragmentSearch) {
        this.fragment = fragmentSearch;
    }

    @Override
    public boolean onQueryTextChange(String str) {

        // The lists are cleared on every keystroke, including those too short to trigger a search.
        fragment.resetLists();

        View searchView = this.fragment._$_findCachedViewById(R.id.search_view_neue);
        ((SearchView) searchView).setBackgroundColor(fragment.getResources().getColor(R.color.white));

        // A search runs only from three characters, so "ab" just clears the lists and "abc"
        // searches.
        if (str.length() > 2) {
            fragment.search(str);
        }
        // Returning true marks the change as handled.
        return true;
    }
}
