package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import android.content.ComponentCallbacks
import kotlin.jvm.internal.i_2
import org.koin.core.qualifier.Qualifier
import app.preferences.AppPreferences

/**
 * Resolves AppPreferences through the container reached from componentCallbacks, using qualifier
 * and parameters; the result is typed Any, so callers cast.
 */
class AppPreferencesProvider(
    private val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : () -> Any {
    override fun invoke(): Any {
        return i_2.B(componentCallbacks).a(parameters, AppPreferences::class,
            qualifier)
    }
}
