// TEMPORARY placeholder on branch issue3 only, until the real listener compiles (issue 8 closure); never lands on main.
package app.home.adapters;
public final class TrackOptionClickListener implements android.view.View.OnClickListener {
    public TrackOptionClickListener(TrackListAdapter a, com.evranix.masterPackage.models.Track x) {}
    public void onClick(android.view.View v) {}
}
