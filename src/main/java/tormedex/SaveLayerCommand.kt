/*
 * Serializes a save-layer command into an ItemListBuilder message. Its bounds, alpha, layer mode
 * and inherited color are all optional, and each is written only when present.
 */
package tormedex

import androidx.compose.ui.geometry.Rect
import app.proto.ItemListBuilder
import proto.SaveLayerOp

class SaveLayerCommand(
    private val bounds: Rect?,
    private val alpha: Int?,
    private val layerMode: Int?,
    color: Int?
) : ControlLambda(color) {
    override val type = LanvomexContent.SaveLayer

    override fun toProto(): ItemListBuilder {
        // Each setter runs only for a non-null value. For example, null bounds with alpha 128
        // yields a SaveLayerOp that has alpha set and no bounds.
        val builder = SaveLayerOp.newBuilder()
        bounds?.let { builder.setBounds(it.toProto()) }
        alpha?.let { builder.setAlpha(it) }
        layerMode?.let { builder.setLayerMode(it) }
        color?.let { builder.setColor(it) }
        val saveLayer = builder.build()

        return ItemListBuilder.newBuilder()
            .setType(type.toProtobufType())
            .setSaveLayer(saveLayer)
            .build()
    }
}
