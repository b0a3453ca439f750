/*
 * Produces an Analytics instance on invoke, looked up by class, qualifier and parameters, so it
 * can act as a zero-argument lazy initializer.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.pooja

import android.content.ComponentCallbacks
import com.fennevia.helper.Analytics
import functions.ZeroArgFunction
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.i_2
import org.koin.core.qualifier.Qualifier

/**
 * Lazily resolves the [Analytics] instance injected into OfferingsPoojaFormFragment.
 */
class OfferingsPoojaFormAnalyticsInject(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ZeroArgFunction<*>?
) : Lambda<Analytics>(0), ZeroArgFunction<Analytics> {
    override fun invoke(): Analytics {
        // Nothing is cached here: each invoke repeats the lookup and passes a null qualifier or
        // null parameters through unchanged.
        return i_2.B(callbacks).get(parameters, Analytics::class, qualifier)
    }
}
