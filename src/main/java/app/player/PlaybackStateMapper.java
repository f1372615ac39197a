package app.player;

import app.api.viewmodel.ArtistsViewModel;

public final class PlaybackStateMapper extends f.y.c.k_2 implements f.y.b.l_2<i.a.a.m0.m_2, ArtistsViewModel> {
    public static final PlaybackStateMapper INSTANCE = new PlaybackStateMapper();

    public PlaybackStateMapper() {
        super(1);
    }

    /**
     * Builds a new ArtistsViewModel per call; obj must be an m_2 that is also an i.a.a.h.
     */
    @Override
    public Object invoke(Object obj) {
        i.a.a.m0.m_2 receiver = (i.a.a.m0.m_2) obj;
        f.y.c.j.e(receiver, "$receiver");
        return new ArtistsViewModel(((i.a.a.h) receiver).c().a(i.a.a.a.c(new ArtistsArgumentTypeRef()), null));
    }
}
