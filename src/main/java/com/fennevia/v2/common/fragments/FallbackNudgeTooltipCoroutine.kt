/*
 * Shows a journey-step tooltip anchored to a view group, on the main thread, 50 ms after it is
 * requested. invokeSuspend only posts the work. showTooltipAfterDelay builds the balloon, stores
 * it in the fragment's pillIndicator, fills its title, description and call-to-action from the
 * step's attributes, and wires the offer and cancel buttons. Those buttons go through
 * onOfferClicked and onCancelClicked, which read pillIndicator back from the fragment, so they act
 * on whichever balloon was stored there last.
 */
package com.fennevia.v2.common.fragments

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.fennevia.R
import com.fennevia.notifa.model.JourneyStep
import com.fennevia.notifa.model.MqttNotification
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.uicomponents.NudgeBalloonFactory
import com.skydoves.balloon.ArrowOrientation

internal object FallbackNudgeTooltipCoroutine {

    fun invokeSuspend(
        fragment: BaseFragment,
        step: JourneyStep,
        group: ViewGroup?,
        notification: MqttNotification?,
    ) {
        // Posting to the main looper puts the view work on the UI thread whatever thread calls
        // this, but the fragment may have lost its view by the time the delayed block runs.
        Handler(Looper.getMainLooper()).postDelayed({
            showTooltipAfterDelay(fragment, step, group, notification)
        }, 50)
    }

    private fun showTooltipAfterDelay(
        fragment: BaseFragment,
        step: JourneyStep,
        group: ViewGroup?,
        notification: MqttNotification?,
    ) {
        // Returns early if the fragment was detached or its view destroyed during the delay,
        // because requireContext and viewLifecycleOwner below would throw in that state.
        if (fragment.view == null || !fragment.isAdded) return

        fragment.setTeltazaNudgePrefs(step, group)

        // A step without a timeoutInterval falls back to 4000.
        val builder = NudgeBalloonFactory.createTooltip(
            fragment.requireContext(),
            step.timeoutInterval ?: 4000,
            fragment.viewLifecycleOwner
        )
        builder.setLayout(R.layout.icon_reveal_nudge_left)
        builder.setArrowOrientation(ArrowOrientation.END)
        builder.k(R.dimen.S)
        builder.l(R.color.transparent)
        builder.j(R.color.transparent_40)
        builder.i(R.color.transparent_50)
        builder.d0 = true
        builder.h(CheckFallbackNudgeNoOp4)
        builder.I = qp.r(CheckFallbackNudgeClick4(group, fragment, notification))
        // The new balloon replaces whatever pillIndicator held before; the earlier one is not
        // dismissed here.
        fragment.pillIndicator = builder.build()

        if (fragment.pillIndicator?.isShowing == true) {
            fragment.pillIndicator?.dismiss()
        }

        val binding = fragment.pillIndicator?.getContentView()
        // When attributes is null, each text is set to null; a view missing from the layout is
        // skipped by the safe calls.
        binding?.findViewById<TextView>(R.id.tv_title)?.text = step.attributes?.title
        binding?.findViewById<TextView>(R.id.tv_desc)?.text = step.attributes?.subtitle
        binding?.findViewById<MaterialButton>(R.id.btn_offer_now)?.apply {
            text = step.attributes?.text_cta
            setOnClickListener { onOfferClicked(fragment, step, it) }
        }
        binding?.findViewById<ImageView>(R.id.iv_cancel)?.setOnClickListener {
            onCancelClicked(fragment, it)
        }

        if (fragment.pillIndicator != null) {
            // The group must be non-null at this point, because the cast to View throws on null.
            fragment.pillIndicator?.x(group as View, 0, 0)
        }
    }

    private fun handleOfferClick(fragment: BaseFragment, step: JourneyStep, view: View) {
        // The balloon is dismissed first, so it does not stay on screen after navigation.
        if (fragment.pillIndicator?.isShowing == true) {
            fragment.pillIndicator?.dismiss()
        }
        // A null deeplink_cta makes Uri.parse throw, and navigation errors are caught here too;
        // either way the balloon is dismissed instead of the exception propagating.
        try {
            fragment.findNavController().safeNavigateToDeepLink(
                Uri.parse(step.attributes?.deeplink_cta),
                fragment.requireContext()
            )
        } catch (e: Exception) {
            fragment.pillIndicator?.dismiss()
        }
    }

    /**
     * Dismisses only while the balloon is showing; the clicked view is not read.
     */
    private fun handleCancelClick(fragment: BaseFragment, view: View) {
        if (fragment.pillIndicator?.isShowing == true) {
            fragment.pillIndicator?.dismiss()
        }
    }

    /**
     * Entry points for the button listeners that delegate directly to the private handlers.
     */
    fun onOfferClicked(fragment: BaseFragment, step: JourneyStep, view: View) {
        handleOfferClick(fragment, step, view)
    }

    fun onCancelClicked(fragment: BaseFragment, view: View) {
        handleCancelClick(fragment, view)
    }
}
