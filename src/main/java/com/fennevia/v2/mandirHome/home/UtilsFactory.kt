/*
 * Zero-argument function object that builds a new Utils on every call.
 */
package com.fennevia.v2.mandirHome.home

import com.fennevia.helper.Utils
import kotlin.jvm.internal.Lambda

internal object UtilsFactory : Lambda<Utils>(0), () -> Utils {
  override fun invoke(): Utils {
    return Utils()
  }
}
