/*
 * Converts MembershipCardWidgetV0 to and from a structure named "membership_card_widget_v0" with
 * sixteen optional elements. The descriptor fixes each element's name and index, and
 * childSerializers, deserialize and serialize all use those same indices 0 to 15, so the four must
 * change together. Decoding starts every field at a default, overwrites fields in whatever order
 * the decoder reports them, and then builds the model. Encoding writes a field only when it
 * differs from that same default or when the encoder asks for defaults. The event-params
 * serializer is not named here; it is read from MembershipCardWidgetV0.serializers at position 1.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MembershipCardWidgetSerializer : GeneratedSerializer<MembershipCardWidgetV0> {

    /**
     * The order of addElement calls defines the element indices. Adding a field means raising
     * elementsCount and adding a matching entry to childSerializers, a branch in deserialize and a
     * block in serialize. Every element is optional, so a missing key leaves the field at its
     * default.
     */
    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "membership_card_widget_v0",
            generatedSerializer = this,
            elementsCount = 16
        ).apply {
            addElement("widget_id", isOptional = true)
            addElement("event_params", isOptional = true)
            addElement("visible", isOptional = true)
            addElement("width_percent", isOptional = true)
            addElement("has_gutter", isOptional = true)
            addElement("top_margin", isOptional = true)
            addElement("position", isOptional = true)
            addElement("has_bg", isOptional = true)
            addElement("inset", isOptional = true)
            addElement("border", isOptional = true)
            addElement("border_color", isOptional = true)
            addElement("header", isOptional = true)
            addElement("divider", isOptional = true)
            addElement("membership_details", isOptional = true)
            addElement("plan", isOptional = true)
            addElement("footer", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Position 1 of this array is the event-params serializer, read through .value and cast
        // without a check. A wrong type there only fails when a value is encoded or decoded.
        val typeParams = MembershipCardWidgetV0.serializers

        // The entries must follow the descriptor's index order. Primitive fields use non-nullable
        // serializers because their model fields cannot be null.
        return arrayOf(
            String.serializer().nullable,            // widgetId
            (typeParams[1].value as KSerializer<Any>).nullable, // eventParams
            BooleanSerializer,                       // visible
            IntSerializer,                           // widthPercent
            BooleanSerializer,                       // hasGutter
            IntSerializer,                           // topMargin
            IntSerializer,                           // position
            BooleanSerializer,                       // hasBg
            InsetsComponentV0Serializer.nullable,    // inset
            BorderComponentV0Serializer.nullable,    // border
            ColorComponentV0Serializer.nullable,     // borderColor
            MembershipCardHeaderV0Serializer.nullable,      // header
            MembershipCardDividerSerializer.nullable,  // divider
            MembershipCardDetailsV0Serializer.nullable,     // membershipDetails
            MembershipCardPlanSerializer.nullable,          // plan
            MembershipCardFooterV0Serializer.nullable       // footer
        )
    }

    override fun deserialize(decoder: Decoder): MembershipCardWidgetV0 {
        var widgetId: String? = null
        var eventParams: Map<String, @Contextual Any?>? = null
        // These starting values must match the values serialize compares against (visible true,
        // widthPercent 100, hasGutter true). For example, input containing only width_percent = 80
        // yields widthPercent 80, visible true, hasGutter true, and null for every component.
        var visible = true
        var widthPercent = 100
        var hasGutter = true
        var topMargin = 0
        var position = 0
        var hasBg = false
        var inset: InsetsComponentV0? = null
        var border: BorderComponentV0? = null
        var borderColor: ColorComponentV0? = null
        var header: MembershipCardHeaderV0? = null
        var divider: MembershipCardDivider? = null
        var membershipDetails: MembershipCardDetails? = null
        var plan: MembershipCardPlanV0? = null
        var footer: ChipState? = null

        val typeParams = MembershipCardWidgetV0.serializers
        // beginStructure opens the composite that endStructure closes after the loop. Every
        // element must be read through this input and not through the outer decoder.
        val input = decoder.beginStructure(descriptor)

        var readComplete = false
        while (!readComplete) {
            // decodeElementIndex gives the descriptor index of the next present key. If a key
            // repeats, the later value wins, and the nullable decodes receive the previous value.
            // Any index other than 0–15 or DECODE_DONE throws.
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> readComplete = true
                0 -> widgetId = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), widgetId)
                // This unchecked cast assumes that position 1 of
                // MembershipCardWidgetV0.serializers decodes a nullable map. A mismatch fails only
                // at runtime.
                1 -> eventParams = input.decodeNullableSerializableElement(descriptor, 1, typeParams[1].value as DeserializationStrategy<Map<String, Any?>?>, eventParams)
                2 -> visible = input.decodeBooleanElement(descriptor, 2)
                3 -> widthPercent = input.decodeIntElement(descriptor, 3)
                4 -> hasGutter = input.decodeBooleanElement(descriptor, 4)
                5 -> topMargin = input.decodeIntElement(descriptor, 5)
                6 -> position = input.decodeIntElement(descriptor, 6)
                7 -> hasBg = input.decodeBooleanElement(descriptor, 7)
                8 -> inset = input.decodeNullableSerializableElement(descriptor, 8, InsetsComponentV0Serializer, inset)
                9 -> border = input.decodeNullableSerializableElement(descriptor, 9, BorderComponentV0Serializer, border)
                10 -> borderColor = input.decodeNullableSerializableElement(descriptor, 10, ColorComponentV0Serializer, borderColor)
                11 -> header = input.decodeNullableSerializableElement(descriptor, 11, MembershipCardHeaderV0Serializer, header)
                12 -> divider = input.decodeNullableSerializableElement(descriptor, 12, MembershipCardDividerSerializer, divider)
                13 -> membershipDetails = input.decodeNullableSerializableElement(descriptor, 13, MembershipCardDetailsV0Serializer, membershipDetails)
                14 -> plan = input.decodeNullableSerializableElement(descriptor, 14, MembershipCardPlanSerializer, plan)
                15 -> footer = input.decodeNullableSerializableElement(descriptor, 15, MembershipCardFooterV0Serializer, footer)
                else -> throw UnknownFieldException(i)
            }
        }

        // endStructure lets the decoder finish the object, for example by consuming the closing
        // token, before the model is built.
        input.endStructure(descriptor)
        return MembershipCardWidgetV0(
            widgetId = widgetId,
            eventParams = eventParams,
            visible = visible,
            widthPercent = widthPercent,
            hasGutter = hasGutter,
            topMargin = topMargin,
            position = position,
            hasBg = hasBg,
            inset = inset,
            border = border,
            borderColor = borderColor,
            header = header,
            divider = divider,
            membershipDetails = membershipDetails,
            plan = plan,
            footer = footer
        )
    }

    override fun serialize(encoder: Encoder, value: MembershipCardWidgetV0) {
        // Each block writes its element when shouldEncodeElementDefault is true or the value
        // differs from its decode default. So widthPercent 100 is omitted and 75 is written. Each
        // value is then read back correctly, because a missing key decodes to the same default.
        val output = encoder.beginStructure(descriptor)
        val typeParams = MembershipCardWidgetV0.serializers

        if (output.shouldEncodeElementDefault(descriptor, 0) || value.widgetId != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.widgetId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.eventParams != null) {
            output.encodeNullableSerializableElement(descriptor, 1, typeParams[1].value as SerializationStrategy<Map<String, Any?>>, value.eventParams)
        }
        // visible defaults to true, so it is written only when false or when defaults are
        // requested. hasGutter below follows the same rule.
        if (output.shouldEncodeElementDefault(descriptor, 2) || !value.visible) {
            output.encodeBooleanElement(descriptor, 2, value.visible)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.widthPercent != 100) {
            output.encodeIntElement(descriptor, 3, value.widthPercent)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || !value.hasGutter) {
            output.encodeBooleanElement(descriptor, 4, value.hasGutter)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.topMargin != 0) {
            output.encodeIntElement(descriptor, 5, value.topMargin)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.position != 0) {
            output.encodeIntElement(descriptor, 6, value.position)
        }
        // hasBg defaults to false, so the condition is inverted compared with visible: only true
        // is written.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.hasBg) {
            output.encodeBooleanElement(descriptor, 7, value.hasBg)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.inset != null) {
            output.encodeNullableSerializableElement(descriptor, 8, InsetsComponentV0Serializer, value.inset)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.border != null) {
            output.encodeNullableSerializableElement(descriptor, 9, BorderComponentV0Serializer, value.border)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.borderColor != null) {
            output.encodeNullableSerializableElement(descriptor, 10, ColorComponentV0Serializer, value.borderColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.header != null) {
            output.encodeNullableSerializableElement(descriptor, 11, MembershipCardHeaderV0Serializer, value.header)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.divider != null) {
            output.encodeNullableSerializableElement(descriptor, 12, MembershipCardDividerSerializer, value.divider)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.membershipDetails != null) {
            output.encodeNullableSerializableElement(descriptor, 13, MembershipCardDetailsV0Serializer, value.membershipDetails)
        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.plan != null) {
            output.encodeNullableSerializableElement(descriptor, 14, MembershipCardPlanSerializer, value.plan)
        }
        if (output.shouldEncodeElementDefault(descriptor, 15) || value.footer != null) {
            output.encodeNullableSerializableElement(descriptor, 15, MembershipCardFooterV0Serializer, value.footer)
        }

        // endStructure closes the composite opened by beginStructure, after every chosen element
        // has been written.
        output.endStructure(descriptor)
    }
}
