/*
 * Builds the app's dependency graph as a lazy Kodein, so nothing is bound until the graph is first
 * used. It imports the AndroidX module for app, binds the API client once, and binds the request
 * classes and view-model factories that screens resolve by type. Most request classes take the API
 * through instance(), and factories take those requests in turn, so resolution chains from a
 * factory down to the API. Only the API is a singleton; every other binding is a provider that
 * builds a new object each time it is resolved.
 */
package com.evranix.masterPackage.application

import android.app.Application
import app.api.MartExpressApi
import app.api.viewmodel.ArtistPageRequest
import app.api.viewmodel.AlbumsRequest
import app.api.viewmodel.BooleanViewModel
import app.api.viewmodel.LanguagesRequest
import app.api.viewmodel.LoginViewModel
import app.api.viewmodel.PlaylistEditViewModel
import app.api.viewmodel.PlaylistSearchRequest
import app.api.viewmodel.SectionGroupsRequest
import app.api.viewmodel.SectionsByRoleRequest
import app.api.viewmodel.StoreConfigRequest
import app.api.viewmodel.ToggleViewModel
import app.api.viewmodel.TracksRequest
import app.library.factory.AlbumsViewModelFactory
import app.library.factory.ArtistsViewModelFactory
import app.library.factory.UserPlaylistsViewModelFactory
import app.library.factory.TracksAlbumsArtistsPlaylistsViewModelFactory
import app.player.TracksAlbumsArtistsPlaylistsViewModelFactoryProvider
import app.library.factory.MainViewModelFactory
import app.library.factory.TracksAlbumsArtistsViewModelFactory
import app.library.factory.TracksViewModelFactory
import app.player.MainViewModelFactoryProvider
import app.player.TracksViewModelFactoryProvider
import app.api.viewmodel.ArtistsViewModel
import app.api.viewmodel.TracksViewModel
import app.library.factory.SocialLoginViewModelFactory
import app.library.factory.SocialSignInViewModelFactory
import app.library.factory.StoreConfigViewModelFactory
import app.library.factory.StoreSectionsViewModelFactory
import app.library.factory.TrackListViewModelFactory
import app.library.factory.UserLikesViewModelFactory
import app.library.factory.UserFollowingArtistsViewModelFactory
import app.library.factory.UserLikedTracksViewModelFactory
import app.player.ApiServiceFactory
import app.player.LanguagesRequestProvider
import app.player.ToggleViewModelProvider
import app.player.TrackListViewModelFactoryProvider
import app.player.StoreConfigViewModelFactoryProvider
import app.player.ArtistsViewModelProvider
import app.player.BooleanViewModelProvider
import app.player.UserLikesViewModelFactoryProvider
import app.api.viewmodel.PlaylistViewModel
import app.api.viewmodel.PlaylistsRequest
import app.library.factory.CreatePlaylistViewModelFactory
import app.library.factory.MyPlaylistsViewModelFactory
import app.api.viewmodel.PlaylistStatusViewModel
import app.library.factory.EditPlaylistViewModelFactory
import app.library.factory.PlaylistsViewModelFactory
import app.player.EditPlaylistViewModelFactoryProvider
import org.kodein.di.Kodein
import org.kodein.di.android.x.androidXModule
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/** The app's bindings: the API, its request holders and the view-model factories the screens ask for. */
fun appKodein(app: Application) = Kodein.lazy {
    import(androidXModule(app))
    // As a singleton, the client is created on the first request and then reused, so every request
    // class shares it. INSTANCE is called with the binding context, and the cast means a wrong
    // type fails with ClassCastException on first use.
    bind<MartExpressApi>() with singleton { ApiServiceFactory.INSTANCE(this) as MartExpressApi }
    // instance() runs only when the provider lambda runs, so a binding may refer to one declared
    // further down this block.
    bind<StoreConfigRequest>() with provider { StoreConfigRequest(instance()) }
    // Built by LanguagesRequestProvider's INSTANCE and then cast, so the type is checked only at
    // runtime.
    bind<LanguagesRequest>() with provider { LanguagesRequestProvider.INSTANCE(this) as LanguagesRequest }
    bind<SectionGroupsRequest>() with provider { SectionGroupsRequest(instance()) }
    // A provider, so each resolution gets a new LoginViewModel, and two screens resolving it do
    // not share its state.
    bind<LoginViewModel>() with provider { LoginViewModel(instance()) }
    bind<BooleanViewModel>() with provider { BooleanViewModelProvider.INSTANCE(this) as BooleanViewModel }
    bind<ToggleViewModel>() with provider { ToggleViewModelProvider.INSTANCE(this) as ToggleViewModel }
    // Each PlaylistEditViewModel gets whatever instance() resolves for its constructor parameter,
    // at the moment it is built.
    bind<PlaylistEditViewModel>() with provider { PlaylistEditViewModel(instance()) }
    bind<StoreConfigViewModelFactory>() with provider { StoreConfigViewModelFactoryProvider.INSTANCE(this) as StoreConfigViewModelFactory }
    bind<SectionsByRoleRequest>() with provider { SectionsByRoleRequest(instance()) }
    bind<StoreSectionsViewModelFactory>() with provider { StoreSectionsViewModelFactory(instance()) }
    bind<SocialLoginViewModelFactory>() with provider { SocialLoginViewModelFactory(instance()) }
    bind<SocialSignInViewModelFactory>() with provider { SocialSignInViewModelFactory(instance()) }
    // Like the other Provider-built bindings, INSTANCE receives this binding's context and its
    // result is cast to the bound type.
    bind<UserLikesViewModelFactory>() with provider { UserLikesViewModelFactoryProvider.INSTANCE(this) as UserLikesViewModelFactory }
    bind<TracksRequest>() with provider { TracksRequest(instance()) }
    bind<AlbumsRequest>() with provider { AlbumsRequest(instance()) }
    bind<ArtistPageRequest>() with provider { ArtistPageRequest(instance()) }
    bind<PlaylistSearchRequest>() with provider { PlaylistSearchRequest(instance()) }
    bind<ArtistsViewModelFactory>() with provider { ArtistsViewModelFactory(instance()) }
    bind<AlbumsViewModelFactory>() with provider { AlbumsViewModelFactory(instance()) }
    bind<UserPlaylistsViewModelFactory>() with provider { UserPlaylistsViewModelFactory(instance()) }
    bind<TrackListViewModelFactory>() with provider { TrackListViewModelFactoryProvider.INSTANCE(this) as TrackListViewModelFactory }
    bind<TracksAlbumsArtistsPlaylistsViewModelFactory>() with provider { TracksAlbumsArtistsPlaylistsViewModelFactoryProvider.INSTANCE(this) as TracksAlbumsArtistsPlaylistsViewModelFactory }
    bind<MainViewModelFactory>() with provider { MainViewModelFactoryProvider.INSTANCE(this) as MainViewModelFactory }
    bind<TracksViewModelFactory>() with provider { TracksViewModelFactoryProvider.INSTANCE(this) as TracksViewModelFactory }
    // Each of the three instance() calls is resolved by its parameter's type, and each needs a
    // binding in this graph, or resolution fails at runtime.
    bind<TracksAlbumsArtistsViewModelFactory>() with provider { TracksAlbumsArtistsViewModelFactory(instance(), instance(), instance()) }
    bind<TracksViewModel>() with provider { TracksViewModel(instance()) }
    bind<UserLikedTracksViewModelFactory>() with provider { UserLikedTracksViewModelFactory(instance()) }
    bind<ArtistsViewModel>() with provider { ArtistsViewModelProvider.INSTANCE(this) as ArtistsViewModel }
    bind<UserFollowingArtistsViewModelFactory>() with provider { UserFollowingArtistsViewModelFactory(instance()) }
    bind<PlaylistsRequest>() with provider { PlaylistsRequest(instance()) }
    // Two dependencies, both resolved from this graph each time a factory is built.
    bind<MyPlaylistsViewModelFactory>() with provider { MyPlaylistsViewModelFactory(instance(), instance()) }
    // Gets the Application passed to appKodein directly, not through instance().
    bind<PlaylistViewModel>() with provider { PlaylistViewModel(instance(), app) }
    bind<CreatePlaylistViewModelFactory>() with provider { CreatePlaylistViewModelFactory(instance()) }
    bind<PlaylistsViewModelFactory>() with provider { PlaylistsViewModelFactory(instance()) }
    bind<PlaylistStatusViewModel>() with provider { PlaylistStatusViewModel(instance()) }
    // This is the factory PlaylistSettingsSheet injects through instance(), read once per sheet on
    // its first access. A second bind of any type in this block is rejected by Kodein unless
    // overriding is allowed.
    bind<EditPlaylistViewModelFactory>() with provider { EditPlaylistViewModelFactoryProvider.INSTANCE(this) as EditPlaylistViewModelFactory }
}
