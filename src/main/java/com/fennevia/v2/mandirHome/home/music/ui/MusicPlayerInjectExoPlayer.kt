/*
 * Defers resolving an ExoPlayer from Koin until the function is called, using the
 * ComponentCallbacks, qualifier and parameters captured at construction.
 */
package com.fennevia.v2.mandirHome.home.music.ui

import android.content.ComponentCallbacks
import com.google.android.exoplayer2.ExoPlayer
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

public class MusicPlayerInjectExoPlayer(
  get: ComponentCallbacks,
  qualifier: Qualifier?,
  parameters: ParametersDefinition?
) : Lambda<ExoPlayer>(0), Function0<ExoPlayer> {
  private val `$get`: ComponentCallbacks = get

  private val `$qualifier`: Qualifier? = qualifier

  private val `$parameters`: ParametersDefinition? = parameters

  /**
   * Whether repeated calls return the same player depends on how the Koin definition is declared;
   * a missing definition makes Koin throw here.
   */
  override operator fun invoke(): ExoPlayer =
      `$get`.get(`$qualifier`, `$parameters`)
}
