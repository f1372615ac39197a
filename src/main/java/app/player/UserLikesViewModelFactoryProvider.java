/*
 * Kodein binding body that assembles a UserLikesViewModelFactory from three untagged container
 * lookups: BooleanViewModel, PlaylistEditViewModel and ToggleViewModel. Each call resolves all
 * three in constructor order, and INSTANCE is the function object the binding keeps.
 */
package app.player;

import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgBindingKodein;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.api.viewmodel.PlaylistEditViewModel;
import app.api.viewmodel.ToggleViewModel;
import app.library.factory.UserLikesViewModelFactory;

public final class UserLikesViewModelFactoryProvider extends Lambda implements Function1 {
    public static final UserLikesViewModelFactoryProvider INSTANCE = new UserLikesViewModelFactoryProvider();

    public UserLikesViewModelFactoryProvider() {
        super(1);
    }

    /**
     * Argument order follows the UserLikesViewModelFactory constructor; the second and third
     * lookups are cast, so a mismatched result throws ClassCastException.
     */
    @Override
    public Object invoke(Object obj) {
        NoArgBindingKodein receiver = (NoArgBindingKodein) obj;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // The BooleanViewModel token keeps its static type. The other two tokens come from
        // getSuperType(), a raw reflected Type, so their results are cast to the constructor's
        // parameter types.
        return new UserLikesViewModelFactory(receiver.Instance(TypesKt.TT(new BooleanViewModelTypeRef()), null), (PlaylistEditViewModel) receiver.Instance(TypesKt.TT(new PlaylistEditViewModelTypeRef().getSuperType()), null), (ToggleViewModel) receiver.Instance(TypesKt.TT(new ToggleViewModelTypeRef().getSuperType()), null));
    }
}
