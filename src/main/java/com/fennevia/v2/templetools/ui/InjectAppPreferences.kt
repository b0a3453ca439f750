/*
 * Looks up AppPreferences in the Koin scope of the given component each time it is invoked, and
 * passes the optional qualifier and parameters along.
 */
package com.fennevia.v2.templetools.ui

import android.content.ComponentCallbacks
import app.preferences.AppPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectAppPreferences(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AppPreferences {
    /**
     * The opt-in is required because getKoinScope is marked as internal Koin API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): AppPreferences {
        return callbacks.getKoinScope().get(AppPreferences::class, qualifier, parameters)
    }
}
