/*
 * On each call, passes the optional parameters, the AppPreferences class and the optional
 * qualifier to i_2.B(callbacks).a and returns that result untyped.
 */
package com.fennevia.v2.mandirHome.mandirLiveStories

import android.content.ComponentCallbacks
import kotlin.jvm.internal.i_2
import app.preferences.AppPreferences
import x10.a_2

class AppPreferencesInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parameters: (() -> Any?)?
) : () -> Any? {

    override fun invoke(): Any? = i_2.B(callbacks).a(parameters, AppPreferences::class, qualifier)
}
