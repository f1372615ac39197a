/*
 * Reruns a previous search when its row is tapped: it reads the string at its fixed position from
 * the adapter's list at click time and passes it to the adapter's SearchListener.
 */
package app.home.adapters;

import android.view.View;

import app.callbacks.SearchListener;

public final class PreSearchClickListener implements View.OnClickListener {

    private final PreSearchAdapter adapter;

    private final int position ;

    @Override
    public final void onClick(View view) {

        SearchListener searchListener = adapter.searchListener;
        String searchTxt = adapter.searchTexts.get(position);
        searchListener.onSearch(searchTxt);
    }

    public PreSearchClickListener(PreSearchAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }
}
