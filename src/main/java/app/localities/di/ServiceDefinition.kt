/*
 * Declares the Koin modules that build the app's locality, auth, checkout, calendar, alarm, music,
 * books and navigation objects. single entries give one shared instance per Koin container,
 * factory builds a new object on each request, and viewModel entries create ViewModels scoped to
 * their owner. Each get() is resolved by type from the loaded modules, so every constructor
 * dependency must be declared in a module that is started with these.
 */
package app.localities.di

import alarm.ui.AlarmViewModel
import alarm.ui.FavouritesViewModel
import alarm.ui.PlaylistSelectionViewModel
import alarm.ui.PlaylistViewModel
import api.OrderApi
import app.alarm.AlarmRepository
import app.api3.ApiHolder
import app.auth.AuthRepository
import app.calendar2.CalendarViewModel
import app.calendar2.LanvomexViewModel
import app.calendar2.TagLibraryViewModel
import app.checkout.PaymentViewModel
import app.checkout.ProductViewModel
import app.checkout.StoreSelectViewModel
import app.coroutine.LoginViewModel
import app.flow12.PagedRepository
import app.flow12.SuggestionsCache
import app.flow12.SuggestionsRepository
import app.flow6.AlarmSoundRepository
import app.flow6.MusicRemoteSource
import app.flow6.OfflineMusicRepository
import app.locale.IndiaTimezones
import app.music.player.MusicFileStore
import app.payment2.PaymentViewModel as CheckoutPaymentHandler
import app.player2.VideoPlayerViewModel
import app.player2.VideoScreenViewModel
import app.player2.ShareViewModel
import org.koin.android.ext.koin.androidContext
import books.PagedBooksViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.geo.LocationRepository

/**
 * Besides location bindings this module also holds auth, checkout and calendar ones.
 * LocationViewModel is a single here rather than a viewModel, so one instance is shared by every
 * caller.
 */
val locationsModule = module {
    single {
        LocalitySearch(get())
    }

    single { LocationViewModel(get(), get()) }

    single<AuthRepository> {
        AuthRepository(get())
    }

    // The object itself is registered, so get() returns that same instance.
    single { IndiaTimezones }

    viewModel { LoginViewModel(get(), get(), get(), get()) }

    // The app.payment2 PaymentViewModel, imported under the CheckoutPaymentHandler alias, is a
    // factory, so each get() builds a new one. The checkout PaymentViewModel below is a separate
    // type.
    factory { CheckoutPaymentHandler(get(), get(), get(), get()) }

    single<ApiHolder> { ApiHolder(get()) }

    single { OrderApi(get()) }

    viewModel { ProductViewModel(get(), get(), get()) }
    viewModel { StoreSelectViewModel(get(), get()) }
    viewModel { PaymentViewModel(get(),get(),get()) }

    single { LocationRepository(get()) }
    viewModel { CalendarViewModel(get(),get(),get(),get()) }
    viewModel { LanvomexViewModel(get(),get()) }
    viewModel { TagLibraryViewModel(get()) }
}


val alarmModule = module {

single<MusicRemoteSource> { MusicRemoteSource(get()) }

single<AlarmRepository> { AlarmRepository(get()) }

single<OfflineMusicRepository> { OfflineMusicRepository(get(),get(),get()) }

single<AlarmSoundRepository> { AlarmSoundRepository(get(),get()) }

viewModel<FavouritesViewModel> { FavouritesViewModel(get(),get()) }
viewModel<AlarmViewModel> { AlarmViewModel(get(),get(),get(),get()) }
viewModel { PlaylistSelectionViewModel(get()) }
viewModel { PlaylistViewModel(get()) }
viewModel { alarm.ui.LyricsViewModel(get()) }
}


val studyBooks = module{
    viewModel { PagedBooksViewModel(get()) }
}

val musics= module{
    single { MusicFileStore(get()) }
}

val navigationDependencies = module {
    single { PagedRepository(get()) }

    single { SuggestionsRepository(get(), get(), get()) }

    single { SuggestionsCache(get(), get()) }

    viewModel { VideoPlayerViewModel(get()) }
    viewModel { VideoScreenViewModel(get()) }
    viewModel { ShareViewModel(androidContext()) }
}
