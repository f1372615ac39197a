/*
 * Lists previous search texts in a RecyclerView, one previous_search_item row per string. Binding
 * sets a row's text and attaches a PreSearchClickListener with the adapter and position. That
 * listener reads the public searchTexts and searchListener fields to run the search again through
 * SearchListener.onSearch.
 */
package app.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.SearchListener;
import com.evranix.GalasatIraqi.R;

import java.util.ArrayList;

public final class PreSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private Context context;
    /**
     * Public so the click listener can read the current entry when a row is tapped.
     */
    public ArrayList<String> searchTexts;
    public SearchListener searchListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.previous_search_item, parent, false);
        return new PreSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PreSearchViewHolder pholder = (PreSearchViewHolder) holder;

        pholder.getPreSearchText().setText(searchTexts.get(position));

        // Only the position is captured here and the text is looked up again on click, so the list
        // should change only together with a rebind.
        pholder.itemView.setOnClickListener(new PreSearchClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return searchTexts.size();
    }

    public PreSearchAdapter(Context context, ArrayList<String> searchTxtList,SearchListener searchWithQuery)
    {
        this.context = context;
        this.searchTexts = searchTxtList;
        this.searchListener = searchWithQuery;
    }

    public final class PreSearchViewHolder extends RecyclerView.ViewHolder {
        private TextView preSearchText;

        public final TextView getPreSearchText() {
            return this.preSearchText;
        }

        public PreSearchViewHolder(View itemView) {
            super(itemView);

            preSearchText = (TextView) itemView.findViewById(R.id.preSearchTxt);
        }
    }
}
