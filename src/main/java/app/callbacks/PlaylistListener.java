/*
 * Callback that hands over one Playlist, usable as a lambda.
 */
package app.callbacks;

import com.evranix.masterPackage.models.Playlist;

public interface PlaylistListener {
    public void onPlaylist(Playlist playlist);
}
