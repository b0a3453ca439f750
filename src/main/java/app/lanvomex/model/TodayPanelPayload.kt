package app.lanvomex.model

import app.components.ColorComponent
import app.components.MediaComponent
import app.components.TitleComponent
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null or empty, so a payload missing any key still decodes; a blank panel
 * is a valid value.
 */
@Serializable
public data class TodayPanelPayload(
	val weekday: TitleComponent? = null,
	val day: TitleComponent? = null,
	val monthYear: TitleComponent? = null,
	val lines: List<TitleComponent> = emptyList(),
	val sunrise: TitleComponent? = null,
	val sunset: TitleComponent? = null,
	val primaryButton: PanelButtonPayload? = null,
	val shareButton: PanelButtonPayload? = null,
	val festivals: FestivalCarouselPayload? = null,
	val bgColor: ColorComponent? = null,
	/** Panel background image
	 */
	val bgImage: MediaComponent? = null,
	val dividerColor: ColorComponent? = null,
)
