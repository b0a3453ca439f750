/*
 * Updates two Compose states from lifecycle events, and type picks the rule: 0 turns a stored time
 * into a quick-return flag on resume, 1 marks the background on stop and clears on start, and any
 * other value raises a pause flag.
 */
package app.status

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.util.AppClock

class LifecycleStateObserver(
    val primaryState: MutableState<Any?>,
    val secondaryState: MutableState<Any?>,
    val type: Int) : LifecycleEventObserver {

  override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
    when (type) {
      0 ->
        if (event == Lifecycle.Event.ON_RESUME) {
          // The primary state must hold a Number of milliseconds from the same clock; 0 or less
          // means nothing was recorded, so the resume is ignored.
          val ms: Long = (primaryState.value as Number).toLong()
          if (ms > 0L) {
            val awayMs: Long = AppClock.timeProvider().currentTimeMillis() - ms
            // The time is cleared before the check, so each stored value counts once; stored
            // 1_000_000 and now 1_200_000 give awayMs 200_000, which sets the flag.
            primaryState.value = 0L
            // only a return within five minutes counts
            if (awayMs <= 5L * 60 * 1_000) {
              secondaryState.value = true
            }
          }
        }
      1 ->
        if (event == Lifecycle.Event.ON_STOP && primaryState.value as String? == null) {
          primaryState.value = "background"
        } else if (event == Lifecycle.Event.ON_START) {
          primaryState.value = null
          secondaryState.value = false
        }
      else ->
        if (event == Lifecycle.Event.ON_PAUSE) {
          primaryState.value = true
        } else if (event == Lifecycle.Event.ON_RESUME) {
          primaryState.value = false
          secondaryState.value = false
        }
    }
  }
}
