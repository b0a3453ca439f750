/*
 * Supplies a StripeImageLoader to Dagger's generated graph: get() pulls a Context from the
 * injected provider and hands it to the static provideStripeImageLoader, which forwards to
 * FlowControllerModule.
 */
package com.stripe.android.paymentsheet.injection

import android.content.Context
import com.stripe.android.uicore.image.StripeImageLoader
import dagger.internal.Factory
import javax.inject.Provider

public class FlowControllerModule_ProvideStripeImageLoaderFactory(
  private val contextProvider: Provider<Context>,
) : Factory<StripeImageLoader> {
  /**
   * Nothing is cached here, so each call asks the provider for a Context and runs the module
   * method again.
   */
  override public fun `get`(): StripeImageLoader = provideStripeImageLoader(contextProvider.get())

  public companion object {
    @JvmStatic
    public fun create(contextProvider: Provider<Context>):
        FlowControllerModule_ProvideStripeImageLoaderFactory =
        FlowControllerModule_ProvideStripeImageLoaderFactory(contextProvider)

    @JvmStatic
    public fun provideStripeImageLoader(context: Context): StripeImageLoader =
        FlowControllerModule.provideStripeImageLoader(context)
  }
}
