/*
 * Defers lookup of the Analytics instance. Each invoke asks the Koin container reached through
 * callbacks for an Analytics with the stored qualifier and parameters, so nothing is resolved
 * until the first call.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

import android.content.ComponentCallbacks

import com.fennevia.helper.Analytics

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectAnalytics(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): Function0<Analytics> {

    override fun invoke(): Analytics {
        return callbacks.getKoin().get(qualifier, parameters)
    }
}
