/*
 * Supplies Analytics on demand: each invoke passes componentCallbacks to i_2.B and asks the result
 * for Analytics by class, qualifier and parameters. No instance is kept here, so every invoke
 * repeats the lookup.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import android.content.ComponentCallbacks

import com.fennevia.helper.Analytics

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.i_2

internal class AnalyticsProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: x10.a_2?,
    private val parameters: (() -> Any)?
) : Lambda<Analytics>(0), () -> Analytics {
    override fun invoke(): Analytics {
        val componentKoin = i_2.B(componentCallbacks)
        return componentKoin.a(parameters, Analytics::class, qualifier)
    }
}
