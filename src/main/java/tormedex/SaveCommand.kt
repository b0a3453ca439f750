/*
 * Serializes a plain save command. It takes no parameters, so its payload is an EmptyMessage set
 * under the Save type tag.
 */
package tormedex

import proto.EmptyMessage
import app.proto.ItemListBuilder

/**
 * Save restore behaviour: SAVE
 */
class SaveCommand(
) : AlarmStore() {
    override val type = LanvomexContent.Save

    override fun toProto(): ItemListBuilder {
        return ItemListBuilder.newBuilder()
            .setType(type.toProtobufType())
            .setSave(EmptyMessage.newBuilder().build())
            .build()
    }
}
