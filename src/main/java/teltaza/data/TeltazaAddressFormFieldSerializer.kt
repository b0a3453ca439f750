/*
 * Converts AddressField to and from an eleven-element structure whose keys are snake_case
 * form-field attributes such as max_length and keyboard_type. The init block builds the descriptor
 * once, with id as the only element not marked optional. childSerializers lists the element
 * serializers in the same index order. deserialize walks the indices from the decoder, stores each
 * value in a local and sets bit 1 shl index, then passes the bitmask and all eleven values to
 * AddressField's bitmask constructor. serialize writes id unconditionally, and writes every other
 * element only when it differs from its default or the format requests defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package teltaza.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for AddressField, wire name TeltazaAddressFormField; 11 elements, only id required.
 */
object TeltazaAddressFormFieldSerializer : GeneratedSerializer<AddressField> {
    override val descriptor: SerialDescriptor
    /**
     * Positions must match descriptor indices: 0–3 are strings, 4 is the Boolean for required, 5
     * is the nullable Int for max_length, 6 is the keyboard_type string, 7–8 are nullable strings,
     * 9 is the Boolean for show_char_count and 10 is the nullable prefill_from.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer, stringSerializer, stringSerializer, stringSerializer, Boolean.serializer(), Int.serializer().nullable, stringSerializer, stringSerializer.nullable, stringSerializer.nullable, Boolean.serializer(), stringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): AddressField {
        val descriptor = TeltazaAddressFormFieldSerializer.descriptor
        val composite = decoder.beginStructure(descriptor)
        // Each local starts at a placeholder value. The bitmask, not these values, records which
        // ones actually came from the input.
        var prefillFrom: String? = null
        var id: String? = null
        var type: String? = null
        var label: String? = null
        var placeholder: String? = null
        var maxLength: Int? = null
        var keyboardType: String? = null
        var validationRegex: String? = null
        var errorMessage: String? = null
        var notCompleted = true
        // one bit per element found in the input
        var bitmask = 0
        // required and showCharCount are primitives that start false. Whether they were really
        // read is carried by bits 16 and 512.
        var required = false
        var showCharCount = false
        while (notCompleted) {
            // A result of -1 ends the loop. Indices 0–10 are dispatched by the nested checks
            // below, with index 10 handled innermost, and any other index throws
            // UnknownFieldException.
            val index = composite.decodeElementIndex(descriptor)
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index != 4) {
                                    if (index != 5) {
                                        if (index != 6) {
                                            if (index != 7) {
                                                if (index != 8) {
                                                    if (index != 9) {
                                                        if (index != 10) {
                                                            throw UnknownFieldException(index)
                                                        }
                                                        // An explicit null in the input still sets bit 1024,
                                                        // so a null prefill_from can be told apart from an
                                                        // absent one.
                                                        prefillFrom = composite.decodeNullableSerializableElement(descriptor, 10, String.serializer(), prefillFrom)
                                                        bitmask = bitmask or 1024
                                                    } else {
                                                        showCharCount = composite.decodeBooleanElement(descriptor, 9)
                                                        bitmask = bitmask or 512
                                                    }
                                                } else {
                                                    errorMessage = composite.decodeNullableSerializableElement(descriptor, 8, String.serializer(), errorMessage)
                                                    bitmask = bitmask or 256
                                                }
                                            } else {
                                                validationRegex = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), validationRegex)
                                                bitmask = bitmask or 128
                                            }
                                        } else {
                                            // keyboard_type is decoded as a non-null string,
                                            // matching the plain String child serializer at index
                                            // 6, unlike the nullable elements on either side of
                                            // it.
                                            keyboardType = composite.decodeStringElement(descriptor, 6)
                                            bitmask = bitmask or 64
                                        }
                                    } else {
                                        // max_length goes through the nullable Int serializer, so
                                        // bit 32 is set for both a number and an explicit null.
                                        maxLength = composite.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), maxLength)
                                        bitmask = bitmask or 32
                                    }
                                } else {
                                    required = composite.decodeBooleanElement(descriptor, 4)
                                    bitmask = bitmask or 16
                                }
                            } else {
                                placeholder = composite.decodeStringElement(descriptor, 3)
                                bitmask = bitmask or 8
                            }
                        } else {
                            label = composite.decodeStringElement(descriptor, 2)
                            bitmask = bitmask or 4
                        }
                    } else {
                        type = composite.decodeStringElement(descriptor, 1)
                        bitmask = bitmask or 2
                    }
                } else {
                    id = composite.decodeStringElement(descriptor, 0)
                    bitmask = bitmask or 1
                }
            } else {
                notCompleted = false
            }
        }
        composite.endStructure(descriptor)
        // Argument order follows AddressField's bitmask constructor, not the decode loop: required
        // comes fifth and prefillFrom last. For example, input containing only id and max_length
        // yields bitmask 1 + 32 = 33.
        return AddressField(bitmask, id, type, label, placeholder, required, maxLength, keyboardType, validationRegex, errorMessage, showCharCount, prefillFrom)
    }

    override fun serialize(encoder: Encoder, value: AddressField) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // id skips the default check because it is the one required element, so it is written
        // every time.
        composite.encodeStringElement(descriptor, 0, value.id)
        // defaultWriter only carries the current element index through the checks below.
        var defaultWriter = 1
        // The default for type is "text": a value of "text" is omitted unless defaults are
        // encoded, while any other value is written.
        if (composite.shouldEncodeElementDefault(descriptor, defaultWriter) || value.type != "text") {
            composite.encodeStringElement(descriptor, defaultWriter, value.type)
        }
        defaultWriter = 2
        if (composite.shouldEncodeElementDefault(descriptor, defaultWriter) || value.label != "") {
            composite.encodeStringElement(descriptor, defaultWriter, value.label)
        }
        defaultWriter = 3
        if (composite.shouldEncodeElementDefault(descriptor, defaultWriter) || value.placeholder != "") {
            composite.encodeStringElement(descriptor, defaultWriter, value.placeholder)
        }
        defaultWriter = 4
        // Booleans are written only when true, since false is their default; the same holds for
        // show_char_count at index 9.
        if (composite.shouldEncodeElementDefault(descriptor, defaultWriter) || value.required) {
            composite.encodeBooleanElement(descriptor, defaultWriter, value.required)
        }
        defaultWriter = 5
        if (composite.shouldEncodeElementDefault(descriptor, defaultWriter) || value.maxLength != null) {
            composite.encodeNullableSerializableElement(descriptor, defaultWriter, Int.serializer(), value.maxLength)
        }
        defaultWriter = 6
        // keyboard_type shares the "text" default with type, so the two behave the same way on
        // encode.
        if (composite.shouldEncodeElementDefault(descriptor, defaultWriter) || value.keyboardType != "text") {
            composite.encodeStringElement(descriptor, defaultWriter, value.keyboardType)
        }
        defaultWriter = 7
        if (composite.shouldEncodeElementDefault(descriptor, defaultWriter) || value.validationRegex != null) {
            composite.encodeNullableSerializableElement(descriptor, defaultWriter, String.serializer(), value.validationRegex)
        }
        defaultWriter = 8
        if (composite.shouldEncodeElementDefault(descriptor, defaultWriter) || value.errorMessage != null) {
            composite.encodeNullableSerializableElement(descriptor, defaultWriter, String.serializer(), value.errorMessage)
        }
        defaultWriter = 9
        if (composite.shouldEncodeElementDefault(descriptor, defaultWriter) || value.showCharCount) {
            composite.encodeBooleanElement(descriptor, defaultWriter, value.showCharCount)
        }
        defaultWriter = 10
        if (composite.shouldEncodeElementDefault(descriptor, defaultWriter) || value.prefillFrom != null) {
            composite.encodeNullableSerializableElement(descriptor, defaultWriter, String.serializer(), value.prefillFrom)
        }
        composite.endStructure(descriptor)
    }

    init {
        // The element order here fixes the indices used by both the decode loop and the encode
        // calls. The true/false flags mark which keys may be absent from input.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.data.TeltazaAddressFormField", this, 11)
        pluginGeneratedSerialDescriptor.addElement("id", false)
        pluginGeneratedSerialDescriptor.addElement("type", true)
        pluginGeneratedSerialDescriptor.addElement("label", true)
        pluginGeneratedSerialDescriptor.addElement("placeholder", true)
        pluginGeneratedSerialDescriptor.addElement("required", true)
        pluginGeneratedSerialDescriptor.addElement("max_length", true)
        pluginGeneratedSerialDescriptor.addElement("keyboard_type", true)
        pluginGeneratedSerialDescriptor.addElement("validation_regex", true)
        pluginGeneratedSerialDescriptor.addElement("error_message", true)
        pluginGeneratedSerialDescriptor.addElement("show_char_count", true)
        pluginGeneratedSerialDescriptor.addElement("prefill_from", true)
        descriptor = pluginGeneratedSerialDescriptor
    }
}
