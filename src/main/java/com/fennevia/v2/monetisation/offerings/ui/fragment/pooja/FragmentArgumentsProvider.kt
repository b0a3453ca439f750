/*
 * Returns the fragment's arguments Bundle when invoked, and throws IllegalStateException naming
 * the fragment when none were set.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.pooja

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Fragment arguments provider
 */
class FragmentArgumentsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
