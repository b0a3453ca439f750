/*
 * Keeps a component callbacks object with a nullable qualifier and nullable parameters, and offers
 * them as a zero-argument function that returns an ApiClient. Lambda(0) sets the declared arity to
 * zero.
 */
package com.fennevia.v2.mandirHome.home

import android.content.ComponentCallbacks
import kotlin.Function0 as ZeroArgFunction
import network.ApiClient
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.i_2
import org.koin.core.qualifier.Qualifier

// Lambda class corresponding to inject<T>() anonymous lazy{} in MainMandirFragment.kt
class MainMandirFragmentInject5(
    callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ZeroArgFunction<*>?
) : Lambda<ApiClient>(0),
    ZeroArgFunction<ApiClient> {
    private val callbacks: ComponentCallbacks = callbacks
    private val qualifier: Qualifier? = qualifier
    private val parameters: ZeroArgFunction<*>? = parameters

    /**
     * Every call repeats the request with ApiClient::class; no instance is held here.
     */
    override fun invoke(): ApiClient {
        return i_2.B(callbacks).a<ApiClient>(
            parameters,
            (ApiClient::class),
            qualifier
        )
    }
}
