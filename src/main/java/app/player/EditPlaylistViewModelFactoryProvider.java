/*
 * Supplies an EditPlaylistViewModelFactory to a dependency-injection binding: invoke resolves two
 * instances from the receiver by type token and passes them to the factory constructor.
 */
package app.player;

import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgBindingKodein;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.api.viewmodel.PlaylistStatusViewModel;
import app.library.factory.EditPlaylistViewModelFactory;

public final class EditPlaylistViewModelFactoryProvider extends Lambda implements Function1 {
    public static final EditPlaylistViewModelFactoryProvider INSTANCE = new EditPlaylistViewModelFactoryProvider();

    public EditPlaylistViewModelFactoryProvider() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        NoArgBindingKodein receiver = (NoArgBindingKodein) obj;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // The first instance is passed untyped; the second is looked up by the super type of its
        // type reference and cast, so a mismatched binding throws ClassCastException.
        return new EditPlaylistViewModelFactory(receiver.Instance(TypesKt.TT(new PlaylistEditViewModelTypeRef()), null), (PlaylistStatusViewModel) receiver.Instance(TypesKt.TT(new PlaylistStatusViewModelTypeRef().getSuperType()), null));
    }
}
