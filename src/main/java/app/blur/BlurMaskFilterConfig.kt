/*
 * Holds the sigma, style and respectCTM settings of a blur mask filter as a value object that
 * reports its blur type and turns those fields into a BlurMaskFilterProto through describe();
 * equals and hashCode compare the same three fields.
 */
package app.blur

import app.options2.Describable
import app.proto.BlurMaskFilterProto
import app.ui7.MediaUtils

class BlurMaskFilterConfig(
    val sigma: Float,
    val style: Int,
    val respectCTM: Boolean
) : MediaUtils(0), Describable {

    override val blurType: BlurType = BlurType.BlurMaskFilter

    override fun describe(): Any {
        return BlurMaskFilterProto.newBuilder()
            .setBlurType(blurType.toProtobufType())
            .setSigma(sigma)
            .setStyle(style)
            .setRespectCTM(respectCTM)
            .build()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlurMaskFilterConfig) return false

        // compareTo makes NaN equal to NaN and 0.0f differ from -0.0f, which matches the Float
        // hashCode used below.
        if (sigma.compareTo(other.sigma) != 0) return false
        if (style != other.style) return false
        if (respectCTM != other.respectCTM) return false
        return true
    }

    override fun hashCode(): Int {
        var result = sigma.hashCode()
        result = 31 * result + style
        result = 31 * result + if (respectCTM) 1 else 0
        return result
    }

    override fun toString(): String {
        return "BlurMaskFilter(sigma=$sigma, style=$style, respectCTM=$respectCTM)"
    }
}
