/*
 * Draws a row of interaction buttons and then the Rive animations those buttons start. Each
 * button's click is a remembered DispatchingAction. That action shares the interaction, the
 * follow-intent callback, the deep-link map, the activeAnimations list and a counter. The list of
 * active animations is shared state. The buttons' actions and each animation's AlarmStore and
 * DispatchLambda3 callbacks all get the same list, so what they do to it decides which animations
 * are drawn on the next composition. An empty interaction list returns before any state is
 * remembered and draws nothing.
 */
package app.live

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import a30.StringFormatter
import app.teltaza.DispatchingAction
import app.components.ImageHeader
import app.components.RiveResource
import app.components.SparkleFit
import app.components.rememberDebouncedClick
import app.ui.DispatchLambda3
import app.ui.DispatchingFunction
import app.navigation2.Interaction

/**
 * ButtonSize is the size given to each button's modifier, and ItemSpacing is the gap used in the
 * row's arrangement.
 */
const val ButtonSize = 44f

const val ItemSpacing = 16f

@Composable
fun InteractionButton(iconUrl: String, text: String, index: Int, onClick: () -> Unit) {
    val interactionSource1 = remember { i1.x0_2.r() }
    // Clicks are debounced by 120 ms
    val safeOnClick1 = rememberDebouncedClick(120L, onClick)
    ImageHeader(
        iconUrl,
        text,
        h4.t1_2.k(
            l1.w_2.b(
                j3.g.c(r1.m2.p(f3.o_2.b, ButtonSize), z1.h.a),
                interactionSource1,
                null,
                onClick = safeOnClick1
            ),
            "live_interaction_button_$index"
        ),
        null,
        null,
        e4.l_2.b,
        null
    )
}

@Composable
fun InteractionList(interactions: List<Interaction>, modifier: f3.r_2, onDeepLink: Map<String, Any?>, onFollowIntent: (Any?) -> Unit) {
    if (interactions.isEmpty()) return
    // This list is remembered once per composition site and handed to every button action and
    // animation callback below.
    val activeAnimations = remember { d3.u_2<InteractionAnimation>() }
    val animationCounter = remember { StringFormatter.mutableIntState(0) }
    val bottomRight = h4.t1_2.k(modifier, "live_right_interaction")
    Row(modifier = bottomRight, horizontalArrangement = r1.k_2.i(ItemSpacing), verticalAlignment = f3.c_2.r) {
        interactions.forEachIndexed { index, interaction ->
            val icon = interaction.icon.url
            val text = interaction.label
            // The action is rebuilt only when the interaction, the deep-link map or the
            // follow-intent callback changes, so recompositions reuse the same click instance.
            val onClick = remember(interaction, onDeepLink, onFollowIntent) {
                DispatchingAction(interaction, onFollowIntent, activeAnimations, onDeepLink, animationCounter, 2)
            }
            InteractionButton(icon, text, index, onClick)
        }
    }
    // Animations triggered by the buttons are drawn after the row
    for (animation in activeAnimations) {
        // Keying by animation id keeps each animation's remembered callbacks attached to that
        // animation when entries are added or removed before it.
        key(animation.id) {
            val baseModifier = r1.m2.d(f3.o_2.b, 1.0f)
            // Each callback below is remembered against its animation, so a recomposition does not
            // make new ones while the animation stays in the list.
            val onPositioned = remember(animation) { DispatchingFunction(animation, 9) }
            val animationModifier = m3.g0_2.u(baseModifier, onPositioned)
            val resource = animation.resource
            val fit = SparkleFit.FIT_HEIGHT
            // AlarmStore receives the same list and animation for both callbacks and differs only
            // in kind, 0 for onFinish and 1 for onCancel.
            val onFinish = remember(animation) { AlarmStore(activeAnimations, animation, 0) }
            val onCancel = remember(animation) { AlarmStore(activeAnimations, animation, 1) }
            val onEvent = remember(animation) { DispatchLambda3(12, activeAnimations, animation) }
            // The resource is drawn with SparkleFit.FIT_HEIGHT and true for the seventh parameter,
            // and the three remembered callbacks go into the last three positions.
            RiveResource(animationModifier, resource, fit, null, null, null, true, null, null, onFinish, onCancel, onEvent)
        }
    }
}
