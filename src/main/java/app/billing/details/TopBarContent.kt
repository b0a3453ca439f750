/*
 * Renders one of three top-bar pieces as a composable body. As a Function2 over Composer and the
 * changed bitmask, it is invoked the way Compose invokes composable lambdas. The type set at
 * construction selects the branch and fixes what content must be: a Modifier for type 0, a click
 * callback for type 1, and a ComposableLambda otherwise. A mismatched content fails with a
 * ClassCastException at invoke time. The colour and enabled state flow into every branch.
 */
package app.billing.details

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.components.AppComponentsKt
import app.compose3.BottomNavIcon
import app.coroutine.state.CtaUtils
import app.strings.StringResources
import app.text.StringCompat
import app.theme.ChipColors
import org.jetbrains.compose.resources.StringResource

class TopBarContent(
    private val color: Color,
    private val enabled: Boolean,
    private val content: Any,
    flags: Int,
    private val type: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val type = this.type
        val enabled = this.enabled
        val color = this.color
        val content = this.content
        when (type) {
            0 -> {
                val modifier = content as Modifier
                // Fixed flags from updateChangedFlags are forwarded instead of this call's own
                // changed value; the else branch does the same.
                val updatedFlags = updateChangedFlags(385)
                CtaUtils.indicator(color, enabled, modifier, composer, updatedFlags)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val onBack = content as Function0<Unit>
                // The body is skipped via skipToGroupEnd only when the low two bits of changed
                // equal 2 and the composer permits skipping. Otherwise the back icon is emitted
                // again.
                val parametersChanged = (changed and 3) != 2
                if (composer.shouldExecute(parametersChanged, changed and 1)) {
                    val icon = AppContextUtils.backIcon()
                    val stringResource = StringResources.lorviRelConfirmPanditSubtitle
                    val contentDescription = StringCompat.stringResource(
                        StringResources.searchFieldBackContentDesc.value as StringResource,
                        composer,
                    )
                    // The test tag gives UI tests a stable handle on the back button.
                    val taggedModifier = Modifier.padding(20.dp).testTag("search_topbar_back_button")
                    val clickableModifier = AppComponentsKt.debouncedClickable(
                        modifier = taggedModifier,
                        tag = null as String?,
                        enabled = false,
                        onClick = onBack,
                        composer = composer,
                        changed6 = 6,
                        mask0 = 15,
                    )
                    var tint = color
                    // A disabled bar tints the icon with ChipColors.chipBackground in place of the
                    // supplied colour.
                    if (!enabled) {
                        tint = ChipColors.chipBackground
                    }
                    BottomNavIcon.render(icon, contentDescription, clickableModifier, tint, composer, 0, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val bIcon = content as ComposableLambda
                val updatedFlags = updateChangedFlags(385)
                AppComponentsKt.tintedContent(color, enabled, bIcon, composer, updatedFlags)
            }
        }
    }

    /**
     * The secondary constructor fixes type 1, so it always builds the back-button branch with
     * onBack as content.
     */
    constructor(
        enabled: Boolean,
        color: Color,
        onBack: Function0<Unit>,
    ) : this(color, enabled, onBack, 0, 1)
}
