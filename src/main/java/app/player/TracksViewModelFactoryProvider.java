/*
 * Kodein binding function that creates a TracksViewModelFactory around the TracksRequest the
 * container resolves on each call. INSTANCE is the single stateless object the binding uses.
 */
package app.player;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgBindingKodein;
import app.library.factory.TracksViewModelFactory;

public final class TracksViewModelFactoryProvider extends Lambda implements Function1 {
    public static final TracksViewModelFactoryProvider INSTANCE = new TracksViewModelFactoryProvider();

    public TracksViewModelFactoryProvider() {
        super(1);
    }

    /**
     * Each call creates a new TracksViewModelFactory; obj must be a NoArgBindingKodein.
     */
    @Override
    public Object invoke(Object obj) {
        // The cast requires a NoArgBindingKodein receiver.
        NoArgBindingKodein receiver = (NoArgBindingKodein) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // The null tag selects the untagged TracksRequest binding.
        return new TracksViewModelFactory(receiver.Instance(TypesKt.TT(new TracksRequestTypeRef()), null));
    }
}
