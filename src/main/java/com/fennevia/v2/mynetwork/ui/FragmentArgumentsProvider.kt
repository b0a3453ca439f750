package com.fennevia.v2.mynetwork.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/** Supplies the fragment's arguments [Bundle], failing if they are null. */
class FragmentArgumentsProvider(private val fragment: Fragment) : Lambda<Bundle>(0),
    () -> Bundle {

    /**
     * This fails straight away if called before the fragment's arguments are set, instead of
     * handing back null.
     */
    override fun invoke() = fragment.arguments ?: throw IllegalStateException(
        "Fragment $fragment has null arguments"
    )
}
