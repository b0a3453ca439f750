package paint

import app.options2.Describable
import proto.ButtonPayload

/**
 * Color with float red, green, blue and alpha components.
 */
data class Color4f(
    val r: Float,
    val g: Float,
    val b: Float,
    val a: Float,
) : Describable {

    /**
     * Writes all four components unchanged, so no range check or clamping happens here.
     */
    fun toProto(): ButtonPayload = ButtonPayload.newBuilder()
        .setA(a).setB(b).setG(g).setR(r)
        .build()
}
