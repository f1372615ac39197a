/*
 * Kodein binding body building a TracksAlbumsArtistsPlaylistsViewModelFactory from four untagged
 * lookups: TracksRequest, AlbumsRequest, ArtistPageRequest and PlaylistSearchRequest. Its first
 * three dependencies match MainViewModelFactoryProvider's, and it differs only in the fourth.
 * Every invocation resolves all four again through the shared INSTANCE.
 */
package app.player;

import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgBindingKodein;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.api.viewmodel.ArtistPageRequest;
import app.api.viewmodel.AlbumsRequest;
import app.api.viewmodel.PlaylistSearchRequest;
import app.library.factory.TracksAlbumsArtistsPlaylistsViewModelFactory;

public final class TracksAlbumsArtistsPlaylistsViewModelFactoryProvider extends Lambda implements Function1 {
    public static final TracksAlbumsArtistsPlaylistsViewModelFactoryProvider INSTANCE = new TracksAlbumsArtistsPlaylistsViewModelFactoryProvider();

    public TracksAlbumsArtistsPlaylistsViewModelFactoryProvider() {
        super(1);
    }

    /**
     * Argument order follows the TracksAlbumsArtistsPlaylistsViewModelFactory constructor; the
     * last three lookups are cast, so a result of another type throws ClassCastException here.
     */
    @Override
    public Object invoke(Object obj) {
        // A receiver that is not a NoArgBindingKodein throws ClassCastException here.
        NoArgBindingKodein receiver = (NoArgBindingKodein) obj;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // Lookups run in constructor order. The tokens built from getSuperType() carry no static
        // type, so those three results are cast explicitly, while the first keeps the type of its
        // TypeReference.
        return new TracksAlbumsArtistsPlaylistsViewModelFactory(receiver.Instance(TypesKt.TT(new TracksRequestTypeRef()), null), (AlbumsRequest) receiver.Instance(TypesKt.TT(new AlbumsRequestTypeRef().getSuperType()), null), (ArtistPageRequest) receiver.Instance(TypesKt.TT(new ArtistPageRequestTypeRef().getSuperType()), null), (PlaylistSearchRequest) receiver.Instance(TypesKt.TT(new PlaylistSearchRequestTypeRef().getSuperType()), null));
    }
}
