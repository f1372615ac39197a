package app.player;

import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgSimpleBindingKodein;
import app.library.factory.TracksViewModelFactory;

public final class TracksViewModelFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final TracksViewModelFactoryProvider INSTANCE = new TracksViewModelFactoryProvider();

    public TracksViewModelFactoryProvider() {
        super(1);
    }

    /**
     * Each call creates a new TracksViewModelFactory; obj must be a NoArgBindingKodein.
     */
    @Override
    public Object invoke(Object obj) {
        NoArgSimpleBindingKodein receiver = (NoArgSimpleBindingKodein) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        return new TracksViewModelFactory(receiver.Instance(TypesKt.TT(new TracksRequestTypeRef()), null));
    }
}
