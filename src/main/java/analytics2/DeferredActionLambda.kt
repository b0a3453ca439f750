package analytics2

import accounts.AccountsModule
import app.feature.ModeLambda as ApiModuleLambda
import app.analytics7.CamConfiguration as AppConfig
import appconfig.ConfigDataModule
import appconfig.CoreModule
import catalog.CatalogModule
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.fennevia.MainApplication
import configuration.ConfigModule
import content.ContentModule
import dashboard.DashboardModule
import app.lambdas.LambdaSwitch as DefinitionLambda
import app.mandir.DispatchFunction1 as DefinitionSetLambda
import org.koin.core.KoinApplication
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.module
import org.koin.core.module.Module as ModuleBuilder
import events.EventsModule
import favorites.FavoritesModule
import gallery.GalleryModule
import history.HistoryDataModule
import history.HistoryModule
import inbox.ModuleHolder
import journal.JournalModule
import library.LibraryModule
import media.MediaModule
import mediaplayer.ExoPlayerInstance
import navigation.RouterHolder
import notifications.NotificationsModule
import onboarding.OnboardingModule
import payments.PaymentsModule
import androidx.media3.ui.PlayerView
import profile.ProfileModule
import puja.form.IndexedLambda as ProviderLambda
import search.SearchModule
import sharing.SharingModule
import app.dispatch7.DispatchFunction as InstanceModuleLambda
import streaming.StreamingModule
import timeline.TimelineModule
import androidx.compose.runtime.MutableState as MutableState2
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
     * Mode 0 builds the profile-form impression event. selectedCategory is stored as the label,
     * and statusId and statusDetails become the two extra arguments.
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
     * Mode 1 loads the dependency modules. apiBaseUrl is stored as the label so it can reach
     * ApiModuleLambda together with both API flags.
     */
    constructor(
        appModule: ModuleBuilder,
        config: AppConfig,
        apiOption: Boolean,
        apiBaseUrl: String,
        secondApiOption: Boolean,
        application: MainApplication
    ) : this(1, appModule, apiBaseUrl, config, application, apiOption, secondApiOption)

    /**
     * Mode 2 binds the player to a PlayerView. The currentVideoId state may be null. In that case
     * the id check can never match, so only shouldStop keeps the player attached.
     */
    constructor(
        videoPlayer: VideoPlayer,
        videoId: String,
        currentVideoId: MutableState2<*>?,
        shouldStop: Boolean,
        isPlaying: Boolean,
        keepScreenOn: MutableState2<*>
    ) : this(2, videoPlayer, videoId, currentVideoId, keepScreenOn, shouldStop, isPlaying)

    /**
     * The type of arg depends on the mode: a mutable event map, a KoinApplication, or a
     * PlayerView. Any other type fails the cast.
     */
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val screenTracker = target as ScreenTracker
                val statusId = firstArg as String
                val statusDetails = secondArg as String
                @Suppress("UNCHECKED_CAST")
                val map = arg as MutableMap<Any?, Any?>
                map.put(EventProperty.ACTION_TYPE, Action.IMPRESSION.getValue())
                map.put(EventProperty.ELEMENT_TYPE, "Page")
                map.put(EventProperty.ELEMENT_NAME, "Profile_form")
                map.put(EventProperty.ELEMENT_POSITION, "NA")
                map.put(EventProperty.SECTION_NAME, "Profile_personalisation")
                map.put(EventProperty.SECTION_POSITION, "NA")
                // The status fields come after the fixed element fields. A blank category is
                // recorded as "NA", and a blank id or blank details are left out of the map.
                screenTracker.putStatusFields(label, statusId, statusDetails, map)
                screenTracker.putPersonFlags(map, firstFlag, secondFlag)
            }
            1 -> {
                val appModule = target as ModuleBuilder
                val config = firstArg as AppConfig
                val application = secondArg as MainApplication
                val koinApplication = arg as KoinApplication
                // Modules load in the order of this array. The entries built from config and
                // application sit beside the shared modules, so all of them are registered in one
                // loadModules call.
                val modules = arrayOf<ModuleBuilder>(
                    appModule,
                    module(moduleDeclaration = InstanceModuleLambda(config, 13) as ModuleDeclaration),
                    CoreModule.module,
                    module(moduleDeclaration = ApiModuleLambda(label, firstFlag, secondFlag, 2) as ModuleDeclaration),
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
                    module(moduleDeclaration = DefinitionLambda(25) as ModuleDeclaration),
                    MediaModule.module,
                    RouterHolder.module,
                    NotificationsModule.module,
                    OnboardingModule.module,
                    module(moduleDeclaration = DefinitionLambda(17) as ModuleDeclaration),
                    module(moduleDeclaration = DefinitionSetLambda(13) as ModuleDeclaration),
                    module(moduleDeclaration = ProviderLambda(20) as ModuleDeclaration),
                    PaymentsModule.module,
                    ProfileModule.module,
                    SearchModule.module,
                    module(moduleDeclaration = InstanceModuleLambda(application, 14) as ModuleDeclaration),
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
                val currentVideoId = firstArg as State<*>?
                val keepScreenOn: State<*> = secondArg as MutableState2<*>
                val playerView = arg as PlayerView
                var player: ExoPlayerInstance? = videoPlayer.player
                // The player is detached only when this view's id differs from the current id and
                // shouldStop is false. Otherwise it must exist, because the !! throws if
                // videoPlayer.player is null.
                if (label != (currentVideoId?.value as String?) && !firstFlag) {
                    player = null
                } else {
                    // The playing flag is passed as 1 or 0. This runs whenever the player stays
                    // attached.
                    player!!.applyPlayingState(if (secondFlag) 1 else 0)
                }
                playerView.setPlayer(player)
                // This is read on every call, so the view follows the latest keep-screen-on state
                // even after the player is detached.
                playerView.setKeepScreenOn(keepScreenOn.value as Boolean)
            }
        }
    }
}
