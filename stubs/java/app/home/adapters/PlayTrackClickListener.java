// TEMPORARY placeholder on branch issue6 only, until the real listener compiles (issue 8 closure); never lands on main.
package app.home.adapters;
public final class PlayTrackClickListener implements android.view.View.OnClickListener {
    public PlayTrackClickListener(PlaylistTrackAdapter a, int x) {}
    public void onClick(android.view.View v) {}
}
