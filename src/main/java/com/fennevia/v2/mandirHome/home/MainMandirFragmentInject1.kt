/*
 * Packs a component callbacks object, an optional qualifier and an optional parameters function
 * into a zero-argument function that yields an AppPreferences. The constructor values are stored
 * unchanged, and Lambda(0) records the arity of zero.
 */
package com.fennevia.v2.mandirHome.home

import android.content.ComponentCallbacks
import kotlin.Function0 as ZeroArgFunction
import app.preferences.AppPreferences
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.i_2
import org.koin.core.qualifier.Qualifier

// Lambda class corresponding to inject<T>() anonymous lazy{} in MainMandirFragment.kt
class MainMandirFragmentInject1(
    callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ZeroArgFunction<*>?
) : Lambda<AppPreferences>(0),
    ZeroArgFunction<AppPreferences> {
    private val callbacks: ComponentCallbacks = callbacks
    private val qualifier: Qualifier? = qualifier
    private val parameters: ZeroArgFunction<*>? = parameters

    /**
     * Nothing is cached here, so each call passes the stored values and the AppPreferences class
     * on again.
     */
    override fun invoke(): AppPreferences {
        return i_2.B(callbacks).a<AppPreferences>(
            parameters,
            (AppPreferences::class),
            qualifier
        )
    }
}
