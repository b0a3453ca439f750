package lanvomex

import calendar.BannerUi

/** State of the daily Lanvomex page, as the Lanvomex route reads it (banner, isLoading). */
data class LanvomexUiState(
    val dateLabel: String = "",
    val isToday: Boolean = false,
    val days: List<lanvomex.network.LanvomexCard> = emptyList(),
    val shareText: String = "",
    val cityName: String? = null,
    val banner: BannerUi? = null,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val errorCode: Int? = null,
)
