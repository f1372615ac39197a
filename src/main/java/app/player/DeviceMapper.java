package app.player;

import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgSimpleBindingKodein;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.api.viewmodel.ToggleViewModel;

public final class DeviceMapper extends Lambda implements Function1 {
    public static final DeviceMapper INSTANCE = new DeviceMapper();

    public DeviceMapper() {
        super(1);
    }

    /**
     * Each call creates a new ToggleViewModel; obj must be an m_2 that is also an i.a.a.h.
     */
    @Override
    public Object invoke(Object obj) {
        NoArgSimpleBindingKodein receiver = (NoArgSimpleBindingKodein) obj;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        return new ToggleViewModel(receiver.Instance(TypesKt.TT(new MartExpressApiTypeRef()), null));
    }
}
