package app.navigation.router

import analytics.mandir.DorreTroAnalyticsDetails
import app.dorretro.DorreTroPlaybackContext
import app.dorretro.StartMode
import app.dorretro.TaskStage
import mandir.network.response.MandirTodaysTaskItem
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.StrictMode
import android.os.Trace
import android.widget.EdgeEffect
import androidx.lifecycle.Lifecycle
import app.preferences.LegacyFlashAuth as LegacyAuthData
import app.preferences.LegacyFlashContact as LegacyContact
import app.preferences.Session as LegacySession
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.autofill.contentHints
import capture.LowEndDevicesConfig
import capture.ScreenRule
import capture.UrlPatternType
import capture.UrlRule
import teltaza.data.StoreTagData
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.RectangleShape
import app.components.MediaComponent as MediaItem
import app.ui.modifier.noRippleClickable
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
import org.koin.core.context.GlobalContext as DiContainer
import coil3.size.Dimension
import coil3.size.Size as DimensionPair
import kotlinx.coroutines.launch
import effects.PagerSyncEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import grid.GridMeasureResult
import grid.MeasuredItem
import io.ktor.client.call.HttpClientCall as HttpCall
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.readRemaining
import kotlinx.io.readByteArray
import impressions.ImpressionModifierFactory
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.math.RoundingMode
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Comparator
import java.util.Locale
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import jsonutil.JsonArrays
import androidx.compose.foundation.layout.PaddingValues
import lazyparts.LineIndexLambda
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.Composable
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.parser.sequentialparsers.LocalParsingResult
import org.intellij.markdown.parser.sequentialparsers.SequentialParser.Node as SequentialNode
import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import masking.MaskingLevel
import masking.MaskingMode
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.text.style.TextOverflow
import androidx.media3.common.util.Util as MediaUtil
import offers.Offer
import org.json.JSONException
import org.json.JSONObject
import pager.PageSnap
import org.intellij.markdown.parser.sequentialparsers.impl.LinkParserUtil as ParseUtils
import androidx.compose.ui.graphics.vector.PathBuilder
import app.permission.PermissionDialogState
import app.permission.WebPermissionManager as PermissionRequester
import permissionstrings.PermissionStrings
import platform.InspectorInfo
import replay.ImageCompressionConfig
import replay.NetworkConfig
import org.intellij.markdown.parser.sequentialparsers.TokensCache.Iterator as TokenIterator
import androidx.room.PooledConnection
import screens.ScreenCaptureConfig
import sdkconfig.SdkConfig
import selection.AdjustedAnchorProvider
import selection.AnchorInfo
import androidx.compose.foundation.text.selection.BoundaryFunction
import androidx.compose.foundation.text.selection.CrossStatus
import selection.Selection
import selection.ThumbnailRowContent
import androidx.compose.foundation.text.selection.SelectionLayout
import shared.WebViewCaptureConfig
import org.jetbrains.compose.resources.stringResource
import androidx.compose.ui.text.TextLayoutResult
import app.theme.AppColors
import theme.Palette
import app.media.ImageFormat
import mandir.network.response.MandirTaskStreakResponse
import ui.typography.LocalTypography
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
import viewer.rememberViewerState
import viewerlambdas.DisposeViewerLambda
import viewerlambdas.PageContentLambda
import app.components2.TitleComponent as TextSpec

/**
 * traceTagApp holds a real value only after isTraceEnabled's first successful lookup, and it is
 * read only once isTagEnabledMethod is non-null.
 */
var traceTagApp: Long = 0L
var isTagEnabledMethod: Method? = null
var extraTraceMethod: Method? = null
var spareTraceMethod: Method? = null
var cachedAlarmClock: ImageVector? = null
var cachedHandToggle: ImageVector? = null
var cachedPunyaMudra: ImageVector? = null

/**
 * Built on the first call and kept in cachedPunyaMudra; later calls return that same instance.
 * Paths are drawn in the order added, so each one covers those before it.
 */
fun icPunyaMudra(): ImageVector {
    val cached = cachedPunyaMudra
    if (cached != null) {
        return cached
    }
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
    glowNodes.add(MoveTo(20.485f, 20.486f))
    glowNodes.add(CurveTo(15.905f, 25.066f, 8.542f, 25.17f, 3.836f, 20.795f))
    glowNodes.add(CurveTo(-0.538f, 16.089f, -0.434f, 8.727f, 4.146f, 4.147f))
    glowNodes.add(CurveTo(8.727f, -0.434f, 16.089f, -0.537f, 20.795f, 3.837f))
    glowNodes.add(CurveTo(25.169f, 8.543f, 25.066f, 15.905f, 20.485f, 20.486f))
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
    // This shadow repeats the symbol drawn later, shifted 0.84 on both axes (13.527 here against
    // 12.687), and comes first so the symbol covers it.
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
    // The dot shadows sit about 0.48 right of and below their dots, for example 10.327 against
    // 9.848.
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
    cachedPunyaMudra = vector
    return vector
}

fun Route.navigationItems(): List<NavDeepLink> =
    listOf(
        navDeepLink(DeepLinkConfigurator(this, 0)),
        navDeepLink(DeepLinkConfigurator(this, 1)),
        navDeepLink(DeepLinkConfigurator(this, 2))
    )

/**
 * Creates an empty, uniquely named file in the cache directory and returns it, such as
 * ".font1234-56-0". Returns null when there is no cache directory or all 100 suffixes are taken or
 * fail. The process and thread ids in the name keep concurrent callers on different names.
 * Deleting the file is left to the caller.
 */
fun createTempFontFile(context: Context): File? {
    val cacheDir = context.cacheDir ?: return null
    val prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-"
    for (attempt in 0 until 100) {
        val file = File(cacheDir, prefix + attempt)
        try {
            // createNewFile returns false for a name that already exists, and the loop then tries
            // the next suffix; an IOException does the same.
            if (file.createNewFile()) {
                return file
            }
        } catch (e: IOException) {
        }
    }
    return null
}

/**
 * The offsets index the whole file text, so the full text must be passed, not a slice; the end
 * offset is exclusive.
 */
fun ASTNode.getTextInNode(allFileText: CharSequence): CharSequence =
    allFileText.subSequence(startOffset, endOffset)

/**
 * Keeps the receiver's order and duplicates. Each receiver item is kept once when any item of
 * other compares equal to it. Example: ["a", "A", "b"] against ["a"] with a case-insensitive
 * comparator gives ["a", "A"]. Costs size × other.size comparisons.
 */
fun Array<String>.intersect(other: Array<String>, comparator: Comparator<String>): Array<String> {
    val result = ArrayList<String>()
    for (item in this) {
        for (candidate in other) {
            if (comparator.compare(item, candidate) == 0) {
                result.add(item)
                break
            }
        }
    }
    return result.toTypedArray()
}

/**
 * Reports whether app-tag tracing is on. From API 29 the check is delegated. Below that,
 * TRACE_TAG_APP and isTagEnabled are reached by reflection and looked up once.
 */
fun isTraceEnabled(): Boolean {
    if (Build.VERSION.SDK_INT >= 29) {
        return Trace.isEnabled()
    }
    try {
        // The field is read before the method is stored, so a non-null method always comes with
        // its tag value. If the field lookup throws, the method stays null and the lookup runs
        // again on the next call.
        if (isTagEnabledMethod == null) {
            traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
            isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
        }
        val method = requireNotNull(isTagEnabledMethod)
        return method.invoke(null, traceTagApp) as Boolean
    } catch (e: Exception) {
        // A failure inside the invoked method is rethrown: as is when it is a RuntimeException,
        // wrapped otherwise. Lookup failures such as a missing field or method only mean false.
        if (e is InvocationTargetException) {
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            throw RuntimeException(cause)
        }
        // A null or non-Boolean result also lands here through the failed cast and reports false.
        return false
    }
}

/**
 * Accepts two forms only: the app's own scheme with host "open" or "app", and https on the single
 * web host. Unparseable links return false. Scheme and host compare exactly.
 */
fun isInternalLink(link: String): Boolean {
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
 * The link is resolved before the check. Only its path is compared, with leading and trailing
 * slashes removed, against the reels route up to any "?"; "/a/b/" becomes "a/b". A null or blank
 * link returns false.
 */
fun isReelsLink(link: String?): Boolean {
    if (link != null && !link.isBlank()) {
        val resolved = DeeplinkResolver.resolveDeeplink(link)
        if (isInternalLink(resolved)) {
            val path = runCatching { Url(resolved).encodedPath.trim('/') }.getOrNull()
            return path == Route.REELS.route.substringBefore('?')
        }
    }
    return false
}

/**
 * Maps the whole file read-only from offset 0. The mapping stays usable after use closes the
 * stream and descriptor, which FileChannel.map allows. Returns null when no descriptor is returned
 * or an IOException occurs, a missing file included; other exceptions propagate.
 */
fun mapFileReadOnly(context: Context, uri: Uri): MappedByteBuffer? {
    val contentResolver = context.contentResolver
    try {
        val descriptor = contentResolver.openFileDescriptor(uri, "r", null) ?: return null
        descriptor.use {
            FileInputStream(it.fileDescriptor).use { stream ->
                val channel = stream.channel
                val size = channel.size()
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
            }
        }
    } catch (e: IOException) {
        return null
    }
}

// Bit 1 of the mask selects a 1000 ms impression delay, otherwise no delay.
fun Modifier.onImpression(onImpression: Function0<*>, mask: Int): Modifier {
    val delayMillis = if ((mask and 2) != 0) 1000L else 0L
    val factory = ImpressionModifierFactory(onImpression, delayMillis, 1)
    return ComposedModifier.composed(this, InspectorInfo.NoInspectorInfo, factory)
}

/**
 * Before API 31, onPull returns nothing, so the whole delta is reported as consumed.
 */
fun onPullDistanceCompat(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
    if (Build.VERSION.SDK_INT >= 31) {
        return effect.onPullDistance(deltaDistance, displacement)
    }
    effect.onPull(deltaDistance, displacement)
    return deltaDistance
}

/**
 * Parses a reference link at the iterator. The full form is tried first: link text, then a label,
 * with at most one whitespace token between. If either part fails, the short form is parsed from
 * the same start, taking an optional "[]" after the label. Returns null when neither form matches.
 */
fun parseReferenceLink(iterator: TokenIterator): LocalParsingResult? {
    val startIndex = iterator.index
    val linkText = ParseUtils.parseLinkText(iterator)
    val fullLink: LocalParsingResult?
    if (linkText != null) {
        // The text result stops on its own last token, so advance() moves past it before the label
        // is parsed.
        val next = linkText.iteratorPosition.advance()
        val label = ParseUtils.parseLinkLabel(
            if (next.type == MarkdownTokenTypes.WHITE_SPACE) next.advance() else next
        )
        if (label != null) {
            val position = label.iteratorPosition
            // Label nodes come first, then text nodes, and the link node spanning both goes last.
            val nodes = label.parsedNodes + linkText.parsedNodes
            // The +1 puts the range end one past the label's last token; a link over tokens 3 to 9
            // gets the bounds 3 and 10.
            val range = IntRange(startIndex, position.index + 1)
            val withLink = nodes + SequentialNode(range, MarkdownElementTypes.FULL_REFERENCE_LINK)
            val ranges = label.rangesToProcessFurther + linkText.rangesToProcessFurther
            fullLink = LocalParsingResult(position, withLink, ranges)
        } else {
            fullLink = null
        }
    } else {
        fullLink = null
    }
    if (fullLink == null) {
        val labelStart = iterator.index
        val label = ParseUtils.parseLinkLabel(iterator) ?: return null
        // The whitespace step is only kept if "[]" follows. Otherwise the position stays on the
        // label's last token and the whitespace is left for the caller.
        var position = label.iteratorPosition
        var next = position.advance()
        if (next.type == MarkdownTokenTypes.WHITE_SPACE) {
            next = next.advance()
        }
        // an empty "[]" after the label belongs to the link
        if (next.type == MarkdownTokenTypes.LBRACKET && next.rawLookup(1) == MarkdownTokenTypes.RBRACKET) {
            // advance() from "[" lands on "]", so the link range covers the bracket pair.
            position = next.advance()
        }
        val range = IntRange(labelStart, position.index + 1)
        val nodes = label.parsedNodes + SequentialNode(range, MarkdownElementTypes.SHORT_REFERENCE_LINK)
        return LocalParsingResult(position, nodes, label.rangesToProcessFurther)
    }
    return fullLink
}

// A silent animator spanning the longest child keeps the set's duration.
fun playTogetherWithSpan(set: AnimatorSet, animators: ArrayList<Animator>) {
    val size = animators.size
    var longest = 0L
    for (i in 0 until size) {
        val animator = animators[i]
        val startDelay = animator.startDelay
        // Start delay counts toward the span: a 300 ms animator delayed by 100 ms spans 400 ms. An
        // empty list gives a span of 0.
        longest = Math.max(longest, animator.duration + startDelay)
    }
    val spanAnimator: Animator = ValueAnimator.ofInt(0, 0)
    spanAnimator.duration = longest
    // The span animator is inserted at index 0 of the caller's own list, so the list changes.
    animators.add(0, spanAnimator)
    set.playTogether(animators)
}

suspend fun readBody(call: HttpCall): Serializable {
    val channel = call.response.bodyAsChannel()
    return channel.readRemaining().readByteArray()
}

/**
 * Reads a session from the older preferences layout. A session is built only when the access
 * token, refresh token and user id are all non-empty. The guest id is returned either way, with an
 * empty string turned into null. Any failure, including no Context in the root scope, gives
 * neither a session nor a guest id.
 */
fun readLegacyAuth(): LegacyAuthData {
    val result = runCatching {
        val sharedPreferences = (DiContainer.get()
            .get<Context>(Context::class, null)).getSharedPreferences("mandir_db", 0)
        var guestUserId = sharedPreferences.getString("guestUserId", null)
        if (guestUserId == null || guestUserId.length <= 0) {
            guestUserId = null
        }
        val accessToken = sharedPreferences.getString("access_token", null) ?: ""
        val refreshToken = sharedPreferences.getString("refresh_token", null) ?: ""
        val userId = sharedPreferences.getString("userId", null) ?: ""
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
 * Unlike readLegacyAuth, the values here are trimmed, so a user id of only spaces returns null. A
 * missing phone number or email becomes an empty string, and any failure returns null.
 */
fun readLegacyContact(): LegacyContact? {
    val result = runCatching {
        val sharedPreferences = (DiContainer.get()
            .get<Context>(Context::class, null)).getSharedPreferences("mandir_db", 0)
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
 * getLong throws ClassCastException when the key holds a String, and that triggers the string
 * read. A missing value, or one that does not parse as a Long, gives 0; "3600" gives 3600.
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

suspend fun readBodyContent(call: HttpCall): Serializable {
    val channel = call.response.bodyAsChannel()
    return channel.readRemaining().readByteArray()
}

/**
 * A host holding "/", "?" or "#" makes the full string be parsed again. Otherwise the same
 * instance is returned.
 */
fun Url.normalizeDeepLink(): Url {
    val host = this.host
    if (!host.contains('/') && !host.contains("?") && !host.contains("#")) {
        return this
    }
    return Url(toString())
}

/**
 * True only in RESUMED, the highest lifecycle state. Reading the state through collectAsState
 * makes the caller recompose whenever it changes.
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
    val days = totalSeconds / 86400
    val hours = totalSeconds % 86400 / 3600
    val minutes = totalSeconds % 3600 / 60
    val seconds = totalSeconds % 60
    val parts = longArrayOf(days, hours, minutes, seconds)
    val hasAllUnits = units.size == 4
    val result = ArrayList<CountdownUnit>(units.size)
    var index = 0
    for (unit in units) {
        val nextIndex = index + 1
        var updatedValue: TextSpec? = null
        val label = unit.label
        val value = unit.value
        // Labels are lowercased with Locale.ROOT so matching does not depend on the device locale.
        // Each label is tried against the English fragments and the escaped alternatives, in the
        // order day, hour, minute, second. The first hit wins.
        val labelText = (label?.text ?: "").lowercase(Locale.ROOT)
        var position: Int? = when {
            labelText.contains("day") || labelText.contains("\u0926\u093f\u0928") -> 0
            labelText.contains("hr") || labelText.contains("hour") || labelText.contains("\u0918\u0902\u091f") -> 1
            labelText.contains("min") || labelText.contains("\u092e\u093f\u0928\u091f") -> 2
            labelText.contains("sec") || labelText.contains("\u0938\u0947\u0915\u0902\u0921") -> 3
            else -> null
        }
        // An unmatched label falls back to its list position only when exactly four units are
        // given. Index 0 to 3 then map to days through seconds.
        if (position == null) {
            position = if (hasAllUnits) index else null
        }
        val amount = if (position != null) {
            parts[position]
        } else {
            // With no position, the unit keeps its current value when that text parses as a whole
            // number, and shows 0 otherwise.
            value?.text?.toLongOrNull() ?: 0L
        }
        if (value != null) {
            // padStart only widens: 5 becomes "05", 123 stays "123", and a negative total yields
            // parts such as "-5" unchanged.
            updatedValue = value.copy(text = amount.toString().padStart(2, '0'))
        }
        result.add(unit.copy(value = updatedValue))
        index = nextIndex
    }
    return result
}

fun buildTrackAnalyticsJson(trackName: String?, trackId: String?, trackType: String?, playTime: Long?): String {
    return buildJsonObject {
        put("track_name", trackName)
        put("track_id", trackId)
        // play_time is left out entirely when null, instead of being written as null.
        if (playTime != null) {
            put("play_time", playTime)
        }
        put("track_type", trackType)
    }.toString()
}

/**
 * With no track, the god name, god id, god type and track type are "NA", and the track name and id
 * come from the fallbacks. With a track, missing fields become empty strings (its god id is always
 * there). A missing streak reports 0 of 0.
 */
fun buildPlaybackEvent(
    track: MandirTodaysTaskItem?,
    taskNumber: Int,
    audioType: TaskStage,
    playTimeSeconds: Long,
    completionPercent: Int,
    isFirstTaskOfDay: Boolean,
    streak: MandirTaskStreakResponse?,
    trigger: StartMode,
    playbackContext: DorreTroPlaybackContext,
    fallbackTrackName: String,
    fallbackTrackId: String
): DorreTroAnalyticsDetails {
    val godName = if (track == null) "NA" else track.godName ?: ""
    val godId = track?.godId ?: "NA"
    val godType = if (track == null) "NA" else track.godType ?: ""
    val trackName = if (track != null) track.trackName ?: "" else fallbackTrackName
    val trackId = if (track != null) track.id ?: "" else fallbackTrackId
    val trackType = if (track != null) track.audioType ?: "" else "NA"
    val streakCount = streak?.streakCount ?: 0
    val attendanceCount = streak?.totalDays ?: 0
    return DorreTroAnalyticsDetails(
        taskNumber, godName, godId, godType, trackName, trackId, trackType, playTimeSeconds, completionPercent,
        isFirstTaskOfDay, streakCount, attendanceCount, audioType, trigger, playbackContext
    )
}

/**
 * index must fall within the measured items; the flag picks the main-axis or cross-axis position.
 */
fun gridItemOffset(isMainAxis: Boolean, measureResult: GridMeasureResult, index: Int): Int {
    if (isMainAxis) {
        return (measureResult.items[index] as MeasuredItem).mainAxisPosition
    }
    return (measureResult.items[index] as MeasuredItem).crossAxisPosition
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
    if (!tag.visible) {
        return
    }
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
    // Modifier order matters here: test tag, clip, background, border, then padding. The clip
    // therefore shapes the background, and the padding sits inside the border.
    var tagged = modifier.testTag("teltaza_widgets_category_tag")
    if (clip) {
        tagged = tagged.clip(shape)
    }
    // A single parsed color still takes the gradient path; only a missing or empty list falls
    // back to a solid color.
    val withBackground = if (gradient != null && !gradient.isEmpty()) {
        tagged.background(
            Brush.linearGradient(gradient, Offset(0f, Float.POSITIVE_INFINITY), Offset(Float.POSITIVE_INFINITY, 0f)),
            shape
        )
    } else {
        val backgroundHex = tag.bgColor
        tagged.background(if (backgroundHex != null) parseHexColor(backgroundHex) else backgroundColor, shape)
    }
    val bordered = if (borderColor != null) withBackground.border(borderWidth.dp, borderColor, shape) else withBackground
    Row(
        bordered.padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = arrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val imageUrl = tag.iconUrl
        if (imageUrl != null) {
            RemoteImage(imageUrl, Modifier.size(imageSize.dp).testTag("teltaza_category_tag_image"))
        }
        Text(tag.text, Modifier.testTag("teltaza_category_tag_tag"), color = resolvedTextColor)
    }
}

fun autofillContentType(hint: String): ContentType = ContentType(hint)

/**
 * Full-screen pager over mediaItems with a back button, previous and next arrows, page dots and a
 * thumbnail row. An empty list calls onBack during composition and emits nothing.
 */
@Composable
fun ImageViewerScreen(mediaItems: List<MediaItem>, initialIndex: Int, onBack: () -> Unit) {
    if (mediaItems.isEmpty()) {
        onBack.invoke()
        return
    }
    // Out-of-range indexes are clamped: 7 with three items starts on page 2, and -1 starts on
    // page 0. The clamp must follow the empty check, because coerceIn(0, -1) would throw.
    val startPage = initialIndex.coerceIn(0, mediaItems.lastIndex)
    val pagerState = rememberPagerState(startPage) { mediaItems.size }
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val viewerState = rememberViewerState(true)
    viewerState.zoomFlow.collectAsState()
    val transforming = viewerState.transformFlow.collectAsState()
    // -1 never equals a valid page, so even the first page counts as not yet synced.
    val lastSyncedPage = remember { mutableIntStateOf(-1) }
    val currentPage = pagerState.currentPage
    // The sync effect is keyed on the current page, so it restarts on every page change.
    val syncEffect = remember(listState, pagerState, viewerState) {
        PagerSyncEffect(listState, pagerState, viewerState, lastSyncedPage, null, 23)
    }
    LaunchedEffect(currentPage, block = syncEffect)
    val disposeEffect = remember(viewerState) { DisposeViewerLambda(viewerState, 2) }
    DisposableEffect(viewerState, effect = disposeEffect)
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
        Column(Modifier.fillMaxWidth().weight(0.65f), verticalArrangement = Arrangement.Center) {
            HorizontalPager(
                pagerState,
                Modifier.fillMaxWidth().testTag("common_image_viewer_pager"),
                beyondViewportPageCount = 1,
                flingBehavior = PagerDefaults.flingBehavior(pagerState, PageSnap()),
                pageContent = PageContentLambda(5, mediaItems, lastSyncedPage, viewerState, transforming)
            )
        }
        Box(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
            // The previous arrow exists only past the first page, and the next arrow only before
            // the last page.
            if (pagerState.currentPage > 0) {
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
                mediaItems.forEachIndexed { dotIndex, _ ->
                    // The selected dot is 8 units and the others 6, matching the 6-unit spacing
                    // of the row.
                    val selected = dotIndex == pagerState.currentPage
                    val dotColor = if (selected) foreground else AppColors.Default.indicatorInactive
                    // The dot index is part of the key so each dot's lambda scrolls to its own
                    // page.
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
        val thumbnailContent = remember(pagerState, mediaItems, coroutineScope) {
            ThumbnailRowContent(mediaItems, pagerState, coroutineScope, 16)
        }
        LazyRow(
            Modifier.fillMaxWidth().testTag("common_image_viewer_thumbnail_list"),
            listState,
            PaddingValues(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = thumbnailContent
        )
        Spacer(Modifier.height(36.dp))
        Spacer(Modifier.navigationBarsPadding())
    }
}

/**
 * Shows nothing while the dialog state is null. In the rationale state, the message and confirm
 * label come from the "rationale" and "continue" entries; every other state uses "blocked" and
 * "openSettings". A string in dialogTexts overrides the bundled resource for the same entry.
 */
@Composable
fun PermissionDialog(media: PermissionRequester) {
    val state = media.rationaleState.value ?: return
    val rationale = state == PermissionDialogState.RATIONALE
    val texts = media.dialogTexts.value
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

/**
 * Shows the unlocked or locked banner state of the offer. The status matches "UNLOCKED" ignoring
 * case, and any other status picks locked. No banner, or null or blank text, composes nothing.
 * The modifier is not applied: the row starts from a fresh Modifier, as the compiled form did.
 */
@Composable
fun AstroAddonBanner(offer: Offer, modifier: Modifier) {
    val status = offer.status
    val states = offer.bannerStates
    val banner = (if (status.equals("UNLOCKED", ignoreCase = true)) states?.unlocked else states?.locked) ?: return
    var text = banner.text
    if (text != null && text.isBlank()) {
        text = null
    }
    if (text == null) {
        return
    }
    val backgroundColors = (banner.background?.colors ?: emptyList()).map { hex -> parseHexColor(hex) }
    // Two or more colors give a gradient, one gives a flat fill, and none leaves the row
    // without a background.
    val background = if (backgroundColors.size >= 2) {
        Modifier.background(Brush.linearGradient(backgroundColors, Offset.Zero, Offset.Infinite))
    } else if (backgroundColors.size == 1) {
        Modifier.background(backgroundColors.first(), RectangleShape)
    } else {
        Modifier
    }
    // Each text color is moved 20% toward black. Two or more colors form a brush on the text
    // style, and the plain color then stays Unspecified so the brush shows. A single color is
    // used as a plain color.
    val textColors = banner.textColors.map { hex -> lerp(parseHexColor(hex), Color.Black, 0.2f) }
    val textGradient = if (textColors.size >= 2) {
        Brush.linearGradient(textColors, Offset.Zero, Offset.Infinite)
    } else {
        null
    }
    val firstColor = textColors.firstOrNull()
    val plainTextColor = if (textGradient == null && firstColor != null) firstColor else Color.Unspecified
    Row(
        Modifier.testTag("common_astro_addon_banner").fillMaxWidth().then(background)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Blank icon urls are treated as absent, so no image is requested for them.
        val leadingIcon = banner.leadingIcon
        if (leadingIcon != null && !leadingIcon.isBlank()) {
            RemoteImage(leadingIcon, Modifier.size(20.dp))
        }
        val baseStyle = LocalTypography.current.caption()
        val textStyle = if (textGradient != null) baseStyle.copy(brush = textGradient) else baseStyle
        Text(
            text,
            Modifier.testTag("common_astro_addon_banner_text"),
            color = plainTextColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = textStyle
        )
        val trailingIcon = banner.trailingIcon
        if (trailingIcon != null && !trailingIcon.isBlank()) {
            RemoteImage(trailingIcon, Modifier.size(20.dp))
        }
    }
}

/**
 * Each value is checked before its Dimension is built, and the second is checked only after the
 * first passes.
 */
fun createDimensionPair(first: Int, second: Int): DimensionPair {
    val firstDimension = Dimension(first)
    val secondDimension = Dimension(second)
    return DimensionPair(firstDimension, secondDimension)
}

/**
 * Both ends are snapped with the same crossed flag, and that flag is carried into the Selection
 * unchanged.
 */
fun adjustToBoundaries(layout: SelectionLayout, boundary: BoundaryFunction): Selection {
    val crossStatus = layout.crossStatus()
    val info = layout.selectableInfo as androidx.datastore.preferences.protobuf.m_2
    val crossed = crossStatus == CrossStatus.CROSSED
    return Selection(
        snapToBoundary(info, crossed, true, boundary),
        snapToBoundary(info, crossed, false, boundary),
        crossed
    )
}

fun buildGodAnalyticsJson(godName: String?, godId: String?, godType: String?): String {
    return buildJsonObject {
        put("god_name", godName)
        put("god_id", godId)
        put("task_god_type", godType)
    }.toString()
}

/**
 * Chooses the anchor for the dragged handle. A previous anchor from another selectable, or a move
 * to another line, yields the adjusted anchor. An unchanged offset returns the previous anchor as
 * is. Otherwise info.b(currentOffset) is returned, unless the direction test passes and the
 * previous anchor sits exactly on an edge of its word.
 */
fun updateSelectionBoundary(
    layout: SelectionLayout,
    info: androidx.datastore.preferences.protobuf.m_2,
    previous: AnchorInfo
): AnchorInfo {
    val rawEnd = info.c
    val rawStart = info.b
    val isStartHandle = layout.isStartHandle
    // isStartHandle decides which raw offset is being dragged and which one is the fixed other end
    // handed to the adjustment.
    val currentOffset = if (isStartHandle) rawStart else rawEnd
    val textLayout = info.e as TextLayoutResult
    val previousOffset = info.d
    // Both values are lazy and unlocked because the early returns below need at most one of them.
    // The line lookup is shared between the adjusted anchor and the line comparison.
    val currentLine = lazy(LazyThreadSafetyMode.NONE, LineIndexLambda(info, currentOffset, 5))
    val otherOffset = if (isStartHandle) rawEnd else rawStart
    val adjusted = lazy(
        LazyThreadSafetyMode.NONE,
        AdjustedAnchorProvider(info, currentOffset, otherOffset, layout, currentLine)
    )
    // Only selectable id 1 is compared with the previous anchor. Any other id skips every history
    // check below.
    if (1L != previous.selectableId) {
        return adjusted.value as AnchorInfo
    }
    // Returning the same instance when the offset has not moved lets callers see that nothing
    // changed.
    if (currentOffset == previousOffset) {
        return previous
    }
    // Any line change, up or down, goes straight to the adjusted anchor without looking at words.
    val previousLine = textLayout.paragraphs.lineForOffset(previousOffset)
    if ((currentLine.value as Number).toInt() != previousLine) {
        return adjusted.value as AnchorInfo
    }
    val anchorOffset = previous.offset
    // The boundary holds two 32-bit offsets, one in the high half and one in the low half. For
    // offsets 4 and 9 it is (4 shl 32) or 9, and line 1618 compares the anchor with both halves.
    val wordBoundary = textLayout.wordBoundary(anchorOffset)
    // Equal raw offsets count as collapsed, which the test that follows treats like not crossed.
    // For a start handle that is not crossed, the test passes when the offset decreased; for an
    // end handle it passes when the offset increased; crossing swaps the two. A previous offset of
    // -1 always passes.
    val crossStatus = if (rawStart < rawEnd) {
        CrossStatus.NOT_CROSSED
    } else if (rawStart > rawEnd) {
        CrossStatus.CROSSED
    } else {
        CrossStatus.COLLAPSED
    }
    // the handle is moving back toward the other handle
    if (previousOffset == -1 || currentOffset != previousOffset &&
        (if ((crossStatus == CrossStatus.CROSSED) xor isStartHandle) currentOffset < previousOffset else currentOffset > previousOffset)
    ) {
        // An anchor on neither half of its word boundary lies inside a word, so
        // info.b(currentOffset) is used. An anchor on either edge takes the adjusted anchor.
        if (anchorOffset != (wordBoundary shr 32).toInt() && anchorOffset != (0xffffffffL and wordBoundary).toInt()) {
            return info.b(currentOffset)
        }
        return adjusted.value as AnchorInfo
    }
    // When the direction test fails, the word position of the previous anchor is not consulted.
    return info.b(currentOffset)
}

/**
 * Snaps one end of the selection to the boundary around its own offset. When crossed xor isStart
 * is true, the high 32 bits are taken; otherwise the low 32 bits. So an uncrossed start takes the
 * high half and a crossed start takes the low half, and the end does the reverse.
 */
fun snapToBoundary(
    info: androidx.datastore.preferences.protobuf.m_2,
    crossed: Boolean,
    isStart: Boolean,
    boundary: BoundaryFunction
): AnchorInfo {
    // The lookup uses info.b for the start and info.c for the end, the same fields
    // updateSelectionBoundary reads as rawStart and rawEnd.
    val range = boundary.getBoundary(info, if (isStart) info.b else info.c)
    val offset = if (crossed xor isStart) {
        range shr 32
    } else {
        0xffffffffL and range
    }
    return info.b(offset.toInt())
}

fun beginTraceSection(label: String) {
    // Trace.beginSection throws IllegalArgumentException for names longer than 127 characters, so
    // a longer label is cut to its first 127. A 200-character label keeps characters 0 to 126.
    val actualLabel = if (label.length <= 127) label else label.substring(0, 127)
    Trace.beginSection(actualLabel)
}

/**
 * Builds an app-scheme link from the route template. Every "{key}" occurrence is replaced with its
 * value as given, and query pairs whose placeholder stayed unfilled are dropped. An unfilled
 * placeholder in the path throws. Example: route "item/{id}?tab={tab}" with id to "7" gives
 * "…/item/7?tab={tab}"; the tab pair is then removed, leaving "…/item/7".
 */
fun Route.buildUri(vararg params: Pair<String, String>): String {
    var uri = "shrineapp://open/$route"
    for (pair in params) {
        val key = pair.first
        val value = pair.second
        // A key with no matching placeholder leaves the string unchanged. Substitution runs before
        // the cleanup so filled query values survive it.
        uri = uri.replace("{$key}", value)
    }
    // drop query parameters whose placeholders were not filled
    val cleaned = Regex("[&?][^&?=]+=[{][^}]+[}]").replace(uri, "").trimEnd('?', '&')
    // The cleanup removes a "?" or "&" pair only when its whole value is one placeholder, then
    // trims a dangling "?" or "&". Only the part before the first "?" is checked for leftovers, so
    // braces left in the query never throw.
    val path = cleaned.substringBefore("?", cleaned)
    val missing = Regex("[{][^}]+[}]").find(path)
    if (missing != null) {
        // The message quotes the first unfilled placeholder with its braces, plus the route name.
        throw IllegalArgumentException(
            "buildUri: required path parameter '${missing.value}' was not provided for $name"
        )
    }
    return cleaned
}

/**
 * The direction is looked up at the new offset rather than copied from the anchor, so a move into
 * another bidi run picks up that run's direction. Only the selectable id is kept from the given
 * anchor.
 */
fun anchorAt(anchor: AnchorInfo, info: androidx.datastore.preferences.protobuf.m_2, offset: Int): AnchorInfo {
    val direction = (info.e as TextLayoutResult).bidiRunDirection(offset)
    val selectableId = anchor.selectableId
    return AnchorInfo(direction, offset, selectableId)
}

/**
 * Valid element indexes run from 0 to size - 1. With size 3, index 3 throws.
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * A position may equal size, as when inserting at the end. With size 3, index 3 passes and index 4
 * throws.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * Bounds are checked before order, so fromIndex 5 and toIndex 3 with size 2 throw
 * IndexOutOfBoundsException, not IllegalArgumentException. An empty range with fromIndex equal to
 * toIndex passes.
 */
fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

/**
 * Average bitrate in bits per second: sizeBytes × 8 × 1,000,000 / durationUs, rounded half up.
 * Example: 1,000,000 bytes over 8,000,000 µs gives 1,000,000. Non-positive inputs, a zero result
 * or a result above Int.MAX_VALUE return -2147483647 instead.
 */
fun bitrateFromSizeAndDuration(sizeBytes: Long, durationUs: Long): Int {
    if (sizeBytes > 0L && durationUs > 0L) {
        val bitrate = MediaUtil.scaleLargeValue(sizeBytes, 8000000L, durationUs, RoundingMode.HALF_UP)
        if (bitrate > 0L && bitrate <= 2147483647L) {
            return bitrate.toInt()
        }
    }
    return -2147483647
}

/**
 * The resource stream is closed even when the copy throws, and an IOException on close is ignored.
 * openRawResource throws Resources.NotFoundException for an unknown id, and that propagates.
 */
fun copyRawResourceToFile(outputFile: File, resources: Resources, resId: Int): Boolean {
    var ins: InputStream? = null
    return try {
        ins = resources.openRawResource(resId)
        copyStreamToFile(outputFile, ins)
    } finally {
        if (ins != null) {
            try {
                ins.close()
            } catch (e: IOException) {
            }
        }
    }
}

/**
 * Copies the stream into outputFile, replacing its contents. Returns false on an IOException,
 * which may leave a partial file. The input stream is not closed here. Disk writes are allowed on
 * this thread only for the copy, and the earlier StrictMode policy is restored in finally on every
 * path.
 */
fun copyStreamToFile(outputFile: File, inputStream: InputStream): Boolean {
    val oldPolicy = StrictMode.allowThreadDiskWrites()
    var out: FileOutputStream? = null
    return try {
        out = FileOutputStream(outputFile, false)
        val buf = ByteArray(1024)
        while (true) {
            val len = inputStream.read(buf)
            if (len == -1) {
                break
            }
            out.write(buf, 0, len)
        }
        true
    } catch (e: IOException) {
        e.message
        false
    } finally {
        // A failure closing the output is ignored, so a copy that wrote every byte still returns
        // true.
        try {
            out?.close()
        } catch (e: IOException) {
        }
        StrictMode.setThreadPolicy(oldPolicy)
    }
}

suspend fun executeStatement(connection: PooledConnection, sql: String) {
    connection.usePrepared(sql) { it.step() }
}

/**
 * Only direct children are searched, and the first match in child order wins.
 */
fun ASTNode.findChildOfType(type: IElementType): ASTNode? {
    for (child in children) {
        if ((child as ASTNode).type == type) {
            return child
        }
    }
    return null
}

/**
 * Missing keys or wrong types throw JSONException for ingestUrl, activate, lean, the network,
 * lowEndDevices, webViewCapture, screenCapture and imageCompression objects, and every field read
 * with get inside them. Keys read with opt, or guarded by isNull, fall back to defaults.
 */
@Throws(JSONException::class)
fun parseSdkConfig(jsonString: String): SdkConfig {
    val json = JSONObject(jsonString)
    val ingestUrl = json.getString("ingestUrl")
    var reportUrl: String? = null
    // reportUrl is null when the key is missing, JSON null or blank; isNull is also true for a
    // missing key.
    if (!json.isNull("reportUrl")) {
        val value = json.getString("reportUrl")
        reportUrl = if (value.isBlank()) null else value
    }
    val activate = json.getBoolean("activate")
    val lean = json.getBoolean("lean")
    val strict = MaskingLevel.Strict
    // The masking setting is stored as a MaskingLevel ordinal and mapped to MaskingMode. A missing
    // key or an unknown ordinal gives Strict.
    val maskingOrdinal = json.optInt("maskingMode", strict.ordinal)
    val maskingMode = when (maskingOrdinal) {
        MaskingLevel.Balanced.ordinal -> MaskingMode.Balanced
        strict.ordinal -> MaskingMode.Strict
        MaskingLevel.Relaxed.ordinal -> MaskingMode.Relaxed
        else -> MaskingMode.Strict
    }
    val webMask = JsonArrays.toStringSet(json.optJSONArray("webMask"))
    val webUnmask = JsonArrays.toStringSet(json.optJSONArray("webUnmask"))
    val nativeMask = JsonArrays.toStringSet(json.optJSONArray("nativeMask"))
    val nativeUnmask = JsonArrays.toStringSet(json.optJSONArray("nativeUnmask"))
    val network = json.getJSONObject("network")
    val allowMetered = network.getBoolean("allowMeteredNetwork")
    // maxDataVolume is null when absent or JSON null, and read with getLong otherwise.
    val maxDataVolume = if (network.has("maxDataVolume") && !network.isNull("maxDataVolume")) {
        network.getLong("maxDataVolume")
    } else {
        null
    }
    val networkConfig = NetworkConfig(allowMetered, maxDataVolume)
    val lowEndDevices = json.getJSONObject("lowEndDevices")
    val disableRecordings = lowEndDevices.getBoolean("disableRecordings")
    val lowEndConfig = LowEndDevicesConfig(disableRecordings)
    val webViewCapture = json.getJSONObject("webViewCapture")
    val disableCapture = webViewCapture.getBoolean("disableCapture")
    val allowedUrlsArray = webViewCapture.optJSONArray("allowedUrls")
    val allowedUrls = ArrayList<UrlRule>()
    if (allowedUrlsArray != null) {
        val length = allowedUrlsArray.length()
        for (i in 0 until length) {
            // Each element must be an object. It is copied through its JSON text into a new
            // JSONObject before reading. An unknown pattern maps to UrlPatternType.Unknown rather
            // than failing.
            val item = JSONObject(allowedUrlsArray.getJSONObject(i).toString())
            val url = item.getString("url")
            val pattern = item.getInt("pattern")
            val type = UrlPatternType.values().firstOrNull { it.value == pattern } ?: UrlPatternType.Unknown
            allowedUrls.add(UrlRule(url, type))
        }
    }
    val disallowedUrlsArray = webViewCapture.optJSONArray("disallowedUrls")
    val disallowedUrls = ArrayList<UrlRule>()
    if (disallowedUrlsArray != null) {
        val length = disallowedUrlsArray.length()
        for (i in 0 until length) {
            val item = JSONObject(disallowedUrlsArray.getJSONObject(i).toString())
            val url = item.getString("url")
            val pattern = item.getInt("pattern")
            val type = UrlPatternType.values().firstOrNull { it.value == pattern } ?: UrlPatternType.Unknown
            disallowedUrls.add(UrlRule(url, type))
        }
    }
    val webViewConfig = WebViewCaptureConfig(disableCapture, allowedUrls, disallowedUrls)
    val screenCapture = json.getJSONObject("screenCapture")
    val allowedScreensArray = screenCapture.optJSONArray("allowedScreens")
    val allowedScreens = ArrayList<ScreenRule>()
    if (allowedScreensArray != null) {
        val length = allowedScreensArray.length()
        for (i in 0 until length) {
            val screenName = JSONObject(allowedScreensArray.getJSONObject(i).toString()).getString("screenName")
            allowedScreens.add(ScreenRule(screenName))
        }
    }
    val disallowedScreensArray = screenCapture.optJSONArray("disallowedScreens")
    val disallowedScreens = ArrayList<ScreenRule>()
    if (disallowedScreensArray != null) {
        val length = disallowedScreensArray.length()
        for (i in 0 until length) {
            val screenName = JSONObject(disallowedScreensArray.getJSONObject(i).toString()).getString("screenName")
            disallowedScreens.add(ScreenRule(screenName))
        }
    }
    val screenCaptureConfig = ScreenCaptureConfig(allowedScreens, disallowedScreens)
    val imageCompression = json.getJSONObject("imageCompression")
    val format = imageCompression.getInt("format")
    // An unknown format maps to ImageFormat.Unknown. quality is passed on without a range check.
    val imageFormat = ImageFormat.values().firstOrNull { it.value == format } ?: ImageFormat.Unknown
    val quality = imageCompression.getInt("quality")
    val compressionConfig = ImageCompressionConfig(imageFormat, quality)
    // When absent, adsStorage defaults to false and analyticsStorage to true.
    val adsStorage = json.optBoolean("adsStorage", false)
    val analyticsStorage = json.optBoolean("analyticsStorage", true)
    return SdkConfig(
        ingestUrl, reportUrl, activate, lean, maskingMode, webMask, webUnmask, nativeMask, nativeUnmask,
        networkConfig, lowEndConfig, webViewConfig, screenCaptureConfig, compressionConfig, adsStorage,
        analyticsStorage
    )
}

/**
 * Only AndroidContentType is accepted; any other ContentType throws ClassCastException. A value
 * from autofillContentType gives back a one-element array.
 */
fun contentTypeHints(contentType: ContentType): Array<String> =
    contentType.contentHints

/**
 * Before API 31 there is no stretch distance to read, so 0 is reported.
 */
fun getDistanceCompat(effect: EdgeEffect): Float {
    if (Build.VERSION.SDK_INT >= 31) {
        return effect.distance
    }
    return 0.0f
}

/**
 * Stroke-only icon: every path has a null fill and a 1.5 stroke, cached like the other icons.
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
    face.add(MoveTo(8.939f, 5.611f))
    face.add(CurveTo(13.021f, 3.92f, 17.7f, 5.858f, 19.391f, 9.94f))
    face.add(CurveTo(21.082f, 14.022f, 19.143f, 18.701f, 15.062f, 20.391f))
    face.add(CurveTo(10.98f, 22.082f, 6.301f, 20.143f, 4.611f, 16.062f))
    face.add(CurveTo(2.92f, 11.981f, 4.858f, 7.301f, 8.939f, 5.611f))
    builder.addPath(face, stroke = faceStroke, strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round)
    val handsStroke = SolidColor(Color(4294401570L))
    val hands = ArrayList<PathNode>(32)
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

fun icHandToggle(): ImageVector {
    val cached = cachedHandToggle
    if (cached != null) {
        return cached
    }
    // The viewport is 77 by 78 units rather than 24 by 24. addGroup and clearGroup bracket the
    // single path.
    val builder = ImageVector.Builder("IcHandToggle", 77.dp, 78.dp, 77.0f, 78.0f)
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
