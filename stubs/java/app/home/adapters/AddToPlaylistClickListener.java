// TEMPORARY placeholder on branch issue10 only, until the real listener compiles (issue 8 closure); never lands on main.
package app.home.adapters;
public final class AddToPlaylistClickListener implements android.view.View.OnClickListener {
    public AddToPlaylistClickListener(FavoriteSongAdapter a, com.evranix.masterPackage.models.Track x) {}
    public void onClick(android.view.View v) {}
}
