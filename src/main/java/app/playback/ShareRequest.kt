/*
 * Holds one share request and rebuilds it from the bit mask that ShareAppRequestSerializer
 * collects, so absent optional fields take fixed defaults and absent required ones fail. Code that
 * builds a request directly uses the plain constructor, which applies no defaults. Equality,
 * hashing and the text form all cover the same seven fields.
 */
package app.playback

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ShareAppRequestSerializer::class)
class ShareRequest {
    companion object {
        /**
         * Indexed like the serializer's descriptor, with only slot 3 set, to the metadata map
         * serializer built on first use. Under PUBLICATION, concurrent first reads may build it
         * more than once, but all of them see one stored value.
         */
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null, null, null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { MapSerializer(String.serializer(), String.serializer()) },
            null, null, null
        )
    }

    val functionality: String
    val subFunctionality: String
    val version: String
    val metadata: Map<String, String>
    val identifier: String
    val deeplink: String?
    val userCode: String?

    @OptIn(InternalSerializationApi::class)
    constructor(bitMask: Int, functionality: String?, subFunctionality: String?, version: String?, identifier: String?, deeplink: String?, userCode: String?, metadata: Map<String, String>?) {
        // Bits 1, 2 and 4 are the three required elements. If any of them is clear,
        // throwMissingFieldException reports which ones, using the descriptor.
        if (7 != (bitMask and 7)) {
            throwMissingFieldException(bitMask, 7, ShareAppRequestSerializer.descriptor)
            throw NullPointerException()
        }
        this.functionality = functionality!!
        this.subFunctionality = subFunctionality!!
        this.version = version!!
        // A clear bit means the element was absent, so the default is used whatever the argument
        // holds. The !! calls rely on the serializer passing a non-null value whenever it set the
        // bit.
        this.metadata = if ((bitMask and 8) == 0) emptyMap() else metadata!!
        this.identifier = if ((bitMask and 16) == 0) "default" else identifier!!
        this.deeplink = if ((bitMask and 32) == 0) null else deeplink
        this.userCode = if ((bitMask and 64) == 0) null else userCode
    }

    constructor(functionality: String, subFunctionality: String, version: String, identifier: String, deeplink: String?, metadata: Map<String, String>, userCode: String?) {
        this.functionality = functionality
        this.subFunctionality = subFunctionality
        this.version = version
        this.metadata = metadata
        this.identifier = identifier
        this.deeplink = deeplink
        this.userCode = userCode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareRequest) return false
        if (functionality != other.functionality) return false
        if (subFunctionality != other.subFunctionality) return false
        if (version != other.version) return false
        if (metadata != other.metadata) return false
        if (identifier != other.identifier) return false
        if (deeplink != other.deeplink) return false
        if (userCode != other.userCode) return false
        return true
    }

    /**
     * Combines the fields in the order equals compares them, with a null deeplink or userCode
     * adding 0, so equal requests hash alike.
     */
    override fun hashCode(): Int {
        var result = functionality.hashCode()
        result = 31 * result + subFunctionality.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + metadata.hashCode()
        result = 31 * result + identifier.hashCode()
        result = 31 * result + (deeplink?.hashCode() ?: 0)
        result = 31 * result + (userCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ShareAppRequest(functionality=$functionality, subFunctionality=$subFunctionality, version=$version, metadata=$metadata, identifier=$identifier, deeplink=$deeplink, userCode=$userCode)"
    }
}
