/*
 * Resolves MainViewModel through Koin's shared-view-model lookup, which scopes it to the
 * fragment's host activity, so sibling fragments get the same instance; qualifier and parameters
 * pass through unchanged.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

import androidx.fragment.app.Fragment

import com.fennevia.v2.main.MainViewModel

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SharedMainViewModelProvider(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : () -> MainViewModel {
  override fun invoke(): MainViewModel =
    fragment.getSharedViewModel(qualifier = qualifier, clazz = MainViewModel::class, parameters = parameters)
}
