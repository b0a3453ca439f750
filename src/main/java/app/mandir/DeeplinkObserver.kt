/*
 * Reacts to deeplink parameters collected from a flow. Each emission only signals that work may be
 * pending, and the parameters themselves are taken from navigator.pendingParamsFlow and cleared
 * there. A non-empty map is logged with a snapshot of GodViewModel state and parsed into deeplink
 * data. A new GodsScreenPresenter is then built from this observer's fields, and
 * DeeplinkActions.execute runs the action through it.
 */
package app.mandir

import analytics.mandir.MandirAnalytics
import androidx.compose.runtime.MutableState as MutableState2
import app.compose4.State2
import app.coroutines.CoroutineUtils
import app.deeplink.DeeplinkActions
import app.dispatch2.FlowValueCollector
import app.music.player.PlaybackController
import app.flow6.MusicRemoteSource
import app.music.util.FlowUtils
import app.scope.AnimatedSlider
import com.fennevia.common.navigation.DeeplinkHandler
import kotlinx.coroutines.CoroutineScope
import mandir.GodViewModel
import mandir.network.response.God

/**
 * Apart from navigator and godsViewModel, which handleParams reads, every field is only handed on
 * to GodsScreenPresenter, in the same order as declared here.
 */
class DeeplinkObserver(

    val initialIndex: Int,

    val navigator: DeeplinkHandler,

    val deeplinkRouter: MandirAnalytics,

    val entryPoint: String,

    val onHandled: (String) -> Unit,

    val scope: CoroutineScope,

    val repository: PlaybackController,

    val dispatcher: MusicRemoteSource,

    val pageState: MutableState2<Int>,

    val avatarState: MutableState2<God?>,

    val interactionState: MutableState2<God?>,

    val sheetState: MutableState2<*>,

    val tabState: MutableState2<List<God>?>,

    val scrollState: MutableState2<Boolean>,

    val focusState: MutableState2<String?>,

    val selectionState: MutableState2<Boolean>,

    val godState: MutableState2<God?>,

    val pendingState: MutableState2<*>,

    val animState: MutableState2<Boolean>,

    val overlayState: MutableState2<*>,

    val dialogState: MutableState2<*>,

    val toastState: MutableState2<Boolean>,

    val launchState: MutableState2<Unit?>,

    val listState: State2<List<God>>,

    val swipeState: State2<*>,

    val sortState: State2<List<God>?>,

    val pageListState: State2<List<God>>,

    val slider: AnimatedSlider,

    val godsViewModel: GodViewModel,

    val isReplay: Boolean

) : FlowValueCollector<Map<String, String>?> {

    suspend fun handleParams(params: Map<String, String>?) {

        // A null emission returns before the pending parameters are touched, so they stay queued
        // for a later emission.
        if (params == null) {

            return

        }

        // Take the pending params and clear them so that only one collector handles them
        val pending = navigator.pendingParamsFlow

        // The value is read and then set to null, so a later emission or another collector finds
        // null and logs that the parameters were already consumed.
        val snapshot = pending.value

        if (snapshot != null) {

            pending.value = null

        }

        val pendingParams = snapshot

        if (pendingParams == null) {

            DeeplinkLog.log(TAG, "OBSERVER | already consumed by another collector")

            return

        }

        // An empty map has already been cleared above, so it is dropped and not retried.
        if (pendingParams.isEmpty()) {

            DeeplinkLog.log(TAG, "OBSERVER | skipped empty params")

            return

        }

        CoroutineUtils.yieldOnce()

        // Only the class name of the load state is logged, not its contents.
        val gState = godsViewModel.loadStateFlow.state.value::class.simpleName

        val sGod = godsViewModel.selectedGodFlow.state.value?.id

        val gods = godsViewModel.darshans.value

        val pinned = godsViewModel.pinnedDarshans.value

        // List subtraction keeps the pinned entries absent from gods. For example, 5 pinned with 3
        // also in gods gives 2.
        val other = pinned - gods

        val sId = other.size

        val sAvatar = godsViewModel.selectedGod.value?.avatarCode

        val hookReason = "OBSERVER | processing deeplink | keys=" +

            pendingParams.keys +

            " | godsState=" +

            gState +

            " | selectedGod=" +

            sGod +

            " | interactionCount=" +

            sId +

            " | currentAvatarCode=" +

            sAvatar

        DeeplinkLog.log(TAG, hookReason)

        val deeplinkData = FlowUtils.parseDeeplink(pendingParams)

        // A new presenter is built for each deeplink, and its arguments must match its constructor
        // order.
        val executor = GodsScreenPresenter(initialIndex, navigator, deeplinkRouter, entryPoint, onHandled, scope, repository, dispatcher, pageState, avatarState, interactionState, sheetState, tabState, scrollState, focusState, selectionState, godState, pendingState, animState, overlayState, dialogState, toastState, launchState, listState, swipeState, sortState, pageListState, slider, godsViewModel, isReplay)

        DeeplinkLog.log(TAG, "OBSERVER | invoking executor for action=" + deeplinkData.action)

        DeeplinkActions.execute(deeplinkData, executor)

        // This line is reached only after execute returns, so a thrown error skips it.
        DeeplinkLog.log(TAG, "OBSERVER | executor completed for action=" + deeplinkData.action)

    }



    /**
     * Every collected value is passed to handleParams unchanged.
     */
    override suspend fun emit(value: Map<String, String>?) {

        handleParams(value)

    }

    companion object {

        private const val TAG = "MandirDeeplink"

    }

}
