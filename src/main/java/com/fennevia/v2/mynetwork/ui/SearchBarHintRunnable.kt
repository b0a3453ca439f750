package com.fennevia.v2.mynetwork.ui

import android.os.Handler
import kotlin.jvm.internal.Ref

internal class SearchBarHintRunnable(
    private val fragment: MyNetworkContactsFragment,
    private val texts: List<String?>?,
    private val currentIndex: Ref.IntRef,
    private val handler: Handler
) : Runnable {
    /**
     * This re-posts itself after each fade-out ends, so the period is 3000 ms plus the fade-out
     * time. The shared currentIndex keeps its place between runs, and the modulo wraps it around
     * the list.
     */
    override fun run() {
        // Animate the fading out transition
        fragment.binding.searchHintText.animate().alpha(0f).withEndAction {
            // Update the text
            fragment.binding.searchHintText.text = texts?.get(currentIndex.element % texts.size)

            // Move to the next text in the list
            currentIndex.element++

            // Animate the fading in transition
            fragment.binding.searchHintText.animate().alpha(1f)

            // Schedule the next iteration
            handler.postDelayed(this, 3000)
        }
    }
}
