/*
 * Handles submitted strip feedback: it logs a "yes" event, shows the bottom sheet's toast when one
 * is set and the sheet's activity is a MainActivity, then dismisses the strip.
 */
package com.fennevia.v2.mandirHome.home

import com.fennevia.model.UnsubscribeBottomsheet
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.mandirHome.mandirinfo.fragments.MandirStripFeedbackBS
import org.json.JSONObject

class StripFeedbackSubmitCallback(
    private val mandirFragment: MainMandirFragment,
    private val bottomsheet: UnsubscribeBottomsheet,
    private val stripFeedbackBs: MandirStripFeedbackBS
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        mandirFragment.runCatching {
            // Empty feedback is logged as "empty"; any error here or in the toast is swallowed by
            // runCatching.
            analyticsInstance.logEvent(
                "mandir_strip_feedback_card_click_cta",
                "user", "click",
                mixpanel = JSONObject()
                    .put("feedback_submitted", text.ifEmpty { "empty" })
                    .put("cta_type", "yes")
            )

            bottomsheet.toastMessage?.let {
                (stripFeedbackBs.activity as? MainActivity)?.showCustomDrawableToast(it)
            }
        }

        // This call sits outside runCatching, so the strip is dismissed even when logging or the
        // toast fails.
        mandirFragment.dismissStrip(5)
    }
}
