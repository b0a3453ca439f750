/*
 * Draws a reel transition screen and its gradient continue button. renderTransitionScreen lays out
 * a back button, a title, an optional subtitle, an optional Rive animation and the button. For
 * premium users it animates progress from 0 to 1 over currentIndex milliseconds and then calls
 * onContinue. renderTitle receives that progress as the fraction of its width covered by a dark
 * shade, so the shade sweeps across the button during the countdown.
 */
package app.reels.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.ReelBackButton
import app.components.RiveResource as RiveUrl
import app.components.SparkleFit
import components.SystemBarsEffect
import app.components.debouncedClickable
import app.components.fontStyleOrDefault
import org.jetbrains.compose.resources.stringResource
import app.reels.ReelContinueCtaLabel as ReelCtaTheme
import app.reels.ReelCollectionTransition as ReelPageState
import app.reels.ReelTransitionScreenTheme
import app.strings.Res
import app.strings.reelsTransitionTitle
import app.theme.ButtonColors
import app.theme.OpacityColors
import app.theme.LocalAppTheme
import text.StyledText
import app.mandir2.parseHexColor

object TransitionScreens {
    /**
     * A corner shape with a 12 percent radius, used to clip the continue button.
     */
    val contentPadding = RoundedCornerShape(12)

    /**
     * Fallback button colors for when the theme gives no usable colors. There are two entries, so
     * the fallback is always a gradient.
     */
    val gradientColors = listOf(
        Color(0xFFF97E4E),
        Color(0xFFF75E22)
    )

    /**
     * A dark shade at 20 percent opacity, drawn over the progressed part of the button.
     */
    val shadowColor = Color(0xFF1C1B1B).copy(alpha = 0.2f)

    /**
     * Gradient call-to-action button; a shade covers [alpha] of its width from the start edge.
     */
    @Composable
    fun renderTitle(
        theme: ReelCtaTheme?,
        alpha: Float,
        onBack: () -> Unit,
        modifier: Modifier
    ){
        
        // Hex strings that parse to Color.Unspecified are dropped. If none are left, the default
        // pair is used, so the list is never empty when first() is called below.
        val gradientColors = (theme?.bgColor?.colors ?: emptyList()).map { hex ->
            parseHexColor(hex)
        }.filter { it != Color.Unspecified }.ifEmpty { TransitionScreens.gradientColors }

        // Two or more colors give a gradient: horizontal only when gradientType is exactly
        // "horizontal", vertical otherwise. A single color becomes a solid fill.
        val brush = if (gradientColors.size >= 2) 
            if(theme?.bgColor?.gradientType == "horizontal") Brush.horizontalGradient(gradientColors) else Brush.verticalGradient(gradientColors)
            else SolidColor(gradientColors.first())

        // The clip is applied before the background so the fill follows the rounded corners. The
        // whole 56 dp bar is the click target for onBack.
        Box(
            modifier = (
                modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .clip(contentPadding)
                    .background(brush)).debouncedClickable(
                onClick = onBack
            ),
            contentAlignment = Alignment.Center
        ) {
            // The shade covers the alpha fraction of the width from the start edge. For example,
            // alpha 0.25 on a 320 dp bar shades 80 dp, and alpha 0 gives it no width.
            Box(
                Modifier
                    .align(Alignment.CenterStart)
                    .fillMaxWidth(alpha)
                    .fillMaxHeight()
                    .background(shadowColor, RectangleShape)
            )

            val title = theme?.text ?: ""
            if (title.isNotBlank()) {
                val fontStyle = fontStyleOrDefault(theme?.style) { it.font16SemiBold }
                // The label is drawn only when non-blank and is limited to one line. A parsed
                // color equal to Color.Unspecified is replaced with opaque white.
                val color = parseHexColor(theme?.fgColor)
                StyledText(
                    text = title,
                    style = fontStyle,
                    color = if (color == Color.Unspecified) OpacityColors.opaqueWhite else color,
                    maxLines = 1
                )
            }
        }
    }

    /**
     * Shared transition screen renderer for reels.
     * Dynamically loads Rive animation and texts from the transition object.
     */
    @Composable
    fun renderTransitionScreen(
        transition: ReelPageState,
        theme: ReelTransitionScreenTheme,
        currentIndex: Long,
        isPremium: Boolean,
        onContinue: () -> Unit,
        onBack: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        SystemBarsEffect(true)
        // The countdown coroutine keeps running across recompositions, so it calls the latest
        // onContinue through this state rather than the one captured at launch.
        val currentOnContinue by rememberUpdatedState(onContinue)
        // This is keyed on transition, so a new transition starts from 0. A change to currentIndex
        // or isPremium alone restarts the effect below from the current value instead.
        val progress = remember(transition) { Animatable(0f) }

        LaunchedEffect(transition, currentIndex, isPremium) {
            if (isPremium) {
                // currentIndex is the tween duration in milliseconds; for example, 3000 fills the
                // shade linearly over 3 seconds. When isPremium is false nothing runs, progress
                // stays 0, and the button waits for a tap.
                progress.animateTo(1f, tween(currentIndex.toInt(), easing = LinearEasing))
                // This is reached only if the animation finishes. If a key changes first, the
                // coroutine is cancelled and onContinue is not called.
                currentOnContinue()
            }
        }

        val colors = LocalAppTheme.current.colors

        Column(
            modifier = modifier
                .fillMaxSize()
                .background(Brush.verticalGradient(listOf(colors.backgroundSecondary, colors.background)))
                .statusBarsPadding()
                .displayCutoutPadding()
        ) {
            Box(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                ReelBackButton(onBack, backButtonIcon)
            }

            // Only this lower area is inset for the navigation bar; the back button row above it
            // is not.
            Box(
                modifier = Modifier.navigationBarsPadding().fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier.padding(top = 10.dp, bottom = 22.dp),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Column(
                        modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The title text comes from a string resource, not from the transition.
                        // The subtitle below is drawn only when the transition has a non-blank
                        // one, in 60 percent white and up to 3 lines.
                        renderReelText(
                            stringResource(Res.string.reelsTransitionTitle),
                            theme.title,
                            { it.titleLarge },
                            ButtonColors.buttonPrimary,
                            2,
                            textAlign = TextAlign.Center
                        )

                        // Subtitle
                        transition.subtitle?.takeIf { it.isNotBlank() }?.let { subtitle ->
                            renderReelText(
                                subtitle,
                                theme.subtitle,
                                { it.bodyMedium },
                                OpacityColors.opaqueWhite.copy(alpha = 0.6f),
                                3,
                                textAlign = TextAlign.Center
                            )
                        }
                    }

                    // Rive animation
                    Box(Modifier.weight(1f).clipToBounds()) {
                        // weight(1f) gives the Rive box the height left in the column, and the box
                        // is clipped to it. Without a non-blank riveUrl the box stays empty. The
                        // button below reads progress.value, so it recomposes on every animation
                        // frame.
                        transition.riveUrl?.takeIf { it.isNotBlank() }?.let { riveUrl ->
                            RiveUrl(
                                Modifier.fillMaxSize(),
                                riveUrl,
                                SparkleFit.CONTAIN,
                                null,
                                "State Machine 1",
                                null,
                                false,
                                "ViewModel1"
                            )
                        }
                    }

                    // Continue button
                    renderTitle(
                        theme = theme.continueCta?.label,
                        alpha = progress.value,
                        onBack = onContinue,
                        modifier = Modifier
                            .padding(horizontal = 24.dp, vertical = 16.dp)
                    )
                }
            }
        }
    }
}
