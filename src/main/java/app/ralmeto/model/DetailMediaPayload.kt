package app.ralmeto.model

import app.components2.Inset as InsetsComponent
import kotlinx.serialization.Serializable

/**
 * Bit 0 of seen selects media, bit 1 selects inset; both default to null when absent.
 */
@Serializable
data class DetailMediaPayload(val media: DetailMediaContent? = null, val inset: InsetsComponent? = null) {
	// A field whose bit is clear in seen was absent from the input and takes its default
	constructor(seen: Int, media: DetailMediaContent?, inset: InsetsComponent?) : this(
		if ((seen and 0x1) == 0) null else media,
		if ((seen and 0x2) == 0) null else inset
	)

	companion object
}
