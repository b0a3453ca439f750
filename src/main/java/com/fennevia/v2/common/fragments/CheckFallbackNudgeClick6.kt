/*
 * Click handler that first forwards a click to the anchor view, if there is one, then sends a
 * journey_nudge_click event labelled affirmative with the notification.
 */
package com.fennevia.v2.common.fragments

import android.view.View
import android.view.ViewGroup
import com.fennevia.notifa.model.MqttNotification

internal class CheckFallbackNudgeClick6(
    private val anchorView: ViewGroup?,
    private val fragment: BaseFragment,
    private val notification: MqttNotification?,
) : (View) -> Unit {
    override fun invoke(it: View) {
        anchorView?.performClick()
        fragment.sendInAppNudgeEvents(
            "journey_nudge_click", "affirmative", notification)
    }
}
