package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides creation extras from the wrapped producer, falling back to the owning activity's defaults.
 */
class ActivityCreationExtrasProducer(
  private val extrasProducer: (() -> CreationExtras)?,
  private val f: Fragment,
) : () -> CreationExtras {
  /**
   * The given producer wins when present; otherwise the activity's default extras are used, which
   * needs an attached activity.
   */
  override fun invoke(): CreationExtras =
    extrasProducer?.invoke() ?: f.requireActivity().defaultViewModelCreationExtras
}
