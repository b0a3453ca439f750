/*
 * Holds the content of a locked-item screen as nullable, mutable properties that Gson fills from
 * snake_case JSON keys, and is Serializable so the whole object can be passed as one value. Custom
 * equals and hashCode compare and hash thirteen of the fifteen properties. Both walk the same
 * properties in the same order, so a property added to one must be added to the other, or equal
 * objects could hash differently.
 */
package com.fennevia.model

import com.fennevia.v2.payment.data.model.PlaceOrderBody
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Because equals and hashCode are written by hand, the data-class versions are not generated, but
 * copy, toString and componentN still cover all fifteen properties, including avatarStats and
 * deeplink.
 */
data class LockedInfo(
    @SerializedName("avatar_stats")
    var avatarStats: String? = null,

    @SerializedName("cta")
    var cta: String? = null,

    @SerializedName("curtains_open_lottie")
    var curtainsOpenLottie: Attachment? = null,

    @SerializedName("curtains_close_lottie")
    var curtainsCloseLottie: Attachment? = null,

    @SerializedName("lock_lottie")
    var lockLottie: Attachment? = null,

    @SerializedName("mahima")
    var mahima: String? = null,

    @SerializedName("mahima_compressor_text")
    var mahimaCompressedText: String? = null,

    @SerializedName("subtitle")
    var subtitle: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("unlock_audio")
    var unlockAudio: String? = null,

    @SerializedName("avatar_unlock_text")
    var avatarUnlockText: String? = null,

    @SerializedName("place_order_request")
    var placeOrderRequest: PlaceOrderBody? = null,

    @SerializedName("audio_attachment")
    var audioAttachment: Attachment? = null,

    @SerializedName("thumbnail_attachment")
    var thumbnailAttachment: Attachment? = null,

    @SerializedName("deeplink")
    var deeplink: String? = null
) : Serializable {

    // avatarStats and deeplink are not compared
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // When other is null, other?.javaClass is null and so differs from javaClass, which makes
        // a null argument return false before the cast.
        if (javaClass != other?.javaClass) return false

        other as LockedInfo

        // The nullable != comparisons treat two nulls as equal and null against non-null as
        // different, and Attachment and PlaceOrderBody fields use their own equals.
        if (cta != other.cta) return false
        if (curtainsOpenLottie != other.curtainsOpenLottie) return false
        if (curtainsCloseLottie != other.curtainsCloseLottie) return false
        if (lockLottie != other.lockLottie) return false
        if (mahima != other.mahima) return false
        if (mahimaCompressedText != other.mahimaCompressedText) return false
        if (subtitle != other.subtitle) return false
        if (title != other.title) return false
        if (unlockAudio != other.unlockAudio) return false
        if (avatarUnlockText != other.avatarUnlockText) return false
        if (placeOrderRequest != other.placeOrderRequest) return false
        if (audioAttachment != other.audioAttachment) return false
        if (thumbnailAttachment != other.thumbnailAttachment) return false

        return true
    }

    // deeplink is left out of the hash
    override fun hashCode(): Int {
        // avatarStats is left out of the hash as well, matching equals, so equal objects with
        // different stats hash the same.
        var result = 0
        // Each field is folded in as 31 * result + hash, with null adding 0: a null cta gives 0,
        // then a curtainsOpenLottie hashing to 5 gives 31 * 0 + 5 = 5, and Int overflow simply
        // wraps.
        result = 31 * result + (cta?.hashCode() ?: 0)
        result = 31 * result + (curtainsOpenLottie?.hashCode() ?: 0)
        result = 31 * result + (curtainsCloseLottie?.hashCode() ?: 0)
        result = 31 * result + (lockLottie?.hashCode() ?: 0)
        result = 31 * result + (mahima?.hashCode() ?: 0)
        result = 31 * result + (mahimaCompressedText?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (unlockAudio?.hashCode() ?: 0)
        result = 31 * result + (avatarUnlockText?.hashCode() ?: 0)
        result = 31 * result + (placeOrderRequest?.hashCode() ?: 0)
        result = 31 * result + (audioAttachment?.hashCode() ?: 0)
        result = 31 * result + (thumbnailAttachment?.hashCode() ?: 0)
        return result
    }
}
