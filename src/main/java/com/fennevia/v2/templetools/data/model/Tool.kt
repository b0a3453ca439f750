/*
 * Describes one tool record as parsed from JSON. It holds identity and display text, two
 * attachments, access type and coin count, purchase and validity details, and two ToolState blocks
 * for days-active and coin-spend data. Equality is written by hand but compares every constructor
 * field. The hash combines all of them except property, so equal tools still hash alike. The six
 * var fields (category, purchaseStatus, state, displayOrder, claimedForever, isGlobal) can change
 * after parsing, and each feeds both equals and hashCode. Changing one while the Tool is held in a
 * hash-based set or used as a map key leaves it filed under its old hash.
 */
package com.fennevia.v2.templetools.data.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Serializable, so every field type (Attachment, Property, ToolState) must be Serializable too, or
 * Java serialization of a Tool fails at runtime. Field names on the JSON side come from SerializedName
 * where given, otherwise from the property name.
 */
data class Tool(
        var category: String?,
        val id: String?,
        val code: String?,
        val name: String?,
        val header: String?,
        val attachment: Attachment?,
        val thumbnail: Attachment?,
        val property: Property?,
        @field:SerializedName("access_type") val accessType: String?,
        val coins: Int?,
        @field:SerializedName("purchase_status") var purchaseStatus: String?,
        @field:SerializedName("purchase_validity") val purchaseValidity: String?,
        @field:SerializedName("validity_prd") val validityPrd: Long?,
        @field:SerializedName("purchased_at") val purchasedAt: String?,
        var state: String?,
        @field:SerializedName("DisplayOrder") var displayOrder: Int?,
        @field:SerializedName("claimed_forever") var claimedForever: Boolean?,
        @field:SerializedName("is_global") var isGlobal: Boolean? = null,
        @field:SerializedName("coin_spends") val coinSpends: ToolState?,
        @field:SerializedName("days_active_info") val daysActiveInfo: ToolState?,
        @field:SerializedName("days_active") val daysActive: Int?,
        @field:SerializedName("is_available") val isAvailable: Boolean?
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a Tool never equals an object of another type; data
        // classes are final, so this acts like an instance check.
        if (javaClass != other?.javaClass) return false

        other as Tool

        if (category != other.category) return false
        if (id != other.id) return false
        if (code != other.code) return false
        if (name != other.name) return false
        if (header != other.header) return false
        if (attachment != other.attachment) return false
        if (thumbnail != other.thumbnail) return false
        // property is compared here even though hashCode skips it, so tools that differ only in
        // property are unequal yet share a hash, which the equals/hashCode contract allows.
        if (property != other.property) return false
        if (accessType != other.accessType) return false
        if (coins != other.coins) return false
        if (purchaseStatus != other.purchaseStatus) return false
        if (purchaseValidity != other.purchaseValidity) return false
        if (validityPrd != other.validityPrd) return false
        if (purchasedAt != other.purchasedAt) return false
        if (state != other.state) return false
        if (displayOrder != other.displayOrder) return false
        if (claimedForever != other.claimedForever) return false
        if (isGlobal != other.isGlobal) return false
        if (coinSpends != other.coinSpends) return false
        if (daysActiveInfo != other.daysActiveInfo) return false
        if (daysActive != other.daysActive) return false
        if (isAvailable != other.isAvailable) return false

        return true
    }

    // property is not part of the hash
    override fun hashCode(): Int {
        var result = category?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (header?.hashCode() ?: 0)
        result = 31 * result + (attachment?.hashCode() ?: 0)
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        result = 31 * result + (accessType?.hashCode() ?: 0)
        // Int fields add their own value, which is what Int.hashCode returns; null and 0 both add
        // 0, so coins of null and coins of 0 hash alike while equals still tells them apart.
        result = 31 * result + (coins ?: 0)
        result = 31 * result + (purchaseStatus?.hashCode() ?: 0)
        result = 31 * result + (purchaseValidity?.hashCode() ?: 0)
        result = 31 * result + (validityPrd?.hashCode() ?: 0)
        result = 31 * result + (purchasedAt?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (displayOrder ?: 0)
        result = 31 * result + (claimedForever?.hashCode() ?: 0)
        result = 31 * result + (isGlobal?.hashCode() ?: 0)
        result = 31 * result + (coinSpends?.hashCode() ?: 0)
        result = 31 * result + (daysActiveInfo?.hashCode() ?: 0)
        result = 31 * result + (daysActive ?: 0)
        result = 31 * result + (isAvailable?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Only three fields are printed, so ids, prices and dates never appear in text built from
        // this string.
        return "Tool(name=$name, header=$header,purchaseStatus=$purchaseStatus)"
    }
}
