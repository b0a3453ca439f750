/*
 * Click handler for the affirmative in-app nudge: it logs the click, forwards it to the anchor
 * view, then reports a click event tagged "affirmative" to the fragment.
 */
package com.fennevia.v2.common.fragments

import android.view.View
import android.view.ViewGroup
import com.fennevia.notifa.model.MqttNotification
import logging.AppLogger

internal class AffirmativeNudgeClickHandler(
    private val anchorView: ViewGroup?,
    private val fragment: BottomSheetBaseFragment<*>,
    private val mqttNotification: MqttNotification
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        AppLogger.e("PillAnimation")
        AppLogger.d("Click")
        // The clicked view is ignored, and with a null anchor the forwarded click is skipped but
        // the event is still sent.
        anchorView?.performClick()
        fragment.sendInAppNudgeEvents(
            eventName = "journey_nudge_click",
            contextName = "affirmative",
            mqttNotification = mqttNotification
        )
    }
}
