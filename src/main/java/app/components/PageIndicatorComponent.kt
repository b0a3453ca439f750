package app.components

import kotlinx.serialization.Serializable

/**
 * All six fields are nullable and default to null, so a partial payload still decodes.
 */
@Serializable
data class PageIndicatorComponent(
    val activeColor: ColorComponent? = null,
    val inactiveColor: ColorComponent? = null,
    val activeSize: Int? = null,
    val inactiveSize: Int? = null,
    val gap: Int? = null,
    val style: String? = null,
) {
    companion object
}
