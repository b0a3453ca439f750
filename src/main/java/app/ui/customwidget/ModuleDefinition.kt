/*
 * Declares two Koin modules that register analytics, MQTT, deeplink, preference, settings, sync
 * and video services, mostly as singletons, plus one view model, and adds shared no-op or default
 * lambdas and a back-arrow composable. Koin creates a single lazily, on first resolution, so the
 * coroutines started in the first two definitions begin only when InteractionTracker or
 * AnalyticsReporter is first requested. One CamInitResult from the graph feeds both the cam
 * singleton and the MQTT holder.
 */
package app.ui.customwidget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import callbacks.CallbackResult
import callbacks.CallbackSource
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.SessionTimer
import deeplink.DeeplinkAnalytics
import interaction.InteractionTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.flow3.DeeplinkLandingService
import app.language.LanguageManager
import localization.localizedString
import app.ordertracker.OrderStatusTrackerViewModel
import org.jetbrains.compose.resources.painterResource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.preferences.AppPreferences
import app.analytics7.ProviderWrapper
import app.reels.Reel
import registry.StateRegistry
import app.analytics7.AnalyticsReporter
import app.analytics7.CamInitResult
import reporting.CamInitializer
import reporting.DefaultAnalyticsSink
import app.analytics7.MqttClientHolder
import app.analytics7.OfflineEventBuffer
import analytics.mandir.StartCollectorCoroutine
import app.strings.Res
import app.strings.back
import app.strings.ic_back
import saving.SaveContext
import settings.SettingsRepository
import app.events.StateHolder
import sync.InteractionSyncer
import sync.SyncAnalytics
import sync.SyncTask
import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import tracking.PreferenceTracker
import app.flow11.M3u8Resolver
import app.flow11.VideoApi
import webbridge.BridgeFactory
import webbridge.BridgeFactoryHolder

val DeviceUtilsModule = module {
    // The syncer is built here but never registered, so code reaches it only through the jobs
    // launched on its own scope.
    single {
        val interactionTracker = InteractionTracker(get(), get(), get(), get(), get())
        // SyncAnalytics is created inline for this syncer rather than resolved from the graph, so
        // no other definition shares it.
        val syncer = InteractionSyncer(interactionTracker, get(), get(), SyncAnalytics(get()))
        // Starts the syncer's three background jobs on its own scope.
        syncer.scope.launch(block = SyncTask(syncer, null, 0))
        syncer.scope.launch(block = SyncTask(syncer, null, 1))
        syncer.scope.launch(block = SyncTask(syncer, null, 2))
        // The lambda's last expression is the registered value, so this definition is keyed by
        // InteractionTracker, not InteractionSyncer.
        interactionTracker
    }
    single {
        val analyticsReporter = AnalyticsReporter(get(), get(), get(), get(), get(), get(), get())
        // The collector runs on a fresh scope on the IO dispatcher, separate from the syncer's
        // scope.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch(block = StartCollectorCoroutine(analyticsReporter, null))
        analyticsReporter
    }
    single { OfflineEventBuffer() }
    // Registered under the type of the cam property, sharing the same CamInitResult instance as
    // the MQTT holder below.
    single { get<CamInitResult>().cam }
    single {
        // If CAM produced no client, requireNotNull throws IllegalArgumentException with this
        // message the first time MqttClientHolder is resolved.
        val mqttClient = requireNotNull(get<CamInitResult>().mqttClient) {
            "mqttServerUri configured but CAM did not create an MQTT client"
        }
        MqttClientHolder(mqttClient)
    }
    single { CamAnalyticsTracker(get(), get()) }
    // Binds the AnalyticsTracker type to the same CamAnalyticsTracker instance, so both lookups
    // return one object.
    single<AnalyticsTracker> { get<CamAnalyticsTracker>() }
    // Receives the Koin scope itself, so it can resolve its own dependencies after construction.
    single { CamInitializer(this) }
    single { ProviderWrapper(get()) }
    single { DefaultAnalyticsSink }
    single { DeeplinkAnalytics(get()) }
    single { DeeplinkLandingService(get()) }
    single { DeeplinkHandler(get(), get(), get(), get()) }
    single { AppPreferences(get()) }
    single { PreferenceTracker(get()) }
    single { LanguageManager() }
    single { SettingsRepository(get()) }
    single { StateHolder() }
    single { SessionTimer() }
    single { VideoApi(get()) }
    single { M3u8Resolver(get()) }
}

val deviceUtilsModule2 = module {
    single { BridgeFactory(get(), get()) }
    single { BridgeFactoryHolder(get()) }
    // Unlike the singles, viewModel gives each ViewModelStoreOwner its own instance.
    viewModel { OrderStatusTrackerViewModel(get()) }
}

val ignoreCallback: (CallbackSource, CallbackResult) -> Unit = { _, _ -> }

/**
 * WindowInsets(0) sets left to 0 and leaves the other sides at their default of 0, so no inset is
 * applied.
 */
val noContentInsets: @Composable () -> WindowInsets = { WindowInsets(0) }

val noSheetInsets: @Composable () -> WindowInsets = { WindowInsets(0) }

// Falls back to the list index when the reel has no id.
val reelKey: (Int, Reel) -> Any = { index, reel -> reel.id ?: index }

// An empty snapshot is saved as null.
val saveStates: (SaveContext, StateRegistry) -> Map<*, *>? = { _, registry ->
    registry.snapshot().takeIf { it.isNotEmpty() }
}

/**
 * Shows the 24dp back arrow, with the localized back text as its accessibility description.
 */
@Composable
internal fun VideoBackIcon() {
    Image(
        painter = painterResource(Res.drawable.ic_back),
        contentDescription = localizedString(Res.string.back),
        modifier = Modifier.size(24.dp)
    )
}
