/*
 * Serializable pair of an optional icon and title, both defaulting to null.
 */
package app.components

import kotlinx.serialization.Serializable

@Serializable
data class AstroConsultationHighlight(val icon: IconComponent? = null, val title: TitleComponent? = null)
