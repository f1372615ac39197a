package app.player;

import app.api.viewmodel.PlaylistStatusViewModel;
import app.library.factory.EditPlaylistViewModelFactory;

public final class ResultMapper extends f.y.c.k_2 implements f.y.b.l_2<i.a.a.m0.k_2<? extends Object>, EditPlaylistViewModelFactory> {
    public static final ResultMapper INSTANCE = new ResultMapper();

    public ResultMapper() {
        super(1);
    }

    /**
     * Argument order follows the EditPlaylistViewModelFactory constructor; a second lookup result
     * of another type throws ClassCastException.
     */
    @Override
    public Object invoke(Object obj) {
        i.a.a.m0.k_2 receiver = (i.a.a.m0.k_2) obj;
        f.y.c.j.e(receiver, "$receiver");
        return new EditPlaylistViewModelFactory(((i.a.a.h) receiver).c().a(i.a.a.a.c(new LibraryTypeRef()), null), (PlaylistStatusViewModel) ((i.a.a.h) receiver).c().a(i.a.a.a.b(new ErrorTypeRef().a), null));
    }
}
