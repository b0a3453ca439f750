/*
 * Click callback that replays a tap on the nudge's anchor view and then sends an affirmative
 * journey_nudge_click event.
 */
package com.fennevia.v2.common.fragments

import android.view.View
import android.view.ViewGroup
import com.fennevia.notifa.model.MqttNotification

internal class AffirmativeNudgeClickHandler(
    private val anchorView: ViewGroup?,
    private val fragment: BaseFragment<*>,
    private val mqttNotification: MqttNotification
) : Function1<View, kotlin.Unit> {
    override fun invoke(it: View): kotlin.Unit {
        // The tapped view is unused, and a null anchor skips only the click, not the event.
        anchorView?.performClick()
        fragment.sendInAppNudgeEvents("journey_nudge_click", "affirmative", mqttNotification)
    }
}
