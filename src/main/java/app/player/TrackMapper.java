package app.player;

import app.api.viewmodel.ArtistPageRequest;
import app.api.viewmodel.ArtistSearchRequest;
import app.api.viewmodel.PlaylistSearchRequest;
import app.library.factory.TracksAlbumsArtistsPlaylistsViewModelFactory;

public final class TrackMapper extends f.y.c.k_2 implements f.y.b.l_2<i.a.a.m0.k_2<? extends Object>, TracksAlbumsArtistsPlaylistsViewModelFactory> {
    public static final TrackMapper INSTANCE = new TrackMapper();

    public TrackMapper() {
        super(1);
    }

    /**
     * Argument order follows the TracksAlbumsArtistsPlaylistsViewModelFactory constructor; the
     * last three lookups are cast, so a result of another type throws ClassCastException here.
     */
    @Override
    public Object invoke(Object obj) {
        i.a.a.m0.k_2 receiver = (i.a.a.m0.k_2) obj;
        f.y.c.j.e(receiver, "$receiver");
        return new TracksAlbumsArtistsPlaylistsViewModelFactory(((i.a.a.h) receiver).c().a(i.a.a.a.c(new StreamTypeRef()), null), (ArtistSearchRequest) ((i.a.a.h) receiver).c().a(i.a.a.a.b(new ShuffleTypeRef().a), null), (ArtistPageRequest) ((i.a.a.h) receiver).c().a(i.a.a.a.b(new ProgressTypeRef().a), null), (PlaylistSearchRequest) ((i.a.a.h) receiver).c().a(i.a.a.a.b(new PodcastTypeRef().a), null));
    }
}
