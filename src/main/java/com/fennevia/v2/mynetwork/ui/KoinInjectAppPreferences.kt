/*
 * Acts as a zero-argument function that resolves AppPreferences from Koin through the component,
 * passing the stored qualifier and parameters.
 */
package com.fennevia.v2.mynetwork.ui

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.preferences.AppPreferences

class KoinInjectAppPreferences(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * The return type is Any?, so callers must cast the result.
     */
    override fun invoke() = callbacks.getKoin().get<AppPreferences>(qualifier, parameters)
}
