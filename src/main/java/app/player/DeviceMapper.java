package app.player;

import app.api.viewmodel.ToggleViewModel;

public final class DeviceMapper extends f.y.c.k_2 implements f.y.b.l_2<i.a.a.m0.m_2, ToggleViewModel> {
    public static final DeviceMapper INSTANCE = new DeviceMapper();

    public DeviceMapper() {
        super(1);
    }

    /**
     * Each call creates a new ToggleViewModel; obj must be an m_2 that is also an i.a.a.h.
     */
    @Override
    public Object f(Object obj) {
        i.a.a.m0.m_2 receiver = (i.a.a.m0.m_2) obj;
        f.y.c.j.e(receiver, "$receiver");
        return new ToggleViewModel(((i.a.a.h) receiver).c().a(i.a.a.a.c(new ImageTypeRef()), null));
    }
}
