package app.modifier

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/** A click without ripple, reported through the caller's [interactionSource]. */
fun Modifier.clickableWithInteraction(
    interactionSource: MutableInteractionSource,
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier = clickable(interactionSource = interactionSource, indication = null, enabled = enabled, onClick = onClick)
