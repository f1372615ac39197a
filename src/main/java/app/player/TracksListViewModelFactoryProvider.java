package app.player;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgBindingKodein;
import app.library.factory.TracksListViewModelFactory;

public final class TracksListViewModelFactoryProvider extends Lambda implements Function1 {
    public static final TracksListViewModelFactoryProvider INSTANCE = new TracksListViewModelFactoryProvider();

    public TracksListViewModelFactoryProvider() {
        super(1);
    }

    /**
     * Each call creates a new TracksListViewModelFactory; obj must be a NoArgBindingKodein.
     */
    @Override
    public Object invoke(Object obj) {
        NoArgBindingKodein receiver = (NoArgBindingKodein) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        return new TracksListViewModelFactory(receiver.Instance(TypesKt.TT(new TracksRequestTypeRef()), null));
    }
}
