package app.player;

import app.library.factory.TracksViewModelFactory;

public final class FavoriteMapper extends f.y.c.k_2 implements f.y.b.l_2<i.a.a.m0.k_2<? extends Object>, TracksViewModelFactory> {
    public static final FavoriteMapper INSTANCE = new FavoriteMapper();

    public FavoriteMapper() {
        super(1);
    }

    /**
     * Each call creates a new TracksViewModelFactory; obj must be a k_2 that is also an i.a.a.h.
     */
    @Override
    public Object invoke(Object obj) {
        i.a.a.m0.k_2 receiver = (i.a.a.m0.k_2) obj;
        f.y.c.j.e(receiver, "$receiver");
        return new TracksViewModelFactory(((i.a.a.h) receiver).c().a(i.a.a.a.c(new MetadataTypeRef()), null));
    }
}
