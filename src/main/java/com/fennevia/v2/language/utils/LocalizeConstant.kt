/*
 * Holds string constants used as keys for the locale configuration and the locale-change action.
 */
package com.fennevia.v2.language.utils

object LocalizeConstant {
  const val CONFIGURATION_KEY: String = "CONFIGURATION_KEY"
  const val ON_LOCALE_CHANGED_ACTION: String = "ON_LOCALE_CHANGED_ACTION"
}
