/*
 * Converts LanguagesConfig to and from any kotlinx.serialization format as a three-element
 * structure. deserialize accepts elements in whatever order the decoder reports them. It records
 * which ones it saw in a bit mask that is passed, with the values, to the LanguagesConfig
 * constructor. serialize skips an element left at its default unless the format asks for defaults.
 * Both directions take list serializers from LanguagesConfig.serializers at indexes 1 and 2, and
 * wrap LanguageModeConfigSerializer as nullable for index 0.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ui6

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** Serializer for [LanguagesConfig]. */
object LanguagesConfigSerializer : GeneratedSerializer<LanguagesConfig> {
    /**
     * The order of these elements fixes indexes 0 to 2 for every method here. Passing true marks
     * each element optional, so input missing any key still decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.common.utils.LanguagesConfig",
        this,
        3
    ).apply {
        addElement("language_mode", true)
        addElement("accepted_languages", true)
        addElement("accepted_languages_en_US", true)
    }

    /**
     * Serializers must be listed in descriptor index order, because formats pair them with
     * elements by position.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val result = LanguagesConfig.serializers
        return arrayOf(
            LanguageModeConfigSerializer.nullable,
            result[1].value,
            result[2].value
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): LanguagesConfig {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val result = LanguagesConfig.serializers

        var local1: LanguageModeConfig? = null
        var local2: List<String>? = null
        var local3: List<String>? = null
        var index: Int
        var decoding = true
        // Bits 1, 2 and 4 stand for elements 0, 1 and 2. For example, input holding only
        // accepted_languages leaves bitMask0 at 2.
        var bitMask0 = 0

        while (decoding) {
            index = composite.decodeElementIndex(descriptor)

            // -1 means the decoder has no more elements. An index outside 0 to 2 raises
            // UnknownFieldException instead of being skipped.
            when (index) {
                -1 -> decoding = false

                0 -> {
                    local1 = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        LanguageModeConfigSerializer,
                        local1
                    )

                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    local2 = composite.decodeSerializableElement(
                        descriptor,
                        1,
                        result[1].value as KSerializer<List<String>>,
                        local2
                    )

                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    local3 = composite.decodeSerializableElement(
                        descriptor,
                        2,
                        result[2].value as KSerializer<List<String>>,
                        local3
                    )

                    bitMask0 = bitMask0 or 4
                }

                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)

        return LanguagesConfig(bitMask0, local1, local2, local3)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: LanguagesConfig) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val result = LanguagesConfig.serializers

        // Element 0 is written when non-null, and elements 1 and 2 when non-empty, or always if
        // the format encodes defaults. For example, an empty acceptedLanguages is left out of the
        // output.
        if (composite.shouldEncodeElementDefault(descriptor, 0) ||
            value.languageMode != null
        ) {
            composite.encodeNullableSerializableElement(
                descriptor,
                0,
                LanguageModeConfigSerializer,
                value.languageMode
            )
        }

        if (composite.shouldEncodeElementDefault(descriptor, 1) ||
            value.acceptedLanguages != emptyList<String>()
        ) {
            composite.encodeSerializableElement(
                descriptor,
                1,
                result[1].value as KSerializer<List<String>>,
                value.acceptedLanguages
            )
        }

        if (composite.shouldEncodeElementDefault(descriptor, 2) ||
            value.acceptedLanguagesEnUs != emptyList<String>()
        ) {
            composite.encodeSerializableElement(
                descriptor,
                2,
                result[2].value as KSerializer<List<String>>,
                value.acceptedLanguagesEnUs
            )
        }

        composite.endStructure(descriptor)
    }
}
