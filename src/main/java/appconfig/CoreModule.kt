package appconfig

import analytics4.UtmAttributionReader
import app.engine.suspend.OrderStatusRepository
import app.engine.suspend.ReminderSyncer
import app.events.StateHolder
import app.flow11.M3u8Resolver
import app.flow11.VideoApi
import app.flow3.DeeplinkLandingService
import app.language.LanguageManager
import app.membership.CampaignManager
import app.membership.MembershipApiClient
import app.ordertracker.OrderStatusTrackerViewModel
import app.preferences.AppPreferences
import app.ui6.CtaClickHandler
import app.viewmodels.RequestFactory
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.SessionTimer
import deeplink.DeeplinkAnalytics
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import app.lanvomex.model.SectionRawBlock
import network.pitru.SheetApi
import network.pitru.SheetRepository
import org.koin.core.module.Module
import org.koin.dsl.module
import speedtest.SpeedTestManager

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): core app services: CTA clicks, SessionTimer, DeeplinkAnalytics, DeeplinkLandingService, DeeplinkHandler, AppPreferences, UtmAttributionReader, LanguageManager, SpeedTestManager, StateHolder, VideoApi, M3u8Resolver, sheet/membership/order-status APIs, Json.
// Its definitions are the decompiled module body app/reels/ui/DispatchingLambda.kt case 27 (bodies: app/di3/ServiceFactory.kt 6,
// app/analytics7/KoinDefinitions.kt 0..6, and the source-form copies in app/ui/customwidget/ModuleDefinition.kt).
object CoreModule {
    @JvmField
    val module: Module = module {
        // Takes nothing from the scope.
        single { CtaClickHandler() }
        single { SessionTimer() }
        single { DeeplinkAnalytics(get()) }
        single { DeeplinkLandingService(get()) }
        single { DeeplinkHandler(get(), get(), get(), get()) }
        single { AppPreferences(get()) }
        single { UtmAttributionReader(get()) }
        single { LanguageManager() }
        single { SpeedTestManager(get()) }
        single { StateHolder() }
        // VideoApi and M3u8Resolver are root singletons shared by every caller.
        single { VideoApi(get()) }
        single { M3u8Resolver(get()) }
        single { SheetApi(get()) }
        single { SheetRepository(get(), get()) }
        factory { RequestFactory(get()) }
        single { MembershipApiClient(get()) }
        // The membership preferences are served by the AppPreferences definition.
        single { CampaignManager(get(), get<AppPreferences>()) }
        single { OrderStatusRepository(get()) }
        single { ReminderSyncer(get(), get()) }
        factory { OrderStatusTrackerViewModel(get()) }
        // The body (ModuleDefinition 18) is not in the tree; the app's Json ignores unknown keys
        // (the JsonBuilder lambda of the same dispatcher, case 25). A section's blocks are a list of
        // @Polymorphic SectionRawBlock (festival page): each decodes as its own type/payload pair.
        single { Json { ignoreUnknownKeys = true; serializersModule = SerializersModule { polymorphicDefaultDeserializer(SectionRawBlock::class) { SectionRawBlock.serializer() } } } }
    }
}
