// TEMPORARY placeholder on branch issue3 only, until the real listener compiles (issue 8 closure); never lands on main.
package app.home.adapters;
public final class PlayClickListener implements android.view.View.OnClickListener {
    public PlayClickListener(TrackListAdapter a, int x) {}
    public void onClick(android.view.View v) {}
}
