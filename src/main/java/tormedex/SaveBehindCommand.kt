/*
 * Serializes a save-behind command into an ItemListBuilder message. The payload carries the save
 * count and, when present, the clip bounds converted by toProto.
 */
package tormedex

import androidx.compose.ui.geometry.Rect
import app.proto.ItemListBuilder
import proto.StoreCardWidgetSerializer

/**
 * Save restore behaviour: SAVE_BEHIND with bounds
 */
class SaveBehindCommand(
    private val saveCount: Int,
    private val clipBounds: Rect?
) : AlarmStore() {
    override val type = LanvomexContent.SaveBehind

    override fun toProto(): ItemListBuilder {
        val builder = StoreCardWidgetSerializer.newBuilder()
            .setSaveCount(saveCount)
        // Null clip bounds leave that field unset, so the message then holds only saveCount.
        clipBounds?.let { builder.setClipBounds(it.toProto()) }
        val saveBehind = builder.build()

        return ItemListBuilder.newBuilder()
            .setType(type.toProtobufType())
            .setSaveBehind(saveBehind)
            .build()
    }
}
