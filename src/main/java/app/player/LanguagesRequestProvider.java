/*
 * Kodein binding function that creates a LanguagesRequest from the MartExpressApi resolved on each
 * call. INSTANCE serves as the single stateless function object for the binding.
 */
package app.player;

import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgSimpleBindingKodein;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.api.viewmodel.LanguagesRequest;

public final class LanguagesRequestProvider extends Lambda implements Function1 {
    public static final LanguagesRequestProvider INSTANCE = new LanguagesRequestProvider();

    public LanguagesRequestProvider() {
        super(1);
    }

    /**
     * Each call creates a new LanguagesRequest; obj must be a NoArgSimpleBindingKodein.
     */
    @Override
    public Object invoke(Object obj) {
        // The receiver must be a NoArgSimpleBindingKodein, or this cast throws.
        NoArgSimpleBindingKodein receiver = (NoArgSimpleBindingKodein) obj;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // A null tag means the untagged MartExpressApi binding is the one resolved.
        return new LanguagesRequest(receiver.Instance(TypesKt.TT(new MartExpressApiTypeRef()), null));
    }
}
