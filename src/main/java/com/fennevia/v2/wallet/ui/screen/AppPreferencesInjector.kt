/*
 * Lazily resolves an AppPreferences instance by class and optional qualifier, through the object
 * that i_2.B returns for the given callbacks.
 */
package com.fennevia.v2.wallet.ui.screen

import android.content.ComponentCallbacks
import app.preferences.AppPreferences
import kotlin.jvm.internal.i_2
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersHolder

class AppPreferencesInjector(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder?)?) :
    () -> Any? {
        /**
         * The parameters producer is forwarded untouched, and the result is typed Any?, so callers
         * must cast it.
         */
        override operator fun invoke(): Any? {
            return i_2.B(callbacks).a(parameters, AppPreferences::class, qualifier)
        }
    }
