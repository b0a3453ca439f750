/*
 * Resolves the ObserverUtil instance from the component's Koin container, passing the optional
 * qualifier and parameters straight to the lookup.
 */
package com.fennevia.v2.common.fragments

import android.content.ComponentCallbacks
import com.fennevia.v2.common.ObserverUtil
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

fun ComponentCallbacks.getObserverUtil(qualifier: Qualifier?, parameters: ParametersDefinition?) : ObserverUtil
        = getKoin().get<ObserverUtil>(qualifier, parameters)
