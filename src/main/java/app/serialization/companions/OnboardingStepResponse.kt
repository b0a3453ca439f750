package app.serialization.companions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One tooltip of the mandir onboarding tour: its title (HTML, parsed for display) and the button
 * that moves the tour on.
 */
@Serializable
data class OnboardingStepResponse(
    val title: String = "",
    val cta: Cta = Cta(),
) {
    /**
     * The tooltip's button: its text and an optional icon key shown after or before it. A trailing
     * icon wins when both are set.
     */
    @Serializable
    data class Cta(
        val text: String? = null,
        @SerialName("leading_icon")
        val leadingIcon: String? = null,
        @SerialName("trailing_icon")
        val trailingIcon: String? = null,
    )
}
