/*
 * Function for a Kodein binding that builds a new ToggleViewModel on each call, using the
 * MartExpressApi the container resolves. The single INSTANCE is the object the binding stores.
 */
package app.player;

import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgSimpleBindingKodein;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.api.viewmodel.ToggleViewModel;

public final class ToggleViewModelProvider extends Lambda implements Function1 {
    public static final ToggleViewModelProvider INSTANCE = new ToggleViewModelProvider();

    public ToggleViewModelProvider() {
        super(1);
    }

    /**
     * Each call creates a new ToggleViewModel; obj must be a NoArgSimpleBindingKodein.
     */
    @Override
    public Object invoke(Object obj) {
        // A receiver of any other class throws ClassCastException at this cast.
        NoArgSimpleBindingKodein receiver = (NoArgSimpleBindingKodein) obj;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // A null tag restricts the lookup to the untagged MartExpressApi binding.
        return new ToggleViewModel(receiver.Instance(TypesKt.TT(new MartExpressApiTypeRef()), null));
    }
}
