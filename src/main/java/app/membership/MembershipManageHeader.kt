/*
 * Serializable holder for an optional title, null when absent.
 */
package app.membership

import kotlinx.serialization.Serializable

@Serializable
data class MembershipManageHeader(
    val title: String? = null,
) {
    companion object;
}
