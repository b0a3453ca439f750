/*
 * On each invoke it passes the ComponentCallbacks, the optional qualifier, the optional parameter
 * producer and ApiClient::class to a lookup call, and returns the result untyped as Any.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import android.content.ComponentCallbacks
import kotlin.jvm.internal.i_2
import network.ApiClient
import org.koin.core.qualifier.Qualifier

class ApiClientProvider(
    private val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : () -> Any {
    override fun invoke(): Any {
        return i_2.B(componentCallbacks).a(parameters, ApiClient::class,
            qualifier)
    }
}
