/*
 * Builds a tooltip balloon from a journey step's title, subtitle and call-to-action, and anchors
 * it to the nudge view. The work runs 50 later on the main looper and is dropped if by then the
 * fragment has no view or is no longer added. The balloon is stored in the fragment's shared
 * pillIndicator field. Every listener reads that field at tap time, so it acts on whatever balloon
 * the field then holds.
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

/** Shows the affirmative tooltip next to the anchor view after a short delay, if the fragment is still attached. */
fun BaseFragment<*>.showClickableNudge(
    nudge: JourneyStep,
    nudgeTextView: ViewGroup?,
    mqttNotification: MqttNotification,
) {
    // Posting to the main looper keeps every later view call on the main thread, whatever thread
    // calls showClickableNudge.
    Handler(Looper.getMainLooper()).postDelayed({
        if (this@showClickableNudge.view == null || !this@showClickableNudge.isAdded) return@postDelayed

        setTeltazaNudgePrefs(nudge, nudgeTextView)

        // A step with no timeoutInterval passes 4000 to createTooltip.
        pillIndicator = NudgeBalloonFactory.createTooltip(
            requireContext(),
            nudge.timeoutInterval ?: 4000,
            viewLifecycleOwner
        ).apply {
            g(R.layout.icon_reveal_nudge_left)
            b(qp.a_2.END)
            k(R.dimen.S)
            l(R.color.transparent)
            j(R.color.transparent_40)
            i(R.color.transparent_50)
            d0 = true
            h(NoopActionOne)
            // BalloonClickOne turns a tap here into a click on nudgeTextView plus an affirmative
            // click event.
            I = qp.r_2(BalloonClickOne(nudgeTextView, this@showClickableNudge, mqttNotification))
        }.a()

        // Close a balloon that is already on screen before filling in the new one
        if (pillIndicator?.g_4 == true) pillIndicator?.i()

        // If the step has no attributes, each of these three texts is set to null.
        pillIndicator?.m()?.findViewById<TextView>(R.id.tv_title)?.text =
            nudge.attributes?.title
        pillIndicator?.m()?.findViewById<TextView>(R.id.tv_desc)?.text =
            nudge.attributes?.subtitle
        pillIndicator?.m()?.findViewById<MaterialButton>(R.id.btn_offer_now)?.text =
            nudge.attributes?.text_cta

        pillIndicator?.m()?.findViewById<MaterialButton>(R.id.btn_offer_now)
            ?.setOnClickListener {
                if (pillIndicator?.g_4 == true) pillIndicator?.i()
                try {
                    c1.i_2.M(this@showClickableNudge).safeNavigateToDeepLink(
                        Uri.parse(nudge.attributes?.deeplink_cta),
                        requireContext()
                    )
                } catch (e: Exception) {
                    pillIndicator?.i()
                }
            }

        pillIndicator?.m()?.findViewById<ImageView>(R.id.iv_cancel)
            ?.setOnClickListener { if (pillIndicator?.g_4 == true) pillIndicator?.i() }

        pillIndicator?.x(nudgeTextView as View, 0, 0)
    }, 50)
}
