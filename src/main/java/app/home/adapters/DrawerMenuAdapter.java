/*
 * Lists the drawer's sections, each row showing the section title and the first of its images.
 * Tapping a row passes this adapter and that row's section to SectionClickListener. The section
 * list is supplied at construction and kept by reference, so the row count always matches that
 * list's current size. Every bind builds a fresh Glide request and a fresh click listener for the
 * row it fills.
 */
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

import java.util.List;

public final class DrawerMenuAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Kept by reference. A null element is accepted here but makes the bind for its row throw when
     * the title is read.
     */
    public List<SectionsItem> sections;


    public final class DrawerMenuViewHolder extends RecyclerView.ViewHolder {

        public ImageView menuItemImage;
        public TextView menuItemTitle;


        public DrawerMenuViewHolder(View itemView) {
            super(itemView);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, "itemView");
            menuItemImage = itemView.findViewById(R.id.menu_item_image);
            menuItemTitle = itemView.findViewById(R.id.menu_item_title);

        }
    }

    /**
     * Both arguments must be non-null, or the Intrinsics checks throw.
     */
    public DrawerMenuAdapter(Context context, List<SectionsItem> sections) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sections, "sections");
        this.context = context;
        this.sections = sections;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");

            // attachToRoot is false, so RecyclerView attaches the row while the parent still
            // supplies its layout params.
            View itemView = LayoutInflater.from(context).inflate(R.layout.drawer_menu_item, parent, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView, "LayoutInflater.from(cont\u2026menu_item, parent, false)");
            return new DrawerMenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates DrawerMenuViewHolder instances.
        DrawerMenuViewHolder holder = (DrawerMenuViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");

            SectionsItem section = sections.get(position);
            TextView textView = holder.menuItemTitle;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "holder.menu_item_title");
            // A null section yields null cultures, and checkNotNull then throws. Every listed
            // section therefore needs non-null cultures.
            SectionCultures sectionCultures = section != null ? section.getSectionCultures() : null;
            kotlin.jvm.internal.Intrinsics.checkNotNull(sectionCultures);
            textView.setText(sectionCultures.getSectionTitle());

            // Only the first section image is used; a section with no images loads none.
            String str = section.getSectionImages().isEmpty() ? null : ApiConfig.INSTANCE.getApiURL() + section.getSectionImages().get(0).getMediaPath();
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
            com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = requestManager.load(str);
            // Shows a copy at 10% of the target size first; the track adapters in this package use
            // 1%.
            requestBuilder.thumbnail(0.1f);
        requestBuilder.into(holder.menuItemImage);
            // The listener is rebuilt on each bind so it captures the section now shown in this
            // row, not the one shown before recycling.
            holder.itemView.setOnClickListener(new SectionClickListener(this, section));
    }


    @Override
    public int getItemCount() {
        return sections.size();

    }

}
