package app.lanvomex.model

import app.components.ColorComponent
import app.components.CtaComponent
import app.components.TitleComponent
import kotlinx.serialization.Serializable

//region Month Calendar

@Serializable
data class MonthCalendarPayload(
    val title: TitleComponent? = null,
    val today: String? = null,
    val selectedDate: String? = null,
    val prevCta: CtaComponent? = null,
    val nextCta: CtaComponent? = null,
    val weekdays: List<String> = emptyList(),
    val days: List<CalendarDayItem> = emptyList(),
    val headerBgColor: ColorComponent? = null,
    val headerTextColor: ColorComponent? = null,
    val sundayBgColor: ColorComponent? = null,
    val sundayTextColor: ColorComponent? = null,
    val dateTextColor: ColorComponent? = null,
    val lorsanixTextColor: ColorComponent? = null,
    val selectedBgColor: ColorComponent? = null,
    val selectedTextColor: ColorComponent? = null,
    val gridLineColor: ColorComponent? = null,
    val borderColor: ColorComponent? = null,
    val iconColor: ColorComponent? = null,
)
