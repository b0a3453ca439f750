/*
 * On each call, passes the optional parameters, the Analytics class and the optional qualifier to
 * i_2.B(callbacks).a and returns that result untyped.
 */
package com.fennevia.v2.mandirHome.mandirLiveStories

import android.content.ComponentCallbacks
import com.fennevia.helper.Analytics
import kotlin.jvm.internal.i_2
import x10.a_2

class AnalyticsInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parameters: (() -> Any?)?
) : () -> Any? {

    override fun invoke(): Any? = i_2.B(callbacks).a(parameters, Analytics::class, qualifier)
}
