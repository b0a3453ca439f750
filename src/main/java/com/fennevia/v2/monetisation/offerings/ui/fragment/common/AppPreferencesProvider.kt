/*
 * Its arity is zero, so a caller can hold this object and leave the lookup until it is first
 * invoked.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import android.content.ComponentCallbacks

import app.preferences.AppPreferences

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.i_2

/**
 * Resolves AppPreferences through the container reached from componentCallbacks, using qualifier
 * and parameters.
 */
internal class AppPreferencesProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: x10.a_2?,
    private val parameters: (() -> Any)?
) : Lambda<AppPreferences>(0), () -> AppPreferences {
    override fun invoke(): AppPreferences {
        // The lookup runs again on each invoke, and this class keeps no reference to the
        // AppPreferences it returns.
        val componentKoin = i_2.B(componentCallbacks)
        return componentKoin.a(parameters, AppPreferences::class, qualifier)
    }
}
