package app.player;

import app.api.viewmodel.LanguagesRequest;
import app.api.viewmodel.SectionGroupsRequest;
import app.library.factory.StoreConfigViewModelFactory;

public final class PlaylistMapper extends f.y.c.k_2 implements f.y.b.l_2<i.a.a.m0.k_2<? extends Object>, StoreConfigViewModelFactory> {
    public static final PlaylistMapper INSTANCE = new PlaylistMapper();

    public PlaylistMapper() {
        super(1);
    }

    /**
     * Argument order follows the StoreConfigViewModelFactory constructor; the second and third
     * lookups are cast, so a mismatched result throws ClassCastException.
     */
    @Override
    public Object f(Object obj) {
        i.a.a.m0.k_2 receiver = (i.a.a.m0.k_2) obj;
        f.y.c.j.e(receiver, "$receiver");
        return new StoreConfigViewModelFactory(((i.a.a.h) receiver).c().a(i.a.a.a.c(new VolumeTypeRef()), null), (LanguagesRequest) ((i.a.a.h) receiver).c().a(i.a.a.a.b(new EqualizerTypeRef().a), null), (SectionGroupsRequest) ((i.a.a.h) receiver).c().a(i.a.a.a.b(new CookieTypeRef().a), null));
    }
}
