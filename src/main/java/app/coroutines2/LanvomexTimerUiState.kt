package app.coroutines2

/**
 * UI state of the lanvomex timer.
 *
 * @property startSec              Start of the lanvomex window, in seconds.
 * @property endSec                End of the lanvomex window, in seconds.
 * @property phase                 Current [TimerState] being displayed.
 * @property remainingSeconds      Whole seconds remaining in the current phase.
 * @property activeDurationSeconds Total duration (seconds) of the current active phase.
 * @property isPaused              Whether the timer is paused.
 */
data class LanvomexTimerUiState(
    val startSec:              Long,
    val endSec:                Long,
    val phase:                 TimerState,
    val remainingSeconds:      Long,
    val activeDurationSeconds: Long = 0L,
    val isPaused:              Boolean = false,
)
