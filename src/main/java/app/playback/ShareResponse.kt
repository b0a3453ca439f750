/*
 * Holds the share options returned for a request: header text, app list, text per key and a
 * fallback flag. The mask constructor used by ShareAppsDataSerializer turns each unset bit into a
 * default, while the plain constructor takes every value as given.
 */
package app.playback

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = ShareAppsDataSerializer::class)
class ShareResponse {
    companion object {
        /**
         * Slots 1 and 2 carry the lazily built list and map serializers for shareApps and
         * shareTexts. Slots 0 and 3 stay null because their serializers are fixed in the
         * serializer object.
         */
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { MapSerializer(String.serializer(), String.serializer()) },
            null
        )
    }

    val headerText: String
    val shareApps: List<String>
    val shareTexts: Map<String, String>
    val fallbackResponse: Boolean

    constructor(bitMask: Int, headerText: String?, shareApps: List<String>?, shareTexts: Map<String, String>?, fallbackResponse: Boolean) {
        // Bits 1, 2, 4 and 8 each stand for one element. With mask 0 the result is "", an empty
        // list, an empty map and false, the same values the encoder leaves out.
        this.headerText = if ((bitMask and 1) == 0) "" else headerText!!
        this.shareApps = if ((bitMask and 2) == 0) emptyList() else shareApps!!
        this.shareTexts = if ((bitMask and 4) == 0) emptyMap() else shareTexts!!
        this.fallbackResponse = if ((bitMask and 8) == 0) false else fallbackResponse
    }

    constructor(headerText: String, shareApps: List<String>, shareTexts: Map<String, String>, fallbackResponse: Boolean) {
        this.headerText = headerText
        this.shareApps = shareApps
        this.shareTexts = shareTexts
        this.fallbackResponse = fallbackResponse
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareResponse) return false
        if (headerText != other.headerText) return false
        if (shareApps != other.shareApps) return false
        if (shareTexts != other.shareTexts) return false
        if (fallbackResponse != other.fallbackResponse) return false
        return true
    }

    /**
     * Uses the same four fields as equals, so two responses that compare equal share a hash.
     */
    override fun hashCode(): Int {
        var result = headerText.hashCode()
        result = 31 * result + shareApps.hashCode()
        result = 31 * result + shareTexts.hashCode()
        result = 31 * result + fallbackResponse.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShareAppsData(headerText=$headerText, shareApps=$shareApps, shareTexts=$shareTexts, isFallbackResponse=$fallbackResponse)"
    }
}
