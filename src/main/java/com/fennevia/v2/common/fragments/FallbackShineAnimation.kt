/*
 * Runs the fallback nudge by highlighting one tab label, picked by an index from the notification,
 * and sweeping a shine across it. It then reports an impression, waits for the configured timeout
 * and restores the label. The fragment's shineAnimator field holds the running animation so
 * cleanup can cancel it. Any failure other than coroutine cancellation is reported as a render
 * failure event.
 */
package com.fennevia.v2.common.fragments

import android.view.animation.LinearInterpolator
import com.fennevia.R
import com.fennevia.notifa.model.MqttNotification
import com.fennevia.v2.uicomponents.lightsweep.ShineAnimator
import logging.AppLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * In app channels nudge and indicator to click
 * Fallback is just a single item shine, started when the fragment resumes
 */
internal suspend fun BottomSheetBaseFragment<*>.showFallbackShine(mqttNotification: MqttNotification) {
    try {
        val step = mqttNotification.customData?.inappNudge?.fallback
        AppLogger.e("InAppNudge")
        AppLogger.log("NT_SHINE_FALLBACK 1")
        // A missing fallback step, attributes or index throws here and ends in the render-failure
        // branch, while an index at or past the tab count skips the nudge without any event.
        if (step?.attributes?.index!! < tabTextViews.size) {
            AppLogger.e("InAppNudge")
            AppLogger.log("NT_SHINE_FALLBACK 2 : textview size " + tabTextViews.size)


            // The current color is saved so the finally block can restore it after the orange
            // highlight.
            val originalColor = tabTextViews[step.attributes?.index!!].currentTextColor
            tabTextViews[step.attributes?.index!!].setTextColor(
                resources.getColor(R.color.orange_100)
            )
            shineAnimator = ShineAnimator()
                .setShineView(tabTextViews[step.attributes?.index!!])
                .setInterpolator(LinearInterpolator())
                .start()
            sendInAppNudgeEvents(
                eventName = "journey_nudge_impression",
                contextName = "fallback",
                mqttNotification = mqttNotification
            )
            try {
                // With no timeout the wait is skipped and the shine is stopped at once; a value of
                // 3000 keeps it running for 3000 ms.
                step.timeoutInterval?.toLong()?.let { delay(it) }
            } finally {
                if (shineAnimator?.isRunning == true) {
                    shineAnimator?.cancel()
                }
                tabTextViews[step.attributes?.index!!].setTextColor(originalColor)
            }
            AppLogger.e("InAppNudge")
            AppLogger.log("NT_SHINE_FALLBACK 3")
        }


    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine ends normally instead of being reported as a
        // render failure.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        sendInAppNudgeEvents(
            eventName = "journey_nudge_render_fail",
            contextName = "fallback",
            mqttNotification = mqttNotification,
            errorMessage = e.message
        )
    }
}
