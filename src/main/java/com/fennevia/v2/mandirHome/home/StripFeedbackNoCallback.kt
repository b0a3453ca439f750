/*
 * Logs a "no" feedback tap as an analytics event; runCatching swallows anything the logging
 * throws, so the tap cannot crash the fragment.
 */
package com.fennevia.v2.mandirHome.home

import org.json.JSONObject

class StripFeedbackNoCallback(
    private val mandirFragment: MainMandirFragment
) : Function0<Unit> {
    override fun invoke() {
        mandirFragment.runCatching {
            analyticsInstance.logEvent(
                "mandir_strip_feedback_card_click_cta",
                "user", "click",
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("cta_type", "no")
            )
        }
    }
}
