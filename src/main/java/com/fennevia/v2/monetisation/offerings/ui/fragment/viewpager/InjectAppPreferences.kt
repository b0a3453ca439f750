/*
 * Defers lookup of AppPreferences until invoke. Each call asks the Koin container reached through
 * callbacks for one under the stored qualifier and passes the stored parameters.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

import android.content.ComponentCallbacks

import app.preferences.AppPreferences

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectAppPreferences(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): Function0<AppPreferences> {

    override fun invoke(): AppPreferences {
        return callbacks.getKoin().get(qualifier, parameters)
    }
}
