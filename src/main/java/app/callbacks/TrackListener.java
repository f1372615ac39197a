/*
 * Callback that hands over one Track, usable as a lambda.
 */
package app.callbacks;

import com.evranix.masterPackage.models.Track;

public interface TrackListener {
    void onTrack(Track track);
}
