/*
 * Card with a type and optional song or suggestion payloads; only songDetail can be reassigned.
 */
package com.fennevia.v2.musicplayer.model

data class MusicCard(
    val type: String? = null,
    var songDetail: SongDetail? = null,
    val suggestionCard: SuggestionCard? = null,
    )
