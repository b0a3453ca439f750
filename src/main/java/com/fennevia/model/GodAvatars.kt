/*
 * Holds one avatar entry read from JSON, where each SerializedName key maps a JSON field to a
 * property, and it is Serializable so it can be passed whole. equals and hashCode are hand-written
 * over one identical field list, which keeps them consistent. Any field added or removed must be
 * changed in both methods together.
 */
package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Because equals and hashCode are overridden, Kotlin does not generate them, but toString, copy
 * and the component functions are still generated from every constructor property, name included.
 */
data class GodAvatars(
    @SerializedName("media") val avatarMedia: GodMedia? = GodMedia(),
    @SerializedName("type") val type: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("code") var avatarCode: String? = "",
    @SerializedName("position") var position: Int? = 0,
    @SerializedName("names") var names: List<String>?,
    @SerializedName("layers") var layers: Layers?,
    @SerializedName("cta") var cta: AvatarCta?,
    @SerializedName("base") var base: AvatarCtaData?,
    @SerializedName("carpet") var carpet: AvatarCtaData?,
    @SerializedName("locked_info") var lockedInfo: LockedInfo? = null,
    @SerializedName("temple_info") var templeInfo: String? = null,
    @SerializedName("access_type") var accessType: String? = null,
    @SerializedName("temple_details") var templeDetails: TempleDetails? = null,
    ) : Serializable {

    // name is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        // A same-reference match returns at once, before any field is compared.
        if (this === other) return true
        // This requires an exact class match, and null fails here because other?.javaClass is then
        // null.
        if (javaClass != other?.javaClass) return false
        // The class check above guarantees this cast cannot fail.
        other as GodAvatars
        if (avatarMedia != other.avatarMedia) return false
        if (type != other.type) return false
        if (id != other.id) return false
        if (avatarCode != other.avatarCode) return false
        if (position != other.position) return false
        if (names != other.names) return false
        if (layers != other.layers) return false
        if (cta != other.cta) return false
        if (base != other.base) return false
        if (carpet != other.carpet) return false
        if (lockedInfo != other.lockedInfo) return false
        if (templeInfo != other.templeInfo) return false
        if (accessType != other.accessType) return false
        if (templeDetails != other.templeDetails) return false
        return true
    }

    /**
     * Folds each field into the result with the multiplier 31, in the same order equals compares
     * them, and a null field adds 0. For example, if every field is null the result is 0.
     */
    override fun hashCode(): Int {
        var result = avatarMedia?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (avatarCode?.hashCode() ?: 0)
        // position is an Int, so its value serves directly as its hash, and a null position and a
        // position of 0 contribute the same.
        result = 31 * result + (position ?: 0)
        result = 31 * result + (names?.hashCode() ?: 0)
        result = 31 * result + (layers?.hashCode() ?: 0)
        result = 31 * result + (cta?.hashCode() ?: 0)
        result = 31 * result + (base?.hashCode() ?: 0)
        result = 31 * result + (carpet?.hashCode() ?: 0)
        result = 31 * result + (lockedInfo?.hashCode() ?: 0)
        result = 31 * result + (templeInfo?.hashCode() ?: 0)
        result = 31 * result + (accessType?.hashCode() ?: 0)
        result = 31 * result + (templeDetails?.hashCode() ?: 0)
        return result
    }
}
