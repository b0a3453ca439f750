package com.fennevia.common.navigation

import app.music.model.MusicBanner
import kotlinx.coroutines.flow.MutableStateFlow

private val pendingMusicTab = MutableStateFlow<String?>(null)

/**
 * A music home tab (playlist id) asked for by navigation; the music home selects it and clears it.
 * One app-wide request, as the navigator is one app-wide object.
 */
val DeeplinkHandler.pendingMusicTabId: MutableStateFlow<String?> get() = pendingMusicTab

/** Opens a music banner's CTA deeplink; a banner without one opens nothing. */
fun DeeplinkHandler.openBanner(banner: MusicBanner) {
    banner.cta.deeplink.takeIf { it.isNotBlank() }?.let { open(it) }
}
