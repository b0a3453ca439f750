/*
 * A Boolean callback that ignores its argument and does nothing.
 */
package com.fennevia.v2.mandirHome.home

val NoOpBooleanCallback: (Boolean) -> Unit = {}
