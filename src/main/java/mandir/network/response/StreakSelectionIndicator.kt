package mandir.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StreakSelectionIndicator(
    @SerialName("size_dp") val sizeDp: Int? = null,
    @SerialName("selected_background_color") val selectedBackgroundColor: String? = null,
    @SerialName("selected_icon_color") val selectedIconColor: String? = null,
    @SerialName("unselected_border_color") val unselectedBorderColor: String? = null,
    @SerialName("unselected_background_color") val unselectedBackgroundColor: String? = null,

    @SerialName("card_radius_dp") val cardRadiusDp : Int? = null,
    @SerialName("card_background_color") val cardBackgroundColor: String? = null,
    @SerialName("border_width_dp") val borderWidthDp : Double? = null,
    @SerialName("selected_rive") val selectedRive : String? = null,
) {
    /** A streak day's circle size in dp (the task sheet's name for [sizeDp]). */
    val daySizeDp: Int? get() = sizeDp

    /** What the selected day shows in place of its circle (the task sheet's name for [selectedRive]). */
    val selectedAnimationUrl: String? get() = selectedRive

    /**
     * The prefix reads MandirStreakSelectionIndicator, not the class name, so log searches must
     * use that prefix; every field is listed, nulls included.
     */
    override fun toString(): String {
        return "MandirStreakSelectionIndicator(sizeDp=$sizeDp, selectedBackgroundColor=$selectedBackgroundColor, selectedIconColor=$selectedIconColor, unselectedBorderColor=$unselectedBorderColor, unselectedBackgroundColor=$unselectedBackgroundColor, cardRadiusDp=$cardRadiusDp, cardBackgroundColor=$cardBackgroundColor, borderWidthDp=$borderWidthDp, selectedRive=$selectedRive)"
    }
}
