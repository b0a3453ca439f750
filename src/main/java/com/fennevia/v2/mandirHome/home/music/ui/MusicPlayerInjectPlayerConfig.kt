/*
 * Captures a Koin lookup of PlayerConfig as a zero-argument function, resolving it from the
 * ComponentCallbacks with the stored qualifier and parameters.
 */
package com.fennevia.v2.mandirHome.home.music.ui

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import player.PlayerModule.PlayerConfig

public class MusicPlayerInjectPlayerConfig(
  get: ComponentCallbacks,
  qualifier: Qualifier?,
  parameters: ParametersDefinition?
) : Lambda<PlayerConfig>(0), Function0<PlayerConfig> {
  private val `$get`: ComponentCallbacks = get

  private val `$qualifier`: Qualifier? = qualifier

  private val `$parameters`: ParametersDefinition? = parameters

  /**
   * Resolution happens only when invoked; Koin throws if no PlayerConfig definition matches the
   * qualifier.
   */
  override operator fun invoke(): PlayerConfig =
      `$get`.get(`$qualifier`, `$parameters`)
}
