/*
 * Shows a list of LanguageModel rows, each with a name and a selected or unselected icon, and lets
 * the user pick one. Selection lives in each model's selected flag: LanguageClickListener rewrites
 * those flags and asks for a full rebind, and binding copies the selected model into
 * selectedLanguage.
 */
package app.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.models.LanguageModel;

import java.util.ArrayList;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<LanguageModel> languages;
    /**
     * Set only while binding a row whose model is selected, so it stays null until such a row is
     * bound and then holds the last selected model that was bound.
     */
    public LanguageModel selectedLanguage;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
        LanguageModel languageModel = this.languages.get(position);
        if (languageModel.getSelected()) {
            languageViewHolder.selectedIcon.setImageResource(R.drawable.ic_selected);
            this.selectedLanguage = languageModel;
        } else {
            languageViewHolder.selectedIcon.setImageResource(R.drawable.ic_select);
        }
        languageViewHolder.languageName.setText(languageModel.getOrginalName());
        // A new listener is made on every bind so that its captured position matches the row this
        // holder now shows.
        languageViewHolder.selectLayout.setOnClickListener(new LanguageClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new LanguageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.language_item, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.languages.size();
    }

    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView selectedIcon;
        public final TextView languageName;
        public final RelativeLayout selectLayout;

        public LanguageViewHolder(View view) {
            super(view);
            this.selectedIcon = (ImageView) view.findViewById(R.id.selecte_icon);
            this.languageName = (TextView) view.findViewById(R.id.languae_name);
            this.selectLayout = (RelativeLayout) view.findViewById(R.id.select_lay);
        }
    }

    public LanguageAdapter(Context context, ArrayList<LanguageModel> arrayList) {
        this.context = context;
        this.languages = arrayList;
    }
}
