/*
 * Serializable popup model holding an optional theme, header texts, body widgets and a footer list
 * that may contain nulls; every field has a default.
 */
package paywall.model

import kotlinx.serialization.Serializable
import app.navigation2.BaseWidget
import app.navigation2.TextComponent
import paywall.model.PopUpTheme as PaywallHeader

@Serializable
data class PaywallPopup(
    val theme: PaywallHeader? = null,
    val header: List<TextComponent> = emptyList(),
    val widgets: List<BaseWidget> = emptyList(),
    val footer: List<BaseWidget?> = emptyList(),
)
