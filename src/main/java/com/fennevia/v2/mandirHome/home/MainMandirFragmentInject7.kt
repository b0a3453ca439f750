/*
 * Stores a component callbacks object, a nullable qualifier and nullable parameters, and serves
 * them through a zero-argument function returning an AppDatabaseProvider. Lambda(0) matches the
 * no-argument invoke.
 */
package com.fennevia.v2.mandirHome.home

import android.content.ComponentCallbacks
import com.fennevia.v2.common.db.AppDatabaseProvider
import kotlin.Function0 as ZeroArgFunction
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.i_2
import org.koin.core.qualifier.Qualifier

// Lambda class corresponding to inject<T>() anonymous lazy{} in MainMandirFragment.kt
class MainMandirFragmentInject7(
    callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ZeroArgFunction<*>?
) : Lambda<AppDatabaseProvider>(0),
    ZeroArgFunction<AppDatabaseProvider> {
    private val callbacks: ComponentCallbacks = callbacks
    private val qualifier: Qualifier? = qualifier
    private val parameters: ZeroArgFunction<*>? = parameters

    /**
     * This class keeps no result, so each invoke repeats the call with the three stored values and
     * AppDatabaseProvider::class.
     */
    override fun invoke(): AppDatabaseProvider {
        return i_2.B(callbacks).a<AppDatabaseProvider>(
            parameters,
            (AppDatabaseProvider::class),
            qualifier
        )
    }
}
