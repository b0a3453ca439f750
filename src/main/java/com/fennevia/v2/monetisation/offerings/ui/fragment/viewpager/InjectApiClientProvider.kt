/*
 * Looks up an ApiClient from Koin through an Android component when invoked, forwarding the
 * optional qualifier and parameters; whether instances are shared depends on the Koin definition.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

import android.content.ComponentCallbacks

import network.ApiClient

import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectApiClientProvider(
  private val component: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : () -> ApiClient {
  override fun invoke(): ApiClient =
    component.get<ApiClient>(qualifier, parameters)
}
