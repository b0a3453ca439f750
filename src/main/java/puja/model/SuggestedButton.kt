/*
 * Serializable button description. Every part (title, icon, background colour under the key
 * bg_color, border and call-to-action) is optional and defaults to null.
 */
package puja.model

import kotlinx.serialization.SerialName
import app.components2.CtaComponent
import app.components2.IconComponent
import serialization.*
import kotlinx.serialization.Serializable

@Serializable
data class SuggestedButton(
    val title: SuggestedText? = null,
    val icon: IconComponent? = null,
    @SerialName("bg_color") val bgColor: SuggestedColor? = null,
    val border: SuggestedStroke? = null,
    val cta: CtaComponent? = null,
) {
    public companion object {
    }
}
