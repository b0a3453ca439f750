/*
 * Resolves AppPreferences from the Koin container reachable through the given component, packaged
 * as a function so it can be passed wherever a () -> AppPreferences is expected, such as lazy.
 */
package com.fennevia.v2.calendar

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.preferences.AppPreferences

class CalendarAppPreferencesInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AppPreferences {
    override fun invoke(): AppPreferences {
        // Each call does a fresh Koin lookup, and a null qualifier or null parameters mean Koin's
        // defaults are used.
        return callbacks.getKoin().get(
            qualifier = qualifier,
            parameters = parameters,
            clazz = AppPreferences::class
        )
    }
}
