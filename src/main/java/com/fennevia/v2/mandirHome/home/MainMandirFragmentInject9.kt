/*
 * Turns a component callbacks object, a nullable qualifier and nullable parameters into a
 * zero-argument function that returns an AvatarRepository. The values stay as passed in, and
 * Lambda(0) records the arity.
 */
package com.fennevia.v2.mandirHome.home

import android.content.ComponentCallbacks
import kotlin.Function0 as ZeroArgFunction
import fn.AvatarRepository
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.i_2
import org.koin.core.qualifier.Qualifier

// Lambda class corresponding to inject<T>() anonymous lazy{} in MainMandirFragment.kt
class MainMandirFragmentInject9(
    callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ZeroArgFunction<*>?
) : Lambda<AvatarRepository>(0),
    ZeroArgFunction<AvatarRepository> {
    private val callbacks: ComponentCallbacks = callbacks
    private val qualifier: Qualifier? = qualifier
    private val parameters: ZeroArgFunction<*>? = parameters

    /**
     * Nothing is remembered between calls, so each one repeats the call with
     * AvatarRepository::class.
     */
    override fun invoke(): AvatarRepository {
        return i_2.B(callbacks).a<AvatarRepository>(
            parameters,
            (AvatarRepository::class),
            qualifier
        )
    }
}
