/*
 * Indicator listener for a fallback nudge: a tap calls stopRippleIndicator for the anchor and
 * sends a click event tagged fallback rather than affirmative.
 */
package com.fennevia.v2.common.fragments

import android.view.ViewGroup
import com.eudycontreras.indicatoreffectlib.views.IndicatorView
import com.fennevia.notifa.model.MqttNotification
import com.eudycontreras.indicatoreffectlib.views.IndicatorView.OnIndicatorActionListener as a_2

class FallbackNudgeIndicatorListener(
    private val fragment: BaseFragment<*>,
    private val anchorView: ViewGroup?,
    private val mqttNotification: MqttNotification
) : a_2 {
    override fun onIndicatorClick(view: IndicatorView?) {
        fragment.stopRippleIndicator(true, anchorView)
        fragment.sendInAppNudgeEvents("journey_nudge_click", "fallback", mqttNotification)
    }

    /**
     * Left empty, so nothing further runs when a fallback indicator ends.
     */
    override fun onIndicatorEnd() {
    }
}
