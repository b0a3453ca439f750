/*
 * Holds one step of a membership cancel flow: a required type string and six optional strings that
 * default to null, read from snake_case keys. The internal constructor is the one the serializer
 * calls. It rejects input that has no type, and for each optional field whose presence bit is
 * clear it stores null, whatever argument was passed.
 */
package app.membership

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class MembershipCancelStep(
    @SerialName("type") val type: String,
    @SerialName("video_url") val videoUrl: String? = null,
    @SerialName("proceed_cta") val proceedCta: String? = null,
    @SerialName("title") val title: String? = null,
    @SerialName("body") val body: String? = null,
    @SerialName("confirm_cta") val confirmCta: String? = null,
    @SerialName("keep_cta") val keepCta: String? = null
) {
    // Used by the serializer; each bit of seen marks a field present in the input
    @OptIn(InternalSerializationApi::class)
    internal constructor(
        seen: Int,
        type: String?,
        videoUrl: String?,
        proceedCta: String?,
        title: String?,
        body: String?,
        confirmCta: String?,
        keepCta: String?
    ) : this(
        type = kotlin.run {
            // Bit 1 stands for type. For example, seen = 6 (only video_url and proceed_cta) gives
            // 6 and 1 = 0, so the missing-field exception names type.
            if (1 != (seen and 1)) {
                throwMissingFieldException(seen, 1, serializer().descriptor)
            }
            type as String
        },
        videoUrl = if ((seen and 2) == 0) null else videoUrl,
        proceedCta = if ((seen and 4) == 0) null else proceedCta,
        title = if ((seen and 8) == 0) null else title,
        body = if ((seen and 16) == 0) null else body,
        confirmCta = if ((seen and 32) == 0) null else confirmCta,
        keepCta = if ((seen and 64) == 0) null else keepCta
    )

    companion object;
}
