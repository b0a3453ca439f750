/*
 * Resolves AppPreferences from the Koin container reached through the given ComponentCallbacks,
 * applying the stored qualifier and parameters; the lookup happens on each invoke, not at
 * construction.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.pooja

import android.content.ComponentCallbacks
import app.preferences.AppPreferences
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * App preferences provider
 */
class AppPreferencesProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AppPreferences {
    override fun invoke(): AppPreferences = callbacks.getKoin().get(AppPreferences::class, qualifier, parameters)
}
