/*
 * Icon URL, info text and visible flag, all nullable with no defaults.
 */
package com.fennevia.v2.monetisation.offerings.model.astroFeed

import java.io.Serializable

data class InfoMetaData(
    val icon_url: String?,
    val info_text: String?,
    val visible: Boolean?
): Serializable
