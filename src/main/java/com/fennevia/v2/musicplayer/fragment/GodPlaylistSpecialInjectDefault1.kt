/*
 * Function object typed () -> AppPreferences: invoking it passes the stored component callbacks,
 * qualifier and parameter factory with AppPreferences::class to i_2.B(thisInject).a and returns
 * that result.
 */
package com.fennevia.v2.musicplayer.fragment

import android.content.ComponentCallbacks
import kotlin.jvm.internal.i_2
import app.preferences.AppPreferences
import org.koin.core.qualifier.Qualifier as a_2

class GodPlaylistSpecialInjectDefault1 constructor(
    private val thisInject: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parameters: (() -> Any?)?
) : () -> AppPreferences {
    /**
     * Qualifier and parameters may both be null and are forwarded unchanged.
     */
    override operator fun invoke(): AppPreferences {
        // Resolves the instance from the component's scope.
        return i_2.B(thisInject).a(parameters, AppPreferences::class, qualifier)
    }
}
