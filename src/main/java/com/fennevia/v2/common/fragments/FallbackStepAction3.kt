/*
 * Works exactly like FallbackStepAction2. Every invoke logs and then hands the captured fallback
 * step, screen name, notification and RecyclerView to the fragment.
 */
package com.fennevia.v2.common.fragments

import androidx.recyclerview.widget.RecyclerView
import com.fennevia.notifa.model.JourneyStep
import com.fennevia.notifa.model.MqttNotification
import logging.AppLogger

/**
 * Logs the end of the pill animation and triggers the fallback step.
 */
internal class FallbackStepAction3(
    private val fragment: BottomSheetBaseFragment<*>,
    private val fallback: JourneyStep,
    private val screenName: String,
    private val mqttNotification: MqttNotification,
    private val recyclerView: RecyclerView
) : () -> Unit {

    override fun invoke() {
        AppLogger.e("PillAnimation")
        AppLogger.d("End")
        fragment.triggerFallbackStep(fallback, screenName, mqttNotification, recyclerView)
    }
}
