/*
 * Resolves the Analytics instance from the Koin container reachable through any component, passing
 * the optional qualifier and parameters straight to the lookup.
 */
package com.fennevia.v2.common.fragments

import android.content.ComponentCallbacks
import com.fennevia.helper.Analytics
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

fun ComponentCallbacks.getAnalyticsObject(qualifier: Qualifier?, parameters: ParametersDefinition?) : Analytics =
    getKoin().get<Analytics>(qualifier, parameters)
