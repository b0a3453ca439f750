/*
 * Serializable footer holding one optional cancel call-to-action, read from the cancel_cta key and
 * null when that key is absent.
 */
package app.membership

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.common.membership.MembershipManageFooter")
data class MembershipManageFooter(
    @SerialName("cancel_cta") val cancelCta: MembershipCancelCta? = null,
)
