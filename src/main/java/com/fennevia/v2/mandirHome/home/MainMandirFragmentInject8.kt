/*
 * Wraps a component callbacks object, an optional qualifier and an optional parameters function as
 * a zero-argument function producing an UnreadCountViewModel. These values are fixed at
 * construction, and Lambda(0) declares arity zero.
 */
package com.fennevia.v2.mandirHome.home

import android.content.ComponentCallbacks
import com.fennevia.v2.socialNew.ui.viewmodel.UnreadCountViewModel
import kotlin.Function0 as ZeroArgFunction
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.i_2
import org.koin.core.qualifier.Qualifier

// Lambda class corresponding to inject<T>() anonymous lazy{} in MainMandirFragment.kt
class MainMandirFragmentInject8(
    callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ZeroArgFunction<*>?
) : Lambda<UnreadCountViewModel>(0),
    ZeroArgFunction<UnreadCountViewModel> {
    private val callbacks: ComponentCallbacks = callbacks
    private val qualifier: Qualifier? = qualifier
    private val parameters: ZeroArgFunction<*>? = parameters

    /**
     * The UnreadCountViewModel class reference selects the result type; with no field caching the
     * result, every call repeats the request.
     */
    override fun invoke(): UnreadCountViewModel {
        return i_2.B(callbacks).a<UnreadCountViewModel>(
            parameters,
            (UnreadCountViewModel::class),
            qualifier
        )
    }
}
