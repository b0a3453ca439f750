/*
 * Fills a BoxWithConstraints with a card that has a shadow, the theme's card background and a
 * LayeredBackground drawn behind it. Inside the card it shows a ProfileHeader, passing along the
 * shared styles and the click callback. The header also receives a LayoutStateUpdater, which holds
 * the widthFraction and offset states.
 */
package app.status

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.theme.LocalAppTheme
import editor.CutoutEditStep
import effects.LayeredBackground
import app.ui6.ProfileInfo
import app.theme.DefaultAppTheme

/**
 * Content of a BoxWithConstraints: a full-width card whose height is the
 * available width divided by [widthFraction].
 */
internal class ResponsiveLayoutContent(
    private val titleStyle: CutoutEditStep,
    private val subtitleStyle: CutoutEditStep,
    private val iconStyle: CutoutEditStep,
    private val widthFraction: MutableState<Float>,
    private val placeholderImage: HeaderImage,
    private val isEnabled: Boolean,
    private val shape: HeaderShape,
    private val colors: ProfileInfo,
    private val offset: MutableState<Float>,
    private val onClick: (Any?) -> Unit
) : @Composable BoxWithConstraintsScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        val availableWidth = scope.maxWidth
        // Reading the state here makes the content recompose whenever widthFraction changes. For
        // example, a maxWidth of 360.dp with a value of 1.5 gives a card 240.dp tall.
        val width = widthFraction.value

        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(availableWidth / width)
                .shadow(4.dp, spotColor = Color.Black.copy(alpha = 0.1f))
                .background((LocalAppTheme.current as DefaultAppTheme).colors.cardBackground, RectangleShape)
                .drawBehind(LayeredBackground(titleStyle, subtitleStyle, iconStyle, 5))
        ) {
            // Keyed on both state objects, so the same updater survives recompositions and is
            // rebuilt only when a different state instance is passed in.
            val onLayoutChange = remember(widthFraction, offset) {
                LayoutStateUpdater(widthFraction, offset, 0)
            }
            ProfileHeader(
                placeholderImage,
                isEnabled,
                shape,
                false,
                colors,
                subtitleStyle,
                iconStyle,
                onLayoutChange,
                onClick
            )
        }
    }
}
