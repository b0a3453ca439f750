package com.fennevia

import analytics.puja.PdfScreenTracker
import attribution.AttributionViewModel
import app.bottomsheet.BottomSheetApi
import app.flow11.WallpaperDetailsRepository
import app.flow12.StoreActivityChecker
import app.flow2.PackageSelectionViewModel
import app.flow2.PujaViewModel
import app.flow2.SectionViewModel
import app.language.EventBusFlows
import app.lastviewed.CartStore
import app.lastviewed.LanguageEvents
import app.lastviewed.LastViewedPujaRepository
import app.membership.AdPlatform
import app.network.paywall.PaywallClient
import app.network3.ApiClientHolder
import app.push.api.PushApiClient
import app.status.StatusSettingsRepository
import app.ui6.SessionManager
import app.wallpaper.VideoDownloader
import app.wallpaper.WallpaperVideoSharer
import app.wallpaper.WallpaperStateManager
import app.wallpaper.network.WallpaperHttpService
import app.wallpaper2.WallpaperScreenViewModel
import app.wallpaper2.WallpaperViewModel
import app.coroutines4.WallpaperViewModel as SharingViewModel
import bhakti.BhaktiApi
import bhakti.BookCollectionsService
import bhakti2.BhaktiApiHolder
import books.BookListViewModel
import bottomsheet.ApiClient
import com.fennevia.common.navigation.CtaMetaData
import com.fennevia.helper.Analytics
import com.fennevia.v2.socialNew.ui.viewmodel.UnreadCountViewModel
import ex.ProfileViewModel
import ex.StatusViewModel
import io.BooksTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import menu.SongMenuController
import musicviewmodel.MusicHomeViewModel
import musicviewmodel.SavedSongsViewModel
import nudge.NudgeViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import overlay.OverlayState
import payment.viewmodel.PaymentViewModel
import paywall3.PaywallViewModel2
import preferences.UserPreferences
import routing.RouteHandler
import sharing2.SharingApiHolder
import status.network.HttpClientHolder
import tabs.TabViewModel
import wallpaper2.WallpaperPrefs
import wallpaperanalytics.WallpaperCategoryState

// Definitions that no module in the tree registers, loaded by startKoin (analytics2/DeferredActionLambda, mode 1).
// Decompiled bodies whose module declaration stands nowhere: app/di7/IntegerArgs 4-6, 8-14 (13 is app.ui6.VideoDownloader; 14's ApiClient is bottomsheet.ApiClient), 15-18; app/wiring/DispatchingLambda 11, 13
// (its ProfileService is this version's HttpClientHolder), 15, 16; app/injection/DefinitionDispatcher 8, 9, 11-15 (13's BridgeContext
// is app.wallpaper.VideoDownloader); app/shared/ModuleDefinitions 22-26; app/di3/ServiceFactory 0-3.
// The rest have no body anywhere and are written from their constructors: the screens on the start path resolve them.
// View models are factories; everything else is a singleton.
val appDefinitions = module {
    single { PaywallClient(get()) }
    single { PushApiClient(get()) }
    factory { PaywallViewModel2(get(), get(), get(), get(), get()) }
    // Parameters by position: sheet name, CTA meta data, product id, selected package meta.
    factory { (sheetName: String, ctaMetaData: CtaMetaData?, productId: String?, packageMeta: Map<String, String>) ->
        PackageSelectionViewModel(sheetName, ctaMetaData, productId, packageMeta, get(), get())
    }
    single { CartStore(get()) }
    single { LastViewedPujaRepository(get()) }
    single {
        val languageEvents = LanguageEvents()
        // Each app language change starts a new puja session; the collector runs for the life of the process.
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            EventBusFlows.eventSharedFlow.collect { languageEvents.onLanguageChanged() }
        }
        languageEvents
    }
    // The first parameter is the PDF type.
    factory { (type: String) -> PdfScreenTracker(get(), type, "") }
    // Parameters by position: page name, CTA meta data.
    factory { (pageName: String, ctaMetaData: CtaMetaData?) ->
        PujaViewModel(pageName, ctaMetaData, get(), get(), get(), get(), get(), get())
    }
    single { ApiClient(get(), get()) }
    single { BottomSheetApi(get(), get()) }
    single { StoreActivityChecker(get()) }
    single { ApiClientHolder(get()) }
    // Its PaymentApi is app.api3.ApiHolder.
    factory { PaymentViewModel(get(), get(), get(), get()) }
    single { HttpClientHolder(get()) }
    // Parameters by position: category id, type.
    factory { (categoryId: String?, type: String?) -> StatusViewModel(get(), categoryId, type, get()) }
    factory { ProfileViewModel(get(), get()) }
    single { WallpaperHttpService(get()) }
    single { WallpaperPrefs(get()) }
    // Parameters by position: filter id, auto load, embedded.
    factory { (filterId: String?, autoLoad: Boolean, isEmbedded: Boolean) ->
        WallpaperScreenViewModel(get(), filterId, autoLoad, isEmbedded, get())
    }
    factory { WallpaperViewModel(get(), get()) }
    single { VideoDownloader(androidContext(), get()) }
    single { app.ui6.VideoDownloader(get(), get()) }
    single { WallpaperStateManager(androidContext(), get()) }
    single { WallpaperVideoSharer(androidContext()) }
    single { BhaktiApi(get()) }
    single { BhaktiApiHolder(get()) }
    single { BookCollectionsService(get()) }
    single { BooksTracker(get()) }
    // The first parameter is the book collection id.
    factory { (id: String?) -> BookListViewModel(get(), id) }
    factory { SectionViewModel(get()) }
    single { SharingApiHolder(get()) }
    // app/di3/ServiceFactory 2: its SharingViewModel is app.coroutines4.WallpaperViewModel (the same three dependencies).
    factory { SharingViewModel(get(), get(), get()) }
    factory { AttributionViewModel(get()) }
    factory { NudgeViewModel() }
    single { OverlayState() }
    factory { TabViewModel() }
    factory { MusicHomeViewModel(get(), get()) }
    factory { SavedSongsViewModel() }
    single { UserPreferences(androidContext()) }
    single { RouteHandler() }
    single { SongMenuController() }
    single { SessionManager(androidContext()) }
    single { StatusSettingsRepository(get()) }
    single { WallpaperDetailsRepository(get()) }
    single { WallpaperCategoryState() }
    // The MQTT helpers and the database provider are optional: null when no module registers them.
    single { Analytics(androidContext(), get(), getOrNull(), getOrNull(), getOrNull()) }
    single { AdPlatform(androidContext()) }
    // The offerings screens get it by activityViewModel() (OfferingsPoojaStatusFragment) and inject() (MainMandirFragment).
    factory { UnreadCountViewModel(get(), get()) }
}
