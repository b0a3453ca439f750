package mandir.network.response

import kotlinx.serialization.Serializable

@Serializable
data class StreakSelectionIndicator(
    val sizeDp: Int? = null,
    val selectedBackgroundColor: String? = null,
    val selectedIconColor: String? = null,
    val unselectedBorderColor: String? = null,
    val unselectedBackgroundColor: String? = null,

    val cardRadiusDp : Int? = null,
    val cardBackgroundColor: String? = null,
    val borderWidthDp : Double? = null,
    val selectedRive : String? = null,
) {
    /**
     * The prefix reads MandirStreakSelectionIndicator, not the class name, so log searches must
     * use that prefix; every field is listed, nulls included.
     */
    override fun toString(): String {
        return "MandirStreakSelectionIndicator(sizeDp=$sizeDp, selectedBackgroundColor=$selectedBackgroundColor, selectedIconColor=$selectedIconColor, unselectedBorderColor=$unselectedBorderColor, unselectedBackgroundColor=$unselectedBackgroundColor, cardRadiusDp=$cardRadiusDp, cardBackgroundColor=$cardBackgroundColor, borderWidthDp=$borderWidthDp, selectedRive=$selectedRive)"
    }
}
