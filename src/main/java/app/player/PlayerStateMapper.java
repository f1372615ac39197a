package app.player;

import app.api.viewmodel.ArtistPageRequest;
import app.api.viewmodel.ArtistSearchRequest;
import app.api.viewmodel.BooleanViewModel;
import app.library.factory.MainViewModelFactory;

public final class PlayerStateMapper extends f.y.c.k_2 implements f.y.b.l_2<i.a.a.m0.k_2<? extends Object>, MainViewModelFactory> {
    public static final PlayerStateMapper INSTANCE = new PlayerStateMapper();

    public PlayerStateMapper() {
        super(1);
    }

    /**
     * Argument order follows the MainViewModelFactory constructor; the last three lookups are
     * cast, so a result of another type throws ClassCastException here.
     */
    @Override
    public Object invoke(Object obj) {
        i.a.a.m0.k_2 receiver = (i.a.a.m0.k_2) obj;
        f.y.c.j.e(receiver, "$receiver");
        return new MainViewModelFactory(((i.a.a.h) receiver).c().a(i.a.a.a.c(new MainTracksTypeRef()), null), (ArtistSearchRequest) ((i.a.a.h) receiver).c().a(i.a.a.a.b(new PlaylistTypeRef().a), null), (ArtistPageRequest) ((i.a.a.h) receiver).c().a(i.a.a.a.b(new ChartTypeRef().a), null), (BooleanViewModel) ((i.a.a.h) receiver).c().a(i.a.a.a.b(new TrackTypeRef().a), null));
    }
}
