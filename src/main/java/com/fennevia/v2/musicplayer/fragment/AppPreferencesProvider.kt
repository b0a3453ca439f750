/*
 * A zero-argument function object that holds a ComponentCallbacks, an optional Koin qualifier and
 * an optional parameter supplier, and hands them over each time it is invoked.
 */
package com.fennevia.v2.musicplayer.fragment

import android.content.ComponentCallbacks
import function.ZeroArgFunction
import app.preferences.AppPreferences
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import kotlin.jvm.internal.i_2
import org.koin.core.qualifier.Qualifier

/**
 * Lazily resolves the [AppPreferences] dependency of the favourite playlist screen.
 */
public class AppPreferencesProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ZeroArgFunction<*>?) : Lambda<AppPreferences>(0), ZeroArgFunction<AppPreferences > {

    /**
     * Nothing is cached, so every call repeats the lookup; the stored values go to i_2.B and a as
     * given, nulls included, together with the KClass of AppPreferences.
     */
    public override fun invoke(): AppPreferences  = i_2.B(callbacks).a(parameters, Reflection.getOrCreateKotlinClass(AppPreferences ::class.java), qualifier)
}
