/*
 * A section header model whose only field, an optional title, decodes to null when it is absent.
 */
package app.ralmeto.model

import app.components.TitleComponent
import kotlinx.serialization.Serializable

@Serializable
data class HomeCollectionSectionHeader(
    val title: TitleComponent? = null
) {
    companion object
}
