package com.fennevia.v2.common.fragments

import android.view.View
import android.view.ViewGroup
import com.fennevia.notifa.model.MqttNotification
import logging.AppLogger

/**
 * Logs the pill click, forwards it to the anchor view and reports the nudge click.
 */
class PillClickAction(
    private val anchorView: ViewGroup?,
    private val fragment: BottomSheetBaseFragment<*>,
    private val mqttNotification: MqttNotification
) : (View) -> Unit {

    /**
     * The clicked view is ignored; the click is replayed on the anchor view instead.
     */
    override fun invoke(it: View) {
        AppLogger.e("PillAnimation")
        AppLogger.d("Click")
        // A null anchor skips the replayed click, but the nudge click event is still sent.
        anchorView?.performClick()
        fragment.sendInAppNudgeEvents("journey_nudge_click", "affirmative", mqttNotification)
    }
}
