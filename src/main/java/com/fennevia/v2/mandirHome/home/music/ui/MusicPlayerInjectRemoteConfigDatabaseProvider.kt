/*
 * Holds a ComponentCallbacks, qualifier and parameters so that invoking it asks Koin for a
 * RemoteConfigDatabaseProvider at that moment, not when the object is built.
 */
package com.fennevia.v2.mandirHome.home.music.ui

import android.content.ComponentCallbacks
import com.fennevia.v2.common.db.RemoteConfigDatabaseProvider
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

public class MusicPlayerInjectRemoteConfigDatabaseProvider(
  get: ComponentCallbacks,
  qualifier: Qualifier?,
  parameters: ParametersDefinition?
) : Lambda<RemoteConfigDatabaseProvider>(0), Function0<RemoteConfigDatabaseProvider> {
  private val `$get`: ComponentCallbacks = get

  private val `$qualifier`: Qualifier? = qualifier

  private val `$parameters`: ParametersDefinition? = parameters

  /**
   * Whether each call yields the same provider depends on the Koin definition; an unmatched
   * qualifier makes Koin throw.
   */
  override operator fun invoke(): RemoteConfigDatabaseProvider =
      `$get`.get(`$qualifier`, `$parameters`)
}
