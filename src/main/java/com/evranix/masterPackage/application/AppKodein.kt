package com.evranix.masterPackage.application

import android.app.Application
import app.api.MartExpressApi
import app.api.viewmodel.BooleanViewModel
import app.api.viewmodel.LanguagesRequest
import app.api.viewmodel.LoginViewModel
import app.api.viewmodel.PlaylistEditViewModel
import app.api.viewmodel.SectionGroupsRequest
import app.api.viewmodel.StoreConfigRequest
import app.api.viewmodel.ToggleViewModel
import app.library.factory.SocialLoginViewModelFactory
import app.library.factory.SocialSignInViewModelFactory
import app.library.factory.StoreConfigViewModelFactory
import app.library.factory.ViewModelProviderFactory
import app.player.ApiServiceFactory
import app.player.ArtistMapper
import app.player.DeviceMapper
import app.player.PlaylistMapper
import app.player.QueueMapper
import app.player.SessionMapper
import org.kodein.di.Kodein
import org.kodein.di.android.x.androidXModule
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/** The app's bindings: the API, its request holders and the view-model factories the screens ask for. */
fun appKodein(app: Application) = Kodein.lazy {
    import(androidXModule(app))
    bind<MartExpressApi>() with singleton { ApiServiceFactory.INSTANCE(this) as MartExpressApi }
    bind<StoreConfigRequest>() with provider { StoreConfigRequest(instance()) }
    bind<LanguagesRequest>() with provider { ArtistMapper.INSTANCE(this) as LanguagesRequest }
    bind<SectionGroupsRequest>() with provider { SectionGroupsRequest(instance()) }
    bind<LoginViewModel>() with provider { LoginViewModel(instance()) }
    bind<BooleanViewModel>() with provider { QueueMapper.INSTANCE(this) as BooleanViewModel }
    bind<ToggleViewModel>() with provider { DeviceMapper.INSTANCE(this) as ToggleViewModel }
    bind<PlaylistEditViewModel>() with provider { PlaylistEditViewModel(instance()) }
    bind<StoreConfigViewModelFactory>() with provider { PlaylistMapper.INSTANCE(this) as StoreConfigViewModelFactory }
    bind<SocialLoginViewModelFactory>() with provider { SocialLoginViewModelFactory(instance()) }
    bind<SocialSignInViewModelFactory>() with provider { SocialSignInViewModelFactory(instance()) }
    bind<ViewModelProviderFactory>() with provider { SessionMapper.INSTANCE(this) as ViewModelProviderFactory }
}
