/*
 * On each call, passes the optional parameters, the AppDatabaseProvider class and the optional
 * qualifier to i_2.B(callbacks).a and returns that result untyped.
 */
package com.fennevia.v2.mandirHome.mandirLiveStories

import android.content.ComponentCallbacks
import com.fennevia.v2.common.db.AppDatabaseProvider
import kotlin.jvm.internal.i_2
import x10.a_2

class AppDatabaseInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parameters: (() -> Any?)?
) : () -> Any? {

    override fun invoke(): Any? = i_2.B(callbacks).a(parameters, AppDatabaseProvider::class, qualifier)
}
