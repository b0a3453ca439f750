/*
 * Another shared callback that does nothing and returns Unit when invoked.
 */
package com.fennevia.v2.mandirHome.home.music.ui

internal val nextSongsFetchedIdle: () -> Unit = {}
