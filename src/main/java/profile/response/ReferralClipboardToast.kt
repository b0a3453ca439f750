package profile.response

import kotlinx.serialization.Serializable

@Serializable
data class ReferralClipboardToast(
    val iconUrl: String? = null,
    val message: String? = null,
)
