/*
 * Turns a Koin view model lookup into a zero-argument function, obtaining a MusicListViewModel
 * scoped to the given ViewModelStoreOwner with the stored qualifier and parameters.
 */
package com.fennevia.v2.mandirHome.home.music.ui

import androidx.lifecycle.ViewModelStoreOwner
import com.fennevia.v2.musicplayer.viewModel.MusicListViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

public class MusicPlayerInjectMusicListViewModel(
  viewModelStoreOwner: ViewModelStoreOwner,
  qualifier: Qualifier?,
  parameters: ParametersDefinition?
) : Lambda<MusicListViewModel>(0), Function0<MusicListViewModel> {
  private val `$viewModelStoreOwner`: ViewModelStoreOwner = viewModelStoreOwner

  private val `$qualifier`: Qualifier? = qualifier

  private val `$parameters`: ParametersDefinition? = parameters

  /**
   * Repeated calls against the same owner and qualifier reuse the instance held in that owner's
   * ViewModelStore, so the model lives as long as the owner.
   */
  override operator fun invoke(): MusicListViewModel =
      `$viewModelStoreOwner`.getViewModel(`$qualifier`, `$parameters`)
}
