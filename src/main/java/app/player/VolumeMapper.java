package app.player;

import app.library.factory.TracksListViewModelFactory;

public final class VolumeMapper extends f.y.c.k_2 implements f.y.b.l_2<i.a.a.m0.k_2<? extends Object>, TracksListViewModelFactory> {
    public static final VolumeMapper INSTANCE = new VolumeMapper();

    public VolumeMapper() {
        super(1);
    }

    /**
     * Each call creates a new TracksListViewModelFactory; obj must be a k_2 that is also an
     * i.a.a.h.
     */
    @Override
    public Object invoke(Object obj) {
        i.a.a.m0.k_2 receiver = (i.a.a.m0.k_2) obj;
        f.y.c.j.e(receiver, "$receiver");
        return new TracksListViewModelFactory(((i.a.a.h) receiver).c().a(i.a.a.a.c(new ArtworkTypeRef()), null));
    }
}
