/*
 * Models one serializable menu entry in which only type is required; an absent action_list_items
 * key yields an empty list and the other fields null.
 */
package profile.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MenuItem2(
    val type: String,
    val title: String? = null,
    @SerialName("action_list_items") val actionListItems: List<ActionListItem> = emptyList(),
    @SerialName("share_and_app_version_items") val shareAndAppVersionItems: ShareAndAppVersionItems? = null
) {
    override fun toString(): String =
        "MenuItem(type=$type, title=$title, actionListItems=$actionListItems, shareAndAppVersionItems=$shareAndAppVersionItems)"
}
