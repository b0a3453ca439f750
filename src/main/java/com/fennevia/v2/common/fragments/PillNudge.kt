/*
 * Shows a tooltip-style pill nudge for a journey step through extension functions on
 * BottomSheetBaseFragment that share its pillIndicator field. schedulePillNudge posts
 * showPillNudge to the main looper. showPillNudge replaces pillIndicator with a freshly built
 * tooltip, fills its texts from the step's attributes and wires the CTA and cancel buttons to the
 * two private handlers. The CTA handler parses the step's deeplink and navigates to it with
 * safeNavigateToDeepLink.
 */
package com.fennevia.v2.common.fragments

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.fennevia.R
import com.fennevia.notifa.model.JourneyStep
import com.fennevia.notifa.model.MqttNotification
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.uicomponents.NudgeBalloonFactory
import androidx.viewbinding.ViewBindings as i_2
import qp.a_2
import qp.r_2

internal object PillNudge {

    /**
     * Shows the pill nudge on the main thread after a 50 ms delay.
     */
    fun BottomSheetBaseFragment<*>.schedulePillNudge(
        affirmative: JourneyStep,
        anchorView: ViewGroup?,
        mqttNotification: MqttNotification
    ) {
        with(this) {
            // The post runs 50 ms later, when the fragment may already be detached, so
            // showPillNudge checks view and isAdded again before building anything.
            Handler(Looper.getMainLooper()).postDelayed({
        showPillNudge(affirmative, anchorView, mqttNotification)
      }, 50)
        }
    }

    /**
     * Builds the pill nudge with the step's texts and deeplink CTA and shows it on the anchor view.
     */
    fun BottomSheetBaseFragment<*>.showPillNudge(affirmative: JourneyStep,anchorView: ViewGroup?,mqttNotification: MqttNotification) {
        with(this) {
            if ((view == null || !isAdded))return
        setTeltazaNudgePrefs(affirmative,anchorView)
        pillIndicator?.let { if (it.g_4) it.i() }
        // The new tooltip overwrites the field. Its timeout defaults to 4000 when the step gives
        // none, and it is tied to the fragment's view lifecycle owner.
        pillIndicator=NudgeBalloonFactory.createTooltip(
            requireContext(),
            affirmative.timeoutInterval ?: 4000,
            viewLifecycleOwner,
        ).apply {
            g(R.layout.icon_reveal_nudge_left)
            b(a_2.END)
            k(R.dimen.S)

            l(R.color.transparent)
            j(R.color.transparent_40)
            i(R.color.transparent_50)

            d0=true
            // Only logs the end of the pill animation
            h(PillEndAction)
            // A pill click clicks the anchor view, if there is one, and reports an affirmative
            // nudge click.
            I = r_2(PillClickAction(anchorView, this@showPillNudge, mqttNotification))
        }.build()

        pillIndicator?.let { indicator ->
            if (indicator.g_4) {
                indicator.i()
            }

            pillIndicator?.m()?.run {
                // When attributes are null the texts are set to null, and a layout that lacks one
                // of these ids is skipped by the safe calls.
                findViewById<TextView>(R.id.tv_title)?.text = affirmative.attributes?.title
                findViewById<TextView>(R.id.tv_desc)?.text = affirmative.attributes?.subtitle
                findViewById<MaterialButton>(R.id.btn_offer_now)?.apply {
                    text = affirmative.attributes?.text_cta
                    setOnClickListener{
                       onPillDeeplinkClick(affirmative,it)
                        }
                    }
                findViewById<ImageView>(R.id.iv_cancel)?.setOnClickListener {
                    onPillCancelClick(it)
                }
            }
            // Shows the pill only when an anchor view is given.
            anchorView?.let { pillIndicator?.x(it, 0, 0) }
        }
        }
    }

    // Pill deeplink CTA click handler
    private fun BottomSheetBaseFragment<*>.onPillDeeplinkClick(affirmative: JourneyStep, v: View) {
        with(this) {
            pillIndicator?.run {
            if (g_4) {
                i()
            }
        }
        try {
            // Any exception from parsing or navigating is caught, and i() is then called without
            // the g_4 check used above.
            val deeplinkUri = Uri.parse(affirmative.attributes?.deeplink_cta)
            i_2.M(this).safeNavigateToDeepLink(deeplinkUri, requireContext())
        } catch (e: Exception) {
          pillIndicator?.i()
        }
        }
    }

    // Pill cancel button click handler
    private fun BottomSheetBaseFragment<*>.onPillCancelClick(view: View) {
        // This is the same guarded call the deeplink handler makes first. The clicked view is
        // ignored.
        pillIndicator?.run {
            if (g_4) {
                i()
            }
        }
    }
}
