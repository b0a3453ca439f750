package app.cache

import android.os.Process
import android.os.SystemClock
import android.util.Log

/**
 * The splash's point in the launch-flow log: when it is first shown, with the time since the
 * process started.
 */
internal object SplashTrace {
    fun onShown() {
        val sinceStart = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()
        Log.d("LaunchFlow", "LaunchFlow | Splash shown — ${sinceStart}ms after process start")
    }
}
