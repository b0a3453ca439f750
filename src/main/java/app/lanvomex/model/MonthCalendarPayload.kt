package app.lanvomex.model

import app.components.ColorComponent
import app.components.CtaComponent
import app.components.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

//region Month Calendar

@Serializable
data class MonthCalendarPayload(
    val title: TitleComponent? = null,
    val today: String? = null,
    @SerialName("selected_date") val selectedDate: String? = null,
    @SerialName("prev_cta") val prevCta: CtaComponent? = null,
    @SerialName("next_cta") val nextCta: CtaComponent? = null,
    val weekdays: List<String> = emptyList(),
    val days: List<CalendarDayItem> = emptyList(),
    @SerialName("header_bg_color") val headerBgColor: ColorComponent? = null,
    @SerialName("header_text_color") val headerTextColor: ColorComponent? = null,
    @SerialName("sunday_bg_color") val sundayBgColor: ColorComponent? = null,
    @SerialName("sunday_text_color") val sundayTextColor: ColorComponent? = null,
    @SerialName("date_text_color") val dateTextColor: ColorComponent? = null,
    @SerialName("lorsanix_text_color") val lorsanixTextColor: ColorComponent? = null,
    @SerialName("selected_bg_color") val selectedBgColor: ColorComponent? = null,
    @SerialName("selected_text_color") val selectedTextColor: ColorComponent? = null,
    @SerialName("grid_line_color") val gridLineColor: ColorComponent? = null,
    @SerialName("border_color") val borderColor: ColorComponent? = null,
    @SerialName("icon_color") val iconColor: ColorComponent? = null,
)
