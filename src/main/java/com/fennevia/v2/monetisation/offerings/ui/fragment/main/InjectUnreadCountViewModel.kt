/*
 * Looks up UnreadCountViewModel in the Koin container reached from the given component, forwarding
 * the optional qualifier and parameters.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.main

import android.content.ComponentCallbacks
import com.fennevia.v2.socialNew.ui.viewmodel.UnreadCountViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectUnreadCountViewModel(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : () -> Any? {
    override fun invoke(): Any? {
        // A plain get rather than a ViewModelStore lookup, so the instance's lifetime follows its
        // Koin definition.
        return thisInject.getKoin().get<Any?>(UnreadCountViewModel::class, qualifier, parameters as ParametersDefinition?)
    }
}
