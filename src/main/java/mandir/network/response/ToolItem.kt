package mandir.network.response

import app.navigation2.CtaComponent
import kotlinx.serialization.Serializable

@Serializable
data class ToolItem(
    val id: String,
    val code: String? = null,
    val name: String,
    val attachment: Media? = null,
    val thumbnail: Media? = null,
    val property: ToolProperty? = null,
    val coinPrice: Int = 0,
    val purchaseStatusRaw: String? = null,
    val accessType: String? = null,

    val daysActive: Int = 0,
    val validityPrd: Long? = null,
    val claimedForever: Boolean = false,

    val isGlobal: Boolean = false,

    val coinSpends: ToolCoinSpends? = null,
    val daysActiveInfo: ToolStateGroup? = null,

    val cta: CtaComponent? = null,
) {
    /**
     * Any accessType that matches no entry's key, including null, maps to UNKNOWN instead of
     * failing.
     */
    val unlockMode: UnlockMode
        get() = UnlockMode.entries.find { it.key == accessType } ?: UnlockMode.UNKNOWN

    val purchaseStatus: ClaimStatus
        get() = ClaimStatus.entries.find { it.key == purchaseStatusRaw } ?: ClaimStatus.UNKNOWN

    /**
     * UNKNOWN mode or status never counts as available.
     */
    val isAvailable: Boolean
        get() = unlockMode == UnlockMode.FREE || purchaseStatus == ClaimStatus.CLAIMED

    /**
     * A blank thumbnail URL falls back to the attachment URL; if both are missing the result is an
     * empty string.
     */
    val displayName: String
        get() = thumbnail?.url?.takeIf { it.isNotBlank() } ?: attachment?.url.orEmpty()

    companion object {
        // Returns a new instance and leaves the receiver unchanged.
        @JvmStatic
        fun ToolItem.withPurchaseStatusRaw(status: String?): ToolItem = copy(purchaseStatusRaw = status)
    }
}
