/*
 * Turns the fragment's search view white when the view it is registered on is clicked, using the
 * fragment's cached view lookup and resources.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.appcompat.widget.SearchView;


import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.view.fragment.FragmentSearch;

public final class SearchBackgroundClickListener implements View.OnClickListener {

    public final FragmentSearch fragment;

    public SearchBackgroundClickListener(FragmentSearch fragmentSearch) {
        this.fragment = fragmentSearch;
    }

    @Override
    public final void onClick(View view) {

        // The lookup must return a SearchView, or the cast below throws ClassCastException. A null
        // result throws NullPointerException.
        View searchView = this.fragment._$_findCachedViewById(R.id.search_view_neue);

        ((SearchView) searchView).setBackgroundColor(fragment.getResources().getColor(R.color.white));
    }
}
