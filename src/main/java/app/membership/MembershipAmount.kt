/*
 * Serializable amount whose value, display text and interval are all optional and default to null
 * when absent.
 */
package app.membership

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.common.membership.MembershipAmount")
data class MembershipAmount(
    val value: Double? = null,
    val display: String? = null,
    val interval: String? = null,
)
