package app.state4

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.snapshotFlow
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.datetime.Clock

/**
 * Clock driver for [timeState] (epoch seconds).
 *
 * Variants 0 and 1 wait one second and then publish the current wall-clock
 * time, over and over. Any other variant hands a snapshot flow of
 * [timeState] to a flow operator.
 */
class TimeTickerCoroutine(
  private val timeState: MutableLongState,
  private val variant: Int,
) {

  /**
   * Variants 0 and 1 never return normally; the loop ends only when the calling coroutine is
   * cancelled.
   */
  suspend operator fun invoke(scope: CoroutineScope): Any? = when (variant) {
    0, 1 -> {
      while (true) {
        // The delay comes first, so the state is not refreshed until one second after start.
        delay(1.seconds)
        timeState.longValue = Clock.System.now().epochSeconds
      }
    }
    else -> a90.t_2.s(snapshotFlow { timeState.longValue }) { it > 0L }
  }
}
