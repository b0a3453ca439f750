package puja.payload

import app.components2.IconComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Star count with an optional icon
@Serializable
data class ReviewRatingPayload(
    @SerialName("star")
    val star: Int = 0,
    @SerialName("icon")
    val icon: IconComponent? = null,
)
