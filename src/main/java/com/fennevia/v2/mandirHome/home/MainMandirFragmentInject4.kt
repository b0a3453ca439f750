/*
 * Wraps a component callbacks object, an optional qualifier and optional parameters in a
 * zero-argument function whose result is a GodSelectionStore. The stored values never change after
 * construction, and Lambda(0) gives arity zero.
 */
package com.fennevia.v2.mandirHome.home

import android.content.ComponentCallbacks
import kotlin.Function0 as ZeroArgFunction
import fn.GodSelectionStore
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.i_2
import org.koin.core.qualifier.Qualifier

// Lambda class corresponding to inject<T>() anonymous lazy{} in MainMandirFragment.kt
class MainMandirFragmentInject4(
    callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ZeroArgFunction<*>?
) : Lambda<GodSelectionStore>(0),
    ZeroArgFunction<GodSelectionStore> {
    private val callbacks: ComponentCallbacks = callbacks
    private val qualifier: Qualifier? = qualifier
    private val parameters: ZeroArgFunction<*>? = parameters

    /**
     * This class caches nothing, so calling invoke twice makes the call twice.
     */
    override fun invoke(): GodSelectionStore {
        return i_2.B(callbacks).a<GodSelectionStore>(
            parameters,
            (GodSelectionStore::class),
            qualifier
        )
    }
}
