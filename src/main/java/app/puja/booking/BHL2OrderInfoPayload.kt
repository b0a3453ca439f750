/*
 * Describes an order-info block whose fields are all optional: layout inset, background color,
 * title, a balloon, a divider and a border, plus a list of detail strings that defaults to empty.
 * BHL2OrderInfoPayloadSerializer calls the masked secondary constructor after decoding; any field
 * whose bit is clear takes its default. When bit 0x08 is set, details must be non-null, or the !!
 * throws. The serializer reads lazySerializers by position, so slot 3 must stay aligned with the
 * details element.
 */
package app.puja.booking

import app.components2.BalloonComponent
import app.components2.BorderComponent
import app.components2.ColorComponent
import app.components2.DividerComponent
import app.components2.Inset
import app.components2.TitleComponent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class BHL2OrderInfoPayload(
    val inset: Inset? = null,
    @SerialName("bg_color")
    val bgColor: ColorComponent? = null,
    val title: TitleComponent? = null,
    val details: List<String> = emptyList(),
    val info: BalloonComponent? = null,
    val divider: DividerComponent? = null,
    val border: BorderComponent? = null,
) {
    // Each bit of seen marks a field that was read; unread fields take their defaults.
    constructor(
        seen: Int,
        inset: Inset?,
        bgColor: ColorComponent?,
        title: TitleComponent?,
        details: List<String>?,
        info: BalloonComponent?,
        divider: DividerComponent?,
        border: BorderComponent?,
    ) : this(
        if (seen and 0x00000001 == 0) null else inset,
        if (seen and 0x00000002 == 0) null else bgColor,
        if (seen and 0x00000004 == 0) null else title,
        if (seen and 0x00000008 == 0) emptyList() else details!!,
        if (seen and 0x00000010 == 0) null else info,
        if (seen and 0x00000020 == 0) null else divider,
        if (seen and 0x00000040 == 0) null else border,
    )

    companion object {
        // Only the details list needs a serializer built on first use.
        @JvmField
        val lazySerializers: Array<Lazy<KSerializer<List<String>>>?> = arrayOf(
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                // PUBLICATION mode lets concurrent first calls each build a serializer, but only
                // one instance is kept and handed to every caller.
                ListSerializer(String.serializer())
            },
            null,
            null,
            null,
        )
    }
}
