/*
 * Holds one language option's labels, codes, icon, colour and selection flags; Serializable so it
 * fits in a Bundle.
 */
package com.fennevia.v2.language.data.model

import java.io.Serializable

data class LanguageModel(
    val name: String?,
    val alt_name: String?,
    val code: String?,
    val value: String?,
    val android_value: String?,
    val state: String?,
    val icon_url: String?,
    var itemSelected: Boolean = false,
    var comingSoon: Boolean = false,
    var color_code :String?
) : Serializable
