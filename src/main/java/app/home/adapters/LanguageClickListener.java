/*
 * Makes the clicked row the only selected language: it clears every model's flag, sets the flag at
 * the captured position, then calls notifyDataSetChanged so visible rows redraw their icons and
 * the adapter updates selectedLanguage while rebinding.
 */
package app.home.adapters;

import android.view.View;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final int position;

    public LanguageClickListener(LanguageAdapter languageAdapter, int position) {
        this.adapter = languageAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int length = this.adapter.languages.size();
        for (int i = 0; i < length; i++) {
            this.adapter.languages.get(i).setSelected(false);
        }
        this.adapter.languages.get(this.position).setSelected(true);
        this.adapter.notifyDataSetChanged();
    }
}
