/*
 * Runs aarti mode on screen: enable puts the shankh views into aarti mode through ShankhUtil and
 * starts a Timer that rotates a background view every four seconds, and disable undoes both. The
 * isEnabled flag guards enable, so a second call while active starts no second timer, while
 * disable resets it whatever its state. Timer callbacks run off the main thread, so each rotation
 * is posted to the main looper before it touches the view.
 */
package com.fennevia.v2.aartiMode

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.mandirHome.featureUtils.ShankhUtil
import com.fennevia.v2.mandirHome.utils.rotate
import java.util.Timer
import java.util.TimerTask

class AartiMode(val context: Context) {
    private var task: Timer? = null
    private var rotationTask: TimerTask? = null
    private var shankhUtil: ShankhUtil? = ShankhUtil(context)
    private var thaliUtil = ThaliUtil(context)
    private var thaliWidth = (DeviceDetails.getDeviceWidth(context) * 0.36).toInt()
    private var fifteenPercentDeviceHeight    = (DeviceDetails.getDeviceHeight(context) * 0.15).toInt()
    /**
     * Starts false; enable proceeds only when this is exactly false, so a null value makes enable
     * do nothing.
     */
    var isEnabled : Boolean? = false;

    private fun beginAnimation(
        ivShankh: View,
        shankhBg: View,
        ivLeft1Bg: View
    ) {
        shankhUtil?.let {
            it.enableShankhAartiMode(ivShankh, shankhBg)
        }
        // Rotates the background every 4 seconds on the main thread
        rotationTask = object : TimerTask() {
            override fun run() {
                Handler(Looper.getMainLooper()).post { ivLeft1Bg.rotate() }
            }
        }
       // A new Timer is made on every start because a cancelled Timer cannot schedule again; the
       // first rotation runs at once (delay 0), then every 4000 ms.
       task =  Timer().also { timer ->
            timer.scheduleAtFixedRate(rotationTask!!, 0, 4000)
        }
    }

    private fun endShankhAnimation(
        ivShankh: View,
        shankhBg: View
    ) {
        shankhUtil?.disableShankhAartiMode(ivShankh, shankhBg)
    }


    private fun stopRotation() {
        task?.cancel()
    }

    fun disable(ivShankh: View, shankhBg: View,) {
        isEnabled = false
        endShankhAnimation(ivShankh, shankhBg,)
        stopRotation()
    }

    fun enable(ivShankh: View, shankhBg: View, ivLeft1Bg: View) {
        if(isEnabled == false) {
            isEnabled = true
            beginAnimation(ivShankh, shankhBg, ivLeft1Bg )
        }
    }
}
