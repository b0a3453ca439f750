/*
 * Converts TabList values to and from a 13-element structure named "filter_widget_v0" through
 * kotlinx.serialization's Encoder and Decoder. The descriptor fixes each element's name and index.
 * childSerializers lists the serializer for each index, and serialize and deserialize both address
 * elements by those same indexes, so all four must change together. Serialize writes an element
 * only when y(descriptor) is true or the value differs from a set baseline (null, 100, 0, true,
 * false or an empty list). Deserialize reads elements in whatever order the decoder yields them,
 * records each one in a bit mask and hands the mask to the TabList constructor.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object FilterWidgetSerializer : GeneratedSerializer<TabList> {
    /**
     * The order of the addElement calls sets the indexes 0 to 12 used below. Every element is
     * added with true, so the descriptor marks each one optional and the input may leave any of
     * them out.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("filter_widget_v0", this, 13).apply {
            addElement("widget_id", true)
            addElement("event_params", true)
            addElement("is_visible", true)
            addElement("width_percent", true)
            addElement("has_gutter", true)
            addElement("top_margin", true)
            addElement("filter_type", true)
            addElement("is_scrollable", true)
            addElement("height", true)
            addElement("has_bg", true)
            addElement("bg_color", true)
            addElement("item_config", true)
            addElement("items", true)
        }

    /**
     * Returns one serializer per descriptor index, in the same order. Fields that may hold null
     * get a nullable wrapper. is_visible, width_percent, has_gutter, top_margin, is_scrollable and
     * has_bg use bare Boolean or Int serializers, and items at index 12 is taken unwrapped from
     * TabList.serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = TabList.serializers
        return arrayOf(
            StringSerializer.nullable,
            (serializers[1].value as KSerializer<Any>).nullable,
            BooleanSerializer,
            IntSerializer,
            BooleanSerializer,
            IntSerializer,
            StringSerializer.nullable,
            BooleanSerializer,
            IntSerializer.nullable,
            BooleanSerializer,
            ColorComponentV0Serializer.nullable,
            FilterItemConfigV0Serializer.nullable,
            serializers[12].value as KSerializer<*>
        )
    }

    override fun serialize(encoder: Encoder, value: TabList) {
        val filterWidget = value
        // Every element must be written on this same composite encoder, between beginStructure and
        // endStructure.
        val compositeOutput = encoder.beginStructure(descriptor)
        val serializers = TabList.serializers

        if (compositeOutput.y(descriptor) || filterWidget.widgetId != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                0,
                StringSerializer,
                filterWidget.widgetId
            )
        }

        // eventParams goes through entry 1 of TabList.serializers, cast to accept Any.
        // childSerializers and deserialize use the same entry.
        if (compositeOutput.y(descriptor) || filterWidget.eventParams != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                1,
                serializers[1].value as SerializationStrategy<Any>,
                filterWidget.eventParams
            )
        }

        // visible is written only when it is false, or when y(descriptor) holds, so a true value
        // is left out of the output.
        if (compositeOutput.y(descriptor) || !filterWidget.visible) {
            compositeOutput.encodeBooleanElement(descriptor, 2, filterWidget.visible)
        }

        // A widthPercent of 100 is omitted. A value of 80 is passed to B together with index 3 and
        // the descriptor.
        if (compositeOutput.y(descriptor) || filterWidget.widthPercent != 100) {
            compositeOutput.B(3, filterWidget.widthPercent, descriptor)
        }

        if (compositeOutput.y(descriptor) || !filterWidget.hasGutter) {
            compositeOutput.encodeBooleanElement(descriptor, 4, filterWidget.hasGutter)
        }

        // topMargin is left out when it is 0. A value of 12 is handed to B with index 5.
        if (compositeOutput.y(descriptor) || filterWidget.topMargin != 0) {
            compositeOutput.B(5, filterWidget.topMargin, descriptor)
        }

        if (compositeOutput.y(descriptor) || filterWidget.filterType != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                6,
                StringSerializer,
                filterWidget.filterType
            )
        }

        if (compositeOutput.y(descriptor) || !filterWidget.isScrollable) {
            compositeOutput.encodeBooleanElement(descriptor, 7, filterWidget.isScrollable)
        }

        if (compositeOutput.y(descriptor) || filterWidget.height != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 8, IntSerializer, filterWidget.height)
        }

        // hasBg is written only when true, the reverse of visible, hasGutter and isScrollable, so
        // false is the omitted value here.
        if (compositeOutput.y(descriptor) || filterWidget.hasBg) {
            compositeOutput.encodeBooleanElement(descriptor, 9, filterWidget.hasBg)
        }

        if (compositeOutput.y(descriptor) || filterWidget.bgColor != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                10,
                ColorComponentV0Serializer,
                filterWidget.bgColor
            )
        }

        if (compositeOutput.y(descriptor) || filterWidget.itemConfig != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                11,
                FilterItemConfigV0Serializer,
                filterWidget.itemConfig
            )
        }

        // The check uses List equality, so any empty list is skipped whatever its implementation.
        // A list such as listOf("a") is written with entry 12 of TabList.serializers, encoded as
        // non-nullable.
        if (compositeOutput.y(descriptor) || filterWidget.items != emptyList<Any>()) {
            compositeOutput.encodeSerializableElement(
                descriptor,
                12,
                serializers[12].value as SerializationStrategy<Any?>,
                filterWidget.items
            )
        }

        compositeOutput.endStructure(descriptor)
    }

    /**
     * Reads elements until the decoder returns -1, storing each value in a local and setting its
     * bit in seenMask. It then builds a TabList from the mask and the locals.
     */
    override fun deserialize(decoder: Decoder): TabList {
        val serialDescriptor = descriptor
        val compositeInput = decoder.beginStructure(serialDescriptor)
        val serializers = TabList.serializers

        // Locals start at null, false or 0. Any element missing from the input reaches the TabList
        // constructor with that starting value, not with the baseline that serialize omits, and
        // its seenMask bit stays clear.
        var eventParams: Map<String, String>? = null
        var hasGutter = false
        var bgColor: ColorComponentV0? = null
        var itemConfig: FilterItemConfigV0? = null
        var items: List<String>? = null
        var isVisible = false
        var widthPercent = 0
        var topMargin = 0
        var isScrollable = false
        var hasBg = false
        var widgetId: String? = null
        var filterType: String? = null
        var height: Int? = null
        var shouldContinue = true
        // One bit per element index, set when that element was read
        var seenMask = 0

        while (shouldContinue) {
            // Index values follow the descriptor's element order. Any value other than -1 through
            // 12 throws UnknownFieldException.
            when (val index = compositeInput.decodeElementIndex(serialDescriptor)) {
                -1 -> shouldContinue = false
                0 -> {
                    // The current widgetId is passed as the previous value, so if the same element
                    // arrives twice the decoder receives the earlier result. Setting the bit again
                    // changes nothing.
                    widgetId = compositeInput.decodeNullableSerializableElement(
                        serialDescriptor,
                        0,
                        StringSerializer,
                        widgetId
                    ) as String?
                    seenMask = seenMask or 1
                }
                1 -> {
                    eventParams = compositeInput.decodeNullableSerializableElement(
                        serialDescriptor,
                        1,
                        serializers[1].value as DeserializationStrategy<Any?>,
                        eventParams
                    ) as Map<String, String>?
                    seenMask = seenMask or 2
                }
                2 -> {
                    isVisible = compositeInput.decodeBooleanElement(serialDescriptor, 2)
                    seenMask = seenMask or 4
                }
                3 -> {
                    widthPercent = compositeInput.decodeIntElement(serialDescriptor, 3)
                    seenMask = seenMask or 8
                }
                4 -> {
                    hasGutter = compositeInput.decodeBooleanElement(serialDescriptor, 4)
                    seenMask = seenMask or 0x10
                }
                5 -> {
                    topMargin = compositeInput.decodeIntElement(serialDescriptor, 5)
                    seenMask = seenMask or 0x20
                }
                6 -> {
                    filterType = compositeInput.decodeNullableSerializableElement(
                        serialDescriptor,
                        6,
                        StringSerializer,
                        filterType
                    ) as String?
                    seenMask = seenMask or 0x40
                }
                7 -> {
                    isScrollable = compositeInput.decodeBooleanElement(serialDescriptor, 7)
                    seenMask = seenMask or 0x80
                }
                8 -> {
                    height = compositeInput.decodeNullableSerializableElement(
                        serialDescriptor,
                        8,
                        IntSerializer,
                        height
                    ) as Int?
                    seenMask = seenMask or 0x100
                }
                9 -> {
                    hasBg = compositeInput.decodeBooleanElement(serialDescriptor, 9)
                    seenMask = seenMask or 0x200
                }
                10 -> {
                    bgColor = compositeInput.decodeNullableSerializableElement(
                        serialDescriptor,
                        10,
                        ColorComponentV0Serializer,
                        bgColor
                    ) as ColorComponentV0?
                    seenMask = seenMask or 0x400
                }
                11 -> {
                    itemConfig = compositeInput.decodeNullableSerializableElement(
                        serialDescriptor,
                        11,
                        FilterItemConfigV0Serializer,
                        itemConfig
                    ) as FilterItemConfigV0?
                    seenMask = seenMask or 0x800
                }
                12 -> {
                    // Decoded as non-nullable and cast to List<String>. If items never appears in
                    // the input, this local stays null.
                    items = compositeInput.decodeSerializableElement(
                        serialDescriptor,
                        12,
                        serializers[12].value as DeserializationStrategy<Any?>,
                        items
                    ) as List<String>
                    // Bit n is 1 shl n, so 0x1000 stands for index 12. Reading widget_id,
                    // is_visible and items gives 1 or 4 or 0x1000 = 0x1005.
                    seenMask = seenMask or 0x1000
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Closes the structure after the -1 end signal and before the TabList is built.
        compositeInput.endStructure(serialDescriptor)
        // seenMask goes first, followed by the 13 values in descriptor index order.
        return TabList(
            seenMask,
            widgetId,
            eventParams,
            isVisible,
            widthPercent,
            hasGutter,
            topMargin,
            filterType,
            isScrollable,
            height,
            hasBg,
            bgColor,
            itemConfig,
            items
        )
    }
}
