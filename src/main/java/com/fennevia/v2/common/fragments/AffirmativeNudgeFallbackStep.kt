/*
 * No-argument callback that, when run, asks the fragment to trigger the given fallback journey
 * step, passing the screen name, notification and list fixed at construction.
 */
package com.fennevia.v2.common.fragments

import androidx.recyclerview.widget.RecyclerView
import com.fennevia.notifa.model.JourneyStep
import com.fennevia.notifa.model.MqttNotification

internal class AffirmativeNudgeFallbackStep(
    private val fragment: BaseFragment<*>,
    private val fallback: JourneyStep,
    private val screenName: String,
    private val mqttNotification: MqttNotification,
    private val recyclerView: RecyclerView
) : Function0<kotlin.Unit> {
    override fun invoke(): kotlin.Unit {
        fragment.triggerFallbackStep(fallback, screenName, mqttNotification, recyclerView)
    }
}
