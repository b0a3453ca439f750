/*
 * Converts ReelNextCta to and from a structure named ReelNextCtaTheme with five elements: a
 * Boolean visible, label and icon themes, and bg_color and border_color as nullable strings.
 * pluginDescriptor fixes the element names and indices, childSerializers mirrors them, and
 * deserialize and serialize use the same indices. Decoding starts from visible = true and nulls,
 * overwrites whatever the input holds, and builds the object after the structure ends. Encoding
 * writes visible only when y returns true or visible is false, and writes the other elements when
 * y returns true or they are non-null.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.reels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ReelNextCtaThemeSerializer : GeneratedSerializer<ReelNextCta> {
    override val descriptor: SerialDescriptor get() = pluginDescriptor

    /**
     * The addElement order sets the indices: visible is 0, label 1, icon 2, bg_color 3 and
     * border_color 4. Each one is optional.
     */
    private val pluginDescriptor: SerialDescriptor = run {
        val chain: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
            serialName = "com.fennevia.features.reels.domain.model.ReelNextCtaTheme",
            generatedSerializer = this,
            elementsCount = 5
        )
        chain.addElement("visible", true)
        chain.addElement("label", true)
        chain.addElement("icon", true)
        chain.addElement("bg_color", true)
        chain.addElement("border_color", true)
        chain
    }

    /**
     * Only visible uses the plain BooleanSerializer, because the property is a non-null Boolean.
     * The other four accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer,
        ReelTextThemeSerializer.nullable,
        ReelIconThemeSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable
    )

    /**
     * For input holding only visible = false, the 0 branch sets localVisible to false and -1 then
     * ends the loop. The result has visible false and every other field null.
     */
    override fun deserialize(decoder: Decoder): ReelNextCta {
        val serialDescriptor: SerialDescriptor = pluginDescriptor
        // Visible unless the input says otherwise.
        var localVisible = true
        var localLabel: ReelTextTheme? = null
        var localIcon: ReelIconTheme? = null
        var localBgColor: String? = null
        var localBorderColor: String? = null
        val decodeBegin: CompositeDecoder = decoder.beginStructure(descriptor = serialDescriptor)
        // Loop flag, set to 0 by the -1 branch.
        var decodeIndex = 1
        while (decodeIndex != 0) {
            when (val decodeElementIndex: Int = decodeBegin.decodeElementIndex(descriptor = serialDescriptor)) {
                -1 -> decodeIndex = 0
                0 -> {
                    // Read with the primitive Boolean call, so this element has no null form.
                    localVisible = decodeBegin.decodeBooleanElement(descriptor = serialDescriptor, index = 0)
                }

                1 -> {
                    localLabel = decodeBegin.decodeNullableSerializableElement(
                        descriptor = serialDescriptor,
                        index = 1,
                        deserializer = ReelTextThemeSerializer,
                        previousValue = localLabel
                    ) as ReelTextTheme?
                }

                2 -> {
                    localIcon = decodeBegin.decodeNullableSerializableElement(
                        descriptor = serialDescriptor,
                        index = 2,
                        deserializer = ReelIconThemeSerializer,
                        previousValue = localIcon
                    ) as ReelIconTheme?
                }

                3 -> {
                    // Colors are kept as raw strings, and no format check is done on them here.
                    localBgColor = decodeBegin.decodeNullableSerializableElement(
                        descriptor = serialDescriptor,
                        index = 3,
                        deserializer = StringSerializer,
                        previousValue = localBgColor
                    ) as String?
                }

                4 -> {
                    localBorderColor = decodeBegin.decodeNullableSerializableElement(
                        descriptor = serialDescriptor,
                        index = 4,
                        deserializer = StringSerializer,
                        previousValue = localBorderColor
                    ) as String?
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Building waits until the structure is closed. An index outside -1 and 0 to 4 throws
        // UnknownFieldException before this point.
        decodeBegin.endStructure(descriptor = serialDescriptor)
        return ReelNextCta(
            visible = localVisible,
            label = localLabel,
            icon = localIcon,
            bgColor = localBgColor,
            borderColor = localBorderColor
        )
    }

    /**
     * Writes in index order 0 to 4 within one structure that is opened here and closed at the end.
     */
    override fun serialize(encoder: Encoder, value: ReelNextCta) {
        val serialDescriptor: SerialDescriptor = pluginDescriptor
        val encodeBegin: CompositeEncoder = encoder.beginStructure(descriptor = serialDescriptor)
        // visible defaults to true, so a true value is left out unless y returns true. A false
        // value is always written, and decoding a missing visible gives true back.
        if (encodeBegin.y(serialDescriptor) ||
            !value.visible
        ) {
            encodeBegin.encodeBooleanElement(
                descriptor = serialDescriptor,
                index = 0,
                value = value.visible
            )
        }
        if (encodeBegin.y(serialDescriptor) ||
            value.label != null
        ) {
            encodeBegin.encodeNullableSerializableElement(
                descriptor = serialDescriptor,
                index = 1,
                serializer = ReelTextThemeSerializer,
                value = value.label
            )
        }
        if (encodeBegin.y(serialDescriptor) ||
            value.icon != null
        ) {
            encodeBegin.encodeNullableSerializableElement(
                descriptor = serialDescriptor,
                index = 2,
                serializer = ReelIconThemeSerializer,
                value = value.icon
            )
        }
        // A null color is left out unless y returns true, in which case it is written as null.
        if (encodeBegin.y(serialDescriptor) ||
            value.bgColor != null
        ) {
            encodeBegin.encodeNullableSerializableElement(
                descriptor = serialDescriptor,
                index = 3,
                serializer = StringSerializer,
                value = value.bgColor
            )
        }
        if (encodeBegin.y(serialDescriptor) ||
            value.borderColor != null
        ) {
            encodeBegin.encodeNullableSerializableElement(
                descriptor = serialDescriptor,
                index = 4,
                serializer = StringSerializer,
                value = value.borderColor
            )
        }
        // Closes the structure after the last element.
        encodeBegin.endStructure(descriptor = serialDescriptor)
    }
}
