/*
 * Carries an update notice's type, title, body and deeplink, each nullable.
 */
package app.messages

data class InAppUpdateNotice(
    val updateType: String?,
    val title: String?,
    val body: String?,
    val deeplink: String?
)
