/*
 * Holds one profile card's display data and its Cta, and each field defaults to null or false.
 */
package com.fennevia.v2.profile.data.model

import com.fennevia.v2.menuNew.data.model.Cta

data class CardModel(
    val title: String? = null,
    val subtitle: String? = null,
    val image_url: String? = null,
    val is_visible: Boolean? = false,
    val is_new: Boolean? = false,
    val isLoginRequired: Boolean? = false,
    val cta: Cta? = null
)
