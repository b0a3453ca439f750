/*
 * Supplies a fragment's arguments bundle when invoked, failing fast instead of returning null.
 */
package com.fennevia.v2.socialNew.ui.screen

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleAction(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        val bundle = fragment.arguments
        // Throws IllegalStateException if the fragment's arguments were never set.
        if (bundle == null) {
            throw IllegalStateException("Fragment $fragment has null arguments")
        } else {
            return bundle
        }
    }
}
