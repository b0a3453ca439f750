/*
 * Function object whose invoke resolves an AppPreferences instance from the Koin scope of the
 * stored component, passing the stored qualifier and parameters; each call performs a fresh
 * lookup.
 */
package com.fennevia.v2.common.fragments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.preferences.AppPreferences

class BaseFragmentAppPreferencesInject(
    private val `$this$inject`: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> AppPreferences {
    override fun invoke() = `$this$inject`.getKoinScope().get<AppPreferences>(qualifier, parameters)
}
