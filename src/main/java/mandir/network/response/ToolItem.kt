/*
 * Describes a tool from the network, keeping access type and purchase status as raw strings and
 * resolving them to enums on each read. Availability follows from those enums: a tool counts as
 * available when it is free or already claimed.
 */
package mandir.network.response

import app.navigation2.CtaComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ToolItem(
    val id: String,
    val code: String? = null,
    val name: String,
    val attachment: Media? = null,
    val thumbnail: Media? = null,
    val property: ToolProperty? = null,
    @SerialName("coins") val coinPrice: Int = 0,
    @SerialName("purchase_status") val purchaseStatusRaw: String? = null,
    @SerialName("access_type") val accessType: String? = null,

    @SerialName("days_active") val daysActive: Int = 0,
    @SerialName("validity_prd") val validityPrd: Long? = null,
    @SerialName("claimed_forever") val claimedForever: Boolean = false,

    @SerialName("is_global") val isGlobal: Boolean = false,

    @SerialName("coin_spends") val coinSpends: ToolCoinSpends? = null,
    @SerialName("days_active_info") val daysActiveInfo: ToolStateGroup? = null,

    val cta: CtaComponent? = null,
) {
    /**
     * Matches accessType against each entry's key; a null or unrecognised string gives UNKNOWN.
     */
    val unlockMode: UnlockMode
        get() = UnlockMode.entries.find { it.key == accessType } ?: UnlockMode.UNKNOWN

    val purchaseStatus: ClaimStatus
        get() = ClaimStatus.entries.find { it.key == purchaseStatusRaw } ?: ClaimStatus.UNKNOWN

    val isAvailable: Boolean
        get() = unlockMode == UnlockMode.FREE || purchaseStatus == ClaimStatus.CLAIMED

    /**
     * Prefers a non-blank thumbnail URL, then the attachment URL, and falls back to an empty
     * string.
     */
    val displayName: String
        get() = thumbnail?.url?.takeIf { it.isNotBlank() } ?: attachment?.url.orEmpty()

    companion object {
        // Returns a copy with only the raw status replaced; all other fields stay the same.
        @JvmStatic
        fun ToolItem.withPurchaseStatusRaw(status: String?): ToolItem = copy(purchaseStatusRaw = status)
    }
}
