package app.player;

import app.api.viewmodel.BooleanViewModel;

public final class QueueMapper extends f.y.c.k_2 implements f.y.b.l_2<i.a.a.m0.m_2, BooleanViewModel> {
    public static final QueueMapper INSTANCE = new QueueMapper();

    public QueueMapper() {
        super(1);
    }

    /**
     * Each call creates a new BooleanViewModel; obj must be an m_2 that is also an i.a.a.h.
     */
    @Override
    public Object f(Object obj) {
        i.a.a.m0.m_2 receiver = (i.a.a.m0.m_2) obj;
        f.y.c.j.e(receiver, "$receiver");
        return new BooleanViewModel(((i.a.a.h) receiver).c().a(i.a.a.a.c(new UserTypeRef()), null));
    }
}
