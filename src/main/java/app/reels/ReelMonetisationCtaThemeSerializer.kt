/*
 * Converts ReelMonetisationCtaTheme to and from a five-element structure of label, icon, bg_color,
 * border_radius_dp and social_proof, each optional and nullable. The descriptor in
 * pluginDescriptor fixes names and indices, childSerializers gives the matching serializer per
 * index, and deserialize and serialize address elements by those indices. Decoding collects values
 * into locals and builds the theme only after the structure ends. Encoding writes each element
 * when the encoder's y call returns true or when the value is non-null.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ReelMonetisationCtaThemeSerializer : GeneratedSerializer<ReelMonetisationCtaTheme> {
    /**
     * Every read returns the one descriptor built below.
     */
    override val descriptor: SerialDescriptor get() = pluginDescriptor

    /**
     * Element indices follow the addElement call order: label is 0, icon 1, bg_color 2,
     * border_radius_dp 3 and social_proof 4. The true flag marks each one optional, so absent keys
     * are accepted.
     */
    private val pluginDescriptor: SerialDescriptor = run {
        val chain: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
            serialName = "com.fennevia.features.reels.domain.model.ReelMonetisationCtaTheme",
            generatedSerializer = this,
            elementsCount = 5
        )
        chain.addElement("label", true)
        chain.addElement("icon", true)
        chain.addElement("bg_color", true)
        chain.addElement("border_radius_dp", true)
        chain.addElement("social_proof", true)
        chain
    }

    /**
     * The index order must match the descriptor: text, icon, gradient, Int, text. Each is wrapped
     * with nullable so that a null value is allowed.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ReelTextThemeSerializer.nullable,
        ReelIconThemeSerializer.nullable,
        ReelGradientThemeSerializer.nullable,
        IntSerializer.nullable,
        ReelTextThemeSerializer.nullable
    )

    /**
     * Elements may arrive in any order and any of them may be missing, and a missing one stays
     * null. For input with only border_radius_dp = 12, the loop takes branch 3, then -1, and
     * returns a theme whose borderRadiusDp is 12 and whose other fields are null.
     */
    override fun deserialize(decoder: Decoder): ReelMonetisationCtaTheme {
        val serialDescriptor: SerialDescriptor = pluginDescriptor
        var localLabel: ReelTextTheme? = null
        var localIcon: ReelIconTheme? = null
        var localBgColor: ReelGradientTheme? = null
        var localBorderRadiusDp: Int? = null
        var localSocialProof: ReelTextTheme? = null
        val decodeBegin: CompositeDecoder = decoder.beginStructure(descriptor = serialDescriptor)
        // Loop flag: a nonzero value keeps reading, and the -1 branch sets it to 0 when the
        // decoder signals the end.
        var decodeIndex = 1
        while (decodeIndex != 0) {
            when (val decodeElementIndex: Int = decodeBegin.decodeElementIndex(descriptor = serialDescriptor)) {
                -1 -> decodeIndex = 0
                0 -> {
                    localLabel = decodeBegin.decodeNullableSerializableElement(
                        descriptor = serialDescriptor,
                        index = 0,
                        deserializer = ReelTextThemeSerializer,
                        previousValue = localLabel
                    ) as ReelTextTheme?
                }

                1 -> {
                    localIcon = decodeBegin.decodeNullableSerializableElement(
                        descriptor = serialDescriptor,
                        index = 1,
                        deserializer = ReelIconThemeSerializer,
                        previousValue = localIcon
                    ) as ReelIconTheme?
                }

                2 -> {
                    localBgColor = decodeBegin.decodeNullableSerializableElement(
                        descriptor = serialDescriptor,
                        index = 2,
                        deserializer = ReelGradientThemeSerializer,
                        previousValue = localBgColor
                    ) as ReelGradientTheme?
                }

                3 -> {
                    // borderRadiusDp is read through the nullable element call with IntSerializer,
                    // so it can decode to null as well as to a number.
                    localBorderRadiusDp = decodeBegin.decodeNullableSerializableElement(
                        descriptor = serialDescriptor,
                        index = 3,
                        deserializer = IntSerializer,
                        previousValue = localBorderRadiusDp
                    ) as Int?
                }

                4 -> {
                    localSocialProof = decodeBegin.decodeNullableSerializableElement(
                        descriptor = serialDescriptor,
                        index = 4,
                        deserializer = ReelTextThemeSerializer,
                        previousValue = localSocialProof
                    ) as ReelTextTheme?
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // The theme is built only after the structure is closed. An index outside -1 and 0 to 4
        // throws UnknownFieldException before this point.
        decodeBegin.endStructure(descriptor = serialDescriptor)
        return ReelMonetisationCtaTheme(
            label = localLabel,
            icon = localIcon,
            bgColor = localBgColor,
            borderRadiusDp = localBorderRadiusDp,
            socialProof = localSocialProof
        )
    }

    /**
     * Writes elements in index order inside one structure. An element is skipped only when y on
     * the encoder returns false and the value is null.
     */
    override fun serialize(encoder: Encoder, value: ReelMonetisationCtaTheme) {
        val serialDescriptor: SerialDescriptor = pluginDescriptor
        val encodeBegin: CompositeEncoder = encoder.beginStructure(descriptor = serialDescriptor)
        if (encodeBegin.y(serialDescriptor) ||
            value.label != null
        ) {
            encodeBegin.encodeNullableSerializableElement(
                descriptor = serialDescriptor,
                index = 0,
                serializer = ReelTextThemeSerializer,
                value = value.label
            )
        }
        if (encodeBegin.y(serialDescriptor) ||
            value.icon != null
        ) {
            encodeBegin.encodeNullableSerializableElement(
                descriptor = serialDescriptor,
                index = 1,
                serializer = ReelIconThemeSerializer,
                value = value.icon
            )
        }
        if (encodeBegin.y(serialDescriptor) ||
            value.bgColor != null
        ) {
            encodeBegin.encodeNullableSerializableElement(
                descriptor = serialDescriptor,
                index = 2,
                serializer = ReelGradientThemeSerializer,
                value = value.bgColor
            )
        }
        if (encodeBegin.y(serialDescriptor) ||
            value.borderRadiusDp != null
        ) {
            // A radius of 0 is non-null, so 0 is written. Only null is left out when y returns
            // false.
            encodeBegin.encodeNullableSerializableElement(
                descriptor = serialDescriptor,
                index = 3,
                serializer = IntSerializer,
                value = value.borderRadiusDp
            )
        }
        if (encodeBegin.y(serialDescriptor) ||
            value.socialProof != null
        ) {
            encodeBegin.encodeNullableSerializableElement(
                descriptor = serialDescriptor,
                index = 4,
                serializer = ReelTextThemeSerializer,
                value = value.socialProof
            )
        }
        // Must come after the last element write to close the structure.
        encodeBegin.endStructure(descriptor = serialDescriptor)
    }
}
