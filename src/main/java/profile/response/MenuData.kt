package profile.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The profile menu screen: the login prompt or the signed-in header, the menu sections, the
 * membership card and the footer. Every field may be absent.
 */
@Serializable
data class MenuData(
    @SerialName("menu_login") val menuLogin: MenuLogin? = null,
    @SerialName("menu_logged_in_header") val menuLoggedInHeader: MenuLoggedInHeader? = null,
    @SerialName("menu_footer") val menuFooter: MenuFooter? = null,
    @SerialName("menu_items") val menuItems: List<MenuItem2> = emptyList(),
    @SerialName("membership") val membership: MenuMembership? = null,
) {
    /** The same menu with [header] as its signed-in header. */
    fun copyWithLoggedInHeader(header: MenuLoggedInHeader?): MenuData = copy(menuLoggedInHeader = header)
}
