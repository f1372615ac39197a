/*
 * Carries PlaylistsRequest, read back from the declared generic superclass at runtime.
 */
package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.PlaylistsRequest;

public final class PlaylistsRequestTypeRef extends TypeReference<PlaylistsRequest> {
}
