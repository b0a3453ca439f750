/*
 * Wraps a Koin lookup of AppPreferences as a no-argument function, keeping the component,
 * qualifier and parameters so the lookup runs each time the function is invoked rather than when
 * it is built.
 */
package com.fennevia.v2.common.fragments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.preferences.AppPreferences

class AppPreferencesProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> AppPreferences {
    override fun invoke(): AppPreferences =
        callbacks.getKoin().get<AppPreferences>(qualifier, parameters)
}
