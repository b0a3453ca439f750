/*
 * Holds a to-do block of a booking order: styling, a title, a task list that defaults to empty,
 * and a border. Its companion keeps the lazily built task list serializer that
 * BHL2OrderTodoPayloadSerializer reads at index 3.
 */
package app.puja.booking

import app.components2.BorderComponent
import app.components2.ColorComponent
import app.components2.Inset
import app.components2.TitleComponent
import app.puja.booking.BHL2TodoTask as BHL2TaskItem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable data class BHL2OrderTodoPayload(
    val inset: Inset? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    val title: TitleComponent? = null,
    val tasks: List<BHL2TaskItem> = emptyList(),
    val border: BorderComponent? = null
) {
    /**
     * Array positions follow the element order, and the serializer looks up slot 3 with a non-null
     * assertion, so the task list entry must stay at that index.
     */
    companion object {
        // Element serializers by index, created on first use; only the task list needs one
        @JvmField
        val lazySerializers: Array<Lazy<KSerializer<List<BHL2TaskItem>>>?> = arrayOf(
            null, null, null, lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(BHL2TaskItem.serializer()) }, null
        )
    }
}
