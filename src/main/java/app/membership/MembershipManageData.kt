/*
 * Serializable bundle of page config, header, ScreenElement widgets, footer, cancel flow and
 * membership state; JSON uses the page_config and cancel_flow keys, widgets defaults to empty and
 * the others to null.
 */
package app.membership

import app.navigation2.ScreenElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MembershipManageData(
    @SerialName("page_config") val pageConfig: MembershipPageConfig? = null,
    val header: MembershipManageHeader? = null,
    val widgets: List<ScreenElement> = emptyList(),
    val footer: MembershipManageFooter? = null,
    @SerialName("cancel_flow") val cancelFlow: MembershipCancelFlow? = null,
    val membership: MembershipState? = null,
)
