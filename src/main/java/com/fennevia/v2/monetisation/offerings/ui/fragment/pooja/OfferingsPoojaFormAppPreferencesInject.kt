/*
 * Produces the AppPreferences instance on invoke, so this zero-argument function can back a lazily
 * injected property and defer the lookup until first use.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.pooja

import android.content.ComponentCallbacks
import functions.ZeroArgFunction
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.i_2
import app.preferences.AppPreferences
import org.koin.core.qualifier.Qualifier

/**
 * Lazily resolves the [AppPreferences] instance injected into OfferingsPoojaFormFragment.
 */
class OfferingsPoojaFormAppPreferencesInject(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ZeroArgFunction<*>?
) : Lambda<AppPreferences>(0), ZeroArgFunction<AppPreferences> {
    override fun invoke(): AppPreferences {
        // The stored callbacks anchor the lookup, and no result is kept, so each invoke call looks
        // the instance up again.
        return i_2.B(callbacks).get(parameters, AppPreferences::class, qualifier)
    }
}
