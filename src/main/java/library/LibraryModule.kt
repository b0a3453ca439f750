package library

import alarm.AlarmMigrator
import alarm.AlarmScheduler
import alarm.AutoStartHelper
import alarm.BatteryOptHelper
import alarm.ExactAlarmHelper
import alarm.FullScreenIntentHelper
import alarm.NotificationPermHelper
import alarm.PermissionChecker
import alarm.RingtoneSaver
import android.content.Context
import app.alarm.AlarmDatabaseFactory
import app.music.player.MusicDispatchers
import app.music.player.MusicFileStore
import app.music.player.PlaybackController
import com.fennevia.features.music.local.MusicDatabase
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): music library and alarm helpers: PlaybackController, MusicFileStore, MusicDatabase, AlarmScheduler, permission helpers, AlarmMigrator (FacebookLoginCallback in the decompiled body).
// Its definitions are the decompiled module body app/di2/ModuleFunction.kt case 18 (bodies: app/lorsanix/detail/KoinDefinitions.kt 9..19).
object LibraryModule {
    @JvmField
    val module: Module = module {
        single { PlaybackController(get<Context>()) }
        single { MusicFileStore(get()) }
        // The database comes from its factory, with Context resolved from the scope.
        single<MusicDatabase> { AlarmDatabaseFactory.create(get<Context>()) }
        single { AlarmScheduler(androidContext()) }
        single { RingtoneSaver(androidContext()) }
        single { NotificationPermHelper(androidContext()) }
        single { ExactAlarmHelper(androidContext()) }
        single { BatteryOptHelper(androidContext()) }
        single { FullScreenIntentHelper(androidContext()) }
        single { AutoStartHelper(androidContext()) }
        // All five helpers are resolved from the scope.
        single { PermissionChecker(get(), get(), get(), get(), get()) }
        // Created at start; initialize runs on the MusicDispatchers scope without being awaited.
        // (KoinDefinitions 12 names it FacebookLoginCallback(context, AlarmDao, AlarmScheduler): the
        // old-alarm migrator whose migration body is app/api2/ApiFetchTask.migrateOldAlarms.)
        single(createdAtStart = true) {
            val alarmMigrator = AlarmMigrator(androidContext(), get(), get())
            MusicDispatchers.scope.launch {
                alarmMigrator.initialize()
            }
            alarmMigrator
        }
    }
}
