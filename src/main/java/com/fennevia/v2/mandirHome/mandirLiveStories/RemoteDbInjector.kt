package com.fennevia.v2.mandirHome.mandirLiveStories

import android.content.ComponentCallbacks
import kotlin.jvm.internal.i_2
import remote.RemoteDbHelper
import x10.a_2

class RemoteDbInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parameters: (() -> Any?)?
) : () -> Any? {

    /**
     * Looks up RemoteDbHelper with the given qualifier and parameters each time it is invoked.
     */
    override fun invoke(): Any? =
        i_2.B(callbacks).a(parameters, RemoteDbHelper::class, qualifier)
}
