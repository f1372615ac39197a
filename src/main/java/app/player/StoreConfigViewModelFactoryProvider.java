/*
 * Kodein binding body that assembles a StoreConfigViewModelFactory from three untagged container
 * lookups: StoreConfigRequest, LanguagesRequest and SectionGroupsRequest. They are resolved in the
 * constructor's parameter order on each call. INSTANCE is the single function object the binding
 * keeps.
 */
package app.player;

import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgBindingKodein;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.api.viewmodel.LanguagesRequest;
import app.api.viewmodel.SectionGroupsRequest;
import app.library.factory.StoreConfigViewModelFactory;

public final class StoreConfigViewModelFactoryProvider extends Lambda implements Function1 {
    public static final StoreConfigViewModelFactoryProvider INSTANCE = new StoreConfigViewModelFactoryProvider();

    public StoreConfigViewModelFactoryProvider() {
        super(1);
    }

    /**
     * Argument order follows the StoreConfigViewModelFactory constructor; the second and third
     * lookups are cast, so a mismatched result throws ClassCastException.
     */
    @Override
    public Object invoke(Object obj) {
        NoArgBindingKodein receiver = (NoArgBindingKodein) obj;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // Only the first token is built from a TypeReference directly. The other two use
        // getSuperType(), which yields a raw reflected Type, so their Object results are cast to
        // the constructor's parameter types.
        return new StoreConfigViewModelFactory(receiver.Instance(TypesKt.TT(new StoreConfigRequestTypeRef()), null), (LanguagesRequest) receiver.Instance(TypesKt.TT(new LanguagesRequestTypeRef().getSuperType()), null), (SectionGroupsRequest) receiver.Instance(TypesKt.TT(new SectionGroupsRequestTypeRef().getSuperType()), null));
    }
}
