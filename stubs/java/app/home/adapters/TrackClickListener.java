// TEMPORARY placeholder on branch issue7 only, until the real listener compiles (issue 8: playCurrentTrack); never lands on main.
package app.home.adapters;
public final class TrackClickListener implements android.view.View.OnClickListener {
    public TrackClickListener(TrackAdapter a, com.evranix.masterPackage.models.Track x) {}
    public void onClick(android.view.View v) {}
}
