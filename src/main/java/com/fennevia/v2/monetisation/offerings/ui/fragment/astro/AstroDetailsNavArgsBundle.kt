/*
 * Supplies the fragment's argument bundle. When the arguments are null it throws
 * IllegalStateException naming the fragment.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.astro

import android.os.Bundle

import androidx.fragment.app.Fragment

class AstroDetailsNavArgsBundle(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
