/*
 * Builds one of three deferred callbacks and runs it when invoked with its argument. Each public
 * constructor fixes the mode and spreads its own arguments over the same generic fields: a target,
 * a label, two untyped slots and two flags. invoke casts those fields back according to the mode.
 * Mode 0 fills an analytics property map for the profile form page impression using
 * ScreenTracker's helpers. Mode 1 assembles the app's Koin module list, with inline modules built
 * over the captured config, API URL, flags and application, and loads it into a KoinApplication.
 * Mode 2 attaches a VideoPlayer's ExoPlayer to a PlayerView or detaches it, and sets
 * keep-screen-on; the fields never change, so any instance can be invoked again.
 */
package analytics2

import accounts.AccountsModule
import alarm.ui.AlarmViewModel
import alarm.ui.FavouritesViewModel
import alarm.ui.PagedViewModel
import alarm.ui.PlaylistDetailViewModel
import alarm.ui.PlaylistSelectionViewModel
import alarm.ui.PlaylistViewModel
import alarm.ui.SongPlaybackViewModel
import alribex.DatabaseHolder
import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import tracking.TabTracker
import androidx.room.Room
import app.alarm.AlarmDao
import app.alarm.AlarmQueryDao
import app.alarm.AlarmRepository
import app.analytics.MqttAnalytics
import app.analytics7.AnalyticsReporter
import app.analytics7.AttributionReporter
import app.analytics7.CamInitResult
import app.analytics7.CamInitializer
import app.analytics7.HttpClientDefinition
import app.analytics7.MqttClientHolder
import app.analytics7.OfflineEventBuffer
import app.analytics7.ProviderWrapper
import app.flow4.MusicPlaybackTracker
import app.flow5.MusicApiClient
import app.flow6.AlarmSoundRepository
import app.flow6.MusicRemoteSource
import app.flow6.OfflineMusicRepository
import app.localities.di.LocalitySearch
import app.localities.di.LocalitySearchService
import app.localities.di.PermissionCtaTracker
import app.localities.di.alarmModule
import app.localities.di.locationsModule
import app.localities.di.musics
import app.localities.di.navigationDependencies
import app.localities.di.studyBooks
import app.mqtt.MessageSyncRepository
import app.mqtt.MqttMessageDeduplicator
import app.mqtt.MqttRepository
import app.mqtt.MqttSyncUseCase
import app.mqtt2.MqttAuthConfig
import app.mqtt2.MqttSessionManager
import app.webbridge.BridgeFactory
import app.webbridge.BridgeFactoryHolder
import app.preferences.TokenManager
import app.experiment.CacheEntryMarker
import com.fennevia.notifa.database.MqttNotificationDatabase
import com.google.firebase.analytics.FirebaseAnalytics
import io.ktor.client.HttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import localities.LocationProvider
import app.connection.MqttClient2
import app.connection.MqttService
import app.mqtt.PayloadParser2
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import profilenetwork.ProfileService
import profileui.ProfileViewModel
import app.language.LanguageManager
import app.analytics7.CamConfiguration as AppConfig
import appconfig.ConfigDataModule
import appconfig.CoreModule
import catalog.CatalogModule
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.fennevia.MainApplication
import com.fennevia.appDefinitions
import configuration.ConfigModule
import content.ContentModule
import dashboard.DashboardModule
import org.koin.core.KoinApplication
import org.koin.dsl.module
import com.fennevia.features.music.local.MusicDatabase
import org.koin.core.module.Module
import events.EventsModule
import favorites.FavoritesModule
import gallery.GalleryModule
import history.HistoryDataModule
import history.HistoryModule
import inbox.ModuleHolder
import journal.JournalModule
import library.LibraryModule
import media.MediaModule
import androidx.media3.exoplayer.ExoPlayer
import navigation.RouterHolder
import notifications.NotificationsModule
import onboarding.OnboardingModule
import payments.PaymentsModule
import androidx.media3.ui.PlayerView
import profile.ProfileModule
import profile.ProfileRepository
import search.SearchModule
import sharing.SharingModule
import streaming.StreamingModule
import timeline.TimelineModule
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import uploads.UploadsModule
import app.analytics8.VideoPlayer

// One class serves three callbacks; mode selects which one runs.
class DeferredActionLambda private constructor(
    private val mode: Int,
    private val target: Any?,
    private val label: String,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean
) : Function1<Any?, Unit> {

    /**
     * Mode 0 layout: the tracker goes to target and selectedCategory to label, statusId and
     * statusDetails go to the two untyped slots, and the name and photo flags go to firstFlag and
     * secondFlag.
     */
    constructor(
        screenTracker: ScreenTracker,
        selectedCategory: String,
        statusId: String,
        statusDetails: String,
        hasName: Boolean,
        hasPhoto: Boolean
    ) : this(0, screenTracker, selectedCategory, statusId, statusDetails, hasName, hasPhoto)

    /**
     * Mode 1 reorders its arguments on the way in: apiBaseUrl goes to label, config to firstArg
     * and application to secondArg, and the two API options go to the flags, which the HttpClient
     * definition later reads.
     */
    constructor(
        appModule: Module,
        config: AppConfig,
        apiOption: Boolean,
        apiBaseUrl: String,
        secondApiOption: Boolean,
        application: MainApplication
    ) : this(1, appModule, apiBaseUrl, config, application, apiOption, secondApiOption)

    /**
     * Mode 2 layout: videoId goes to label, the nullable currentVideoId state to firstArg and
     * keepScreenOn to secondArg, while shouldStop goes to firstFlag and isPlaying to secondFlag.
     */
    constructor(
        videoPlayer: VideoPlayer,
        videoId: String,
        currentVideoId: MutableState<*>?,
        shouldStop: Boolean,
        isPlaying: Boolean,
        keepScreenOn: MutableState<*>
    ) : this(2, videoPlayer, videoId, currentVideoId, keepScreenOn, shouldStop, isPlaying)

    /**
     * The argument's type depends on the mode: a property map for mode 0, a KoinApplication for
     * mode 1 and a PlayerView for mode 2. Any other argument fails with ClassCastException at the
     * casts below.
     */
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val screenTracker = target as ScreenTracker
                val statusId = firstArg as String
                val statusDetails = secondArg as String
                @Suppress("UNCHECKED_CAST")
                val map = arg as MutableMap<Any?, Any?>
                map.put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
                map.put(EventProperty.ELEMENT_TYPE, "Page")
                map.put(EventProperty.ELEMENT_NAME, "Profile_form")
                map.put(EventProperty.ELEMENT_POSITION, "NA")
                map.put(EventProperty.SECTION_NAME, "Profile_personalisation")
                map.put(EventProperty.SECTION_POSITION, "NA")
                // putStatusFields writes the category as "NA" when it is blank, and adds the
                // status ID and details only when they are non-blank. Then putPersonFlags writes 1
                // or 0 for each flag. For example, category "" and statusId "s1" with blank
                // details give SELECTED_CATEGORY "NA" and STATUS_ID "s1", and no STATUS_DETAILS
                // key.
                screenTracker.putStatusFields(label, statusId, statusDetails, map)
                screenTracker.putPersonFlags(map, firstFlag, secondFlag)
            }
            1 -> {
                val appModule = target as Module
                val config = firstArg as AppConfig
                val application = secondArg as MainApplication
                val koinApplication = arg as KoinApplication
                // The modules are passed on as one list in this order. The inline module blocks
                // capture this instance's label, flags and slots, so the URL, options, config and
                // application they register are the ones given to the constructor.
                val modules = arrayOf<Module>(
                    appModule,
                    locationsModule, alarmModule, studyBooks, musics, navigationDependencies,
                    appDefinitions,
                    // analytics: the configuration, CAM and its MQTT client, the trackers and the reporters
                    module {
                        // The config given to the constructor is registered as it is, so every
                        // consumer shares that one object.
                        single { config }
                        single { OfflineEventBuffer() }
                        // Koin creates a single on first request, so CAM is set up when something
                        // first needs CamInitResult, either directly or through the two
                        // definitions below. Both of those read that same result.
                        single { CamInitializer.createCam(config, this, it) }
                        single { get<CamInitResult>().cam }
                        single {
                            // Fails with this message when CAM produced no MQTT client, instead of holding a null client.
                            val mqttClient = requireNotNull(get<CamInitResult>().mqttClient) {
                                "mqttServerUri configured but CAM did not create an MQTT client"
                            }
                            MqttClientHolder(mqttClient)
                        }
                        single { CamAnalyticsTracker(get(), get()) }
                        // Callers asking for AnalyticsTracker get the CamAnalyticsTracker singleton.
                        single<AnalyticsTracker> { get<CamAnalyticsTracker>() }
                        single { ProviderWrapper(this) }
                        single {
                            // The reporter's eight dependencies are resolved by type, and the app
                            // version comes from the captured config. Because this is a single,
                            // the collector below is launched once, when the reporter is first
                            // resolved, not when the module is loaded.
                            val reporter = AnalyticsReporter(get(), get(), get(), get(), get(), get(), get(), get(), config.appVersion)
                            // The experiments collector runs for the life of the process; SupervisorJob keeps a failing child from cancelling it.
                            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { reporter.observeExperiments() }
                            // The reporter is returned at once while the collector keeps running
                            // in the background.
                            reporter
                        }
                        single { AttributionReporter(get(), get(), get(), get(), get(), get(), get()) }
                        // The Home screen's tab analytics (MainScreen).
                        single { TabTracker(get()) }
                    },
                    CoreModule.module,
                    // the API base URL (named "apiBaseUrl") and the HttpClient built for it
                    module {
                        // In mode 1, label holds the apiBaseUrl argument, so this registers that
                        // URL under the "apiBaseUrl" qualifier.
                        single(named("apiBaseUrl")) { label }
                        // The HttpClientDefinition object serves as the definition itself and is
                        // built with the same URL and the two API option flags.
                        single<HttpClient>(definition = HttpClientDefinition(label, firstFlag, secondFlag))
                    },
                    ConfigModule.module,
                    AccountsModule.module,
                    CatalogModule.module,
                    ContentModule.module,
                    DashboardModule.module,
                    EventsModule.module,
                    FavoritesModule.module,
                    GalleryModule.module,
                    HistoryModule.module,
                    HistoryDataModule.module,
                    ModuleHolder.module,
                    JournalModule.module,
                    LibraryModule.module,
                    // built for the "prod" environment
                    module {
                        // singleOf resolves each constructor parameter by type, so resolving any
                        // of these classes fails on first request if one of its parameter types
                        // has no definition in the graph.
                        singleOf(::MqttAuthConfig)
                        // get() here resolves the Android Context that androidContext registered.
                        single { FirebaseAnalytics.getInstance(get()) }
                        singleOf(::MqttAnalytics)
                        // The application context keeps the database from holding a shorter-lived context.
                        single {
                            // The notification database lives in the file "mqtt_notifications.db",
                            // and as a single it is built once for the whole process.
                            Room.databaseBuilder(
                                androidContext().applicationContext,
                                MqttNotificationDatabase::class.java,
                                "mqtt_notifications.db"
                            ).build()
                        }
                        // DatabaseHolder wraps the notification database built above (its parameter is a RoomDatabase, which no definition names).
                        single { DatabaseHolder(get<MqttNotificationDatabase>()) }
                        singleOf(::MqttRepository)
                        singleOf(::MessageSyncRepository)
                        singleOf(::MqttMessageDeduplicator)
                        singleOf(::MqttSyncUseCase)
                        singleOf(::MqttSessionManager)
                        // MqttClient2 and MqttService are served by the MqttSyncUseCase and MqttSessionManager singletons, not by new instances.
                        single<MqttClient2> { get<MqttSyncUseCase>() }
                        singleOf(::PayloadParser2)
                        single<MqttService> { get<MqttSessionManager>() }
                    },
                    MediaModule.module,
                    RouterHolder.module,
                    NotificationsModule.module,
                    OnboardingModule.module,
                    module {
                        singleOf(::LocalitySearch)
                        singleOf(::LocalitySearchService)
                        singleOf(::LocationProvider)
                        singleOf(::PermissionCtaTracker)
                    },
                    // music and alarms. Not in the tree: the included SharedModuleDeclarations(18) module and the
                    // bodies of the named("lyricsHttpClient") HttpClient and of AlarmDao (MusicModuleDefinitions 0 and 3).
                    // The two DAOs come from the music database (app/shared/ModuleDefinitions 3 and 4).
                    module {
                        // Besides one dependency found by type, the client takes the HttpClient
                        // qualified "lyricsHttpClient" and the value qualified "appVersionCode",
                        // both looked up by name.
                        single { MusicApiClient(get(), get(named("lyricsHttpClient")), get(named("appVersionCode"))) }
                        singleOf(::MusicRemoteSource)
                        singleOf(::MusicPlaybackTracker)
                        // The two DAO types are served by the music database's songDao() and
                        // playlistDao(), so both come from whichever MusicDatabase instance the
                        // graph provides.
                        single<AlarmDao> { get<MusicDatabase>().songDao() }
                        single<AlarmQueryDao> { get<MusicDatabase>().playlistDao() }
                        singleOf(::OfflineMusicRepository)
                        // factoryOf builds a new view model on every request, while the
                        // repositories around it are singles that all of them share.
                        factoryOf(::SongPlaybackViewModel)
                        singleOf(::AlarmRepository)
                        singleOf(::AlarmSoundRepository)
                        factoryOf(::FavouritesViewModel)
                        factoryOf(::PlaylistViewModel)
                        factoryOf(::PlaylistDetailViewModel)
                        factoryOf(::PlaylistSelectionViewModel)
                        factoryOf(::PagedViewModel)
                        factoryOf(::AlarmViewModel)
                    },
                    // the profile module of puja/form/LanvomexContent 20 (its own three classes; the app's profile classes are profile.ProfileModule's)
                    module {
                        // The repository and the service are shared singles, and each
                        // ProfileViewModel request gets a new instance built on them.
                        singleOf(::ProfileRepository)
                        singleOf(::ProfileService)
                        factoryOf(::ProfileViewModel)
                    },
                    PaymentsModule.module,
                    ProfileModule.module,
                    SearchModule.module,
                    // the web bridge built on the application
                    module {
                        single {
                            // A missing or non-numeric version string gives 0 rather than failing.
                            val appVersionCode = get<String>(named("appVersionCode")).toIntOrNull() ?: 0
                            // The experiments holder is resolved once, here. The lookup lambda
                            // passed below reads its current experiments value on each call, so
                            // later updates are seen.
                            val experiments = get<CacheEntryMarker>()
                            // The language is resolved on each call; an experiment code that is not loaded gives "".
                            BridgeFactory(application, get<TokenManager>(), get<AnalyticsTracker>(), { get<LanguageManager>().resolveLanguage() }, appVersionCode, { code -> experiments.experiments.value[code] ?: "" })
                        }
                        // The holder wraps the BridgeFactory single defined just above.
                        single { BridgeFactoryHolder(get()) }
                    },
                    ConfigDataModule.module,
                    SharingModule.module,
                    StreamingModule.module,
                    TimelineModule.module,
                    UploadsModule.module
                )
                // KoinApplication.modules: loads the list and, when INFO logging is on, logs
                // "Started <n> definitions in <t> ms".
                koinApplication.modules(modules.toList())
            }
            else -> {
                val videoPlayer = target as VideoPlayer
                // currentVideoId may be null, and a null state or a null value counts as a
                // different video from label.
                val currentVideoId = firstArg as State<*>?
                val keepScreenOn: State<*> = secondArg as MutableState<*>
                val playerView = arg as PlayerView
                // The player starts as the VideoPlayer's current ExoPlayer and is set to null when
                // this view should not show it.
                var player: ExoPlayer? = videoPlayer.player
                // The view loses its player only when this video is not the current one and
                // firstFlag is false. For example, videoId "a" with current "b" and firstFlag
                // false gives null. With current "a", or with firstFlag true, the player stays and
                // playWhenReady takes secondFlag.
                if (label != (currentVideoId?.value as String?) && !firstFlag) {
                    player = null
                } else {
                    // The playing flag sets playWhenReady. This runs whenever the player stays
                    // attached.
                    player!!.playWhenReady = secondFlag
                }
                // Passing null detaches the view from whatever player it had.
                playerView.setPlayer(player)
                // Screen wake follows the keepScreenOn state, read as a Boolean, on every
                // invocation, whether or not a player is attached.
                playerView.setKeepScreenOn(keepScreenOn.value as Boolean)
            }
        }
    }
}
