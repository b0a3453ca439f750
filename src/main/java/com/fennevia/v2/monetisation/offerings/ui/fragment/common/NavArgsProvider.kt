/*
 * When invoked, returns the fragment's arguments Bundle, or throws IllegalStateException if it has
 * none.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import android.os.Bundle

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

internal class NavArgsProvider(private val fragment: Fragment) : Lambda<Bundle>(0), () -> Bundle {
    override fun invoke(): Bundle {
        // The arguments are read at invoke time, not at construction, so arguments set later are
        // still seen.
        val args = fragment.arguments
        if(args != null) return args else throw IllegalStateException(
            "Fragment $fragment has null arguments"
        )
    }
}
