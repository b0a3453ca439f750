/*
 * Empty callback; invoking it changes no state and returns Unit immediately.
 */
package com.fennevia.v2.mandirHome.home.music.ui

internal val songCategoryClickNoOp: () -> Unit = {}
