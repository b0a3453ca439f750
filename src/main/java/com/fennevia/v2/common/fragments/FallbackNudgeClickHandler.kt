/*
 * Click handler for the fallback in-app nudge: it ignores the clicked view, forwards the click to
 * the anchor view when one exists, and reports a click event tagged "fallback" to the fragment,
 * even when there is no anchor.
 */
package com.fennevia.v2.common.fragments

import android.view.View
import android.view.ViewGroup
import com.fennevia.notifa.model.MqttNotification

internal class FallbackNudgeClickHandler(
    private val anchorView: ViewGroup?,
    private val fragment: BottomSheetBaseFragment<*>,
    private val mqttNotification: MqttNotification
) : Function1<View,Unit> {
    override fun invoke(it: View) {
        anchorView?.performClick()
        fragment.sendInAppNudgeEvents(
            eventName = "journey_nudge_click",
            contextName = "fallback",
            mqttNotification = mqttNotification
        )
    }
}
