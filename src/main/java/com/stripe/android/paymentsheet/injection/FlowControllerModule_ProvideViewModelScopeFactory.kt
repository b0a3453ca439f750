/*
 * Supplies a CoroutineScope to Dagger's graph by taking a FlowControllerViewModel from its
 * provider and passing it through provideViewModelScope to FlowControllerModule.
 */
package com.stripe.android.paymentsheet.injection

import com.stripe.android.paymentsheet.flowcontroller.FlowControllerViewModel
import kotlinx.coroutines.CoroutineScope
import dagger.internal.Factory
import javax.inject.Provider

public class FlowControllerModule_ProvideViewModelScopeFactory(
  private val viewModelProvider: Provider<FlowControllerViewModel>,
) : Factory<CoroutineScope> {
  override public fun `get`(): CoroutineScope = provideViewModelScope(viewModelProvider.get())

  public companion object {
    // Only stores the provider; no view model is resolved until get() runs.
    @JvmStatic
    public fun create(viewModelProvider: Provider<FlowControllerViewModel>):
        FlowControllerModule_ProvideViewModelScopeFactory =
        FlowControllerModule_ProvideViewModelScopeFactory(viewModelProvider)

    // Lets a caller that already holds the view model get its scope without going through a
    // provider.
    @JvmStatic
    public fun provideViewModelScope(viewModel: FlowControllerViewModel): CoroutineScope =
        FlowControllerModule.provideViewModelScope(viewModel)
  }
}
