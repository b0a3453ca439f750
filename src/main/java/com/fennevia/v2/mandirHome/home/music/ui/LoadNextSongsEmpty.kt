/*
 * Shared do-nothing callback, usable wherever a () -> Unit is required.
 */
package com.fennevia.v2.mandirHome.home.music.ui

internal val loadNextSongsEmpty: () -> Unit = {}
