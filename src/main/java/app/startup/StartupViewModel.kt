package app.startup

import androidx.lifecycle.ViewModel
import app.coroutines5.SdkInitOrchestrator
import app.di6.dLog
import app.experiment.ExperimentCoordinator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * StartupViewModel — SDK init + experiments startup flow.
 *
 * What this owns:
 *  - [isReady] StateFlow — emits true once the startup work completes
 *
 * What this must NOT own:
 *  - SDK-specific business logic — delegated to [SdkInitOrchestrator]
 *  - UI logic, navigation decisions
 */
class StartupViewModel(
    val sdkInitOrchestrator: SdkInitOrchestrator,
    private val experimentResolver: ExperimentCoordinator,
) : ViewModel() {

    // ── Ready State ──────────────────────────────────────────────────────────

    private val _isReady = MutableStateFlow(false)
    /**
     * Exposed read-only so only this class can flip the flag; it starts false and is set true
     * once, never reset.
     */
    val isReady: StateFlow<Boolean> get() = _isReady

    init {
        // The work runs on its own scope, not viewModelScope, so clearing the ViewModel does not
        // cancel it.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            dLog(TAG_LAUNCH_FLOW) { "LaunchFlow | StartupViewModel init — SDK init + experiments starting" }

            // ── Experiments ───────────────────────────────────────────────────
            coroutineScope {
                experimentResolver.loadExperiments(this, EXPERIMENTS_REMOTE_TIMEOUT_MS)
            }

            dLog(TAG_LAUNCH_FLOW) { "LaunchFlow | StartupViewModel complete — isReady=true" }
            // Set only after experiments finish; if initializeExperiments throws, isReady stays
            // false.
            _isReady.value = true
        }
    }
}

/** The "LaunchFlow" logcat trail of the start (app/cache/SplashTrace logs under the same tag). */
private const val TAG_LAUNCH_FLOW = "LaunchFlow"

/** How long the start waits for the remote experiments before it serves the cached copy. */
private const val EXPERIMENTS_REMOTE_TIMEOUT_MS = 5_000L
