/*
 * Serializer for LanguageModeConfig with seven optional elements: two booleans followed by five
 * strings. The file-level suppression lets it use the library's internal generated-serializer
 * classes. Decoding accepts elements in any order, records which ones appeared in a bit mask, and
 * passes mask and values to the constructor. Encoding skips a field equal to a fixed default
 * unless the format asks for defaults. The element index is the shared key across descriptor,
 * childSerializers, deserialize and serialize, so all four must keep the same order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui6

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object LanguageModeConfigSerializer : GeneratedSerializer<LanguageModeConfig> {
    /**
     * The second argument marks each element optional, so input missing any of them still decodes;
     * indices follow the order of the addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.common.utils.LanguageModeConfig", this, 7).also {
        it.addElement("enabled", true)
        it.addElement("default_state", true)
        it.addElement("title_on", true)
        it.addElement("title_off", true)
        it.addElement("sub_title_on", true)
        it.addElement("sub_title_off", true)
        it.addElement("icon", true)
    }

    override fun deserialize(decoder: Decoder): LanguageModeConfig {
        val beginStructure = decoder.beginStructure(descriptor)
        // one bit per field that was present in the input
        var bitMask = 0
        var titleOn: String? = null
        var titleOff: String? = null
        var subTitleOn: String? = null
        var subTitleOff: String? = null
        var icon: String? = null
        var enabled = false
        var defaultState = false
        var decoding = true
        while (decoding) {
            val index = beginStructure.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    // Index -1 is the decoder's end-of-structure signal
                    // (CompositeDecoder.DECODE_DONE), which ends the loop.
                    decoding = false
                }
                0 -> {
                    enabled = beginStructure.decodeBooleanElement(descriptor, 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    defaultState = beginStructure.decodeBooleanElement(descriptor, 1)
                    bitMask = bitMask or 2
                }
                2 -> {
                    titleOn = beginStructure.decodeStringElement(descriptor, 2)
                    bitMask = bitMask or 4
                }
                3 -> {
                    titleOff = beginStructure.decodeStringElement(descriptor, 3)
                    bitMask = bitMask or 8
                }
                4 -> {
                    subTitleOn = beginStructure.decodeStringElement(descriptor, 4)
                    bitMask = bitMask or 16
                }
                5 -> {
                    subTitleOff = beginStructure.decodeStringElement(descriptor, 5)
                    bitMask = bitMask or 32
                }
                6 -> {
                    icon = beginStructure.decodeStringElement(descriptor, 6)
                    bitMask = bitMask or 64
                }
                else -> {
                    // Any index outside -1..6 is rejected instead of skipped.
                    throw UnknownFieldException(index)
                }
            }
        }
        // endStructure must follow the loop so the decoder can consume and check the end of the
        // object.
        beginStructure.endStructure(descriptor)
        // Absent strings stay null and absent booleans stay false; e.g. input with only enabled
        // and icon yields bitMask 1 or 64 = 65 and null for all four titles.
        return LanguageModeConfig(bitMask, titleOn, titleOff, subTitleOn, subTitleOff, icon, enabled, defaultState)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Order and types must match the descriptor: indices 0 and 1 are Boolean, 2 to 6 are
        // non-null String.
        return arrayOf<KSerializer<*>>(Boolean.serializer(), Boolean.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer())
    }

    override fun serialize(
        encoder: Encoder,
        value: LanguageModeConfig
    ) {
        val beginStructure = encoder.beginStructure(descriptor)
        // A field is written when the format requests defaults or the value differs from its
        // default; booleans are written only when true, so enabled=false with default encoding off
        // produces no enabled key.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.enabled) {
            beginStructure.encodeBooleanElement(descriptor, 0, value.enabled)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.defaultState) {
            beginStructure.encodeBooleanElement(descriptor, 1, value.defaultState)
        }
        // A title equal to this literal is left out of the output, so the literal acts as the
        // field's default for writing.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.titleOn != "English Mode - ON") {
            beginStructure.encodeStringElement(descriptor, 2, value.titleOn)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || value.titleOff != "English Mode - OFF") {
            beginStructure.encodeStringElement(descriptor, 3, value.titleOff)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || value.subTitleOn != "You will use the app in English now") {
            beginStructure.encodeStringElement(descriptor, 4, value.subTitleOn)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || value.subTitleOff != "App language will become English") {
            beginStructure.encodeStringElement(descriptor, 5, value.subTitleOff)
        }
        // icon is written only when non-empty, unless the format forces defaults.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 6) || value.icon != "") {
            beginStructure.encodeStringElement(descriptor, 6, value.icon)
        }
        beginStructure.endStructure(descriptor)
    }
}
