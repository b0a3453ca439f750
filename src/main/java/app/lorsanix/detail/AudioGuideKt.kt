/*
 * Draws a round audio guide control: an accent-coloured progress ring, a cropped cover image under
 * a dark overlay, a face picked by the controller's ordinal, and a small X button at the top-right
 * corner. AudioGuideContent puts the other functions together. Taps on the circle go to onToggle
 * and taps on the X go to onClose. Progress comes in as a lambda and is read only while the ring
 * is drawn. The face ordinal chooses either the narrator image or a white vector path that
 * DrawIcon draws.
 */
package app.lorsanix.detail

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import app.lanvomex.model.AudioGuidePayload
import app.ui.components.NetworkImage
import app.ui.theme.CardBackground
import app.ui.theme.resolveAccentColor

val GuideSize = 64.dp

val FaceSize = 56.9.dp

val CloseButtonSize = 14.2.dp

val IconSize = 32.dp

val NarratorImageSize = 50.dp

val DefaultAccent = Color(0xFFCF6C09)

val ColorDivider = Color(0xFFFCCF9A)

val FaceOverlay = Color(0xFF1C1B1B).copy(alpha = 0.3f)

val ColorSecondary = Color(0xFF9CA3AF)

val ShadowColor = Color.Black.copy(alpha = 0.4f)

@Composable
fun AudioGuideContent(
    payload: AudioGuidePayload,
    face: DorreTroController,
    progress: () -> Float,
    onToggle: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier,
) {
    // The payload's accent is resolved against DefaultAccent, and the result colours only the
    // progress ring.
    val accent = resolveAccentColor(DefaultAccent, payload.accent)
    Box(modifier = modifier.size(GuideSize).testTag("lanvomex_month_components_audio_guide")) {
        // The shadow is applied before the clip so it is not cut off by the circle. Tapping has no
        // ripple (indication = null), and screen readers hear face.name as the state.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .dropShadow(
                    CircleShape,
                    Shadow(radius = 21.3.dp, color = ShadowColor, offset = DpOffset(0.dp, 3.6.dp)),
                )
                .clip(CircleShape)
                .background(CardBackground, RectangleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    role = Role.Button,
                    onClick = onToggle,
                )
                .semantics { stateDescription = face.name }
                .testTag("lanvomex_month_components_audio_guide_toggle"),
        ) {
            // The ring is drawn first and fills the whole 64dp circle. The 56.9dp face box then
            // covers its centre, leaving about 3.55dp on each side, so the 2dp stroke stays
            // visible.
            ProgressRing(accent, progress)
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(FaceSize)
                    .clip(CircleShape)
                    .border(1.dp, ColorDivider, CircleShape),
            ) {
                NetworkImage(
                    url = payload.coverImage?.url,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
                // The 30% dark layer sits between the cover image and the face, so the white glyph
                // stands out.
                Box(modifier = Modifier.fillMaxSize().background(FaceOverlay, RectangleShape))
                AudioGuideFace(face, payload.narratorImage?.url, Modifier.align(Alignment.Center))
            }
        }
        // The button is placed in the outer box, outside the clipped circle, so it sits over the
        // circle's edge without being clipped.
        CloseButton(onClose, Modifier.align(Alignment.TopEnd))
    }
}

@Composable
fun CloseButton(onClose: () -> Unit, modifier: Modifier) {
    Box(
        modifier = modifier
            .size(CloseButtonSize)
            .clip(CircleShape)
            .background(CardBackground, RectangleShape)
            .clickable(role = Role.Button, onClick = onClose)
            .semantics { contentDescription = "Close" }
            .testTag("lanvomex_month_components_audio_guide_close"),
        contentAlignment = Alignment.Center,
    ) {
        // The 14.2dp button minus 4.4dp padding on each side leaves a 5.4dp square for the two
        // crossing lines.
        Canvas(modifier = Modifier.padding(4.4.dp).fillMaxSize()) {
            val stroke = 1.2.dp.toPx()
            drawLine(ColorSecondary, Offset.Zero, Offset(size.width, size.height), stroke, StrokeCap.Round)
            drawLine(ColorSecondary, Offset(size.width, 0f), Offset(0f, size.height), stroke, StrokeCap.Round)
        }
    }
}

@Composable
fun AudioGuideFace(face: DorreTroController, narratorImage: String?, modifier: Modifier) {
    // Ordinal 0 shows the narrator photo; the other faces draw a vector glyph.
    when (face.ordinal) {
        0 -> {
            // A blank URL counts as missing, and then face 0 draws nothing.
            val url = narratorImage?.takeUnless { it.isBlank() }
            if (url != null) {
                NetworkImage(
                    url = url,
                    contentDescription = null,
                    modifier = modifier.size(NarratorImageSize),
                )
            }
        }
        // A right-pointing triangle, 16.91 wide and 19.13 tall. It is shifted right by 0.45 dp.
        2 -> DrawIcon(modifier, 16.91f, 19.13f, 0.45f, hollowCenter = { path ->
            path.moveTo(0f, 0f)
            path.lineTo(16.91f, 9.565f)
            path.lineTo(0f, 19.13f)
            path.close()
        })
        // Two 6-wide bars with a 6-wide gap between them, filling an 18 by 18 box.
        1 -> DrawIcon(modifier, 18f, 18f, hollowCenter = { path ->
            path.addRect(Rect(0f, 0f, 6f, 18f))
            path.addRect(Rect(12f, 0f, 18f, 18f))
        })
        else -> throw NoWhenBranchMatchedException()
    }
}

@Composable
fun DrawIcon(
    modifier: Modifier,
    size: Float,
    ring: Float,
    glow: Float = 0f,
    hollowCenter: (Path) -> Unit,
) {
    // The path is built once for each call site. A different hollowCenter passed on recomposition
    // does not rebuild it.
    val path = remember { Path().also(hollowCenter) }
    Canvas(modifier = modifier.size(IconSize)) {
        // The path is built in dp units and centred inside the canvas.
        val dpScale = density
        // size is the path width and ring is its height, both in dp. Example: at density 2 the
        // canvas is 64px, so left = (64 − 33.82)/2 + 0.9 = 15.99 and top = (64 − 38.26)/2 = 12.87.
        translate(
            left = (this.size.width - size * dpScale) / 2f + glow * dpScale,
            top = (this.size.height - ring * dpScale) / 2f,
        ) {
            scale(scale = dpScale, pivot = Offset.Zero) {
                drawPath(path = path, color = Color.White)
            }
        }
    }
}

@Composable
fun ProgressRing(color: Color, progress: () -> Float) {
    Canvas(modifier = Modifier.fillMaxSize()) {
        val stroke = 2.dp.toPx()
        // Starts at 12 o'clock and sweeps clockwise. A progress of 0.25 gives 90°. The arc is
        // inset by half the stroke so the stroke stays inside the canvas; for example, 64px with a
        // 2px stroke draws a 62px circle starting at (1,1).
        drawArc(
            color = color,
            startAngle = -90f,
            sweepAngle = 360f * progress(),
            useCenter = false,
            topLeft = Offset(stroke / 2f, stroke / 2f),
            size = Size(size.width - stroke, size.height - stroke),
            style = Stroke(width = stroke, cap = StrokeCap.Round),
        )
    }
}
