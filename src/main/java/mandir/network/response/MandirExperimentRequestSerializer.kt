/*
 * Converts MandirExperimentRequest to and from a structured format one element at a time, with the
 * field list fixed in a descriptor of twelve optional elements. Decoding starts every field at its
 * constructor default, overwrites only the keys the decoder reports, and builds the object once
 * the decoder signals the end. Encoding writes a field only when the encoder asks for defaults or
 * the value differs from its default. The defaults therefore appear in three places that must
 * agree: the data class, the decoder's starting values and the encoder's comparisons. The
 * file-level suppression lets the code use the library's internal serializer and descriptor types.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package mandir.network.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * Element index i means the same field in the descriptor, in childSerializers, in the decode
 * branch and in the encode call; reordering one of them without the others mixes up fields.
 */
object MandirExperimentRequestSerializer : GeneratedSerializer<MandirExperimentRequest> {
    /**
     * The count 12 must equal the number of addElement calls below; the serial name is a fixed
     * string, independent of this file's package.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.mandir.network.response.MandirExperimentRequest", this, 12).apply {
        // The second argument marks each element optional, so a missing key is not an error and
        // the field keeps its default.
        addElement("install_utm_source", true)
        addElement("install_utm_campaign", true)
        addElement("install_utm_medium", true)
        addElement("install_utm_content", true)
        addElement("install_utm_term", true)
        addElement("install_source", true)
        addElement("first_install_date", true)
        addElement("last_install_date", true)
        addElement("install_deeplink", true)
        addElement("appsflyer_conversion_data", true)
        addElement("facebook_conversion_data", true)
        addElement("deeplink", true)
    }
    /**
     * Serializers are listed in descriptor order; the last three are nullable because those
     * properties accept null, while install_deeplink is not nullable and must hold a JSON value.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Long.serializer(),
        Long.serializer(),
        JsonElement.serializer(),
        JsonElement.serializer().nullable,
        JsonElement.serializer().nullable,
        String.serializer().nullable
    )
    public override fun deserialize(decoder: Decoder): MandirExperimentRequest {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Each starting value copies the constructor default, so a key absent from the input
        // leaves the same value the data class would use; for example, no install_source key gives
        // organic.
        var installUtmSource: String = ""
        var installUtmCampaign: String = ""
        var installUtmMedium: String = ""
        var installUtmContent: String = ""
        var installUtmTerm: String = ""
        var installSource: String = "organic"
        var firstInstallDate: Long = 0L
        var lastInstallDate: Long = 0L
        var installDeeplink: JsonElement = JsonPrimitive("organic")
        var appsflyerConversionData: JsonElement? = null
        var facebookConversionData: JsonElement? = null
        var deeplink: String? = null
        var running = true
        while (running) {
            // The decoder reports the index of the next element present in the input; -1 ends the
            // loop, and a key seen twice is decoded again into the same variable.
            running = when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> false
                0 -> {
                    installUtmSource = compositeDecoder.decodeStringElement(descriptor, 0)
                    true
                }

                1 -> {
                    installUtmCampaign = compositeDecoder.decodeStringElement(descriptor, 1)
                    true
                }

                2 -> {
                    installUtmMedium = compositeDecoder.decodeStringElement(descriptor, 2)
                    true
                }

                3 -> {
                    installUtmContent = compositeDecoder.decodeStringElement(descriptor, 3)
                    true
                }

                4 -> {
                    installUtmTerm = compositeDecoder.decodeStringElement(descriptor, 4)
                    true
                }

                5 -> {
                    installSource = compositeDecoder.decodeStringElement(descriptor, 5)
                    true
                }

                6 -> {
                    firstInstallDate = compositeDecoder.decodeLongElement(descriptor, 6)
                    true
                }

                7 -> {
                    lastInstallDate = compositeDecoder.decodeLongElement(descriptor, 7)
                    true
                }

                8 -> {
                    installDeeplink = compositeDecoder.decodeSerializableElement(descriptor, 8, JsonElement.serializer(), installDeeplink)
                    true
                }

                9 -> {
                    // The nullable decode accepts an explicit JSON null for this key and stores
                    // null, the same result as an absent key.
                    appsflyerConversionData = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, deserializer = JsonElement.serializer(), previousValue = appsflyerConversionData)
                    true
                }

                10 -> {
                    facebookConversionData = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, deserializer = JsonElement.serializer(), previousValue = facebookConversionData)
                    true
                }

                11 -> {
                    deeplink = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, deserializer = String.serializer(), previousValue = deeplink)
                    true
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Called after the end marker so the decoder can finish the object before the result is
        // built.
        compositeDecoder.endStructure(descriptor)
        return MandirExperimentRequest(installUtmSource = installUtmSource, installUtmCampaign = installUtmCampaign, installUtmMedium = installUtmMedium, installUtmContent = installUtmContent, installUtmTerm = installUtmTerm, installSource = installSource, firstInstallDate = firstInstallDate, lastInstallDate = lastInstallDate, installDeeplink = installDeeplink, appsflyerConversionData = appsflyerConversionData, facebookConversionData = facebookConversionData, deeplink = deeplink)
    }

    override fun serialize(encoder: Encoder, value: MandirExperimentRequest) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // When defaults are not requested, an empty string is left out; for example, an
        // installUtmSource of "" writes nothing, while "abc" writes the key.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.installUtmSource != "") {
            compositeEncoder.encodeStringElement(descriptor, 0, value.installUtmSource)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.installUtmCampaign != "") {
            compositeEncoder.encodeStringElement(descriptor, 1, value.installUtmCampaign)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.installUtmMedium != "") {
            compositeEncoder.encodeStringElement(descriptor, 2, value.installUtmMedium)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.installUtmContent != "") {
            compositeEncoder.encodeStringElement(descriptor, 3, value.installUtmContent)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.installUtmTerm != "") {
            compositeEncoder.encodeStringElement(descriptor, 4, value.installUtmTerm)
        }
        // The default here is organic, not empty, so an installSource of organic is omitted and
        // any other value, including an empty string, is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.installSource != "organic") {
            compositeEncoder.encodeStringElement(descriptor, 5, value.installSource)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.firstInstallDate != 0L) {
            compositeEncoder.encodeLongElement(descriptor, 6, value.firstInstallDate)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.lastInstallDate != 0L) {
            compositeEncoder.encodeLongElement(descriptor, 7, value.lastInstallDate)
        }
        // The value is compared by equality with a new JSON string primitive, so an
        // installDeeplink equal to the string organic is treated as the default.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.installDeeplink != JsonPrimitive("organic")) {
            compositeEncoder.encodeSerializableElement(descriptor, 8, JsonElement.serializer(), value.installDeeplink)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.appsflyerConversionData != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 9, JsonElement.serializer(), value.appsflyerConversionData)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.facebookConversionData != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 10, JsonElement.serializer(), value.facebookConversionData)
        }
        // When the encoder requests defaults, a null deeplink reaches this call and is written as
        // a null element rather than skipped.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || value.deeplink != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.deeplink)
        }
        // Closes the structure opened above; every element write must happen before this call.
        compositeEncoder.endStructure(descriptor)
    }
}
