package com.fennevia.v2.monetisation.offerings.ui.fragment.pooja

import android.os.Bundle
import androidx.fragment.app.Fragment
import functions.ZeroArgFunction
import kotlin.jvm.internal.Lambda

/**
 * Supplies the navigation arguments of OfferingsPoojaFormFragment, failing if none were set.
 */
class OfferingsPoojaFormNavArgs(private val fragment: Fragment) : Lambda<Bundle>(0), ZeroArgFunction<Bundle> {
    /**
     * Reading arguments is deferred to invoke, so constructing this before the fragment has
     * arguments is fine.
     */
    override fun invoke(): Bundle {
        // Missing arguments fail loudly here instead of returning an empty Bundle.
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
