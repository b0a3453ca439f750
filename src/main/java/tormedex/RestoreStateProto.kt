/*
 * Builds an item list proto holding the Restore state item and an empty restore message, in that
 * order.
 */
package tormedex

import app.proto.EmptyMessage
import app.proto.ItemListBuilder

internal class RestoreStateProto : StateProtoSource() {
    override fun toProto(): ItemListBuilder {
        return ItemListBuilder.newBuilder().apply {
            addItem(state.toProtobufType())
            setRestore(EmptyMessage.newBuilder().build())
        }.build()
    }

    val state = StateMode.Restore
}
