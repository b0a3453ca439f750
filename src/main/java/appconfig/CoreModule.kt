package appconfig

import app.analytics7.ProviderHolderB
import org.koin.core.module.Module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): core app services: CTA clicks, SessionTimer, DeeplinkAnalytics, DeeplinkLandingService, DeeplinkHandler, AppPreferences, UtmAttributionReader, LanguageManager, SpeedTestManager, StateHolder, VideoApi, M3u8Resolver, sheet/membership/order-status APIs.
// Its definitions are the decompiled module body app/reels/ui/DispatchingLambda.kt case 27.
object CoreModule {
    @JvmField
    val module: Module = ProviderHolderB.provider
}
