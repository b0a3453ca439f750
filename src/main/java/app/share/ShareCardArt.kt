/*
 * Builds two vector images, each a single rectangle filled with one colour. Each is built lazily
 * on first read and then reused.
 */
package app.share

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** Placeholder art of the share card (app.util6.ShareCard): one filled shape each. */
val ShareCardBackground: ImageVector by lazy { plainShape("ShareCardBackground", 360f, 640f, Color(0xFFFFF3E0)) }

val PlayStoreBadge: ImageVector by lazy { plainShape("PlayStoreBadge", 105f, 30f, Color(0xFF000000)) }

/**
 * The dp size equals the viewport size, so one path unit is one dp.
 */
private fun plainShape(name: String, width: Float, height: Float, color: Color): ImageVector =
    ImageVector.Builder(name, width.dp, height.dp, width, height).apply {
        // The path traces the full viewport; for PlayStoreBadge its corners are (0,0), (105,0),
        // (105,30) and (0,30).
        path(fill = SolidColor(color)) { moveTo(0f, 0f); lineTo(width, 0f); lineTo(width, height); lineTo(0f, height); close() }
    }.build()
