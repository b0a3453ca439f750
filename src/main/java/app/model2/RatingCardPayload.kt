/*
 * Describes a rating card as a serializable value whose eleven parts are all optional and default
 * to null, several under snake_case wire names such as bg_color and sel_icon, so input with any
 * subset of those keys decodes.
 */
package app.model2

import app.components2.ButtonComponent
import app.components2.ColorComponent
import app.components2.IconComponent
import app.components2.Inset
import app.components2.TagComponent
import app.components2.TitleComponent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RatingCardPayload(
  val inset: Inset? = null,
  @SerialName("bg_color") val bgColor: ColorComponent? = null,
  val title: TitleComponent? = null,
  val subtitle: TitleComponent? = null,
  @SerialName("good_text") val goodText: TitleComponent? = null,
  @SerialName("bad_text") val badText: TitleComponent? = null,
  @SerialName("sel_icon") val selectedIcon: IconComponent? = null,
  @SerialName("unsel_icon") val unselectedIcon: IconComponent? = null,
  val recommendation: RecommendationSection? = null,
  @SerialName("submit_button") val submitButton: ButtonComponent? = null,
  @SerialName("rating_popup") val ratingPopup: TagComponent? = null
) {
  public companion object {
    /**
     * Exposes the plugin-generated serializer as a property for callers that pass serializers
     * explicitly.
     */
    public val serializer: KSerializer<RatingCardPayload> = RatingCardPayload.serializer()
  }
}
