/*
 * Zero-argument function that yields the fragment's arguments Bundle, reading it again on every
 * call.
 */
package com.fennevia.v2.socialNew.ui.screen

import android.os.Bundle

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

class ArgumentsBundleProvider(
    private val fragment: Fragment
) : Lambda<Bundle>(0), () -> Bundle {
    override fun invoke(): Bundle {
        // Throws IllegalStateException instead of returning null when the fragment has no
        // arguments set.
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
