package app.player;

import app.api.viewmodel.PlaylistEditViewModel;
import app.api.viewmodel.ToggleViewModel;
import app.library.factory.ViewModelProviderFactory;

public final class SessionMapper extends f.y.c.k_2 implements f.y.b.l_2<i.a.a.m0.k_2<? extends Object>, ViewModelProviderFactory> {
    public static final SessionMapper INSTANCE = new SessionMapper();

    public SessionMapper() {
        super(1);
    }

    /**
     * Argument order follows the ViewModelProviderFactory constructor; the second and third
     * lookups are cast, so a mismatched result throws ClassCastException.
     */
    @Override
    public Object f(Object obj) {
        i.a.a.m0.k_2 receiver = (i.a.a.m0.k_2) obj;
        f.y.c.j.e(receiver, "$receiver");
        return new ViewModelProviderFactory(((i.a.a.h) receiver).c().a(i.a.a.a.c(new AlbumTypeRef()), null), (PlaylistEditViewModel) ((i.a.a.h) receiver).c().a(i.a.a.a.b(new GenreTypeRef().a), null), (ToggleViewModel) ((i.a.a.h) receiver).c().a(i.a.a.a.b(new LyricsTypeRef().a), null));
    }
}
