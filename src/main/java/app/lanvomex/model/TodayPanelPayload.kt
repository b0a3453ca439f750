/*
 * Serializable payload for a date panel: weekday, day and month-year titles, extra text lines,
 * sunrise and sunset, two buttons, a festival carousel, and background and divider styling.
 */
package app.lanvomex.model

import app.components.ColorComponent
import app.components.MediaComponent
import app.components.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key yields null, or an empty list for lines.
 */
@Serializable
public data class TodayPanelPayload(
	val weekday: TitleComponent? = null,
	val day: TitleComponent? = null,
	@SerialName("month_year") val monthYear: TitleComponent? = null,
	val lines: List<TitleComponent> = emptyList(),
	val sunrise: TitleComponent? = null,
	val sunset: TitleComponent? = null,
	@SerialName("primary_button") val primaryButton: PanelButtonPayload? = null,
	@SerialName("share_button") val shareButton: PanelButtonPayload? = null,
	val festivals: FestivalCarouselPayload? = null,
	@SerialName("bg_color") val bgColor: ColorComponent? = null,
	/** Panel background image
	 */
	@SerialName("bg_image") val bgImage: MediaComponent? = null,
	@SerialName("divider_color") val dividerColor: ColorComponent? = null,
)
