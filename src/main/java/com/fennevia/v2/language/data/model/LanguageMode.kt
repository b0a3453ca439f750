/*
 * Nullable display settings for the language toggle: on and off titles, subtitles and an icon.
 * Both enabled and default_state default to false.
 */
package com.fennevia.v2.language.data.model

import java.io.Serializable

data class LanguageMode(
    val enabled: Boolean? = false,
    val default_state: Boolean? = false,
    val title_on: String? = null,
    val title_off: String? = null,
    val sub_title_on: String? = null,
    val sub_title_off: String? = null,
    val icon: String? = null
) : Serializable
