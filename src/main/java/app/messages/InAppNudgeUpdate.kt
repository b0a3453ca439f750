/*
 * Holds an in-app nudge's placement tags, template, journey ids, deeplink and text, every field
 * nullable.
 */
package app.messages

data class InAppNudgeUpdate(
    val pageTag: String?,
    val anchorTag: String?,
    val template: String?,
    val journeyId: String?,
    val stepId: String?,
    val deeplink: String?,
    val title: String?,
    val body: String?
)
