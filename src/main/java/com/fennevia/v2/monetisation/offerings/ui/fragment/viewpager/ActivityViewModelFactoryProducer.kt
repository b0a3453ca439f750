package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Provides the activity's default ViewModel factory at call time.
 */
class ActivityViewModelFactoryProducer(private val f: Fragment) : () -> ViewModelProvider.Factory {
  /**
   * Needs an attached activity at call time, because requireActivity throws otherwise.
   */
  override fun invoke(): ViewModelProvider.Factory =
    f.requireActivity().defaultViewModelProviderFactory
}
