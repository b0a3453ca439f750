/*
 * Connects an IndicatorView ripple to the owning BottomSheetBaseFragment. A click stops the ripple
 * for the anchor view and reports an affirmative "journey_nudge_click" event. The indicator's end
 * runs the fallback step with the stored screen name, notification and RecyclerView. Each handler
 * logs "RippleAnimation" and then the event kind.
 */
package com.fennevia.v2.common.fragments

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eudycontreras.indicatoreffectlib.views.IndicatorView
import com.fennevia.notifa.model.JourneyStep
import com.fennevia.notifa.model.MqttNotification
import com.eudycontreras.indicatoreffectlib.views.IndicatorView.OnIndicatorActionListener as IndicatorEventListener
import logging.AppLogger

class AffirmativeRippleListener(
    private val fragment: BottomSheetBaseFragment<*>,
    private val fallback: JourneyStep,
    private val screenName: String,
    private val mqttNotification: MqttNotification,
    private val recyclerView: RecyclerView,
    private val anchorView: ViewGroup?
) : IndicatorEventListener {

    override fun onIndicatorClick(view: IndicatorView) {
        AppLogger.e("RippleAnimation")
        AppLogger.d("Click")
        // The ripple is stopped before the click event is sent, and the anchor view is passed on
        // even when it is null.
        fragment.stopRippleIndicator(true, anchorView)
        fragment.sendInAppNudgeEvents("journey_nudge_click", "affirmative", mqttNotification)
    }

    override fun onIndicatorEnd() {
        AppLogger.e("RippleAnimation")
        AppLogger.d("End")
        fragment.triggerFallbackStep(fallback, screenName, mqttNotification, recyclerView)
    }
}
