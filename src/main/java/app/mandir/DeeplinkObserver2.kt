/*
 * Each emitted deeplink signal is handled by claiming the pending parameters stored on the
 * DeeplinkHandler, so only the first collector to see them acts on them. After clearing that slot
 * it yields, logs the view model's god selection and darshan counts, and turns the parameters into
 * deeplink data. It then passes that data to executeDeeplinkAction, together with a
 * DeeplinkExecutorCallback built from the constructor's UI states, pager and view model.
 */
package app.mandir

import analytics.mandir.MandirAnalytics
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.flow6.MusicRemoteSource
import app.music.util.FlowUtils
import com.fennevia.common.navigation.DeeplinkHandler
import deeplink.executeDeeplinkAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield
import mandir.TaskGodViewModel
import repository.MandirRepository

private const val LOG_TAG = "MandirTaskDeeplink"

/**
 * The class has no logic besides emit. Apart from navigator and viewModel, every constructor
 * argument is passed unchanged into the callback built for each deeplink.
 */
class DeeplinkObserver2(
    private val index: Int,
    private val navigator: DeeplinkHandler,
    private val tracker: MandirAnalytics,
    private val origin: String,
    private val onSelect: (Any?) -> Unit,
    private val scope: CoroutineScope,
    private val repository: MandirRepository,
    private val songRepository: MusicRemoteSource,
    private val selectedIds: MutableState<MandirOverlayItem>,
    private val activeIds: MutableState<FilterOption>,
    private val executorRegistry: MutableState<List<ByRemember>>,
    private val pendingParams: MutableState<FavoritesUiMsg>,
    private val godIdState: MutableState<Interaction>,
    private val selectedTabState: MutableState<List<PressDotCircle>>,
    private val avatarState: MutableState<Interaction>,
    private val darshanState: MutableState<Interaction>,
    private val titleState: MutableState<Interaction>,
    private val subtitleState: MutableState<Interaction>,
    private val songState: MutableState<Interaction>,
    private val bellState: MutableState<Interaction>,
    private val offeringState: MutableState<Interaction>,
    private val promoState: MutableState<GodSummaryResponse?>,
    private val playState: MutableState<Interaction>,
    private val pendingState: MutableState<String?>,
    private val pageState: MutableState<Boolean>,
    private val resolutionState: MutableState<List<EngagementAction>>,
    private val toolsState: State<List<AnalyticsInfoFx>>,
    private val selectedTool: State<List<Shloka>>,
    private val godsState: State<List<AnalyticsErrorHandler>>,
    private val loadingState: State<List<GodVideoItem>>,
    private val slider: PagerState,
    private val viewModel: TaskGodViewModel,
    private val replaying: Boolean,
) : FlowCollector<Map<String, String>?> {
    // The emitted map only triggers the work. A null value is ignored, and otherwise the
    // parameters handled are the ones read from navigator.pendingParamsFlow, not value itself.
    override suspend fun emit(value: Map<String, String>?) {
        value ?: return

        // Consume and clear the stored params
        val params = navigator.pendingParamsFlow.value?.also {
            // The slot is cleared right after the read, with no suspension between them. A
            // collector that reaches this point later therefore reads null and stops at the check
            // below.
            navigator.pendingParamsFlow.value = null
        }

        // Null means the slot was already emptied, for example by another observer of the same
        // navigator, so nothing runs.
        if (params == null) {
            logTagged(
                tag = LOG_TAG,
                message = "OBSERVER | already consumed by another collector",
            )
            return
        }
        // An empty map has already been removed from the slot above, but it produces no action.
        if (params.isEmpty()) {
            logTagged(
                tag = LOG_TAG,
                message = "OBSERVER | skipped empty params",
            )
            return
        }

        // Give other coroutines a chance to run before handling the deeplink
        yield()

        val mappedKeys = params.keys
        // The runtime class name of the current selection serves as a short state label in the
        // log.
        val godsStateValue = viewModel.selectionFlow.value!!::class.simpleName
        val selectedGodIdValue = viewModel.selectedGod.value?.id
        // interactionCount is the size of the shared and own darshans combined. For example, 2
        // shared plus 3 own gives 5 when the two are lists.
        val sharedDarshanCount =
            (viewModel.sharedDarshansState.value + viewModel.darshansState.value).size
        val currentAvatarCodeValue = viewModel.selectGod.value?.code

        val logMsg = buildString {
            append("OBSERVER | processing deeplink | keys=")
            append(mappedKeys)
            append(" | godsState=")
            append(godsStateValue)
            append(" | selectedGod=")
            append(selectedGodIdValue)
            append(" | interactionCount=")
            append(sharedDarshanCount)
            append(" | currentAvatarCode=")
            append(currentAvatarCodeValue)
        }
        logTagged(
            tag = LOG_TAG,
            message = logMsg,
        )

        // The action field of the resulting data decides what executeDeeplinkAction does with
        // these parameters.
        val deeplinkData = FlowUtils.toDeeplinkData(params)
        // A new callback is built for every deeplink, and replaying is passed to it as
        // onRestartTool.
        val callback = DeeplinkExecutorCallback(
            index = index,
            navigator = navigator,
            tracker = tracker,
            origin = origin,
            onSelect = onSelect,
            scope = scope,
            repository = repository,
            songRepository = songRepository,
            selectedIds = selectedIds,
            activeIds = activeIds,
            executorRegistry = executorRegistry,
            pendingParams = pendingParams,
            godIdState = godIdState,
            selectedTabState = selectedTabState,
            avatarState = avatarState,
            darshanState = darshanState,
            titleState = titleState,
            subtitleState = subtitleState,
            songState = songState,
            bellState = bellState,
            offeringState = offeringState,
            promoState = promoState,
            playState = playState,
            pendingState = pendingState,
            pageState = pageState,
            resolutionState = resolutionState,
            toolsState = toolsState,
            selectedTool = selectedTool,
            godsState = godsState,
            loadingState = loadingState,
            slider = slider,
            viewModel = viewModel,
            onRestartTool = replaying,
        )
        logTagged(
            tag = LOG_TAG,
            message = "OBSERVER | invoking executor for action=${deeplinkData.action}",
        )
        executeDeeplinkAction(deeplinkData, callback)
        // This log is written only after executeDeeplinkAction has returned.
        logTagged(
            tag = LOG_TAG,
            message = "OBSERVER | executor completed for action=${deeplinkData.action}",
        )
    }
}
