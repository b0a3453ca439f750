/*
 * Turns a component callbacks object, an optional qualifier and an optional parameters function
 * into a zero-argument function returning a CoinRewardsHelper. All three values are kept as given,
 * and Lambda(0) declares that invoke takes no arguments.
 */
package com.fennevia.v2.mandirHome.home

import android.content.ComponentCallbacks
import com.fennevia.helper.CoinRewardsHelper
import kotlin.Function0 as ZeroArgFunction
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.i_2
import org.koin.core.qualifier.Qualifier

// Lambda class corresponding to inject<T>() anonymous lazy{} in MainMandirFragment.kt
class MainMandirFragmentInject2(
    callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ZeroArgFunction<*>?
) : Lambda<CoinRewardsHelper>(0),
    ZeroArgFunction<CoinRewardsHelper> {
    private val callbacks: ComponentCallbacks = callbacks
    private val qualifier: Qualifier? = qualifier
    private val parameters: ZeroArgFunction<*>? = parameters

    /**
     * No result is kept between calls; every invoke repeats the call with
     * CoinRewardsHelper::class.
     */
    override fun invoke(): CoinRewardsHelper {
        return i_2.B(callbacks).a<CoinRewardsHelper>(
            parameters,
            (CoinRewardsHelper::class),
            qualifier
        )
    }
}
