// TEMPORARY placeholder on branch issue6 only, until the real listener compiles (issue 8 closure); never lands on main.
package app.home.adapters;
public final class PlaylistTrackClickListener implements android.view.View.OnClickListener {
    public PlaylistTrackClickListener(PlaylistTrackAdapter a, com.evranix.masterPackage.models.Track x, int y) {}
    public void onClick(android.view.View v) {}
}
