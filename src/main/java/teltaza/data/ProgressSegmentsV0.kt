/*
 * Holds four integer dimensions with defaults and two optional color strings. The mask-taking
 * constructor uses the default for every element whose bit is clear; for example, seen = 0x10
 * keeps only activeColor from its arguments.
 */
package teltaza.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * These defaults must match both the literals in ProgressSegmentSerializer.serialize and the
 * values in the secondary constructor.
 */
@Serializable
data class ProgressSegmentsV0(
    val width: Int = 28,
    val height: Int = 8,
    val spacing: Int = 16,
    @SerialName("corner_radius") val cornerRadius: Int = 8,
    @SerialName("active_color") val activeColor: String? = null,
    @SerialName("inactive_color") val inactiveColor: String? = null
) {
    // Elements whose bit is missing from the seen mask keep their defaults
    constructor(
        seen: Int,
        width: Int,
        height: Int,
        spacing: Int,
        cornerRadius: Int,
        activeColor: String?,
        inactiveColor: String?
    ) : this(
        if ((seen and 1) == 0) 28 else width,
        if ((seen and 2) == 0) 8 else height,
        if ((seen and 4) == 0) 16 else spacing,
        if ((seen and 8) == 0) 8 else cornerRadius,
        if ((seen and 0x10) == 0) null else activeColor,
        if ((seen and 0x20) == 0) null else inactiveColor
    )
}
