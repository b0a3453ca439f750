/*
 * Describes one suggested puja card: image, benefit text, title, location and date labels, a
 * why-recommended block, a primary call-to-action, background colour and inset. All nine
 * properties are nullable with null defaults and map to snake_case keys through SerialName.
 */
package puja.model

import app.components2.Inset
import app.components2.MediaComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SuggestedPujaItemPayload(
    @SerialName("image")
    val image: MediaComponent? = null,
    @SerialName("benefit_text")
    val benefitText: SuggestedText? = null,
    @SerialName("title")
    val title: SuggestedText? = null,
    @SerialName("location")
    val location: SuggestedLabel? = null,
    @SerialName("date")
    val date: SuggestedLabel? = null,
    @SerialName("why_recommended")
    val whyRecommended: SuggestedWhyRecommended? = null,
    @SerialName("primary_cta")
    val primaryCta: SuggestedButton? = null,
    @SerialName("bg_color")
    val bgColor: SuggestedColor? = null,
    @SerialName("inset")
    val inset: Inset? = null,
) {
    companion object
}
