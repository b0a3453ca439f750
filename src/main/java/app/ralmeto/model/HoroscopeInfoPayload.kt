/*
 * Holds up to seven optional parts of a horoscope info block, each defaulting to null; the serial
 * name bg_color maps to bgColor. The seen constructor takes a bit mask with bits 0x1 to 0x40 in
 * declaration order, title to inset, and nulls every field whose bit is clear. For example, seen
 * 0x5 keeps only title and tag, even if the other arguments are non-null.
 */
package app.ralmeto.model

import app.components.BorderComponent
import app.components.ColorComponent
import app.components.CtaComponent
import app.components2.Inset as InsetsComponent
import app.components.TagComponent
import app.components.TitleComponent
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class HoroscopeInfoPayload(
		val title: TitleComponent? = null,
		val description: TitleComponent? = null,
		val tag: TagComponent? = null,
		val cta: CtaComponent? = null,
		@SerialName("bg_color") val bgColor: ColorComponent? = null,
		val border: BorderComponent? = null,
		val inset: InsetsComponent? = null
) {
	// A field whose bit is clear in seen was absent from the input and takes its default
	constructor(
			seen: Int,
			title: TitleComponent?,
			description: TitleComponent?,
			tag: TagComponent?,
			cta: CtaComponent?,
			bgColor: ColorComponent?,
			border: BorderComponent?,
			inset: InsetsComponent?
	) : this(
			if ((seen and 0x1) == 0) null else title,
			if ((seen and 0x2) == 0) null else description,
			if ((seen and 0x4) == 0) null else tag,
			if ((seen and 0x8) == 0) null else cta,
			if ((seen and 0x10) == 0) null else bgColor,
			if ((seen and 0x20) == 0) null else border,
			if ((seen and 0x40) == 0) null else inset
	)

	/**
	 * Empty; HoroscopeInfoPayloadSerializer.serialize reads HoroscopeInfoPayload.Companion into a
	 * local.
	 */
	companion object
}
