/*
 * Listener for a ripple IndicatorView shown for an affirmative nudge. A tap on the indicator calls
 * stopRippleIndicator for the anchor and then sends an affirmative click event. When the indicator
 * reports its end, the fallback journey step is triggered instead.
 */
package com.fennevia.v2.common.fragments

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eudycontreras.indicatoreffectlib.views.IndicatorView
import com.fennevia.notifa.model.JourneyStep
import com.fennevia.notifa.model.MqttNotification
import com.eudycontreras.indicatoreffectlib.views.IndicatorView.OnIndicatorActionListener as a_2

class AffirmativeNudgeIndicatorListener(
    private val fragment: BaseFragment<*>,
    private val fallback: JourneyStep,
    private val screenName: String,
    private val mqttNotification: MqttNotification,
    private val recyclerView: RecyclerView,
    private val anchorView: ViewGroup?
) : a_2 {
    override fun onIndicatorClick(view: IndicatorView?) {
        fragment.stopRippleIndicator(true, anchorView)
        fragment.sendInAppNudgeEvents("journey_nudge_click", "affirmative", mqttNotification)
    }

    /**
     * This is the same call AffirmativeNudgeFallbackStep makes, so both paths reach the same
     * fallback step.
     */
    override fun onIndicatorEnd() {
        fragment.triggerFallbackStep(fallback, screenName, mqttNotification, recyclerView)
    }
}
