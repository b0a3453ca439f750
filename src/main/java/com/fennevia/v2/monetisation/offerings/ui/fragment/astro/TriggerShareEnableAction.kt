package com.fennevia.v2.monetisation.offerings.ui.fragment.astro

import android.view.View

/** Re-enables the share view when invoked. */
internal class TriggerShareEnableAction(private val view: View) : () -> Unit {
    override fun invoke() {
        // Undoes the disable applied while the share sheet is pending.
        view.isEnabled = true
    }
}
