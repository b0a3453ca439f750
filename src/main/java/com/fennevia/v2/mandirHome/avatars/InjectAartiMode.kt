/*
 * Resolves AartiMode from the Koin scope of the given ComponentCallbacks on each invocation,
 * passing the qualifier and parameters through unchanged.
 */
package com.fennevia.v2.mandirHome.avatars

import android.content.ComponentCallbacks
import com.fennevia.v2.aartiMode.AartiMode
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectAartiMode(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        // The result is typed Any?, so the caller must cast it to AartiMode.
        return callbacks.getKoinScope().get(
            AartiMode::class,
            qualifier,
            parameters
        )
    }
}
