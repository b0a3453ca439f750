/*
 * Holds one action card's id, text, image and call-to-action, all nullable and serializable.
 */
package com.fennevia.v2.home.actioncards.model

import com.fennevia.v2.home.base.model.Cta
import com.fennevia.v2.home.base.model.Image
import java.io.Serializable

data class HomeActionCardModel(
    val id: String?,
    val title: String?,
    val subtitle: String?,
    val image: Image?,
    val cta: Cta?,
) : Serializable
