/*
 * Holds a component callbacks object plus a nullable qualifier and a nullable parameters function,
 * and exposes them as a zero-argument function producing a RemoteConfigDatabaseProvider. The arity
 * passed to Lambda is zero to match Function0.
 */
package com.fennevia.v2.mandirHome.home

import android.content.ComponentCallbacks
import com.fennevia.v2.common.db.RemoteConfigDatabaseProvider
import kotlin.Function0 as ZeroArgFunction
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.i_2
import org.koin.core.qualifier.Qualifier

// Lambda class corresponding to inject<T>() anonymous lazy{} in MainMandirFragment.kt
class MainMandirFragmentInject3(
    callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ZeroArgFunction<*>?
) : Lambda<RemoteConfigDatabaseProvider>(0),
    ZeroArgFunction<RemoteConfigDatabaseProvider> {
    private val callbacks: ComponentCallbacks = callbacks
    private val qualifier: Qualifier? = qualifier
    /**
     * Null is accepted here and forwarded unchanged to the call in invoke.
     */
    private val parameters: ZeroArgFunction<*>? = parameters

    /**
     * Each invoke repeats the call with the stored values and RemoteConfigDatabaseProvider::class,
     * since this class holds no result.
     */
    override fun invoke(): RemoteConfigDatabaseProvider {
        return i_2.B(callbacks).a<RemoteConfigDatabaseProvider>(
            parameters,
            (RemoteConfigDatabaseProvider::class),
            qualifier
        )
    }
}
