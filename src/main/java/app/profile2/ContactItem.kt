/*
 * Holds one contact row's display data, app-user status and invite flag.
 */
package app.profile2

data class ContactItem(
    val name: String,
    val phoneNumber: String,
    val isSmUser: Boolean,
    val profilePicUrl: String? = null,
    val propertiesLine: String? = null,
    val isInvited: Boolean = false
)
