package notifications

import analytics4.AnalyticsTracker
import app.callback.Dispatcher
import app.callback.SyncAlarmsPushHandler
import app.callback.TransactionPushHandler
import app.events.EventEmitter
import app.mandir.sync.NotificationPermissionApi
import app.mandir.sync.NotificationPermissionRepository
import app.notification2.NotificationDisplayer
import app.notification2.NotificationSettings
import app.permission.tracker.NotificationPermissionManager
import app.permission.tracker.OnboardingPermissionRequester
import com.fennevia.notifa.MqttNotifa
import com.fennevia.notifa.Notifa
import com.fennevia.notifa.database.MqttNotificationDatabaseProvider
import notification.NotificationChannels
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import payment.flow.FcmTokenHandler

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): notifications: EventEmitter, NotificationSettings, NotificationChannels, NotificationDisplayer, permission manager/api/repository, FcmTokenHandler, push handlers.
// Its definitions are the decompiled module body app/components/DispatchFunction.kt case 26
// (bodies: app/core2/ModuleDefinition.kt 27..29, app/injection/DefinitionDispatcher.kt 0..6).
object NotificationsModule {
    @JvmField
    val module: Module = module {
        single { EventEmitter() }
        single { NotificationSettings() }
        single { NotificationChannels(androidContext()) }
        single {
            NotificationDisplayer(androidContext(), get(), get(), get<AnalyticsTracker>(), get<Int>(named("notificationSmallIcon")))
        }
        single { NotificationPermissionManager(androidContext(), get()) }
        single { FcmTokenHandler(androidContext(), get()) }
        single { OnboardingPermissionRequester(androidContext(), get(), get(), get()) }
        single { NotificationPermissionApi(get()) }
        single { NotificationPermissionRepository(get()) }
        // A new sync handler is built here, the displayer comes from scope; the sync handler stays first.
        single<List<Dispatcher>> { listOf(SyncAlarmsPushHandler(), TransactionPushHandler(get())) }
        // The v2 MQTT notifications (CourierConnection injects Notifa and MqttNotifa); the provider opens its database once.
        single { Notifa(androidContext()) }
        single { MqttNotifa() }
        single { MqttNotificationDatabaseProvider(androidContext()) }
    }
}
