/*
 * Serializes a translate or a scale command, picked by kind. Both variants carry the same dx and
 * dy pair and are wrapped in an ItemListBuilder.
 */
package tormedex

import proto.AlarmItemContent
import app.proto.ItemListBuilder
import app.proto.PointF

/**
 * Handles translate/scale transform commands
 */
class TransformCommand(
    private val kind: Int,
    private val dx: Float,
    private val dy: Float
) : AlarmStore() {
    /**
     * kind 1 gives the Translate tag and kind 0 gives Scale, the same pairing the branches of
     * toProto use.
     */
    override val type = if (kind == 1) LanvomexContent.Translate else LanvomexContent.Scale
    override fun toProto(): ItemListBuilder {
        // Kind 0 puts dx and dy into an AlarmItemContent set as scale. Kind 1 puts them into a
        // PointF set as translate, so kind 1 with dx 10 and dy 5 yields a translate payload of
        // (10, 5).
        return when (kind) {
            0 -> { // Scale
                val scale = AlarmItemContent.newBuilder()
                    .setDx(dx)
                    .setDy(dy)
                    .build()
                ItemListBuilder.newBuilder()
                    .setType(type.toProtobufType())
                    .setScale(scale)
                    .build()
            }
            else -> { // Translate
                val translate = PointF.newBuilder()
                    .setDx(dx)
                    .setDy(dy)
                    .build()
                ItemListBuilder.newBuilder()
                    .setType(type.toProtobufType())
                    .setTranslate(translate)
                    .build()
            }
        }
    }
}
