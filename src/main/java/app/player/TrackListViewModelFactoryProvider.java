/*
 * Kodein binding body that wraps the container's TracksRequest in a new TrackListViewModelFactory
 * on every invocation. INSTANCE is the one function object the binding holds.
 */
package app.player;

import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgSimpleBindingKodein;
import app.library.factory.TrackListViewModelFactory;

public final class TrackListViewModelFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final TrackListViewModelFactoryProvider INSTANCE = new TrackListViewModelFactoryProvider();

    public TrackListViewModelFactoryProvider() {
        super(1);
    }

    /**
     * Each call creates a new TrackListViewModelFactory; obj must be a NoArgBindingKodein.
     */
    @Override
    public Object invoke(Object obj) {
        // The receiver is cast to NoArgSimpleBindingKodein, so a receiver of another class throws
        // ClassCastException.
        NoArgSimpleBindingKodein receiver = (NoArgSimpleBindingKodein) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // With a null tag, the untagged TracksRequest binding is resolved.
        return new TrackListViewModelFactory(receiver.Instance(TypesKt.TT(new TracksRequestTypeRef()), null));
    }
}
