package mandir

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.mandir.MandirScreen
import app.mandir2.LoadingOverlayScreen
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel

/**
 * The mandir route's gate: while [MandirViewModel] fetches the experiment config it shows the
 * loading overlay; settled, it shows the mandir home (MandirScreen), with the experiment on or off. The first time the state leaves loading the
 * overlay stays up one more second (once per view model, [MandirViewModel.loaded]).
 */
@Composable
fun MandirGateScreen(
    viewModel: MandirViewModel = koinViewModel(),
    onDismiss: () -> Unit = {},
    onItemClick: (String) -> Unit,
    onItemAction: (String) -> Unit,
    onBack: () -> Unit = {},
    onRetry: () -> Unit,
    enabled: Boolean = false,
    onEvent: ((Any?) -> Unit)? = {},
    navigation: (String, String?, String?, Long) -> Unit,
    onTaskShown: (Any?) -> Unit = {},
    onGateShown: (Any?) -> Unit = {},
) {
    val state by viewModel.stateFlow.collectAsState()
    // Reports the settled state as the callers' Boolean flags: the task home's showMqttPm (the one
    // flag the task home itself doesn't take), or that the plain home shows.
    LaunchedEffect(state) {
        when (val settled = state) {
            is ShowMandirTask -> onTaskShown(settled.showMqttPm)
            ElapsedTimeProvider -> onGateShown(true)
        }
    }
    var showOverlay by remember { mutableStateOf(false) }
    if (state != NetworkStates && !viewModel.loaded) {
        viewModel.loaded = true
        showOverlay = true
    }
    // Any settled state with the overlay up clears it after one second.
    LaunchedEffect(state, showOverlay) {
        if (state != NetworkStates && showOverlay) {
            delay(1000L)
            showOverlay = false
        }
    }
    Box(Modifier.fillMaxSize()) {
        when (val shown = state) {
            NetworkStates -> LoadingOverlayScreen(onBack)
            // Either home is the first commit's MandirScreen (the j4 home's nine parameters, in order).
            ElapsedTimeProvider, is ShowMandirTask ->
                MandirScreen(
                    koinViewModel<GodViewModel>(), onDismiss, { onItemClick(it) }, { onItemAction(it.orEmpty()) }, onBack,
                    onRetry, enabled, { onEvent?.invoke(it) }, { url, title, _ -> navigation(url, title, null, 0L) },
                )
            else -> error("MandirViewModel state $shown")
        }
        if (showOverlay) LoadingOverlayScreen(onBack)
    }
}
