/*
 * Looks up CoinRewardsHelper in the Koin container reached from the given component, forwarding
 * the optional qualifier and parameters.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.main

import android.content.ComponentCallbacks
import com.fennevia.helper.CoinRewardsHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectCoinRewardsHelper(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : () -> Any? {
    override fun invoke(): Any? {
        // Each invoke repeats the lookup; whether the instance is shared depends on its Koin
        // definition.
        return thisInject.getKoin().get<Any?>(CoinRewardsHelper::class, qualifier, parameters as ParametersDefinition?)
    }
}
