/*
 * Packages a Koin request for MainViewModel as a zero-argument function, holding the
 * ComponentCallbacks, qualifier and parameters until it is invoked.
 */
package com.fennevia.v2.mandirHome.home.music.ui

import android.content.ComponentCallbacks
import com.fennevia.v2.main.MainViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

public class MusicPlayerInjectMainViewModel(
  get: ComponentCallbacks,
  qualifier: Qualifier?,
  parameters: ParametersDefinition?
) : Lambda<MainViewModel>(0), Function0<MainViewModel> {
  private val `$get`: ComponentCallbacks = get

  private val `$qualifier`: Qualifier? = qualifier

  private val `$parameters`: ParametersDefinition? = parameters

  /**
   * Each invoke performs a fresh lookup; instance reuse follows the Koin definition, and an
   * unregistered type makes Koin throw.
   */
  override operator fun invoke(): MainViewModel =
      `$get`.get(`$qualifier`, `$parameters`)
}
