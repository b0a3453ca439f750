/*
 * Each time it is invoked, this looks up AppPreferences in the Koin container reachable from the
 * given Android component. The optional qualifier and parameters are passed straight to the
 * lookup, so null values select the default definition with no parameters.
 */
package com.fennevia.v2.socialNew.ui.screen

import android.content.ComponentCallbacks
import app.preferences.AppPreferences
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectAppPreferences(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> AppPreferences {

    override fun invoke(): AppPreferences {
        return callbacks.getKoin().get(AppPreferences::class, qualifier, parameters)
    }
}
