/*
 * Holds two mutable values that every caller shares through the companion.
 */
package com.fennevia.v2.reactnative

import org.koin.core.component.KoinComponent

class UtilModule : KoinComponent {

  companion object {
    var currentScreen = ""
    var socialEnabled = false
  }
}
