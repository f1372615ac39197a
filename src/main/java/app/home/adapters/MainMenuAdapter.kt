/*
 * Shows the drawer menu as a list of groups. Each row holds one SectionGroupModel and shows the
 * group title and a separator above a vertical RecyclerView, which DrawerMenuAdapter fills with
 * that group's sections. The adapter keeps the list it was given and reads it on every bind and
 * count, so whoever changes that list must notify the adapter afterwards.
 */
package app.home.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evranix.GalasatIraqi.R
import com.evranix.masterPackage.models.SectionGroupModel

class MainMenuAdapter(
    private val context: Context,
    private val menuItems: ArrayList<SectionGroupModel>
): RecyclerView.Adapter<MainMenuAdapter.MenuViewHolder>(){
    /**
     * Finds the row's three views once when the row is inflated, so each later bind reuses them
     * instead of searching the view tree again.
     */
    inner class MenuViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val menuItemsView = itemView.findViewById<RecyclerView>(R.id.menu_items)
        val menuTitleView = itemView.findViewById<TextView>(R.id.menu_title)
        val titleSeparatorView = itemView.findViewById<ImageView>(R.id.title_sperator)
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val model = menuItems[position]
        // groupCultures, isVisible and sections are all asserted non-null, so a group missing any
        // of them throws during bind.
        holder.menuTitleView.text = model.groupCultures!!.title
        // Both branches set visibility because a recycled holder keeps whatever the previous row
        // set. A hidden group still shows its section list, just without the title and separator.
        if (!model.isVisible!!){
            holder.menuTitleView.visibility = View.GONE
            holder.titleSeparatorView.visibility = View.GONE
        } else {
            holder.menuTitleView.visibility = View.VISIBLE
            holder.titleSeparatorView.visibility = View.VISIBLE
        }
        // A new layout manager and DrawerMenuAdapter are made on every bind, so the nested list
        // always shows this row's own sections.
        holder.menuItemsView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        holder.menuItemsView.adapter =  DrawerMenuAdapter(context, model.sections!!)
        // The nested list's size does not depend on its adapter's contents, so RecyclerView can
        // skip some layout passes.
        holder.menuItemsView.setHasFixedSize(true)
        (holder.menuItemsView.adapter as DrawerMenuAdapter).notifyDataSetChanged()
    }

    /**
     * The row is inflated against the parent for its layout params, but with attachToRoot false,
     * because RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MenuViewHolder(
        LayoutInflater.from(context).inflate(R.layout.drawer_menu_main_layout, parent, false)
    )

    override fun getItemCount(): Int = menuItems.size
}
