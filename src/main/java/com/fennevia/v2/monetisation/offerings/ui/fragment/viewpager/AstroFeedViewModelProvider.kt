/*
 * Supplies an AstroFeedViewModel from Koin, scoped to whichever ViewModelStoreOwner is passed in,
 * with an optional qualifier and parameters forwarded unchanged.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

import androidx.lifecycle.ViewModelStoreOwner

import com.fennevia.v2.monetisation.offerings.viewmodel.AstroFeedViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AstroFeedViewModelProvider(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : () -> AstroFeedViewModel {
  /**
   * Lookup waits until invoke, so the owner must be usable by then.
   */
  override fun invoke(): AstroFeedViewModel =
    owner.getViewModel(qualifier = qualifier, clazz = AstroFeedViewModel::class, parameters = parameters)
}
