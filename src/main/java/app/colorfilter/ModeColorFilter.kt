/*
 * Describes a blend-mode color filter whose color arrives either as a packed Long or as a Color4f.
 * It converts mode and color into a ColorFilterProto, and it compares and hashes by all three
 * fields.
 */
package app.colorfilter

import app.proto.ColorFilterProto
import paint.Color4f

/**
 * A color filter that blends a color, given as [color] or [color4f], using [mode].
 */
class ModeColorFilter (
    public val color: Long?,
    public val color4f: Color4f?,
    public val mode: Long,
) : BaseColorFilter(){
    override val type: ColorFilterType = ColorFilterType.ModeColorFilter 

    override fun toProto(): ColorFilterProto = ColorFilterProto.newBuilder().apply {
        setType(type.toProtobufType())
        // Mode and color go into the proto as doubles. Each optional color is set only when
        // non-null, so the proto can carry both colors, only one, or neither.
        setMode(mode.toDouble())
        color?.let { setColor(it.toDouble()) }
        color4f?.let { setColor4F(it.toProto()) }
    }.build()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModeColorFilter) return false

        if (color != other.color) return false
        if (color4f != other.color4f) return false
        if (mode != other.mode) return false

        return true
    }

    override fun hashCode(): Int {
        // A null color or color4f counts as 0. Two filters that differ only in which color field
        // is null can still hash alike, but equals tells them apart.
        var result = color?.hashCode() ?: 0
        result = 31 * result + (color4f?.hashCode() ?: 0)
        result = 31 * result + mode.hashCode()
        return result
    }

    override fun toString(): String {
        return "ModeColorFilter(color=$color, color4f=$color4f, mode=$mode)"
    }
}
