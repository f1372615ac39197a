package app.player;

import app.api.viewmodel.LanguagesRequest;

public final class ArtistMapper extends f.y.c.k_2 implements f.y.b.l_2<i.a.a.m0.m_2, LanguagesRequest> {
    public static final ArtistMapper INSTANCE = new ArtistMapper();

    public ArtistMapper() {
        super(1);
    }

    /**
     * Each call creates a new LanguagesRequest; obj must be an m_2 that is also an i.a.a.h.
     */
    @Override
    public Object f(Object obj) {
        i.a.a.m0.m_2 receiver = (i.a.a.m0.m_2) obj;
        f.y.c.j.e(receiver, "$receiver");
        return new LanguagesRequest(((i.a.a.h) receiver).c().a(i.a.a.a.c(new LanguagesArgumentTypeRef()), null));
    }
}
