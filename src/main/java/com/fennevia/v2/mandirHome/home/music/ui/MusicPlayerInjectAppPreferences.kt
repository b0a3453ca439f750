/*
 * Wraps a Koin lookup as a zero-argument function, so each call resolves an AppPreferences from
 * the given ComponentCallbacks using the stored qualifier and parameters.
 */
package com.fennevia.v2.mandirHome.home.music.ui

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.preferences.AppPreferences

public class MusicPlayerInjectAppPreferences(
  get: ComponentCallbacks,
  qualifier: Qualifier?,
  parameters: ParametersDefinition?
) : Lambda<AppPreferences>(0), Function0<AppPreferences> {
  private val `$get`: ComponentCallbacks = get

  private val `$qualifier`: Qualifier? = qualifier

  private val `$parameters`: ParametersDefinition? = parameters

  /**
   * The lookup runs on every invoke rather than at construction, and Koin throws if no matching
   * definition is registered.
   */
  override operator fun invoke(): AppPreferences =
      `$get`.get(`$qualifier`, `$parameters`)
}
