package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Provides the activity's ViewModelStore at call time instead of fragment's.
 */
class ActivityViewModelStoreProducer(private val f: Fragment) : () -> ViewModelStore {
  /**
   * The store is looked up on each call, so the activity must be attached by then or this throws.
   */
  override fun invoke(): ViewModelStore {
    return f.requireActivity().viewModelStore
  }
}
