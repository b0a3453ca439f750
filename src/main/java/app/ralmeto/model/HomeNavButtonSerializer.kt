/*
 * Converts HomeNavButton to and from kotlinx.serialization formats as a structure of two optional,
 * nullable elements, icon at index 0 and cta at index 1. deserialize and serialize both address
 * elements by those descriptor indices, so the descriptor, childSerializers and both methods must
 * stay in the same order.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ralmeto.model

import app.components.CtaComponent
import app.components.CtaComponentSerializer
import app.components.IconComponent
import app.components.IconComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object HomeNavButtonSerializer : GeneratedSerializer<HomeNavButton> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.HomeNavButton", this, 2).apply {
            addElement("icon", isOptional = true)
            addElement("cta", isOptional = true)
        }

    /**
     * Serializers are listed in index order, each wrapped as nullable because both elements accept
     * null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IconComponentSerializer.nullable,
        CtaComponentSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): HomeNavButton = decoder.decodeStructure(descriptor) {
        var icon: IconComponent? = null
        var cta: CtaComponent? = null

        run {
            loop@ while (true) {
                // Loops until decodeElementIndex returns -1; elements may arrive in any order, and
                // any index other than 0 or 1 throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> break@loop

                    0 -> icon = decodeNullableSerializableElement(descriptor, 0, IconComponentSerializer, icon)

                    1 -> cta = decodeNullableSerializableElement(descriptor, 1, CtaComponentSerializer, cta)

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // A missing element leaves its field null, so an empty structure yields
        // HomeNavButton(null, null).
        HomeNavButton(icon, cta)
    }

    override fun serialize(encoder: Encoder, value: HomeNavButton) =
        encoder.encodeStructure(descriptor) {
            // A null field is skipped unless the format asks for defaults, so encoding
            // HomeNavButton(null, null) with defaults off writes an empty structure.
            if (shouldEncodeElementDefault(descriptor, 0) || value.icon != null) {
                encodeNullableSerializableElement(descriptor, 0, IconComponentSerializer, value.icon)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.cta != null) {
                encodeNullableSerializableElement(descriptor, 1, CtaComponentSerializer, value.cta)
            }
        }
}
