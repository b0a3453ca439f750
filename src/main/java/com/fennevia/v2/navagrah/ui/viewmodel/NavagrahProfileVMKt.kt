/*
 * Holds one module-internal constant, the key string PROFILE.
 */
package com.fennevia.v2.navagrah.ui.viewmodel

internal const val PROFILE = "profile"
