/*
 * Handles a tap on one drawer section. It builds arguments from the section's title and id, locks
 * the drawer closed, then picks the navigation destination in the hosting MainActivity from the
 * section's type id. Type 10 instead gets its own bundle that carries only the section's url.
 * Every step casts the parent adapter's context to MainActivity, so the listener works only inside
 * that activity.
 */
package app.home.adapters

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import com.evranix.GalasatIraqi.R
import com.evranix.masterPackage.models.SectionsItem
import com.evranix.masterPackage.view.activity.MainActivity

class SectionClickListener(
    private val parentAdapter: DrawerMenuAdapter,
    private val section: SectionsItem
): View.OnClickListener {
    override fun onClick(v: View?) {
        // The arguments are built before the type is checked, so a null sectionUid throws even for
        // type 10, which never uses the id.
        val bundle = bundleOf("screenTitle" to section.sectionCultures.sectionTitle)
        bundle.putInt("sectionId", section.sectionUid!!)
        (parentAdapter.context as MainActivity).findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        when(section.sectionTypeId){
            1->{
                (parentAdapter.context as MainActivity).navController.navigate(R.id.fragmentMain, bundle)
            }
            2->{
                (parentAdapter.context as MainActivity).navController.navigate(R.id.fragmentTrackList, bundle)
            }
            3->{
                (parentAdapter.context as MainActivity).navController.navigate(R.id.fragmentAllAlbums, bundle)
            }
            6->{
                (parentAdapter.context as MainActivity).navController.navigate(R.id.fragmentAllPlaylists, bundle)
            }
            9->{
                (parentAdapter.context as MainActivity).navController.navigate(R.id.fragmentAllArtists, bundle)
            }
            10->{
                // The web view destination gets a fresh bundle with only "link", not the title and
                // id built above.
                val b = Bundle().apply {
                    putString("link", section.url)
                }
                (parentAdapter.context as MainActivity).navController.navigate(R.id.webBiew, b)
            }
        }
    }
}
