/*
 * Holds one live card's data. The id is required and is what the adapter's diff callback uses to
 * match cards, while the text, image, schedule and CTA fields are all optional.
 */
package com.fennevia.v2.home.livecard.model

import com.fennevia.v2.home.base.model.Cta
import com.fennevia.v2.home.base.model.Image
import java.io.Serializable

data class HomeLiveCardModel(
    val id: String,
    val title: String?,
    val subtitle: String?,
    val image: Image?,
    val icon_image_url: String?,
    val view_count_text: String?,
    val scheduled_time_text: String?,
    val scheduled_time: Long?,
    val cta: Cta?
) : Serializable
