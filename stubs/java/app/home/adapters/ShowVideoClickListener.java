// TEMPORARY placeholder on branch issue10 only, until the real listener compiles (issue 8 closure); never lands on main.
package app.home.adapters;
public final class ShowVideoClickListener implements android.view.View.OnClickListener {
    public ShowVideoClickListener(FavoriteSongAdapter a, int x) {}
    public void onClick(android.view.View v) {}
}
