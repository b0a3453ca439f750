/*
 * Callback with an empty body; calling it has no effect at all.
 */
package com.fennevia.v2.mandirHome.home.music.ui

internal val nextSongsFetchedNoOp: () -> Unit = {}
