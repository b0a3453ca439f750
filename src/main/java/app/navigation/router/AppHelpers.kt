/*
 * Gathers top-level helpers used by the navigation router. Three vector icons are built on first
 * call and kept in top-level vars; Route helpers produce deep links and custom-scheme URIs, and
 * two predicates check links. Readers pull credentials and contact details from an older
 * SharedPreferences file, using the Context held by Koin's global context; any failure, including
 * Koin not running, becomes a fallback value. The remaining functions split a countdown, build
 * analytics JSON strings, and compose a category tag, a media viewer and a permission dialog. The
 * icon caches are the only mutable state kept outside composition.
 */
@file:JvmName("AppHelpersKt")

package app.navigation.router

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.Lifecycle
import app.preferences.LegacyFlashAuth as LegacyAuthData
import app.preferences.LegacyFlashContact as LegacyContact
import app.preferences.Session as LegacySession
import teltaza.data.StoreTagData
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import app.mandir2.parseHexColor
import image.RemoteImage
import com.fennevia.common.navigation.DeepLinkConfigurator
import com.fennevia.common.navigation.DeeplinkResolver
import com.fennevia.common.navigation.Route
import puja.payload.CountdownUnitPayload as CountdownUnit
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import org.koin.core.context.GlobalContext
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import java.util.Locale
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.ktor.http.Url
import io.ktor.http.encodedPath
import androidx.compose.ui.graphics.vector.PathNode.Close
import androidx.compose.ui.graphics.vector.PathNode.CurveTo
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode.LineTo
import androidx.compose.ui.graphics.vector.PathNode.MoveTo
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.PathNode.VerticalTo
import app.components2.TitleComponent as TextSpec
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material3.Icon
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import app.components.MediaComponent as MediaItem
import app.theme.AppColors
import app.ui.modifier.noRippleClickable
import kotlinx.coroutines.launch
import theme.Palette
import viewer.rememberViewerState
import viewer.viewerTransform
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import org.jetbrains.compose.resources.stringResource
import app.permission.PermissionDialogState
import app.permission.WebPermissionManager as PermissionRequester
import permissionstrings.PermissionStrings

/**
 * Cache for alarmClock(). It is null until the first call builds the vector, and every later call
 * returns the stored instance. Writes happen without locking, so two first calls on different
 * threads can each build a vector, and the one stored last is kept.
 */
var cachedAlarmClock: ImageVector? = null
/**
 * Cache for icHandToggle(), filled on that function's first call and returned unchanged
 * afterwards.
 */
var cachedHandToggle: ImageVector? = null
/**
 * Cache for icPunyaMudra(), filled on that function's first call and returned unchanged
 * afterwards.
 */
var cachedPunyaMudra: ImageVector? = null

/**
 * Returns the cached icon, or builds it from filled paths and caches it. Paths paint in the order
 * they are added, so each one covers those before it. The order is a base circle, an outer ring,
 * two diagonal stripes, an inner disc and its lower-right half, rim shading, the symbol's shadow
 * and four shadow dots, then the symbol and its dots, and finally a white sparkle on top.
 */
fun icPunyaMudra(): ImageVector {
    val cached = cachedPunyaMudra
    if (cached != null) {
        return cached
    }
    // The size in dp equals the viewport in units, so at the default size one path unit is one dp.
    val builder = ImageVector.Builder("IcPunyaMudra", 24.dp, 24.dp, 24.0f, 24.0f)
    val baseFill = SolidColor(Color(4293971200L))
    val basePath = PathBuilder().moveTo(20.485f, 20.485f)
    basePath.curveTo(15.799f, 25.171f, 8.201f, 25.171f, 3.515f, 20.485f)
    basePath.curveTo(1.044f, 18.015f, -0.124f, 14.735f, 0.01f, 11.5f)
    basePath.curveTo(0.045f, 10.65f, 0.171f, 9.804f, 0.385f, 8.976f)
    basePath.curveTo(0.904f, 6.975f, 1.947f, 5.082f, 3.515f, 3.515f)
    basePath.curveTo(8.201f, -1.172f, 15.799f, -1.172f, 20.485f, 3.515f)
    basePath.curveTo(22.053f, 5.082f, 23.096f, 6.975f, 23.614f, 8.976f)
    basePath.curveTo(23.829f, 9.804f, 23.954f, 10.65f, 23.989f, 11.5f)
    basePath.curveTo(24.124f, 14.735f, 22.956f, 18.015f, 20.485f, 20.485f)
    basePath.close()
    builder.addPath(basePath.nodes, fill = baseFill)
    val glowFill = SolidColor(Color(4294958672L))
    val glowNodes = ArrayList<PathNode>(32)
    // Node lists built from PathNode objects and lists taken from PathBuilder.nodes are the same
    // kind of list. Each shape here ends in Close, so each is filled as a closed region.
    glowNodes.add(MoveTo(20.485f, 20.486f))
    glowNodes.add(CurveTo(15.905f, 25.066f, 8.542f, 25.17f, 3.836f, 20.795f))
    glowNodes.add(CurveTo(-0.538f, 16.089f, -0.434f, 8.727f, 4.146f, 4.147f))
    glowNodes.add(CurveTo(8.727f, -0.434f, 16.089f, -0.537f, 20.795f, 3.837f))
    glowNodes.add(CurveTo(25.169f, 8.543f, 25.066f, 15.905f, 20.485f, 20.486f))
    // PathNode.Close is a Kotlin object, so this one reference is reused by every node list below
    // and behaves exactly like adding Close anew.
    val close = Close
    glowNodes.add(close)
    builder.addPath(glowNodes, fill = glowFill)
    val stripeFill = SolidColor(Color(4294963638L))
    val stripeNodes = ArrayList<PathNode>(32)
    stripeNodes.add(MoveTo(3.876f, 20.831f))
    stripeNodes.add(LineTo(20.832f, 3.876f))
    stripeNodes.add(CurveTo(21.408f, 4.502f, 21.918f, 5.189f, 22.352f, 5.926f))
    stripeNodes.add(LineTo(5.926f, 22.351f))
    stripeNodes.add(CurveTo(5.189f, 21.918f, 4.502f, 21.408f, 3.876f, 20.831f))
    stripeNodes.add(close)
    builder.addPath(stripeNodes, fill = stripeFill)
    val secondStripeFill = SolidColor(Color(4294963638L))
    val secondStripeNodes = ArrayList<PathNode>(32)
    secondStripeNodes.add(MoveTo(0.827f, 16.387f))
    secondStripeNodes.add(LineTo(16.387f, 0.827f))
    secondStripeNodes.add(CurveTo(17.489f, 1.26f, 18.511f, 1.851f, 19.426f, 2.573f))
    secondStripeNodes.add(LineTo(2.573f, 19.426f))
    secondStripeNodes.add(CurveTo(1.851f, 18.511f, 1.26f, 17.489f, 0.827f, 16.387f))
    secondStripeNodes.add(close)
    builder.addPath(secondStripeNodes, fill = secondStripeFill)
    val discFill = SolidColor(Color(4294615808L))
    val discPath = PathBuilder().moveTo(2.675f, 12.0f)
    discPath.curveTo(2.675f, 6.85f, 6.85f, 2.675f, 12.0f, 2.675f)
    discPath.curveTo(13.794f, 2.675f, 15.469f, 3.181f, 16.891f, 4.059f)
    discPath.curveTo(17.51f, 4.441f, 18.081f, 4.894f, 18.594f, 5.406f)
    discPath.curveTo(18.97f, 5.783f, 19.315f, 6.192f, 19.623f, 6.628f)
    discPath.curveTo(20.048f, 7.229f, 20.403f, 7.882f, 20.676f, 8.576f)
    discPath.curveTo(21.082f, 9.602f, 21.31f, 10.718f, 21.324f, 11.885f)
    discPath.curveTo(21.325f, 11.923f, 21.325f, 11.961f, 21.325f, 12.0f)
    discPath.curveTo(21.325f, 17.149f, 17.15f, 21.324f, 12.0f, 21.324f)
    discPath.curveTo(11.962f, 21.324f, 11.923f, 21.324f, 11.885f, 21.323f)
    discPath.curveTo(10.718f, 21.309f, 9.603f, 21.081f, 8.577f, 20.676f)
    discPath.curveTo(7.883f, 20.401f, 7.229f, 20.047f, 6.628f, 19.623f)
    discPath.curveTo(6.192f, 19.314f, 5.784f, 18.97f, 5.407f, 18.593f)
    discPath.curveTo(4.895f, 18.081f, 4.442f, 17.51f, 4.059f, 16.89f)
    discPath.curveTo(3.182f, 15.468f, 2.675f, 13.793f, 2.675f, 12.0f)
    discPath.close()
    builder.addPath(discPath.nodes, fill = discFill)
    val halfDiscFill = SolidColor(Color(4294950144L))
    val halfDiscPath = PathBuilder()
    halfDiscPath.moveTo(5.407f, 18.593f)
    halfDiscPath.lineTo(18.594f, 5.406f)
    halfDiscPath.curveTo(18.971f, 5.783f, 19.315f, 6.192f, 19.623f, 6.628f)
    halfDiscPath.curveTo(20.048f, 7.229f, 20.403f, 7.882f, 20.676f, 8.576f)
    halfDiscPath.curveTo(21.082f, 9.602f, 21.31f, 10.718f, 21.324f, 11.885f)
    halfDiscPath.curveTo(21.325f, 11.923f, 21.325f, 11.961f, 21.325f, 12.0f)
    halfDiscPath.curveTo(21.325f, 17.149f, 17.15f, 21.324f, 12.0f, 21.324f)
    halfDiscPath.curveTo(11.962f, 21.324f, 11.923f, 21.324f, 11.885f, 21.323f)
    halfDiscPath.curveTo(10.718f, 21.309f, 9.603f, 21.081f, 8.577f, 20.676f)
    halfDiscPath.curveTo(7.883f, 20.401f, 7.23f, 20.047f, 6.629f, 19.623f)
    halfDiscPath.curveTo(6.192f, 19.314f, 5.784f, 18.97f, 5.407f, 18.593f)
    halfDiscPath.close()
    builder.addPath(halfDiscPath.nodes, fill = halfDiscFill)
    val rimFill = SolidColor(Color(4292305692L))
    val rimNodes = ArrayList<PathNode>(32)
    rimNodes.add(MoveTo(18.593f, 18.594f))
    rimNodes.add(CurveTo(14.952f, 22.235f, 9.047f, 22.235f, 5.406f, 18.594f))
    rimNodes.add(CurveTo(5.281f, 18.469f, 5.16f, 18.341f, 5.044f, 18.211f))
    rimNodes.add(CurveTo(8.705f, 21.487f, 14.332f, 21.365f, 17.848f, 17.849f))
    rimNodes.add(CurveTo(21.365f, 14.333f, 21.486f, 8.706f, 18.21f, 5.045f))
    rimNodes.add(CurveTo(18.341f, 5.161f, 18.468f, 5.282f, 18.593f, 5.407f))
    rimNodes.add(CurveTo(22.235f, 9.048f, 22.235f, 14.953f, 18.593f, 18.594f))
    rimNodes.add(close)
    builder.addPath(rimNodes, fill = rimFill)
    val symbolShadowFill = SolidColor(Color(4292305692L))
    val symbolShadow = PathBuilder()
    // The shadow is the symbol outline shifted 0.84 units right and down. For example, the symbol
    // starts at (12.687, 11.074) and the shadow at (13.527, 11.914). Painted first, it shows only
    // along the symbol's lower and right edges.
    symbolShadow.moveTo(13.527f, 11.914f)
    symbolShadow.verticalLineTo(9.412f)
    symbolShadow.horizontalLineTo(15.735f)
    symbolShadow.curveTo(16.181f, 9.412f, 16.542f, 9.051f, 16.542f, 8.606f)
    symbolShadow.curveTo(16.542f, 8.161f, 16.181f, 7.8f, 15.735f, 7.8f)
    symbolShadow.horizontalLineTo(11.571f)
    symbolShadow.curveTo(11.297f, 7.8f, 11.074f, 8.022f, 11.074f, 8.297f)
    symbolShadow.verticalLineTo(11.914f).horizontalLineTo(9.413f).verticalLineTo(8.625f)
    symbolShadow.curveTo(9.413f, 8.18f, 9.052f, 7.819f, 8.607f, 7.819f)
    symbolShadow.curveTo(8.161f, 7.819f, 7.8f, 8.18f, 7.8f, 8.625f)
    symbolShadow.verticalLineTo(13.007f)
    symbolShadow.curveTo(7.8f, 13.294f, 8.033f, 13.526f, 8.319f, 13.526f)
    symbolShadow.horizontalLineTo(11.914f)
    symbolShadow.verticalLineTo(15.787f)
    symbolShadow.horizontalLineTo(8.625f)
    symbolShadow.curveTo(8.18f, 15.787f, 7.819f, 16.148f, 7.819f, 16.594f)
    symbolShadow.curveTo(7.819f, 17.039f, 8.18f, 17.4f, 8.625f, 17.4f)
    symbolShadow.horizontalLineTo(13.008f)
    symbolShadow.curveTo(13.294f, 17.4f, 13.527f, 17.167f, 13.527f, 16.881f)
    symbolShadow.verticalLineTo(13.526f).horizontalLineTo(15.788f).verticalLineTo(16.575f)
    symbolShadow.curveTo(15.788f, 17.02f, 16.149f, 17.381f, 16.594f, 17.381f)
    symbolShadow.curveTo(17.039f, 17.381f, 17.4f, 17.02f, 17.4f, 16.575f)
    symbolShadow.verticalLineTo(12.411f)
    symbolShadow.curveTo(17.4f, 12.136f, 17.178f, 11.914f, 16.903f, 11.914f)
    symbolShadow.horizontalLineTo(13.527f)
    symbolShadow.close()
    builder.addPath(symbolShadow.nodes, fill = symbolShadowFill)
    val dotShadowTopLeftFill = SolidColor(Color(4292305692L))
    val dotShadowTopLeft = ArrayList<PathNode>(32)
    // Shadow dots are the symbol's dots shifted about 0.48 units right and down, less than the
    // symbol's 0.84. For example, the top-left dot at (9.848, 10.372) becomes (10.327, 10.852).
    dotShadowTopLeft.add(MoveTo(10.327f, 10.852f))
    dotShadowTopLeft.add(CurveTo(10.617f, 10.852f, 10.851f, 10.617f, 10.851f, 10.328f))
    dotShadowTopLeft.add(CurveTo(10.851f, 10.038f, 10.617f, 9.804f, 10.327f, 9.804f))
    dotShadowTopLeft.add(CurveTo(10.038f, 9.804f, 9.803f, 10.038f, 9.803f, 10.328f))
    dotShadowTopLeft.add(CurveTo(9.803f, 10.617f, 10.038f, 10.852f, 10.327f, 10.852f))
    dotShadowTopLeft.add(close)
    builder.addPath(dotShadowTopLeft, fill = dotShadowTopLeftFill)
    val dotShadowBottomLeftFill = SolidColor(Color(4292305692L))
    val dotShadowBottomLeft = ArrayList<PathNode>(32)
    dotShadowBottomLeft.add(MoveTo(10.327f, 14.77f))
    dotShadowBottomLeft.add(CurveTo(10.617f, 14.77f, 10.851f, 14.535f, 10.851f, 14.246f))
    dotShadowBottomLeft.add(CurveTo(10.851f, 13.957f, 10.617f, 13.722f, 10.327f, 13.722f))
    dotShadowBottomLeft.add(CurveTo(10.038f, 13.722f, 9.803f, 13.957f, 9.803f, 14.246f))
    dotShadowBottomLeft.add(CurveTo(9.803f, 14.535f, 10.038f, 14.77f, 10.327f, 14.77f))
    dotShadowBottomLeft.add(close)
    builder.addPath(dotShadowBottomLeft, fill = dotShadowBottomLeftFill)
    val dotShadowTopRightFill = SolidColor(Color(4292305692L))
    val dotShadowTopRight = ArrayList<PathNode>(32)
    dotShadowTopRight.add(MoveTo(14.265f, 10.851f))
    dotShadowTopRight.add(CurveTo(14.555f, 10.851f, 14.79f, 10.616f, 14.79f, 10.327f))
    dotShadowTopRight.add(CurveTo(14.79f, 10.038f, 14.555f, 9.803f, 14.265f, 9.803f))
    dotShadowTopRight.add(CurveTo(13.976f, 9.803f, 13.741f, 10.038f, 13.741f, 10.327f))
    dotShadowTopRight.add(CurveTo(13.741f, 10.616f, 13.976f, 10.851f, 14.265f, 10.851f))
    dotShadowTopRight.add(close)
    builder.addPath(dotShadowTopRight, fill = dotShadowTopRightFill)
    val dotShadowBottomRightFill = SolidColor(Color(4292305692L))
    val dotShadowBottomRight = ArrayList<PathNode>(32)
    dotShadowBottomRight.add(MoveTo(14.265f, 14.77f))
    dotShadowBottomRight.add(CurveTo(14.555f, 14.77f, 14.79f, 14.535f, 14.79f, 14.246f))
    dotShadowBottomRight.add(CurveTo(14.79f, 13.957f, 14.555f, 13.722f, 14.265f, 13.722f))
    dotShadowBottomRight.add(CurveTo(13.976f, 13.722f, 13.741f, 13.957f, 13.741f, 14.246f))
    dotShadowBottomRight.add(CurveTo(13.741f, 14.535f, 13.976f, 14.77f, 14.265f, 14.77f))
    dotShadowBottomRight.add(close)
    builder.addPath(dotShadowBottomRight, fill = dotShadowBottomRightFill)
    val symbolFill = SolidColor(Color(4294963638L))
    val symbol = PathBuilder()
    // The symbol is drawn after its shadow and over the disc layers, in the same color as the
    // stripes.
    symbol.moveTo(12.687f, 11.074f)
    symbol.verticalLineTo(8.573f)
    symbol.horizontalLineTo(15.735f)
    symbol.curveTo(16.181f, 8.573f, 16.542f, 8.212f, 16.542f, 7.766f)
    symbol.curveTo(16.542f, 7.321f, 16.181f, 6.96f, 15.735f, 6.96f)
    symbol.horizontalLineTo(11.571f)
    symbol.curveTo(11.297f, 6.96f, 11.074f, 7.183f, 11.074f, 7.457f)
    symbol.verticalLineTo(11.074f).horizontalLineTo(8.573f).verticalLineTo(7.785f)
    symbol.curveTo(8.573f, 7.34f, 8.212f, 6.979f, 7.766f, 6.979f)
    symbol.curveTo(7.321f, 6.979f, 6.96f, 7.34f, 6.96f, 7.785f)
    symbol.verticalLineTo(12.168f)
    symbol.curveTo(6.96f, 12.454f, 7.193f, 12.686f, 7.479f, 12.686f)
    symbol.horizontalLineTo(11.074f)
    symbol.verticalLineTo(14.948f)
    symbol.horizontalLineTo(7.785f)
    symbol.curveTo(7.34f, 14.948f, 6.979f, 15.309f, 6.979f, 15.754f)
    symbol.curveTo(6.979f, 16.199f, 7.34f, 16.56f, 7.785f, 16.56f)
    symbol.horizontalLineTo(12.168f)
    symbol.curveTo(12.454f, 16.56f, 12.687f, 16.328f, 12.687f, 16.041f)
    symbol.verticalLineTo(12.686f).horizontalLineTo(14.948f).verticalLineTo(15.735f)
    symbol.curveTo(14.948f, 16.18f, 15.309f, 16.541f, 15.754f, 16.541f)
    symbol.curveTo(16.199f, 16.541f, 16.56f, 16.18f, 16.56f, 15.735f)
    symbol.verticalLineTo(11.571f)
    symbol.curveTo(16.56f, 11.297f, 16.338f, 11.074f, 16.063f, 11.074f)
    symbol.horizontalLineTo(12.687f)
    symbol.close()
    builder.addPath(symbol.nodes, fill = symbolFill)
    val dotTopLeftFill = SolidColor(Color(4294963638L))
    val dotTopLeft = ArrayList<PathNode>(32)
    // Each dot is a circle of radius about 0.52, drawn as four quarter curves, and sits inside one
    // quadrant of the symbol.
    dotTopLeft.add(MoveTo(9.848f, 10.372f))
    dotTopLeft.add(CurveTo(10.137f, 10.372f, 10.372f, 10.137f, 10.372f, 9.847f))
    dotTopLeft.add(CurveTo(10.372f, 9.558f, 10.137f, 9.323f, 9.848f, 9.323f))
    dotTopLeft.add(CurveTo(9.558f, 9.323f, 9.323f, 9.558f, 9.323f, 9.847f))
    dotTopLeft.add(CurveTo(9.323f, 10.137f, 9.558f, 10.372f, 9.848f, 10.372f))
    dotTopLeft.add(close)
    builder.addPath(dotTopLeft, fill = dotTopLeftFill)
    val dotBottomLeftFill = SolidColor(Color(4294963638L))
    val dotBottomLeft = ArrayList<PathNode>(32)
    dotBottomLeft.add(MoveTo(9.848f, 14.291f))
    dotBottomLeft.add(CurveTo(10.137f, 14.291f, 10.372f, 14.056f, 10.372f, 13.767f))
    dotBottomLeft.add(CurveTo(10.372f, 13.477f, 10.137f, 13.242f, 9.848f, 13.242f))
    dotBottomLeft.add(CurveTo(9.558f, 13.242f, 9.323f, 13.477f, 9.323f, 13.767f))
    dotBottomLeft.add(CurveTo(9.323f, 14.056f, 9.558f, 14.291f, 9.848f, 14.291f))
    dotBottomLeft.add(close)
    builder.addPath(dotBottomLeft, fill = dotBottomLeftFill)
    val dotTopRightFill = SolidColor(Color(4294963638L))
    val dotTopRight = ArrayList<PathNode>(32)
    dotTopRight.add(MoveTo(13.785f, 10.372f))
    dotTopRight.add(CurveTo(14.074f, 10.372f, 14.309f, 10.137f, 14.309f, 9.847f))
    dotTopRight.add(CurveTo(14.309f, 9.558f, 14.074f, 9.323f, 13.785f, 9.323f))
    dotTopRight.add(CurveTo(13.495f, 9.323f, 13.26f, 9.558f, 13.26f, 9.847f))
    dotTopRight.add(CurveTo(13.26f, 10.137f, 13.495f, 10.372f, 13.785f, 10.372f))
    dotTopRight.add(close)
    builder.addPath(dotTopRight, fill = dotTopRightFill)
    val dotBottomRightFill = SolidColor(Color(4294963638L))
    val dotBottomRight = ArrayList<PathNode>(32)
    dotBottomRight.add(MoveTo(13.785f, 14.291f))
    dotBottomRight.add(CurveTo(14.074f, 14.291f, 14.309f, 14.056f, 14.309f, 13.767f))
    dotBottomRight.add(CurveTo(14.309f, 13.477f, 14.074f, 13.242f, 13.785f, 13.242f))
    dotBottomRight.add(CurveTo(13.495f, 13.242f, 13.26f, 13.477f, 13.26f, 13.767f))
    dotBottomRight.add(CurveTo(13.26f, 14.056f, 13.495f, 14.291f, 13.785f, 14.291f))
    dotBottomRight.add(close)
    builder.addPath(dotBottomRight, fill = dotBottomRightFill)
    val sparkleFill = SolidColor(Color.White)
    val sparkle = PathBuilder()
    // The four-point sparkle runs from y 0.721 to 9.721 and x 0.719 to 9.72, so it is centred near
    // (5.22, 5.22) with tips about 4.5 units out. It is added last so it sits over every other
    // layer.
    sparkle.moveTo(5.219f, 0.721f)
    sparkle.lineTo(5.349f, 2.873f)
    sparkle.curveTo(5.42f, 4.068f, 6.372f, 5.02f, 7.567f, 5.092f)
    sparkle.lineTo(9.72f, 5.221f)
    sparkle.lineTo(7.567f, 5.35f)
    sparkle.curveTo(6.372f, 5.421f, 5.42f, 6.374f, 5.349f, 7.568f)
    sparkle.lineTo(5.219f, 9.721f)
    sparkle.lineTo(5.09f, 7.568f)
    sparkle.curveTo(5.019f, 6.374f, 4.067f, 5.421f, 2.872f, 5.35f)
    sparkle.lineTo(0.719f, 5.221f)
    sparkle.lineTo(2.872f, 5.092f)
    sparkle.curveTo(4.067f, 5.02f, 5.019f, 4.068f, 5.09f, 2.873f)
    sparkle.lineTo(5.219f, 0.721f)
    sparkle.close()
    builder.addPath(sparkle.nodes, fill = sparkleFill)
    val vector = builder.build()
    // The vector is stored before it is returned, so later calls take the early return and never
    // rebuild it.
    cachedPunyaMudra = vector
    return vector
}

/**
 * Gives three deep links for this route, one for each DeepLinkConfigurator variant 0, 1 and 2.
 * Which URI pattern each variant yields is decided inside DeepLinkConfigurator.
 */
fun Route.navigationItems(): List<NavDeepLink> =
    listOf(
        navDeepLink(DeepLinkConfigurator(this, 0)),
        navDeepLink(DeepLinkConfigurator(this, 1)),
        navDeepLink(DeepLinkConfigurator(this, 2))
    )

/**
 * Accepts exactly two shapes of link: the app's custom scheme with host open or app, and https
 * with the one web host checked below. Any other scheme or host gives false, and so does a string
 * that Url cannot parse. For example, the custom scheme with host app passes, and http with the
 * web host fails on the protocol check.
 */
fun isInternalLink(link: String): Boolean {
    // A parse exception is turned into false instead of being thrown to the caller.
    val url = runCatching { Url(link) }.getOrNull() ?: return false
    val host = url.host
    val protocol = url.protocol
    if (protocol.name == "shrineapp" && setOf("open", "app").contains(host)) {
        return true
    }
    if (protocol.name != "https" || host != "shrine.example") {
        return false
    }
    return true
}

/**
 * Null or blank input is false. Otherwise the link is first resolved through DeeplinkResolver, and
 * the resolved form must pass isInternalLink. Its encoded path, with slashes trimmed from both
 * ends, must then equal the reels route with any query template removed. For the custom scheme the
 * host (open or app) is not part of the path, so only the part after the host is compared.
 */
fun isReelsLink(link: String?): Boolean {
    if (link != null && !link.isBlank()) {
        val resolved = DeeplinkResolver.resolveDeeplink(link)
        if (isInternalLink(resolved)) {
            // If the resolved link passes isInternalLink but this second parse fails, the path is
            // null, and null never equals the route.
            val path = runCatching { Url(resolved).encodedPath.trim('/') }.getOrNull()
            return path == Route.REELS.route.substringBefore('?')
        }
    }
    return false
}

/**
 * Reads login data from the older preference file. A session is built only when the access token,
 * refresh token and user id are all non-empty. Its expiry comes from readAccessTokenExpiry, the
 * mobile number defaults to empty, and the remaining Session arguments are fixed (0L, empty
 * strings, false). The guest id is carried in both outcomes. Any exception, including Koin holding
 * no Context, yields an object with neither a session nor a guest id.
 */
fun readLegacyAuth(): LegacyAuthData {
    val result = runCatching {
        // Mode 0 is Context.MODE_PRIVATE. The same file name is read by readLegacyContact.
        val sharedPreferences = (GlobalContext.get()
            .get<Context>(Context::class, null)).getSharedPreferences("mandir_db", 0)
        var guestUserId = sharedPreferences.getString("guestUserId", null)
        // An empty stored guest id is treated the same as a missing one, so callers only need a
        // null check.
        if (guestUserId == null || guestUserId.length <= 0) {
            guestUserId = null
        }
        val accessToken = sharedPreferences.getString("access_token", null) ?: ""
        val refreshToken = sharedPreferences.getString("refresh_token", null) ?: ""
        val userId = sharedPreferences.getString("userId", null) ?: ""
        // If any one of the three values is empty, the result has no session, even when the other
        // two are present.
        if (accessToken.length > 0 && refreshToken.length > 0 && userId.length > 0) {
            val expiry = readAccessTokenExpiry(sharedPreferences)
            val mobileNumber = sharedPreferences.getString("mobileNumber", null) ?: ""
            LegacyAuthData(
                LegacySession(accessToken, refreshToken, expiry, 0L, "", userId, mobileNumber, "", false),
                guestUserId
            )
        } else {
            LegacyAuthData(null, guestUserId)
        }
    }
    val fallback = LegacyAuthData(null, null)
    return result.getOrDefault(fallback)
}

/**
 * Returns a contact only when the stored user id is non-blank after trimming. The mobile number
 * and email are trimmed and default to empty. A blank id, a missing id or any exception gives
 * null.
 */
fun readLegacyContact(): LegacyContact? {
    val result = runCatching {
        val sharedPreferences = (GlobalContext.get()
            .get<Context>(Context::class, null)).getSharedPreferences("mandir_db", 0)
        // Trimming first means an id made only of whitespace counts as absent.
        val userId = sharedPreferences.getString("userId", null)?.trim() ?: ""
        if (userId.length == 0) {
            null
        } else {
            LegacyContact(
                userId,
                sharedPreferences.getString("mobileNumber", null)?.trim() ?: "",
                sharedPreferences.getString("email_unmasked", null)?.trim() ?: ""
            )
        }
    }
    return result.getOrNull()
}

/**
 * Reads the expiry as a Long first. SharedPreferences.getLong throws ClassCastException when the
 * key holds another type, and in that case the value is read again as a string and parsed. A
 * missing key, unparsable text or a second failure all give 0. For example, a stored string
 * "12345" gives 12345L, and "abc" gives 0.
 */
fun readAccessTokenExpiry(preferences: SharedPreferences): Long {
    var result = runCatching { preferences.getLong("access_token_expiry", 0L) }
    if (result.exceptionOrNull() != null) {
        // older builds stored the expiry as a string
        result = runCatching {
            preferences.getString("access_token_expiry", null)?.toLongOrNull() ?: 0L
        }
    }
    return result.getOrDefault(0L)
}

/**
 * Returns this same Url when its host contains none of '/', '?' or '#'. Otherwise it builds a new
 * Url from this one's string form, so such a host is parsed a second time. Ordinary hosts skip the
 * reparse.
 */
fun Url.normalizeDeepLink(): Url {
    val host = this.host
    if (!host.contains('/') && !host.contains("?") && !host.contains("#")) {
        return this
    }
    return Url(toString())
}

/**
 * True while the current lifecycle owner is at least RESUMED. Collecting currentStateFlow as state
 * makes the caller recompose on each lifecycle change, so the result turns false once the owner
 * pauses.
 */
@Composable
fun isResumed(): Boolean {
    val owner = LocalLifecycleOwner.current
    val state = owner.lifecycle.currentStateFlow.collectAsState().value
    return state.isAtLeast(Lifecycle.State.RESUMED)
}

/**
 * Splits totalSeconds into days, hours, minutes and seconds and writes each into the unit whose
 * label names it. Example: 93784 gives 1, 2, 3 and 4, shown as "01", "02", "03", "04". Units keep
 * their label, background and border, and a unit whose value is null stays null.
 */
fun fillCountdownUnits(totalSeconds: Long, units: List<CountdownUnit>): ArrayList<CountdownUnit> {
    // Trace for 93784 seconds: 93784 / 86400 = 1 day. 93784 % 86400 = 7384, and 7384 / 3600 = 2
    // hours. 93784 % 3600 = 184, and 184 / 60 = 3 minutes. 93784 % 60 = 4 seconds. Days are not
    // capped, so 200 days yields 200.
    val days = totalSeconds / 86400
    val hours = totalSeconds % 86400 / 3600
    val minutes = totalSeconds % 3600 / 60
    val seconds = totalSeconds % 60
    val parts = longArrayOf(days, hours, minutes, seconds)
    // With exactly four units, a unit whose label matches nothing takes the part at its own index,
    // so unlabelled units read as days, hours, minutes and seconds in order. With any other count,
    // such a unit keeps its own current number.
    val hasAllUnits = units.size == 4
    val result = ArrayList<CountdownUnit>(units.size)
    var index = 0
    for (unit in units) {
        val nextIndex = index + 1
        var updatedValue: TextSpec? = null
        val label = unit.label
        val value = unit.value
        // Lowercasing with Locale.ROOT keeps matching the same on every device locale. A null
        // label becomes empty and matches nothing.
        val labelText = (label?.text ?: "").lowercase(Locale.ROOT)
        // Conditions are tried top to bottom and the first match wins, so a label containing both
        // "min" and "sec" counts as minutes. Each position also accepts one non-Latin word written
        // as escapes.
        var position: Int? = when {
            labelText.contains("day") || labelText.contains("\u0926\u093f\u0928") -> 0
            labelText.contains("hr") || labelText.contains("hour") || labelText.contains("\u0918\u0902\u091f") -> 1
            labelText.contains("min") || labelText.contains("\u092e\u093f\u0928\u091f") -> 2
            labelText.contains("sec") || labelText.contains("\u0938\u0947\u0915\u0902\u0921") -> 3
            else -> null
        }
        if (position == null) {
            position = if (hasAllUnits) index else null
        }
        // Unit values longer than two digits are kept whole. Example: 123 days gives "123", while
        // 7 gives "07". An unmatched unit whose text is not a number is written as "00".
        val amount = if (position != null) {
            parts[position]
        } else {
            value?.text?.toLongOrNull() ?: 0L
        }
        // A unit with no value keeps a null value. Its computed amount is dropped, and its label
        // is still copied.
        if (value != null) {
            updatedValue = value.copy(text = amount.toString().padStart(2, '0'))
        }
        result.add(unit.copy(value = updatedValue))
        index = nextIndex
    }
    return result
}

/**
 * Null strings are written as JSON null, so track_name, track_id and track_type are always
 * present. play_time is left out entirely when it is null. Keys appear in insertion order:
 * track_name, track_id, play_time when present, then track_type.
 */
fun buildTrackAnalyticsJson(trackName: String?, trackId: String?, trackType: String?, playTime: Long?): String {
    return buildJsonObject {
        put("track_name", trackName)
        put("track_id", trackId)
        if (playTime != null) {
            put("play_time", playTime)
        }
        put("track_type", trackType)
    }.toString()
}

/**
 * Renders a tag row with an optional image followed by text. Colors from the tag data override the
 * parameters: a non-empty gradient wins over any background, tag.bgColor over
 * backgroundColor, and tag.textColor over textColor. A border is drawn only when showBorder is on
 * and the tag has a border color. A tag with visible false composes nothing.
 */
@Composable
fun CategoryTag(
    tag: StoreTagData,
    modifier: Modifier = Modifier,
    shape: Shape,
    backgroundColor: Color = Color(4288091720L),
    textColor: Color = Color.White,
    imageSize: Int,
    arrangement: Arrangement.Horizontal = Arrangement.spacedBy(4.dp),
    spacing: Float = 4f,
    clip: Boolean = false,
    showBorder: Boolean = false,
    borderWidth: Float = 1f
) {
    // An invisible tag returns before any color parsing or modifier work.
    if (!tag.visible) {
        return
    }
    // Each hex string is parsed on its own. A null or empty list falls through to the solid
    // background below.
    val gradient = tag.bgGradient?.map { hex -> parseHexColor(hex) }
    val textColorHex = tag.textColor
    val resolvedTextColor = if (textColorHex != null) parseHexColor(textColorHex) else textColor
    var borderColor: Color? = null
    if (showBorder) {
        val borderHex = tag.borderColor
        if (borderHex != null) {
            borderColor = parseHexColor(borderHex)
        }
    }
    var tagged = modifier.testTag("teltaza_widgets_category_tag")
    // The clip comes before the background, so the image and text inside are also clipped to the
    // shape. Without clip, only the background and the border follow the shape.
    if (clip) {
        tagged = tagged.clip(shape)
    }
    val withBackground = if (gradient != null && !gradient.isEmpty()) {
        // Start (0, infinity) and end (infinity, 0) run the gradient from the bottom-left to the
        // top-right corner. Brush.linearGradient resolves infinite offsets to the bounds of the
        // drawn area.
        tagged.background(
            Brush.linearGradient(gradient, Offset(0f, Float.POSITIVE_INFINITY), Offset(Float.POSITIVE_INFINITY, 0f)),
            shape
        )
    } else {
        val backgroundHex = tag.bgColor
        tagged.background(if (backgroundHex != null) parseHexColor(backgroundHex) else backgroundColor, shape)
    }
    // The border is added after the background, so it is drawn over the background's edge.
    val bordered = if (borderColor != null) withBackground.border(borderWidth.dp, borderColor, shape) else withBackground
    // Padding is applied after the border, so the 8 by 4 dp gap lies inside the border and around
    // the content.
    Row(
        bordered.padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = arrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val imageUrl = tag.iconUrl
        // The image is placed before the text and sized imageSize dp square. The arrangement's
        // spacing separates the two.
        if (imageUrl != null) {
            RemoteImage(imageUrl, Modifier.size(imageSize.dp).testTag("teltaza_category_tag_image"))
        }
        Text(tag.text, Modifier.testTag("teltaza_category_tag_tag"), color = resolvedTextColor)
    }
}

/**
 * Null arguments are written as JSON null, so all three keys are always present, in the order
 * god_name, god_id, task_god_type.
 */
fun buildGodAnalyticsJson(godName: String?, godId: String?, godType: String?): String {
    return buildJsonObject {
        put("god_name", godName)
        put("god_id", godId)
        put("task_god_type", godType)
    }.toString()
}

/**
 * Builds a custom-scheme URI from this route by replacing each {key} with its value, inserted as
 * given with no URL encoding. Query pairs still holding a placeholder are removed, and trailing
 * '?' and '&' are trimmed. A placeholder left in the path throws. Example: "a/{id}?t={t}" with
 * id=5 becomes "a/5?t={t}", then "a/5". Example: "x?a={a}&b={b}" with b=2 becomes "x?a={a}&b=2",
 * then "x&b=2", then "x?b=2".
 */
fun Route.buildUri(vararg params: Pair<String, String>): String {
    var uri = "shrineapp://open/$route"
    for (pair in params) {
        val key = pair.first
        val value = pair.second
        uri = uri.replace("{$key}", value)
    }
    // drop query parameters whose placeholders were not filled
    val stripped = Regex("[&?][^&?=]+=[{][^}]+[}]").replace(uri, "")
    // The '?' index is taken before stripping. When the removed pair began with that '?', the next
    // pair's '&' slides into the same index and is turned back into '?'.
    val queryStart = uri.indexOf('?')
    val cleaned = (if (queryStart >= 0 && stripped.getOrNull(queryStart) == '&') {
        stripped.replaceRange(queryStart, queryStart + 1, "?")
    } else {
        stripped
    }).trimEnd('?', '&')
    // Only the part before '?' is checked, so unfilled query placeholders never cause an
    // exception.
    val path = cleaned.substringBefore("?", cleaned)
    val missing = Regex("[{][^}]+[}]").find(path)
    if (missing != null) {
        throw IllegalArgumentException(
            "buildUri: required path parameter '${missing.value}' was not provided for $name"
        )
    }
    return cleaned
}

/**
 * Builds a 24 by 24 stroked outline once and caches it: two legs, a round face, the hands and two
 * bells. Every path uses the same color, a 1.5-unit width, and round caps and joins. No path sets
 * a fill, so the inside stays transparent.
 */
fun alarmClock(): ImageVector {
    val cached = cachedAlarmClock
    if (cached != null) {
        return cached
    }
    val builder = ImageVector.Builder("AlarmClock", 24.dp, 24.dp, 24.0f, 24.0f)
    val rightLegStroke = SolidColor(Color(4294401570L))
    val rightLeg = ArrayList<PathNode>(32)
    rightLeg.add(MoveTo(20.0f, 20.83f))
    rightLeg.add(LineTo(17.74f, 18.57f))
    builder.addPath(rightLeg, stroke = rightLegStroke, strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round)
    val leftLegStroke = SolidColor(Color(4294401570L))
    val leftLeg = ArrayList<PathNode>(32)
    leftLeg.add(MoveTo(6.26f, 18.57f))
    leftLeg.add(LineTo(4.0f, 20.83f))
    builder.addPath(leftLeg, stroke = leftLegStroke, strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round)
    val faceStroke = SolidColor(Color(4294401570L))
    val face = ArrayList<PathNode>(32)
    // The face is four curves that end back at the start point without Close. The unjoined ends
    // get round caps, which overlap there.
    face.add(MoveTo(8.939f, 5.611f))
    face.add(CurveTo(13.021f, 3.92f, 17.7f, 5.858f, 19.391f, 9.94f))
    face.add(CurveTo(21.082f, 14.022f, 19.143f, 18.701f, 15.062f, 20.391f))
    face.add(CurveTo(10.98f, 22.082f, 6.301f, 20.143f, 4.611f, 16.062f))
    face.add(CurveTo(2.92f, 11.981f, 4.858f, 7.301f, 8.939f, 5.611f))
    builder.addPath(face, stroke = faceStroke, strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round)
    val handsStroke = SolidColor(Color(4294401570L))
    val hands = ArrayList<PathNode>(32)
    // One path draws both hands: a vertical line down from (11.75, 9.432) to y 13.567, then a
    // diagonal to (15.0, 15.549).
    hands.add(MoveTo(11.75f, 9.432f))
    hands.add(VerticalTo(13.567f))
    hands.add(LineTo(15.0f, 15.549f))
    builder.addPath(hands, stroke = handsStroke, strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round)
    val leftBellStroke = SolidColor(Color(4294401570L))
    val leftBell = ArrayList<PathNode>(32)
    leftBell.add(MoveTo(7.514f, 3.101f))
    leftBell.add(CurveTo(6.317f, 2.761f, 4.98f, 3.046f, 4.038f, 3.988f))
    leftBell.add(CurveTo(3.227f, 4.8f, 2.905f, 5.906f, 3.045f, 6.963f))
    builder.addPath(leftBell, stroke = leftBellStroke, strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round)
    val rightBellStroke = SolidColor(Color(4294401570L))
    val rightBell = ArrayList<PathNode>(32)
    rightBell.add(MoveTo(16.499f, 3.101f))
    rightBell.add(CurveTo(17.696f, 2.761f, 19.032f, 3.046f, 19.974f, 3.988f))
    rightBell.add(CurveTo(20.786f, 4.8f, 21.108f, 5.906f, 20.968f, 6.963f))
    builder.addPath(rightBell, stroke = rightBellStroke, strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round)
    val vector = builder.build()
    cachedAlarmClock = vector
    return vector
}

/**
 * Builds a 77 by 78 dp hand once and caches it. The hand is a single closed path, filled and
 * outlined with a stroke about 2.62 units wide, placed inside one group.
 */
fun icHandToggle(): ImageVector {
    val cached = cachedHandToggle
    if (cached != null) {
        return cached
    }
    val builder = ImageVector.Builder("IcHandToggle", 77.dp, 78.dp, 77.0f, 78.0f)
    // The group has no rotation or translation, a scale of 1 and an empty clip path, so it changes
    // nothing visually. clearGroup below ends it, which puts the hand path inside it.
    builder.addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, EmptyPath)
    val handFill = SolidColor(Color(4293975984L))
    val handStroke = SolidColor(Color(4286545791L))
    val hand = PathBuilder().moveTo(11.61f, 7.00195f)
    hand.curveTo(12.6291f, 6.48509f, 13.8085f, 6.41535f, 14.9215f, 6.78906f)
    hand.curveTo(16.1148f, 7.25799f, 17.0263f, 8.0609f, 17.5358f, 9.10254f)
    hand.lineTo(26.0875f, 26.585f)
    hand.lineTo(28.1686f, 30.8398f)
    hand.lineTo(28.5699f, 26.1201f)
    hand.curveTo(28.6955f, 24.6451f, 29.5605f, 23.2699f, 30.9762f, 22.5518f)
    hand.curveTo(33.1067f, 21.4712f, 35.786f, 22.3687f, 36.8629f, 24.5703f)
    hand.lineTo(36.942f, 24.7334f)
    hand.lineTo(39.0231f, 28.9883f)
    hand.lineTo(39.4254f, 24.2686f)
    hand.curveTo(39.5509f, 22.7934f, 40.4149f, 21.4173f, 41.8307f, 20.6992f)
    hand.curveTo(43.9612f, 19.6186f, 46.6405f, 20.5171f, 47.7174f, 22.7188f)
    hand.lineTo(47.7965f, 22.8809f)
    hand.lineTo(49.8785f, 27.1367f)
    hand.lineTo(50.2799f, 22.417f)
    hand.curveTo(50.4054f, 20.9418f, 51.2703f, 19.5658f, 52.6862f, 18.8477f)
    hand.curveTo(54.8166f, 17.7674f, 57.4951f, 18.6657f, 58.5719f, 20.8672f)
    hand.lineTo(58.5817f, 20.8867f)
    hand.lineTo(65.8112f, 35.0557f)
    hand.verticalLineTo(35.0566f)
    hand.curveTo(67.9281f, 39.3845f, 68.2558f, 44.2323f, 66.7594f, 48.7803f)
    hand.curveTo(65.2631f, 53.3275f, 62.1376f, 56.9879f, 57.899f, 59.1377f)
    hand.lineTo(49.8336f, 63.2285f)
    hand.curveTo(44.4391f, 65.9645f, 38.1541f, 66.1069f, 32.6168f, 63.582f)
    hand.lineTo(32.6139f, 63.5801f)
    hand.lineTo(11.903f, 54.2139f)
    hand.curveTo(10.7582f, 53.6585f, 9.80631f, 52.6267f, 9.44983f, 51.4404f)
    hand.curveTo(9.06246f, 50.1513f, 9.17983f, 48.739f, 9.78284f, 47.668f)
    hand.lineTo(9.7887f, 47.6572f)
    hand.curveTo(10.808f, 45.8083f, 13.0661f, 44.9051f, 15.0846f, 45.5938f)
    hand.lineTo(22.86f, 48.2471f)
    hand.curveTo(23.8641f, 48.5896f, 24.6868f, 48.0973f, 25.0944f, 47.6836f)
    hand.curveTo(25.7689f, 46.9988f, 25.7654f, 46.0433f, 25.4196f, 45.3359f)
    hand.lineTo(9.62952f, 13.0537f)
    hand.curveTo(8.5464f, 10.8393f, 9.46581f, 8.08955f, 11.61f, 7.00195f)
    hand.close()
    builder.addPath(hand.nodes, fill = handFill, stroke = handStroke, strokeLineWidth = 2.62098f)
    builder.clearGroup()
    val vector = builder.build()
    cachedHandToggle = vector
    return vector
}

/**
 * Shows mediaItems in a pager with a back button, previous and next arrows, a dot row and a
 * thumbnail strip, all driven by one pagerState. Taps on any control animate the pager. The
 * current page picks the selected dot and thumbnail border, and a page change resets the zoom.
 * Videos show their thumbnail, or their url when it is null, under a play icon; nothing here
 * starts playback.
 */
@Composable
fun ImageViewerScreen(mediaItems: List<MediaItem>, initialIndex: Int, onBack: () -> Unit) {
    // An empty list calls onBack while composing and draws nothing.
    if (mediaItems.isEmpty()) {
        onBack.invoke()
        return
    }
    // An out-of-range start index is clamped. For example, -3 gives 0, and 9 with 5 items gives 4.
    val startPage = initialIndex.coerceIn(0, mediaItems.lastIndex)
    val pagerState = rememberPagerState(startPage) { mediaItems.size }
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val viewerState = rememberViewerState(true)
    viewerState.zoomFlow.collectAsState()
    // The transform state is read below to turn pager swiping off while a gesture is in progress.
    val transforming = viewerState.transformFlow.collectAsState()
    // Holds the page the zoom was last reset for, and it also picks which page gets the zoom
    // modifier. Starting at -1 makes the first effect run, so the opening page becomes synced.
    val lastSyncedPage = remember { mutableIntStateOf(-1) }
    val currentPage = pagerState.currentPage
    // The sync effect is keyed on the current page, so it restarts on every page change: a new
    // page starts unzoomed and the thumbnail row scrolls to it.
    LaunchedEffect(currentPage) {
        if (lastSyncedPage.intValue != currentPage) {
            viewerState.reset()
            listState.animateScrollToItem(currentPage)
            // The marker is set only after the thumbnail scroll has finished, so no page takes
            // zoom gestures until then. If the page changes mid-scroll, the effect is cancelled
            // and restarts for the new page.
            lastSyncedPage.intValue = currentPage
        }
    }
    // The zoom is also reset when this screen leaves composition, or when the viewerState instance
    // changes.
    DisposableEffect(viewerState) { onDispose { viewerState.reset() } }
    Column(
        Modifier.systemBarsPadding().fillMaxSize().background(Palette.background, RectangleShape)
            .testTag("common_image_viewer_screen")
    ) {
        val foreground = Palette.foreground
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 11.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                Modifier.size(32.dp).background(foreground.copy(alpha = 0.1f), CircleShape)
                    .noRippleClickable(onClick = { onBack() })
                    .testTag("common_image_viewer_back_button"),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack, "Back",
                    Modifier.size(24.dp).testTag("common_image_viewer_screen_ic_back"),
                    foreground
                )
            }
        }
        // This is the only weighted child, and weight fills by default, so it takes all height
        // left after the other rows no matter what the 0.65 value is.
        Column(Modifier.fillMaxWidth().weight(0.65f), verticalArrangement = Arrangement.Center) {
            // Composing one page beyond the viewport on each side lets neighbouring images start
            // loading before they scroll in.
            HorizontalPager(
                pagerState,
                Modifier.fillMaxWidth().testTag("common_image_viewer_pager"),
                beyondViewportPageCount = 1,
                // One page per fling; no swiping while a pinch is under way.
                userScrollEnabled = !transforming.value,
                flingBehavior = PagerDefaults.flingBehavior(pagerState, PagerSnapDistance.atMost(1)),
            ) { page ->
                val media = mediaItems[page]
                // Only the synced (current) page takes the zoom gestures; the others stay fitted.
                val zoomModifier = if (page == lastSyncedPage.intValue) Modifier.viewerTransform(viewerState) else Modifier
                // For a video, the thumbnail is shown when present and the url otherwise. The play
                // icon is centred over it by the Box alignment.
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    RemoteImage(
                        if (media.type == "video") media.thumbnail ?: media.url else media.url,
                        zoomModifier.fillMaxWidth().testTag("common_image_viewer_screen_image"),
                        ContentScale.Fit,
                    )
                    if (media.type == "video") {
                        Icon(
                            Icons.Filled.PlayCircle, "Play video",
                            Modifier.size(40.dp).testTag("common_image_viewer_screen_ic_play_circle"),
                            foreground
                        )
                    }
                }
            }
        }
        Box(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
            // The previous arrow exists only past the first page, and the next arrow only before
            // the last page.
            if (pagerState.currentPage > 0) {
                // The lambda reads currentPage when tapped, not when it is built. coerceAtLeast
                // keeps a tap at page 0 on page 0.
                val onPrevious: () -> Unit = remember(pagerState, mediaItems, coroutineScope) {
                    {
                        coroutineScope.launch {
                            pagerState.animateScrollToPage((pagerState.currentPage - 1).coerceAtLeast(0))
                        }
                    }
                }
                Box(
                    Modifier.align(Alignment.CenterStart).size(28.dp)
                        .background(AppColors.Default.overlay, CircleShape)
                        .noRippleClickable(onClick = onPrevious)
                        .testTag("common_image_viewer_prev_button"),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack, "Previous",
                        Modifier.size(28.dp).testTag("common_image_viewer_screen_ic_back_2"),
                        foreground
                    )
                }
            }
            Row(
                Modifier.align(Alignment.Center),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // One dot per item, and only the current page's dot is larger and in the
                // foreground color.
                mediaItems.forEachIndexed { dotIndex, _ ->
                    val selected = dotIndex == pagerState.currentPage
                    val dotColor = if (selected) foreground else AppColors.Default.indicatorInactive
                    // Keyed on dotIndex, so each dot keeps its own remembered lambda that scrolls
                    // to that dot's page.
                    val onDot: () -> Unit = remember(coroutineScope, pagerState, dotIndex) {
                        { coroutineScope.launch { pagerState.animateScrollToPage(dotIndex) } }
                    }
                    Box(
                        Modifier.size(if (selected) 8.dp else 6.dp).background(dotColor, CircleShape)
                            .testTag("common_image_viewer_indicator_dot")
                            .noRippleClickable(onClick = onDot)
                    )
                }
            }
            if (pagerState.currentPage < mediaItems.lastIndex) {
                // coerceAtMost keeps a tap on the last page at the last index rather than going
                // past it.
                val onNext: () -> Unit = remember(pagerState, mediaItems, coroutineScope) {
                    {
                        coroutineScope.launch {
                            pagerState.animateScrollToPage((pagerState.currentPage + 1).coerceAtMost(mediaItems.lastIndex))
                        }
                    }
                }
                Box(
                    Modifier.align(Alignment.CenterEnd).size(28.dp)
                        .background(AppColors.Default.overlay, CircleShape)
                        .noRippleClickable(onClick = onNext)
                        .testTag("common_image_viewer_next_button"),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        Icons.AutoMirrored.Filled.KeyboardArrowRight, "Next",
                        Modifier.size(28.dp).testTag("common_image_viewer_screen_ic_chevron_right"),
                        foreground
                    )
                }
            }
        }
        // listState is shared with the page-change effect above, which scrolls this row to the
        // current page.
        LazyRow(
            Modifier.fillMaxWidth().testTag("common_image_viewer_thumbnail_list"),
            listState,
            PaddingValues(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(mediaItems.size) { pageIndex ->
                val media = mediaItems[pageIndex]
                val isSelected = pageIndex == pagerState.currentPage
                // A null type is treated as an image. The pager's own video check gives the same
                // answer for null.
                val isVideo = (media.type ?: "image") == "video"
                val borderColor = if (isSelected) AppColors.Default.selectedBorder else AppColors.Default.unselectedBorder
                // The selected thumbnail gets a 2 dp border and the others 1 dp. Tapping a
                // thumbnail animates the pager straight to that index.
                Box(
                    Modifier.size(36.dp)
                        .border(if (isSelected) 2.dp else 1.dp, borderColor, RectangleShape)
                        .noRippleClickable(onClick = { coroutineScope.launch { pagerState.animateScrollToPage(pageIndex) } })
                        .testTag("common_image_viewer_thumbnail")
                ) {
                    // Thumbnails use Crop so every image fills the 36 dp square. The pager uses
                    // Fit and shows the whole image.
                    RemoteImage(if (isVideo) media.thumbnail ?: media.url else media.url, Modifier.fillMaxSize().testTag("common_image_viewer_screen_image_2"), ContentScale.Crop)
                    if (isVideo) {
                        // The darkened layer matches the thumbnail's size and holds a smaller play
                        // icon with no content description.
                        Box(
                            Modifier.matchParentSize().background(Palette.overlay.copy(alpha = 0.45f), RectangleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                Icons.Filled.PlayCircle, null,
                                Modifier.size(18.dp).testTag("common_image_viewer_screen_ic_play_circle_2"),
                                Palette.onOverlay
                            )
                        }
                    }
                }
            }
        }
        Spacer(Modifier.height(36.dp))
        Spacer(Modifier.navigationBarsPadding())
    }
}

/**
 * Shows nothing while the dialog state is null. In the rationale state, the message and confirm
 * label come from the "rationale" and "continue" entries; every other state uses "blocked" and
 * "openSettings". A string in the request's texts (permissionStatesFlow) overrides the bundled resource for the same entry.
 */
@Composable
fun PermissionDialog(media: PermissionRequester) {
    val state = media.rationaleState.value ?: return
    val rationale = state == PermissionDialogState.RATIONALE
    val texts = media.permissionStatesFlow.value
    // The title and the "not now" label use the same override rule in every state.
    val title = texts["title"] ?: stringResource(PermissionStrings.title.value)
    val message = texts[if (rationale) "rationale" else "blocked"]
        ?: stringResource(if (rationale) PermissionStrings.rationale.value else PermissionStrings.blocked.value)
    val confirmLabel = texts[if (rationale) "continue" else "openSettings"]
        ?: stringResource(if (rationale) PermissionStrings.continueLabel.value else PermissionStrings.openSettings.value)
    val notNowLabel = texts["notNow"] ?: stringResource(PermissionStrings.notNow.value)
    // Confirming completes the pending status request with true; "not now" and dismissing the
    // dialog complete it with false.
    AlertDialog(
        onDismissRequest = remember(media) { { media.pendingStatusResult?.complete(false); Unit } },
        confirmButton = {
            TextButton(onClick = remember(media) { { media.pendingStatusResult?.complete(true); Unit } }) {
                // The confirm label is the continue text in the rationale state and the
                // open-settings text otherwise. The three button lambdas are remembered per media.
                // A null pendingStatusResult at click time makes a click do nothing.
                Text(confirmLabel)
            }
        },
        dismissButton = {
            TextButton(onClick = remember(media) { { media.pendingStatusResult?.complete(false); Unit } }) {
                Text(notNowLabel)
            }
        },
        title = { Text(title) },
        text = { Text(message) }
    )
}
