/*
 * Function used as the body of a Kodein binding: each call builds a new ArtistsViewModel around
 * the MartExpressApi that the container resolves at that moment. INSTANCE is the one function
 * object that gets registered.
 */
package app.player;

import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgSimpleBindingKodein;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.api.viewmodel.ArtistsViewModel;

public final class ArtistsViewModelProvider extends Lambda implements Function1 {
    public static final ArtistsViewModelProvider INSTANCE = new ArtistsViewModelProvider();

    public ArtistsViewModelProvider() {
        // Arity 1, because the binding receiver is the only argument.
        super(1);
    }

    /**
     * Builds a new ArtistsViewModel per call; obj must be a NoArgSimpleBindingKodein.
     */
    @Override
    public Object invoke(Object obj) {
        NoArgSimpleBindingKodein receiver = (NoArgSimpleBindingKodein) obj;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // The null tag selects the untagged MartExpressApi binding.
        return new ArtistsViewModel(receiver.Instance(TypesKt.TT(new MartExpressApiTypeRef()), null));
    }
}
