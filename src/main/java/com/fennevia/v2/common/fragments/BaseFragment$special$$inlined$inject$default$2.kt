/*
 * Function object whose invoke resolves an ObserverUtil instance from the Koin scope of the stored
 * component, passing the stored qualifier and parameters; each call performs a fresh lookup.
 */
package com.fennevia.v2.common.fragments

import android.content.ComponentCallbacks
import com.fennevia.v2.common.ObserverUtil
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BaseFragmentObserverUtilInject(
    private val `$this$inject`: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ObserverUtil {
    override fun invoke() = `$this$inject`.getKoinScope().get<ObserverUtil>(qualifier, parameters)
}
