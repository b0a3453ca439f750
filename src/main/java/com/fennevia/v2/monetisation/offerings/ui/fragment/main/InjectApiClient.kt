package com.fennevia.v2.monetisation.offerings.ui.fragment.main

import android.content.ComponentCallbacks
import network.ApiClient
import org.koin.core.qualifier.Qualifier

class InjectApiClient(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : () -> Any? {
    override fun invoke(): Any? {
        // Looks up ApiClient on each invocation. The untyped result needs a cast.
        return kotlin.jvm.internal.i_2.B(thisInject).a(parameters, ApiClient::class, qualifier)
    }
}
