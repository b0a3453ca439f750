/*
 * Plays a conch effect on a pair of views. In one-shot mode it plays a raw sound, pops the icon in
 * and rotates the background; timed coroutines then pop the icon out, stop and free the player,
 * and make the icon clickable again. In aarti mode a Timer posts a background rotation to the main
 * thread every 4000 ms until it is disabled. isEnabled records which mode was last requested.
 */
package com.fennevia.v2.mandirHome.featureUtils

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.LifecycleCoroutineScope
import com.fennevia.R
import com.fennevia.v2.mandirHome.utils.rotate
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShankhUtil(
    val context: Context,
    val coroutineScope: LifecycleCoroutineScope? = null
) {
    private var shankhPlayer: MediaPlayer? = null
    var isEnabled: Boolean = false
        private set
    private var task: Timer? = null
    private var timerTask: TimerTask? = null

    internal fun pauseShankh() {
        shankhPlayer?.pause()
    }

    private fun playShankh() {
        // Each call creates a new player and overwrites the field.
        shankhPlayer = MediaPlayer.create(context, R.raw.shankh)
        shankhPlayer?.start()
    }

    internal fun releaseShankhPlayer() {
        // The null check makes repeated calls no-ops, and clearing the field turns a later
        // pauseShankh into a no-op.
        if (shankhPlayer != null) {
            shankhPlayer?.reset()
            shankhPlayer?.release()
            shankhPlayer = null
        }
    }

    private fun shankhPopIn(view: View) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_in))
    }

    private fun shankhPopOut(view: View) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_out))
    }

    fun disableShankhAartiMode(ivShankh: View, shankhBg: View) {
        isEnabled = false
        shankhPopOut(ivShankh)
        task?.cancel()
    }

    fun enableShankhAartiMode(ivShankh: View, shankhBg: View) {
        isEnabled = true
        shankhPopIn(ivShankh)
        // Cancelling the previous task stops it before the field is replaced.
        timerTask?.cancel()
        timerTask = object : TimerTask() {
            override fun run() {
                // Rotation has to run on the main thread
                Handler(Looper.getMainLooper()).post { shankhBg.rotate() }
            }
        }
        task = Timer()
        // The first rotation runs at once, then every 4000 ms, on the Timer's own thread.
        task?.scheduleAtFixedRate(timerTask, 0, 4000L)
    }

    /**
     * Starts the Shankh (conch) sound and animation once
     */
    fun startShankhAnimation(ivShankh: View, shankhBg: View) {
        isEnabled = true
        playShankh()
        shankhPopIn(ivShankh)
        ivShankh.isClickable = false
        // The timed steps below run only when a scope was passed in.
        coroutineScope?.let {
            it.launch {
                try {
                    // The pop-out at 3400 ms comes 1500 ms before the cleanup at 4900 ms, since
                    // both delays count from launch.
                    delay(3400)
                    shankhPopOut(ivShankh)
                } catch (_: Exception) {

                }

            }
            it.launch {
                try {
                    delay(4900)
                    shankhBg.clearAnimation()
                    pauseShankh()
                    releaseShankhPlayer()
                    // Clicks return only after cleanup, so the effect can't restart while it is
                    // still playing.
                    ivShankh.isClickable = true
                } catch (_: Exception) {

                }
            }
        }
        // Rotation starts right away, alongside the delays, and the second coroutine clears it at
        // 4900 ms.
        shankhBg.rotate()
    }
}
