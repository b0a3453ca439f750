/*
 * Defers lookup of the ApiClient. Each time invoke is called, it resolves one from the Koin
 * container reached through callbacks, using the stored qualifier and parameters.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

import android.content.ComponentCallbacks

import network.ApiClient

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectApiClient(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): Function0<ApiClient> {

    override fun invoke(): ApiClient {
        return callbacks.getKoin().get(qualifier, parameters)
    }
}
