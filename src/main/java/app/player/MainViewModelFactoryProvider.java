/*
 * Kodein binding body producing a MainViewModelFactory from four untagged lookups: TracksRequest,
 * AlbumsRequest, ArtistPageRequest and BooleanViewModel. All four are resolved again on every
 * invocation, so the binding of each decides whether it is shared or fresh.
 */
package app.player;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgBindingKodein;
import app.api.viewmodel.ArtistPageRequest;
import app.api.viewmodel.AlbumsRequest;
import app.api.viewmodel.BooleanViewModel;
import app.library.factory.MainViewModelFactory;

public final class MainViewModelFactoryProvider extends Lambda implements Function1 {
    public static final MainViewModelFactoryProvider INSTANCE = new MainViewModelFactoryProvider();

    public MainViewModelFactoryProvider() {
        super(1);
    }

    /**
     * Argument order follows the MainViewModelFactory constructor; the last three lookups are
     * cast, so a result of another type throws ClassCastException here.
     */
    @Override
    public Object invoke(Object obj) {
        NoArgBindingKodein receiver = (NoArgBindingKodein) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // The first token comes from the TypeReference itself and keeps its static type. The other
        // three come from getSuperType(), a plain reflected Type, so their results need the
        // explicit casts.
        return new MainViewModelFactory(receiver.Instance(TypesKt.TT(new TracksRequestTypeRef()), null), (AlbumsRequest) receiver.Instance(TypesKt.TT(new AlbumsRequestTypeRef().getSuperType()), null), (ArtistPageRequest) receiver.Instance(TypesKt.TT(new ArtistPageRequestTypeRef().getSuperType()), null), (BooleanViewModel) receiver.Instance(TypesKt.TT(new BooleanViewModelTypeRef().getSuperType()), null));
    }
}
