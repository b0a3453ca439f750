/*
 * Listener for the fallback ripple indicator: a click stops the ripple on the fragment and then
 * reports a fallback click event, while the end callback only logs.
 */
package com.fennevia.v2.common.fragments

import android.view.ViewGroup
import com.eudycontreras.indicatoreffectlib.views.IndicatorView
import com.fennevia.notifa.model.MqttNotification
import com.eudycontreras.indicatoreffectlib.views.IndicatorView.OnIndicatorActionListener as IndicatorListener
import logging.AppLogger

class FallbackRippleListener(
    private val fragment: BottomSheetBaseFragment<*>,
    private val anchorView: ViewGroup?,
    private val mqttNotification: MqttNotification
) : IndicatorListener {
    /**
     * The ripple is stopped with fast pulsation and the anchor view is handed over for removal
     * before the click event is sent; a null anchor is passed through unchanged.
     */
    override fun onIndicatorClick(view: IndicatorView?) {
        AppLogger.e("RippleAnimation")
        AppLogger.d("Fallback Click")
        fragment.stopRippleIndicator(
            fastPulsate = true,
            removeView = anchorView
        )
        fragment.sendInAppNudgeEvents(
            eventName = "journey_nudge_click",
            contextName = "fallback",
            mqttNotification = mqttNotification
        )
    }

    override fun onIndicatorEnd() {
        AppLogger.e("RippleAnimation")
        AppLogger.d("Fallback End")
    }
}
