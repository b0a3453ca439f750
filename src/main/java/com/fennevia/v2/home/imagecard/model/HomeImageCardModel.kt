/*
 * Holds the data for one image card, which is serializable so it can be passed between screens.
 */
package com.fennevia.v2.home.imagecard.model

import com.fennevia.v2.home.base.model.Image

import java.io.Serializable

data class HomeImageCardModel(
    val id: String?,
    val orientation: String?,
    val image: Image?,
    val image_type: String?,
    val is_expandable: Boolean?,
):Serializable
