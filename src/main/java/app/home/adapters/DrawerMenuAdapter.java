package app.home.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.models.SectionCultures;
import com.evranix.masterPackage.models.SectionsItem;

import app.common.ApiConfig;
import ids.ViewIds;

import java.util.List;

/**
 * Drawer menu with one row per section, showing its title and first image. A tap goes to
 * SectionClickListener.
 */
public final class DrawerMenuAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<SectionsItem> sections;


    public final class DrawerMenuViewHolder extends RecyclerView.ViewHolder {

        public ImageView menuItemImage;
        public TextView menuItemTitle;


        public DrawerMenuViewHolder(View itemView) {
            super(itemView);
            f.y.c.j.e(itemView, "itemView");
            menuItemImage = itemView.findViewById(ViewIds.menu_item_image);
            menuItemTitle = itemView.findViewById(ViewIds.menu_item_title);

        }
    }

    public DrawerMenuAdapter(Context context, List<SectionsItem> sections) {
        super();
        f.y.c.j.e(context, "context");
        f.y.c.j.e(sections, "sections");
        this.context = context;
        this.sections = sections;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        f.y.c.j.e(parent, "parent");

            View itemView = LayoutInflater.from(context).inflate(R.layout.drawer_menu_item, parent, false);
            f.y.c.j.d(itemView, "LayoutInflater.from(cont\u2026menu_item, parent, false)");
            return new DrawerMenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder avh, int position) {
        DrawerMenuViewHolder avh2 = (DrawerMenuViewHolder) avh;
        f.y.c.j.e(avh2, "holder");

            SectionsItem section = sections.get(position);
            TextView textView = avh2.menuItemTitle;
            f.y.c.j.d(textView, "holder.menu_item_title");
            // The title comes from the section's cultures, and a null section gives null cultures
            // here.
            SectionCultures sectionCultures = section != null ? section.getSectionCultures() : null;
            f.y.c.j.c(sectionCultures);
            textView.setText(sectionCultures.getSectionTitle());

            // Only the first section image is used. A section with no images makes get(0) throw
            // while binding.
            String str = ApiConfig.settings.getApiURL() + section.getSectionImages().get(0).getMediaPath();
        n.d.a.i_2 requestManager = n.d.a.b.e(context);
            n.d.a.h<Drawable> requestBuilder = requestManager.j(str);
            requestBuilder.E(0.1f);
        requestBuilder.B(avh2.menuItemImage);
            // The listener captures the section object, not its position.
            avh2.itemView.setOnClickListener(new SectionClickListener(this, section));
    }


    @Override
    public int getItemCount() {
        return sections.size();

    }

}
