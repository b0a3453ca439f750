/*
 * Exposes a Koin lookup of RemoteMusicSource as a zero-argument function, resolved from the
 * ComponentCallbacks with the stored qualifier and parameters.
 */
package com.fennevia.v2.mandirHome.home.music.ui

import android.content.ComponentCallbacks
import com.fennevia.v2.musicplayer.exoplayer.RemoteMusicSource
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

public class MusicPlayerInjectRemoteMusicSource(
  get: ComponentCallbacks,
  qualifier: Qualifier?,
  parameters: ParametersDefinition?
) : Lambda<RemoteMusicSource>(0), Function0<RemoteMusicSource> {
  private val `$get`: ComponentCallbacks = get

  private val `$qualifier`: Qualifier? = qualifier

  private val `$parameters`: ParametersDefinition? = parameters

  /**
   * The lookup runs per invoke, and Koin throws when no matching definition is registered.
   */
  override operator fun invoke(): RemoteMusicSource =
      `$get`.get(`$qualifier`, `$parameters`)
}
