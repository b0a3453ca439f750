/*
 * Supplies an AppPreferences on demand. Each invoke passes the stored ComponentCallbacks, optional
 * Koin qualifier and parameter definition, keyed by the AppPreferences class, to i_2.B and its a
 * call. Nothing is cached, so every invoke repeats that call.
 */
package com.fennevia.v2.socialNew.ui.screen

import android.content.ComponentCallbacks

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.i_2

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import app.preferences.AppPreferences

class AppPreferencesProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<AppPreferences>(0), () -> AppPreferences {
    override fun invoke(): AppPreferences {
        return i_2.B(callbacks).a(parameters, AppPreferences::class, qualifier)
    }
}
