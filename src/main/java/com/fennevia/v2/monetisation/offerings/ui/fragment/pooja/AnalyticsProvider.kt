/*
 * Resolves Analytics from the Koin container reached through the given ComponentCallbacks, using
 * the stored qualifier and parameters; nothing is looked up until invoke runs.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.pooja

import android.content.ComponentCallbacks
import com.fennevia.helper.Analytics
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Analytics provider
 */
class AnalyticsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Analytics {
    override fun invoke(): Analytics = callbacks.getKoin().get(Analytics::class, qualifier, parameters)
}
