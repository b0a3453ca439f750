/*
 * Builds the Koin module appDefinitions, which tells the container how to create the app's
 * clients, repositories, use cases, view models and media objects when something asks for them by
 * type. A single block runs once, on the first request, and its result is handed to every later
 * request; a factory block runs again for each request. A factory whose lambda destructures values
 * reads them from the parameters the caller supplies, in the order written. Inside each block
 * get() resolves one constructor argument from its declared type, and androidContext() supplies
 * the Context given at start-up. Lines can appear in any order, since nothing is resolved until a
 * definition is first requested.
 */
package com.fennevia

import analytics.puja.PdfScreenTracker
import alarm.AlarmDatabaseProvider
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
import app.ui6.Callback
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
import com.fennevia.helper.ScreenshotDetector
import com.fennevia.v2.chogadhiya.repo.ChogadhiyaRepository
import com.fennevia.v2.chogadhiya.viewmodel.ChogadhiyaViewModel
import com.fennevia.v2.calendar.repo.CalendarRepository
import com.fennevia.v2.calendar.viewmodel.CalendarViewModel
import com.fennevia.v2.common.repository.GetOfferingProductsRepoImpl
import com.fennevia.v2.common.repository.GetOfferingProductsRepository
import com.fennevia.v2.common.repository.GetPresignedUrlRepoImpl
import com.fennevia.v2.common.repository.GetPresignedUrlRepository
import com.fennevia.v2.common.repository.UploadImageToUrlRepoImpl
import com.fennevia.v2.common.repository.UploadImageToUrlRepository
import com.fennevia.v2.common.usecase.GetOfferingsProductUCImpl
import com.fennevia.v2.common.usecase.GetOfferingsProductUseCase
import com.fennevia.v2.common.usecase.GetPresignedUrlUCImpl
import com.fennevia.v2.common.usecase.GetPresignedUrlUseCase
import com.fennevia.v2.common.usecase.UploadImageToUrlUCImpl
import com.fennevia.v2.common.usecase.UploadImageToUrlUseCase
import com.fennevia.v2.common.util.CustomTabUtil
import com.fennevia.v2.hora.repo.HoraRepository
import com.fennevia.v2.hora.viewmodel.HoraViewModel
import com.fennevia.v2.intermediatesharingscreen.repo.SharingScreenRepository
import com.fennevia.v2.intermediatesharingscreen.repoimpl.SharingScreenRepoImpl
import com.fennevia.v2.intermediatesharingscreen.viewmodel.SharingScreenBottomSheetViewModel
import com.fennevia.v2.library.data.repository.LibTagSummaryRepository
import com.fennevia.v2.library.domain.repoimpl.LibTagSummaryRepoImpl
import com.fennevia.v2.library.domain.usecase.LIbTagSummaryUCImpl
import com.fennevia.v2.library.domain.usecase.LibTagSummaryUseCase
import com.fennevia.v2.library.ui.viewmodel.LibCatListViewModel
import com.fennevia.v2.mandirHome.repo.UploadYourOwnGodRepo
import com.fennevia.v2.mandirHome.viewmodels.OwnGodEditVM
import com.fennevia.v2.mandirHome.viewmodels.OwnGodSetFrameVM
import com.fennevia.v2.mandirHome.viewmodels.OwnGodTempleFrameVM
import com.fennevia.v2.mandirHome.viewmodels.UploadYourOwnGodVM
import com.fennevia.v2.monetisation.offerings.db.OfferingsDatabaseProvider
import com.fennevia.v2.monetisation.offerings.domain.repoImpl.OfferingsRepository
import com.fennevia.v2.monetisation.offerings.domain.usecase.OfferingPoojaStatusUCImpl
import com.fennevia.v2.monetisation.offerings.domain.usecase.OfferingPoojaStatusUseCase
import com.fennevia.v2.monetisation.offerings.viewmodel.MannatDetailsViewModel
import com.fennevia.v2.monetisation.offerings.viewmodel.NpsBottomSheetViewModel
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsDeliveryUpdatesViewModel
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsDetailsViewModel
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsMainViewModel
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsOrderStatusViewModel
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsPaymentFailureViewModel
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsPaymentLoadingViewModel
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsPoojaOrderStatusViewModel
import com.fennevia.v2.musicplayer.exoplayer.RemoteMusicSource
import com.fennevia.v2.mynetwork.repo.ContactsRepository
import com.fennevia.v2.mynetwork.repo.ContactsRepositoryImp
import com.fennevia.v2.mynetwork.viewmodel.MyNetworkContactsViewModel
import com.fennevia.v2.navagrah.data.repository.NavagrahAstroRepo
import com.fennevia.v2.navagrah.domain.repoImpl.NavagrahAstroRepoImpl
import com.fennevia.v2.navagrah.domain.usecase.NavagrahAstroUCImpl
import com.fennevia.v2.navagrah.domain.usecase.NavagrahAstrologicalUseCase
import com.fennevia.v2.navagrah.ui.viewmodel.NavagrahAstrologicalVM
import com.fennevia.v2.navagrah.data.repository.NavagrahProfileRepo
import com.fennevia.v2.navagrah.domain.repoImpl.NavagrahProfileRepoImpl
import com.fennevia.v2.navagrah.domain.usecase.NavagrahProfileUCImpl
import com.fennevia.v2.navagrah.domain.usecase.NavagrahProfileUseCase
import com.fennevia.v2.navagrah.ui.viewmodel.NavagrahProfileVM
import com.fennevia.v2.monetisation.offerings.repository.AstroProfileRepo
import com.fennevia.v2.monetisation.offerings.repository.AstroProfileRepoImpl
import com.fennevia.v2.monetisation.offerings.usecase.AstroProfileUCImpl
import com.fennevia.v2.monetisation.offerings.usecase.AstroProfileUseCase
import com.fennevia.v2.monetisation.offerings.viewmodel.AstroProfileVM
import com.fennevia.v2.kundali.ui.viewmodel.KundliFormVM
import viewmodel.EditProfileViewModel
import com.fennevia.v2.payment.data.repository.PaymentRepo
import com.fennevia.v2.payment.domain.repoImpl.PaymentRepoImpl
import com.fennevia.v2.payment.domain.usecase.PaymentUCImpl
import com.fennevia.v2.payment.domain.usecase.PaymentUseCase
import com.fennevia.v2.payment.ui.viewmodel.PaymentStatusViewModel
import com.fennevia.v2.ralmeto.RalmetoViewModel
import com.fennevia.v2.reminder.db.repository.ReminderRepository
import com.fennevia.v2.reminder.db.repository.ReminderRepositoryImpl
import com.fennevia.v2.reminder.viewmodel.ReminderListViewModel
import com.fennevia.v2.socialNew.data.repository.SocialCommunityProfileRepo
import com.fennevia.v2.socialNew.data.repository.SocialLandingRepo
import com.fennevia.v2.socialNew.domain.repoImpl.SocialLandingRepoImpl
import com.fennevia.v2.socialNew.domain.usecase.SocialLandingUCImpl
import com.fennevia.v2.socialNew.domain.usecase.SocialLandingUseCase
import com.fennevia.v2.socialNew.ui.viewmodel.SocialLandingViewModel
import com.fennevia.v2.socialNew.data.repository.SocialJoinCommunityRepo
import com.fennevia.v2.socialNew.data.repository.SocialLeaveCommunityRepo
import com.fennevia.v2.socialNew.domain.repoImpl.SocialCommunityProfileRepoImpl
import com.fennevia.v2.socialNew.domain.repoImpl.SocialJoinCommunityRepoImpl
import com.fennevia.v2.socialNew.domain.repoImpl.SocialLeaveRepoImpl
import com.fennevia.v2.socialNew.domain.usecase.SocialJoinCommunityUCImpl
import com.fennevia.v2.socialNew.domain.usecase.SocialJoinCommunityUseCase
import com.fennevia.v2.socialNew.domain.usecase.SocialLeaveCommunityUCImpl
import com.fennevia.v2.socialNew.domain.usecase.SocialLeaveCommunityUseCase
import com.fennevia.v2.socialNew.ui.viewmodel.SocialJoinLeaveCommunityViewModel
import com.fennevia.v2.socialNew.ui.viewmodel.SocialProfileCommunityViewModel
import com.fennevia.v2.templetools.data.model.database.provider.MandirOfferingsDatabaseProvider
import com.fennevia.v2.templetools.data.repository.TempleToolsRepo
import com.fennevia.v2.templetools.domain.repoimpl.TempleToolsRepoImpl
import com.fennevia.v2.templetools.domain.usecase.TempleToolsUCImpl
import com.fennevia.v2.templetools.domain.usecase.TempleToolsUseCase
import com.fennevia.v2.templetools.ui.viewmodel.TempleToolsBottomSheetViewModel
import com.fennevia.v2.wallet.data.repository.PassbookInfoRepo
import com.fennevia.v2.wallet.domain.repoImpl.PassbookInfoRepoImpl
import com.fennevia.v2.wallet.domain.usecase.PassbookInfoUCImpl
import com.fennevia.v2.wallet.domain.usecase.PassbookInfoUseCase
import com.fennevia.v2.wallet.ui.viewmodel.PassbookInfoViewModel
import com.fennevia.v2.aartiMode.AartiMode
import com.fennevia.v2.monetisation.offerings.repository.AstroRatingRepo
import com.fennevia.v2.monetisation.offerings.repository.AstroRatingRepoImpl
import com.fennevia.v2.monetisation.offerings.viewmodel.AstroRatingViewModel
import com.fennevia.v2.monetisation.offerings.viewmodel.AstroSignatureViewModel
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsCartViewModel
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsPaymentSuccessViewModel
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsPoojaFormViewModel
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsPoojaStoreListViewModel
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsServicesViewModel
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsStoreListViewModel
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsTransactionViewModel
import com.fennevia.v2.library.data.repository.LibraryDetailRepository
import com.fennevia.v2.library.domain.repoimpl.LibraryDetailRepoImpl
import com.fennevia.v2.library.domain.usecase.LibDetailUseCase
import com.fennevia.v2.library.domain.usecase.LibDetailUCImpl
import com.fennevia.v2.library.ui.viewmodel.LibDetailListViewModel
import com.fennevia.v2.library.data.repository.LibraryFeatureTagRepository
import com.fennevia.v2.library.domain.repoimpl.LibraryFeatureTagRepoImpl
import com.fennevia.v2.library.domain.usecase.LibFeatureTagUseCase
import com.fennevia.v2.library.domain.usecase.LibFeatureTagUCImpl
import com.fennevia.v2.library.ui.viewmodel.LibFeatureTagListViewModel
import com.fennevia.v2.library.data.repository.LibraryArticleRepository
import com.fennevia.v2.library.domain.repoimpl.LibraryArticleRepoImpl
import com.fennevia.v2.library.domain.usecase.LibArticleUseCase
import com.fennevia.v2.library.domain.usecase.LibArticleUCImpl
import com.fennevia.v2.library.ui.viewmodel.LibReadingExperienceVM
import com.fennevia.v2.mandirHome.home.music.viewmodels.MandirLyricsViewModel
import com.fennevia.v2.library.data.repository.LibraryTagByIdRepository
import com.fennevia.v2.library.domain.repoimpl.LibraryTagByIdRepoImpl
import com.fennevia.v2.library.domain.usecase.LibTagByIdUseCase
import com.fennevia.v2.library.domain.usecase.LibTagByIdUCImpl
import com.fennevia.v2.library.ui.viewmodel.LibTagByIdViewModel
import com.fennevia.v2.library.data.repository.LibraryTagRepository
import com.fennevia.v2.library.domain.repoimpl.LibraryTagRepoImpl
import com.fennevia.v2.library.domain.usecase.LibTagUseCase
import com.fennevia.v2.library.domain.usecase.LibTagUCImpl
import com.fennevia.v2.library.ui.viewmodel.LibTagListViewModel
import com.fennevia.v2.mandirHome.mandirinfo.repo.MandirInfoRepository
import com.fennevia.v2.mandirHome.mandirinfo.repo.MandirInfoRepositoryImpl
import com.fennevia.v2.mandirHome.mandirinfo.viewmodel.MandirInfoViewModel
import com.fennevia.v2.mandirHome.viewmodels.MainMandirViewModel
import com.fennevia.v2.menuNew.data.repository.MenuLandingRepo
import com.fennevia.v2.menuNew.domain.repoImpl.MenuLandingRepoImpl
import com.fennevia.v2.menuNew.domain.usecase.MenuLandingUseCase
import com.fennevia.v2.menuNew.domain.usecase.MenuLandingUCImpl
import com.fennevia.v2.menuNew.domain.usecase.MenuSettingUseCase
import com.fennevia.v2.menuNew.domain.usecase.MenuSettingUCImpl
import com.fennevia.v2.menuNew.domain.usecase.DeleteAccountUseCase
import com.fennevia.v2.menuNew.domain.usecase.DeleteAccountUCImpl
import com.fennevia.v2.menuNew.ui.viewmodel.MenuNewViewModel
import com.fennevia.v2.mynetwork.repo.LandingConfigRepository
import com.fennevia.v2.mynetwork.repo.LandingConfigRepositoryImp
import com.fennevia.v2.mynetwork.viewmodel.MyNetworkLandingViewModel
import com.fennevia.v2.navagrah.data.repository.NavagrahLandingRepo
import com.fennevia.v2.navagrah.domain.repoImpl.NavagrahLandingRepoImpl
import com.fennevia.v2.navagrah.domain.usecase.NavagrahLandingUseCase
import com.fennevia.v2.navagrah.domain.usecase.NavagrahLandingUCImpl
import com.fennevia.v2.navagrah.ui.viewmodel.NavagrahLandingSharedVM
import com.fennevia.v2.navagrah.ui.viewmodel.NavagrahLandingVM
import com.fennevia.v2.navagrah.data.repository.NavagrahTimeLineRepo
import com.fennevia.v2.navagrah.domain.repoImpl.NavagrahTimeLineRepoImpl
import com.fennevia.v2.navagrah.domain.usecase.NavagrahTimeLineUseCase
import com.fennevia.v2.navagrah.domain.usecase.NavagrahTimeLineUCImpl
import com.fennevia.v2.navagrah.ui.viewmodel.NavagrahTimeLineVM
import com.fennevia.v2.navagrah.data.repository.SubscriptionRepo
import com.fennevia.v2.navagrah.domain.repoImpl.SubscriptionRepoImpl
import com.fennevia.v2.navagrah.domain.usecase.SubscriptionUseCase
import com.fennevia.v2.navagrah.domain.usecase.SubscriptionUCImpl
import com.fennevia.v2.navagrah.ui.viewmodel.SubscriptionVM
import com.fennevia.v2.profile.data.repository.ProfileLandingRepo
import com.fennevia.v2.profile.domain.repoImpl.ProfileLandingRepoImpl
import com.fennevia.v2.profile.domain.usecase.ProfileLandingUseCase
import com.fennevia.v2.profile.domain.usecase.ProfileLandingUCImpl
import com.fennevia.v2.profile.ui.viewmodel.ProfileNewViewModel
import com.fennevia.v2.greetingscard.viewModel.GreetingCardsViewModel
import com.fennevia.v2.leaderboard.repository.LeaderBoardRepository
import com.fennevia.v2.leaderboard.repository.LeaderBoardRepositoryImpl
import com.fennevia.v2.leaderboard.viewmodel.LeaderBoardViewModel
import com.fennevia.v2.greetingscard.viewModel.ShareGreetingCardViewModel
import com.fennevia.v2.sociallogin.data.repository.SocialLoginRepo
import com.fennevia.v2.sociallogin.domain.repoimpl.SocialLoginRepoImpl
import com.fennevia.v2.sociallogin.domain.usecase.SocialLoginUseCase
import com.fennevia.v2.sociallogin.domain.usecase.SocialLoginUCImpl
import com.fennevia.v2.sociallogin.data.repository.UserProfileRepo
import com.fennevia.v2.sociallogin.domain.repoimpl.UserProfileRepoImpl
import com.fennevia.v2.sociallogin.domain.usecase.UserProfileUseCase
import com.fennevia.v2.sociallogin.domain.usecase.UserProfileUCImpl
import com.fennevia.v2.sociallogin.ui.SocialLoginViewModel
import com.fennevia.v2.wallet.domain.repoImpl.WalletBalanceRepository
import com.fennevia.v2.wallet.ui.viewmodel.WalletBalanceViewModel
import com.fennevia.v2.wallet.data.repository.WalletInfoRepo
import com.fennevia.v2.wallet.domain.repoImpl.WalletInfoRepoImpl
import com.fennevia.v2.wallet.domain.usecase.WalletInfoUseCase
import com.fennevia.v2.wallet.domain.usecase.WalletInfoUCImpl
import com.fennevia.v2.wallet.ui.viewmodel.WalletInfoViewModel
import com.fennevia.v2.m3u8.repository.M3u8Repository
import com.fennevia.v2.m3u8.repository.M3u8RepositoryImpl
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.mandirHome.repo.MainMandirRepository
import com.fennevia.v2.musicplayer.exoplayer.MusicServiceConnection
import com.fennevia.v2.musicplayer.repository.MusicRepository
import com.fennevia.v2.musicplayer.repository.MusicRepositoryInterface
import com.fennevia.v2.musicplayer.viewModel.MusicPlayerViewModel
import com.fennevia.v2.musicplayer.viewModel.SharedPlaylistViewModel
import com.fennevia.v2.pip.domain.repository.FloatingVideoRepoImpl
import com.fennevia.v2.pip.domain.repository.FloatingVideoRepository
import com.fennevia.v2.pip.ui.usecase.FloatingVideoUCImpl
import com.fennevia.v2.pip.ui.usecase.FloatingVideoUseCase
import com.fennevia.v2.profile.data.repository.GetProfileRepo
import com.fennevia.v2.profile.domain.repoImpl.GetProfileRepoImpl
import com.fennevia.v2.profile.domain.usecase.GetProfileUCImpl
import com.fennevia.v2.profile.domain.usecase.GetProfileUseCase
import com.fennevia.v2.shubhmantra.repo.ShubhMantraRepository
import com.google.gson.Gson
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.fennevia.v2.socialNew.ui.viewmodel.UnreadCountViewModel
import ex.ProfileViewModel
import ex.StatusViewModel
import io.BooksTracker
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import menu.SongMenuController
import musicviewmodel.MusicHomeViewModel
import playlist.QueueViewModel
import actions.QueueActions
import musicviewmodel.SavedSongsViewModel
import nudge.NudgeViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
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
import viewmodel.GodSelectionViewModel
import viewmodel.GodSelectionViewModel2

// Definitions that no module in the tree registers, loaded by startKoin (analytics2/DeferredActionLambda, mode 1).
// Decompiled bodies whose module declaration stands nowhere: app/di7/IntegerArgs 4-6, 8-14 (13 is app.ui6.VideoDownloader; 14's ApiClient is bottomsheet.ApiClient), 15-18; app/wiring/DispatchingLambda 11, 13
// (its ProfileService is this version's HttpClientHolder), 15, 16; app/injection/DefinitionDispatcher 8, 9, 11-15 (13's BridgeContext
// is app.wallpaper.VideoDownloader); app/shared/ModuleDefinitions 22-26; app/di3/ServiceFactory 0-3.
// The rest have no body anywhere and are written from their constructors: the screens on the start path resolve them.
// View models are factories; everything else is a singleton.
val appDefinitions = module {
    // Resolving PaywallClient builds its argument first. If no loaded module defines that
    // argument's type, the request fails at that moment, not when the module is loaded.
    single { PaywallClient(get()) }
    // A separate client singleton; it shares an object with PaywallClient only where both resolve
    // the same singleton argument.
    single { PushApiClient(get()) }
    // Five arguments, each filled by get() from its own parameter type. Two parameters of one type
    // would receive the same definition's object, not different ones.
    factory { PaywallViewModel2(get(), get(), get(), get(), get()) }
    // Parameters by position: sheet name, CTA meta data, product id, selected package meta.
    factory { (sheetName: String, ctaMetaData: CtaMetaData?, productId: String?, packageMeta: Map<String, String>) ->
        PackageSelectionViewModel(sheetName, ctaMetaData, productId, packageMeta, get(), get())
    }
    // Every screen that asks for CartStore receives this one instance, so any state it keeps is
    // seen by all of them.
    single { CartStore(get()) }
    // Likewise one instance for the process, built the first time something requests it.
    single { LastViewedPujaRepository(get()) }
    // The block both builds the object and starts its collector. The collector therefore exists
    // only after the first request for LanguageEvents, and it is started exactly once because a
    // single block does not run again.
    single {
        // Created before launch so the coroutine captures the same instance this block returns to
        // Koin.
        val languageEvents = LanguageEvents()
        // Each app language change starts a new puja session; the collector runs for the life of the process.
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            // Runs on Dispatchers.Default, so onLanguageChanged is called off the main thread,
            // once per emitted value whatever that value is.
            EventBusFlows.eventSharedFlow.collect { languageEvents.onLanguageChanged() }
        }
        // launch returns at once, so the request that triggered this block does not wait for any
        // language event.
        languageEvents
    }
    // The first parameter is the PDF type.
    factory { (type: String) -> PdfScreenTracker(get(), type, "") }
    // Parameters by position: page name, CTA meta data.
    factory { (pageName: String, ctaMetaData: CtaMetaData?) ->
        PujaViewModel(pageName, ctaMetaData, get(), get(), get(), get(), get(), get())
    }
    // This is bottomsheet.ApiClient from the imports. The network.ApiClient resolved further down
    // is another class, and Koin keys definitions by class, so the two never collide.
    single { ApiClient(get(), get()) }
    single { BottomSheetApi(get(), get()) }
    single { StoreActivityChecker(get()) }
    single { ApiClientHolder(get()) }
    // Its PaymentApi is app.api3.ApiHolder.
    factory { PaymentViewModel(get(), get(), get(), get()) }
    // Registered under its own class only. A plain single binds just the type the block returns,
    // so asking for a supertype or interface of it finds nothing.
    single { HttpClientHolder(get()) }
    // Parameters by position: category id, type.
    factory { (categoryId: String?, type: String?) -> StatusViewModel(get(), categoryId, type, get()) }
    // A new ProfileViewModel is built per request. Whether a screen keeps one across configuration
    // changes depends on how that screen asks for it, not on this line.
    factory { ProfileViewModel(get(), get()) }
    single { WallpaperHttpService(get()) }
    single { WallpaperPrefs(get()) }
    // Parameters by position: filter id, auto load, embedded.
    factory { (filterId: String?, autoLoad: Boolean, isEmbedded: Boolean) ->
        WallpaperScreenViewModel(get(), filterId, autoLoad, isEmbedded, get())
    }
    // This WallpaperViewModel is the app.wallpaper2 class. The app.coroutines4 class with the same
    // simple name is imported as SharingViewModel and has its own factory.
    factory { WallpaperViewModel(get(), get()) }
    // This is app.wallpaper.VideoDownloader, from the imports. androidContext() returns the
    // Context handed to startKoin; if none was given, building this fails.
    single { VideoDownloader(androidContext(), get()) }
    // Written with its full name because the import already claims the simple name. It is a
    // distinct class with its own singleton and takes no Context.
    single { app.ui6.VideoDownloader(get(), get()) }
    single { WallpaperStateManager(androidContext(), get()) }
    // Registered under its own class. The Callback definition below returns this same object, so
    // asking for WallpaperVideoSharer or for Callback yields one instance.
    single { WallpaperVideoSharer(androidContext()) }
    // The wallpaper screens get it as the video saver and sharer they take (koinInject<Callback>()).
    single<Callback> { get<WallpaperVideoSharer>() }
    // BhaktiApi and BhaktiApiHolder are separate singletons, each built on its first request from
    // one resolved argument.
    single { BhaktiApi(get()) }
    single { BhaktiApiHolder(get()) }
    single { BookCollectionsService(get()) }
    single { BooksTracker(get()) }
    // The first parameter is the book collection id.
    factory { (id: String?) -> BookListViewModel(get(), id) }
    // Each request gets a new SectionViewModel. If its argument comes from a single definition,
    // all those view models share that one object.
    factory { SectionViewModel(get()) }
    single { SharingApiHolder(get()) }
    // ChangeTimeFragment's daily-alarm switch-off.
    single { services.AlarmService() }
    // app/di3/ServiceFactory 2: its SharingViewModel is app.coroutines4.WallpaperViewModel (the same three dependencies).
    factory { SharingViewModel(get(), get(), get()) }
    factory { AttributionViewModel(get()) }
    // Has no constructor arguments, so building it cannot fail on a missing definition.
    factory { NudgeViewModel() }
    // One OverlayState for the process, so every resolver reads and writes the same object.
    single { OverlayState() }
    // TabViewModel, like NudgeViewModel, needs nothing from the container.
    factory { TabViewModel() }
    factory { MusicHomeViewModel(get(), get()) }
    // The music queue sheet's: the playlist id and name.
    factory { (id: String, name: String?) -> QueueViewModel(id, name, get(), get()) }
    // QueueActions is one shared instance. The QueueViewModel factory above is different: it
    // builds a new view model per request, with its own id and name.
    single { QueueActions(get()) }
    factory { SavedSongsViewModel() }
    single { UserPreferences(androidContext()) }
    // RouteHandler and SongMenuController take no arguments and are each built once, on first
    // request.
    single { RouteHandler() }
    single { SongMenuController() }
    single { SessionManager(androidContext()) }
    single { StatusSettingsRepository(get()) }
    single { WallpaperDetailsRepository(get()) }
    // One instance with no constructor arguments, shared by every caller.
    single { WallpaperCategoryState() }
    // The MQTT helpers and the database provider are optional: null when no module registers them.
    single { Analytics(androidContext(), get(), getOrNull(), getOrNull(), getOrNull()) }
    // A factory, so every caller gets a separate detector built with the start-up Context and one
    // resolved argument.
    factory { ScreenshotDetector(androidContext(), get()) }
    // Built once, on first request, from the start-up Context only.
    single { AdPlatform(androidContext()) }
    // The offerings screens get it by activityViewModel() (OfferingsPoojaStatusFragment) and inject() (MainMandirFragment).
    factory { UnreadCountViewModel(get(), get()) }

    // The v2 screens' view models and what they take (nothing in the tree registers them): each
    // interface is bound to its one implementation; repositories and use cases are singletons.
    single { OfferingsDatabaseProvider(androidContext()) }
    // A separate provider class from OfferingsDatabaseProvider above. Both are singletons, so each
    // provider is built once no matter how many repositories ask for it.
    single { MandirOfferingsDatabaseProvider(androidContext()) }
    // single<TempleToolsRepo> registers the object under the interface type only.
    // get<TempleToolsRepo>() returns this TempleToolsRepoImpl, while a request for
    // TempleToolsRepoImpl itself finds no definition. The same holds for every single<Interface>
    // line below.
    single<TempleToolsRepo> { TempleToolsRepoImpl(get(), get(), androidContext()) }
    single<TempleToolsUseCase> { TempleToolsUCImpl(get()) }
    // Each bottom sheet view model is new, but whatever singletons it resolves are the ones shared
    // with every other caller.
    factory { TempleToolsBottomSheetViewModel(get()) }
    // Four resolved arguments. OfferingsRepository is bound under its own class, not under an
    // interface.
    single { OfferingsRepository(get(), get(), get(), get()) }
    single<OfferingPoojaStatusUseCase> { OfferingPoojaStatusUCImpl(get()) }
    single<GetOfferingProductsRepository> { GetOfferingProductsRepoImpl(get(), get()) }
    single<GetOfferingsProductUseCase> { GetOfferingsProductUCImpl(get()) }
    factory { NpsBottomSheetViewModel() }
    factory { OfferingsPoojaOrderStatusViewModel(get()) }
    factory { OfferingsOrderStatusViewModel(get()) }
    factory { OfferingsDeliveryUpdatesViewModel(get()) }
    // Three arguments, resolved by type each time a details view model is built.
    factory { OfferingsDetailsViewModel(get(), get(), get()) }
    factory { OfferingsMainViewModel(get(), get()) }
    factory { OfferingsPaymentFailureViewModel(get()) }
    factory { OfferingsPaymentLoadingViewModel(get(), get()) }
    factory { MannatDetailsViewModel(get()) }
    // PaymentRepoImpl takes three resolved arguments and the start-up Context; only the
    // PaymentRepo type can be requested.
    single<PaymentRepo> { PaymentRepoImpl(get(), get(), get(), androidContext()) }
    single<PaymentUseCase> { PaymentUCImpl(get()) }
    factory { PaymentStatusViewModel(get(), get()) }
    // Hora, Chogadhiya and Calendar follow one shape. Each has a repository built once from two
    // resolved arguments and a view model built fresh per request from one.
    single { HoraRepository(get(), get()) }
    factory { HoraViewModel(get()) }
    single { ChogadhiyaRepository(get(), get()) }
    factory { ChogadhiyaViewModel(get()) }
    single { CalendarRepository(get(), get()) }
    factory { CalendarViewModel(get()) }
    // The redesigned Lanvomex month screen's (app/calendar3/LanvomexMonthScreenKt.kt) view model, tap router and user store.
    factory { monthstate.PanchangMonthViewModel(get(), get()) }
    // actions.ActionRouter takes no arguments and is built once.
    single { actions.ActionRouter() }
    // userdata.UserRepository is built once from one resolved argument, so every caller shares it,
    // including those that read the user's language from it.
    single { userdata.UserRepository(get()) }
    // The social community profile, join and leave flows each bind an interface to its
    // implementation. The join and leave view model resolves its two arguments by type.
    single<SocialCommunityProfileRepo> { SocialCommunityProfileRepoImpl(get(), get(), androidContext()) }
    factory { SocialProfileCommunityViewModel(get()) }
    single<SocialJoinCommunityRepo> { SocialJoinCommunityRepoImpl(get(), get()) }
    single<SocialLeaveCommunityRepo> { SocialLeaveRepoImpl(get(), get()) }
    single<SocialJoinCommunityUseCase> { SocialJoinCommunityUCImpl(get()) }
    single<SocialLeaveCommunityUseCase> { SocialLeaveCommunityUCImpl(get()) }
    factory { SocialJoinLeaveCommunityViewModel(get(), get()) }
    single<ContactsRepository> { ContactsRepositoryImp(get(), get()) }
    factory { MyNetworkContactsViewModel(get()) }
    // AlarmDatabaseProvider takes the start-up Context and one resolved argument and is built
    // once.
    single { AlarmDatabaseProvider(androidContext(), get()) }
    // Four resolved arguments; requests must use the ReminderRepository type.
    single<ReminderRepository> { ReminderRepositoryImpl(get(), get(), get(), get()) }
    factory { ReminderListViewModel(get()) }
    single<SharingScreenRepository> { SharingScreenRepoImpl(get()) }
    factory { SharingScreenBottomSheetViewModel(get()) }
    single<LibTagSummaryRepository> { LibTagSummaryRepoImpl(get(), get(), androidContext()) }
    single<LibTagSummaryUseCase> { LIbTagSummaryUCImpl(get()) }
    factory { LibCatListViewModel(get()) }
    // UploadYourOwnGodRepo is bound under its own class. The presigned-URL and upload repositories
    // and use cases below go through interfaces instead.
    single { UploadYourOwnGodRepo(get(), get()) }
    single<GetPresignedUrlRepository> { GetPresignedUrlRepoImpl(get()) }
    single<GetPresignedUrlUseCase> { GetPresignedUrlUCImpl(get()) }
    single<UploadImageToUrlRepository> { UploadImageToUrlRepoImpl(get()) }
    single<UploadImageToUrlUseCase> { UploadImageToUrlUCImpl(get()) }
    factory { OwnGodEditVM(get()) }
    factory { OwnGodSetFrameVM(get()) }
    factory { OwnGodTempleFrameVM(get(), get(), get()) }
    factory { UploadYourOwnGodVM(get()) }
    // NavagrahAstroRepoImpl gets three resolved arguments and the start-up Context. Its use case
    // takes two arguments, unlike most use cases here, which take one.
    single<NavagrahAstroRepo> { NavagrahAstroRepoImpl(get(), get(), get(), androidContext()) }
    single<NavagrahAstrologicalUseCase> { NavagrahAstroUCImpl(get(), get()) }
    factory { NavagrahAstrologicalVM(get(), get(), get()) }
    single<NavagrahProfileRepo> { NavagrahProfileRepoImpl(get(), get(), get(), androidContext()) }
    single<NavagrahProfileUseCase> { NavagrahProfileUCImpl(get()) }
    factory { NavagrahProfileVM(get(), get()) }
    single<AstroProfileRepo> { AstroProfileRepoImpl(get(), get(), get(), androidContext()) }
    single<AstroProfileUseCase> { AstroProfileUCImpl(get()) }
    factory { AstroProfileVM(get(), get()) }
    factory { KundliFormVM(get(), get()) }
    factory { EditProfileViewModel(get()) }
    single<PassbookInfoRepo> { PassbookInfoRepoImpl(get(), get(), get(), androidContext()) }
    single<PassbookInfoUseCase> { PassbookInfoUCImpl(get()) }
    factory { PassbookInfoViewModel(get(), get(), get()) }
    factory { RalmetoViewModel() }
    single { CustomTabUtil() }
    // The ExoPlayer 2 music player of MusicService and MusicServiceConnection: one player, and one
    // cache in a folder of its own (the media3 video cache holds video_cache, and a folder takes one
    // SimpleCache).
    single { SimpleCache(File(androidContext().cacheDir, "music_cache"), NoOpCacheEvictor(), StandaloneDatabaseProvider(androidContext())) }
    // A single factory over the SimpleCache defined above: reads check that cache first and fetch
    // over HTTP on a miss. With NoOpCacheEvictor the cache never removes entries on its own to
    // save space.
    single { CacheDataSource.Factory().setCache(get<SimpleCache>()).setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory()) }
    // One ExoPlayer for the process, so every caller that resolves it controls the same playback.
    single<ExoPlayer> {
        // Passing true with the audio attributes makes the player request and give up audio focus
        // itself. setHandleAudioBecomingNoisy pauses playback when output switches away from
        // headphones. The player is tied to the looper of the thread that first resolves it, or to
        // the main looper if that thread has none, and must be called from that thread.
        ExoPlayer.Builder(androidContext())
            .setAudioAttributes(AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).setUsage(C.USAGE_MEDIA).build(), true)
            .setHandleAudioBecomingNoisy(true)
            .build()
    }
    single { RemoteMusicSource() }
    // The older music player's view model and what it takes. One MainViewModel for the process: MusicService,
    // its notification listener and MusicServiceConnection inject it and share its state (the player
    // notification, the song playing), and the screens get the same one.
    single { Gson() }
    // Requests must name MusicRepositoryInterface; MusicRepository's own class has no definition.
    single<MusicRepositoryInterface> { MusicRepository(get(), get()) }
    single { AartiMode(androidContext()) }
    // MusicServiceConnection is built once from the start-up Context and two resolved arguments.
    // Every screen and service that asks for it talks through one connection.
    single { MusicServiceConnection(androidContext(), get(), get()) }
    single { ShubhMantraRepository(get(), get()) }
    single<GetProfileRepo> { GetProfileRepoImpl(get(), get(), get(), androidContext()) }
    single<GetProfileUseCase> { GetProfileUCImpl(get()) }
    // M3u8RepositoryImpl, GetProfileRepoImpl and FloatingVideoRepoImpl are each visible only
    // through their interface types.
    single<M3u8Repository> { M3u8RepositoryImpl(get(), get(), get()) }
    single<FloatingVideoRepository> { FloatingVideoRepoImpl(get(), get(), androidContext()) }
    single<FloatingVideoUseCase> { FloatingVideoUCImpl(get()) }
    single { MainMandirRepository(get(), get(), get(), androidContext()) }
    // Fourteen arguments are resolved in order when the single is first built. If any one has no
    // definition, building fails and nothing is kept, so the next request tries the whole
    // construction again.
    single { MainViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // SharedPlaylistViewModel and MusicPlayerViewModel are factories, unlike MainViewModel above,
    // so each request builds a new one.
    factory { SharedPlaylistViewModel(get(), get()) }
    factory { MusicPlayerViewModel(get()) }
    // The older god-selection screens' view models (SelectGodLandingFragment, SelectGodSetGodsFragment).
    factory { GodSelectionViewModel(get(), get()) }
    // No arguments; a new instance per request.
    factory { GodSelectionViewModel2() }

    // The view models of v2 screens still out of the build, and what they take, so that the screens find
    // them once they are in (the same form as above).
    single<AstroRatingRepo> { AstroRatingRepoImpl(get(), get(), get(), androidContext()) }
    // AstroRatingViewModel and AstroSignatureViewModel each take one resolved argument and are
    // rebuilt for each request.
    factory { AstroRatingViewModel(get()) }
    factory { AstroSignatureViewModel(get()) }
    // OfferingsCartViewModel takes two resolved arguments; the other offerings view models below
    // take one.
    factory { OfferingsCartViewModel(get(), get()) }
    factory { OfferingsPaymentSuccessViewModel(get()) }
    factory { OfferingsPoojaFormViewModel(get()) }
    factory { OfferingsPoojaStoreListViewModel(get()) }
    factory { OfferingsServicesViewModel(get()) }
    factory { OfferingsStoreListViewModel(get()) }
    factory { OfferingsTransactionViewModel(get()) }
    // The library detail, feature tag, article, tag-by-id and tag flows follow one shape. Each
    // registers a repository bound to its interface, a use case bound to its interface and a
    // factory view model.
    single<LibraryDetailRepository> { LibraryDetailRepoImpl(get(), get(), get(), androidContext()) }
    single<LibDetailUseCase> { LibDetailUCImpl(get()) }
    factory { LibDetailListViewModel(get()) }
    single<LibraryFeatureTagRepository> { LibraryFeatureTagRepoImpl(get(), get(), get(), androidContext()) }
    single<LibFeatureTagUseCase> { LibFeatureTagUCImpl(get()) }
    factory { LibFeatureTagListViewModel(get()) }
    single<LibraryArticleRepository> { LibraryArticleRepoImpl(get(), get()) }
    single<LibArticleUseCase> { LibArticleUCImpl(get()) }
    factory { LibReadingExperienceVM(get()) }
    // MandirLyricsViewModel takes nothing from the container.
    factory { MandirLyricsViewModel() }
    // LeaderBoardRepositoryImpl gets two resolved arguments and the start-up Context.
    single<LeaderBoardRepository> { LeaderBoardRepositoryImpl(get(), get(), androidContext()) }
    factory { LeaderBoardViewModel(get()) }
    single<LibraryTagByIdRepository> { LibraryTagByIdRepoImpl(get(), get()) }
    single<LibTagByIdUseCase> { LibTagByIdUCImpl(get()) }
    factory { LibTagByIdViewModel(get()) }
    single<LibraryTagRepository> { LibraryTagRepoImpl(get(), get(), androidContext()) }
    single<LibTagUseCase> { LibTagUCImpl(get()) }
    factory { LibTagListViewModel(get()) }
    single<MandirInfoRepository> { MandirInfoRepositoryImpl(get(), get()) }
    factory { MandirInfoViewModel(get()) }
    // MainMandirViewModel is a factory with two resolved arguments, separate from the
    // MainMandirRepository singleton further up.
    factory { MainMandirViewModel(get(), get()) }
    // The menu flow binds one repository and three use cases; MenuNewViewModel takes three
    // resolved arguments.
    single<MenuLandingRepo> { MenuLandingRepoImpl(get(), get(), get(), androidContext()) }
    single<MenuLandingUseCase> { MenuLandingUCImpl(get()) }
    single<MenuSettingUseCase> { MenuSettingUCImpl(get()) }
    single<DeleteAccountUseCase> { DeleteAccountUCImpl(get()) }
    factory { MenuNewViewModel(get(), get(), get()) }
    single<LandingConfigRepository> { LandingConfigRepositoryImp(get(), get()) }
    factory { MyNetworkLandingViewModel(get()) }
    // The Navagrah landing, timeline and subscription use cases each take two resolved arguments,
    // and their view models take up to three.
    single<NavagrahLandingRepo> { NavagrahLandingRepoImpl(get(), get(), get(), androidContext()) }
    single<NavagrahLandingUseCase> { NavagrahLandingUCImpl(get(), get()) }
    // Like the rest, a factory that builds a new NavagrahLandingSharedVM per request. Two screens
    // share one only if they obtain it from the same owner.
    factory { NavagrahLandingSharedVM(get(), get(), get()) }
    factory { NavagrahLandingVM(get()) }
    single<NavagrahTimeLineRepo> { NavagrahTimeLineRepoImpl(get(), get(), get(), androidContext()) }
    single<NavagrahTimeLineUseCase> { NavagrahTimeLineUCImpl(get(), get()) }
    factory { NavagrahTimeLineVM(get(), get(), get()) }
    single<SubscriptionRepo> { SubscriptionRepoImpl(get(), get(), get(), androidContext()) }
    single<SubscriptionUseCase> { SubscriptionUCImpl(get(), get()) }
    factory { SubscriptionVM(get(), get(), get()) }
    single<ProfileLandingRepo> { ProfileLandingRepoImpl(get(), get(), get(), androidContext()) }
    single<ProfileLandingUseCase> { ProfileLandingUCImpl(get()) }
    factory { ProfileNewViewModel(get()) }
    // GreetingCardsViewModel takes one resolved argument; ShareGreetingCardViewModel takes none.
    factory { GreetingCardsViewModel(get()) }
    factory { ShareGreetingCardViewModel() }
    single<SocialLandingRepo> { SocialLandingRepoImpl(get(), get(), get(), androidContext()) }
    single<SocialLandingUseCase> { SocialLandingUCImpl(get()) }
    factory { SocialLandingViewModel(get(), get()) }
    // SocialLoginRepoImpl takes three resolved arguments and no Context. UserProfileRepoImpl below
    // takes two plus the start-up Context.
    single<SocialLoginRepo> { SocialLoginRepoImpl(get(), get(), get()) }
    single<SocialLoginUseCase> { SocialLoginUCImpl(get()) }
    single<UserProfileRepo> { UserProfileRepoImpl(get(), get(), androidContext()) }
    single<UserProfileUseCase> { UserProfileUCImpl(get()) }
    factory { SocialLoginViewModel(get(), get()) }
    // WalletBalanceRepository is registered under its own class, with no interface, and built
    // once.
    single { WalletBalanceRepository(get(), get(), androidContext()) }
    factory { WalletBalanceViewModel(get()) }
    // WalletInfoViewModel takes three resolved arguments and is built anew for each request.
    single<WalletInfoRepo> { WalletInfoRepoImpl(get(), get(), get(), androidContext()) }
    single<WalletInfoUseCase> { WalletInfoUCImpl(get()) }
    factory { WalletInfoViewModel(get(), get(), get()) }
    // MusicApiClient's lyrics client (its body, MusicModuleDefinitions 0, stands nowhere): lyrics are fetched
    // whole from their own URL as plain text, so a plain client, as the other music repositories build theirs.
    single(named("lyricsHttpClient")) { HttpClient(OkHttp) {} }
    // LocationProvider (the localities module's singleOf) takes the v2 Retrofit service, which the v2 client holds.
    single { get<network.ApiClient>().getApiService() }
    // The first commit's mandir home (app.mandir.MandirScreen) injects these; its music bar's view model plays
    // through the music library's PlaybackController.
    single { common.RemoteConfigRepository() }
    // Navigator takes no arguments and is built once, so every caller navigates through one
    // instance.
    single { com.fennevia.common.navigation.Navigator() }
    // SoundPlayer likewise has no arguments and is shared.
    single { sound.SoundPlayer() }
    // ToolAnimationRepository resolves one argument by type when it is first built.
    single { tools.ToolAnimationRepository(get()) }
    single { onboarding.WelcomeRepository() }
    // music.MusicViewModel is the only factory among these last definitions; each request builds a
    // new one from one resolved argument.
    factory { music.MusicViewModel(get()) }
    // Built once from the start-up Context.
    single { app.ralmeto.prefs.RalmetoPreferences(androidContext()) }
}
