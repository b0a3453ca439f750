/*
 * Runs when the teltaza tutorial balloon is shown. It makes the teltaza step the only visible
 * tutorial view, gives the balloon's progress bar to the fragment and logs an impression event
 * named from the step position.
 */
package com.fennevia.v2.mandirHome.home

import android.widget.ProgressBar
import com.fennevia.R
import com.skydoves.balloon.Balloon
import databinding.MainMandirBinding
import kotlin.jvm.internal.Ref

internal class TutorialTeltazaImpressionListener(
    private val binding: MainMandirBinding,
    private val fragment:MainMandirFragment,
    private val balloon: Balloon,
    private val teltazaPosition: Ref.IntRef
) : (android.view.View) -> Unit {
    /**
     * Shows only the teltaza step, hiding the other steps, the overlay and the hint, then logs
     * its impression.
     */
    override fun invoke(p1: android.view.View) {
        binding.teltazaTutorial.visibility = android.view.View.VISIBLE
        // INVISIBLE, unlike GONE, keeps these views in the layout while hiding them.
        binding.flowerTutorial.visibility = android.view.View.INVISIBLE
        binding.musicTutorial.visibility = android.view.View.INVISIBLE
        binding.tutorialOverlay.visibility = android.view.View.INVISIBLE
        binding.tutorialHint.visibility = android.view.View.INVISIBLE
        // The balloon's content view must contain a view with id progress_bar. Otherwise the null
        // result fails the non-null ProgressBar declaration with an exception.
        val progressBar: ProgressBar = balloon.getContentView().findViewById(R.id.progress_bar)
        fragment.setProgressBar(progressBar)
        // For element 2 this logs "onboarding_tutorial02_impression".
        fragment.fireTutorialEvent(
            "onboarding_tutorial0${teltazaPosition.element}_impression",
            "user",
            "impression",
            "music"
        )
    }
}
