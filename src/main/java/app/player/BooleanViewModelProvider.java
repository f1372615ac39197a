/*
 * Body of a Kodein binding that wraps the container's MartExpressApi in a new BooleanViewModel on
 * every invocation. The shared INSTANCE is what the binding holds.
 */
package app.player;

import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgSimpleBindingKodein;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.api.viewmodel.BooleanViewModel;

public final class BooleanViewModelProvider extends Lambda implements Function1 {
    public static final BooleanViewModelProvider INSTANCE = new BooleanViewModelProvider();

    public BooleanViewModelProvider() {
        super(1);
    }

    /**
     * Each call creates a new BooleanViewModel; obj must be a NoArgSimpleBindingKodein.
     */
    @Override
    public Object invoke(Object obj) {
        // Any receiver other than NoArgSimpleBindingKodein throws ClassCastException here.
        NoArgSimpleBindingKodein receiver = (NoArgSimpleBindingKodein) obj;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // The lookup passes a null tag, so only an untagged MartExpressApi binding can satisfy it.
        return new BooleanViewModel(receiver.Instance(TypesKt.TT(new MartExpressApiTypeRef()), null));
    }
}
