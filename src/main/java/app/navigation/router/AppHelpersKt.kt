/*
 * Collects standalone helpers: platform compatibility wrappers for tracing, edge effects and file
 * access; Markdown reference-link parsing; text-selection anchor adjustment; index checks; a media
 * bitrate estimate; stream-to-file copying; a JSON parser for SDK configuration; an analytics
 * event builder; and a Compose banner. The only shared state is the top-level trace fields, which
 * isTraceEnabled fills lazily on its first call below API 29 and reuses after that. The selection
 * helpers work together: adjustToBoundaries snaps both ends through snapToBoundary, and
 * updateSelectionBoundary either keeps, recomputes or lazily adjusts an anchor. The other
 * functions stand alone and need no call order.
 */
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
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.StrictMode
import android.os.Trace
import android.widget.EdgeEffect
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.autofill.contentHints
import capture.LowEndDevicesConfig
import capture.ScreenRule
import capture.UrlPatternType
import capture.UrlRule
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.testTag
import app.mandir2.parseHexColor
import image.RemoteImage
import coil3.size.Dimension
import coil3.size.Size as DimensionPair
import kotlinx.coroutines.launch
import effects.PagerSyncEffect
import androidx.compose.ui.graphics.Color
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
import jsonutil.JsonArrays
import androidx.compose.foundation.layout.PaddingValues
import lazyparts.LineIndexLambda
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
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.text.style.TextOverflow
import androidx.media3.common.util.Util as MediaUtil
import offers.Offer
import org.json.JSONException
import org.json.JSONObject
import pager.PageSnap
import org.intellij.markdown.parser.sequentialparsers.impl.LinkParserUtil as ParseUtils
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
import androidx.compose.ui.text.TextLayoutResult
import app.theme.AppColors
import theme.Palette
import app.media.ImageFormat
import mandir.network.response.MandirTaskStreakResponse
import ui.typography.LocalTypography
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import viewer.rememberViewerState
import viewerlambdas.DisposeViewerLambda
import viewerlambdas.PageContentLambda

/**
 * Holds the value of Trace.TRACE_TAG_APP once it has been read by reflection. It stays 0 until
 * isTraceEnabled first runs below API 29.
 */
var traceTagApp: Long = 0L
/**
 * A null value means the reflective lookup has not run yet. It is set in the same step as
 * traceTagApp, so a non-null value means traceTagApp has already been read.
 */
var isTagEnabledMethod: Method? = null
var extraTraceMethod: Method? = null
var spareTraceMethod: Method? = null

/**
 * Makes a new empty file in the cache directory named ".font", then the process id, "-", the
 * thread id, "-" and an attempt number from 0 to 99. For example, pid 1234 and tid 1240 give
 * ".font1234-1240-0" first. createNewFile creates the file only if it does not already exist, so a
 * name that is taken moves on to the next number. Returns null when there is no cache directory or
 * when all 100 names fail.
 */
fun createTempFontFile(context: Context): File? {
    val cacheDir = context.cacheDir ?: return null
    val prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-"
    for (attempt in 0 until 100) {
        val file = File(cacheDir, prefix + attempt)
        try {
            if (file.createNewFile()) {
                return file
            }
        } catch (e: IOException) {
        }
    }
    return null
}

/**
 * Returns the node's slice of the full text, from startOffset inclusive to endOffset exclusive.
 * Both offsets must lie within allFileText, or subSequence throws.
 */
fun ASTNode.getTextInNode(allFileText: CharSequence): CharSequence =
    allFileText.subSequence(startOffset, endOffset)

/**
 * Keeps each element of this array that the comparator finds equal (result 0) to some element of
 * other, in this array's order. Each occurrence in this array is kept separately. For example,
 * ["a","B","a"] against ["b","A"] with a case-insensitive comparator gives ["a","B","a"]. The cost
 * is the product of the two sizes.
 */
fun Array<String>.intersect(other: Array<String>, comparator: Comparator<String>): Array<String> {
    val result = ArrayList<String>()
    for (item in this) {
        for (candidate in other) {
            if (comparator.compare(item, candidate) == 0) {
                result.add(item)
                // Stopping at the first match adds each occurrence at most once, even when other
                // holds several equal candidates.
                break
            }
        }
    }
    return result.toTypedArray()
}

/**
 * From API 29 this asks Trace.isEnabled directly. Below that it calls Trace.isTagEnabled by
 * reflection with the app trace tag. Lookup failures, such as a missing field or method or denied
 * access, return false. Only an exception thrown by the invoked method itself escapes: a
 * RuntimeException cause is rethrown as is, and any other cause is wrapped in a RuntimeException.
 */
fun isTraceEnabled(): Boolean {
    if (Build.VERSION.SDK_INT >= 29) {
        return Trace.isEnabled()
    }
    try {
        // The reflective lookup runs only while the cached method is null. Later calls reuse the
        // cached Method and tag.
        if (isTagEnabledMethod == null) {
            traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
            isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
        }
        val method = requireNotNull(isTagEnabledMethod)
        return method.invoke(null, traceTagApp) as Boolean
    } catch (e: Exception) {
        // InvocationTargetException means the lookup worked but isTagEnabled threw, so that error
        // is passed to the caller rather than hidden as false.
        if (e is InvocationTargetException) {
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            throw RuntimeException(cause)
        }
        return false
    }
}

/**
 * Opens the uri read-only and maps its whole content into memory as read-only. Returns null when
 * the resolver gives no descriptor or when an IOException occurs. The descriptor and stream are
 * closed on return by use. Under Java NIO rules, a mapping stays valid after its channel is
 * closed.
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
    // ComposedModifier.composed waits until the modifier is materialized in a composition before
    // letting the factory build the impression behaviour, so each composition gets its own
    // instance.
    val factory = ImpressionModifierFactory(onImpression, delayMillis, 1)
    return ComposedModifier.composed(this, InspectorInfo.NoInspectorInfo, factory)
}

/**
 * On API 31 and later, onPullDistance returns the distance the effect actually consumed. Earlier
 * versions only have onPull, which returns nothing, so the whole delta is reported as consumed.
 */
fun onPullDistanceCompat(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
    if (Build.VERSION.SDK_INT >= 31) {
        return effect.onPullDistance(deltaDistance, displacement)
    }
    effect.onPull(deltaDistance, displacement)
    return deltaDistance
}

/**
 * First tries a full reference link: link text, one optional whitespace token, then a link label.
 * If either part fails, it tries a short reference: a label alone, optionally followed by "[]".
 * Returns null only when neither form parses. Each node range runs from the first token index to
 * the last consumed index plus 1, which is an exclusive end.
 */
fun parseReferenceLink(iterator: TokenIterator): LocalParsingResult? {
    val startIndex = iterator.index
    val linkText = ParseUtils.parseLinkText(iterator)
    val fullLink: LocalParsingResult?
    if (linkText != null) {
        val next = linkText.iteratorPosition.advance()
        val label = ParseUtils.parseLinkLabel(
            if (next.type == MarkdownTokenTypes.WHITE_SPACE) next.advance() else next
        )
        if (label != null) {
            val position = label.iteratorPosition
            // The label's nodes come first and the text's nodes second, followed by one
            // FULL_REFERENCE_LINK node that covers both.
            val nodes = label.parsedNodes + linkText.parsedNodes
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
        var position = label.iteratorPosition
        var next = position.advance()
        // The whitespace is skipped only for the lookahead. If no "[]" follows, position stays at
        // the end of the label and the whitespace is not consumed.
        if (next.type == MarkdownTokenTypes.WHITE_SPACE) {
            next = next.advance()
        }
        // an empty "[]" after the label belongs to the link
        if (next.type == MarkdownTokenTypes.LBRACKET && next.rawLookup(1) == MarkdownTokenTypes.RBRACKET) {
            // Moves position to the RBRACKET token after "[", so the range and the returned
            // position include the whole "[]".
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
    // Finds the largest duration plus startDelay across the animators. For example, (duration 300,
    // delay 100) and (duration 500, delay 0) give max(400, 500) = 500.
    val size = animators.size
    var longest = 0L
    for (i in 0 until size) {
        val animator = animators[i]
        val startDelay = animator.startDelay
        longest = Math.max(longest, animator.duration + startDelay)
    }
    // ofInt(0, 0) animates a constant value, so the extra animator changes nothing visible and
    // only sets the length of the set.
    val spanAnimator: Animator = ValueAnimator.ofInt(0, 0)
    spanAnimator.duration = longest
    // Inserting at index 0 changes the caller's list, which ends up with one more element than was
    // passed in.
    animators.add(0, spanAnimator)
    set.playTogether(animators)
}

/**
 * Suspends until the whole response body has been read from its channel, then returns it as a
 * ByteArray held in memory. The return type is Serializable, which a ByteArray satisfies.
 */
suspend fun readBody(call: HttpCall): Serializable {
    val channel = call.response.bodyAsChannel()
    return channel.readRemaining().readByteArray()
}

/**
 * Takes the same steps as readBody: the full body is buffered into one ByteArray.
 */
suspend fun readBodyContent(call: HttpCall): Serializable {
    val channel = call.response.bodyAsChannel()
    return channel.readRemaining().readByteArray()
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
    // The arguments are positional, so their order must match the DorreTroAnalyticsDetails
    // constructor. audioType is the third parameter here but is passed third from last.
    return DorreTroAnalyticsDetails(
        taskNumber, godName, godId, godType, trackName, trackId, trackType, playTimeSeconds, completionPercent,
        isFirstTaskOfDay, streakCount, attendanceCount, audioType, trigger, playbackContext
    )
}

/**
 * Returns the main-axis or cross-axis position of the measured item at index. The index must be
 * within measureResult.items. Each item is cast to MeasuredItem, and the cast throws if the item
 * is of another type.
 */
fun gridItemOffset(isMainAxis: Boolean, measureResult: GridMeasureResult, index: Int): Int {
    if (isMainAxis) {
        return (measureResult.items[index] as MeasuredItem).mainAxisPosition
    }
    return (measureResult.items[index] as MeasuredItem).crossAxisPosition
}

/**
 * Wraps a single autofill hint string in a ContentType. contentTypeHints reads the hints back out.
 */
fun autofillContentType(hint: String): ContentType = ContentType(hint)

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
    // Two or more background colors give a linear gradient from the top-left to Offset.Infinite,
    // which Compose treats as the far corner of the drawn area. One color gives a solid fill, and
    // none adds no background.
    val backgroundColors = (banner.background?.colors ?: emptyList()).map { hex -> parseHexColor(hex) }
    val background = if (backgroundColors.size >= 2) {
        Modifier.background(Brush.linearGradient(backgroundColors, Offset.Zero, Offset.Infinite))
    } else if (backgroundColors.size == 1) {
        Modifier.background(backgroundColors.first(), RectangleShape)
    } else {
        Modifier
    }
    // Darkens each text color by mixing it 20% toward black. For example, white becomes
    // lerp(white, black, 0.2), which is about 0.8 on each channel.
    val textColors = banner.textColors.map { hex -> lerp(parseHexColor(hex), Color.Black, 0.2f) }
    val textGradient = if (textColors.size >= 2) {
        Brush.linearGradient(textColors, Offset.Zero, Offset.Infinite)
    } else {
        null
    }
    val firstColor = textColors.firstOrNull()
    // When there is a gradient, the color stays Unspecified so the brush in the style paints the
    // text. A single color is used directly. With no colors the color stays Unspecified, so the
    // typography's own color applies.
    val plainTextColor = if (textGradient == null && firstColor != null) firstColor else Color.Unspecified
    Row(
        Modifier.testTag("common_astro_addon_banner").fillMaxWidth().then(background)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val leadingIcon = banner.leadingIcon
        // Icons are drawn only for non-blank URLs at 20 dp, so a missing icon leaves no gap apart
        // from the 6 dp spacing between the other children.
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
 * Wraps the two ints as Dimension values and pairs them in the order first, then second.
 */
fun createDimensionPair(first: Int, second: Int): DimensionPair {
    val firstDimension = Dimension(first)
    val secondDimension = Dimension(second)
    return DimensionPair(firstDimension, secondDimension)
}

/**
 * Reads the cross status from the layout and snaps both ends through the boundary function. The
 * selection is marked crossed only for CrossStatus.CROSSED. The cast of selectableInfo throws if
 * it holds another type.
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

fun updateSelectionBoundary(
    layout: SelectionLayout,
    info: androidx.datastore.preferences.protobuf.m_2,
    previous: AnchorInfo
): AnchorInfo {
    // rawEnd and rawStart are taken from info.c and info.b. The handle being dragged takes its
    // offset from one, and otherOffset takes the other.
    val rawEnd = info.c
    val rawStart = info.b
    val isStartHandle = layout.isStartHandle
    val currentOffset = if (isStartHandle) rawStart else rawEnd
    val textLayout = info.e as TextLayoutResult
    val previousOffset = info.d
    // Both lazies use LazyThreadSafetyMode.NONE, so the line index and the adjusted anchor are
    // computed only on the paths that read them, and at most once each.
    val currentLine = lazy(LazyThreadSafetyMode.NONE, LineIndexLambda(info, currentOffset, 5))
    val otherOffset = if (isStartHandle) rawEnd else rawStart
    val adjusted = lazy(
        LazyThreadSafetyMode.NONE,
        AdjustedAnchorProvider(info, currentOffset, otherOffset, layout, currentLine)
    )
    // Any previous anchor whose selectableId is not 1 takes the adjusted anchor at once, before
    // any offset or line checks.
    if (1L != previous.selectableId) {
        return adjusted.value as AnchorInfo
    }
    // If the offset has not moved, the previous anchor object is returned unchanged.
    if (currentOffset == previousOffset) {
        return previous
    }
    val previousLine = textLayout.paragraphs.lineForOffset(previousOffset)
    // Moving to another line than the one holding previousOffset always takes the adjusted anchor.
    if ((currentLine.value as Number).toInt() != previousLine) {
        return adjusted.value as AnchorInfo
    }
    val anchorOffset = previous.offset
    // wordBoundary packs two Ints into one Long: the high 32 bits and the low 32 bits, which are
    // unpacked below.
    val wordBoundary = textLayout.wordBoundary(anchorOffset)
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
        // For a word spanning 4..9 the halves unpack to 4 and 9. An anchor at 6 matches neither,
        // so info.b(currentOffset) is returned. An anchor at 4 or 9 takes the adjusted anchor
        // instead.
        if (anchorOffset != (wordBoundary shr 32).toInt() && anchorOffset != (0xffffffffL and wordBoundary).toInt()) {
            return info.b(currentOffset)
        }
        return adjusted.value as AnchorInfo
    }
    return info.b(currentOffset)
}

fun snapToBoundary(
    info: androidx.datastore.preferences.protobuf.m_2,
    crossed: Boolean,
    isStart: Boolean,
    boundary: BoundaryFunction
): AnchorInfo {
    // The boundary function returns a range packed into a Long. It is looked up around info.b for
    // the start end and info.c for the other end.
    val range = boundary.getBoundary(info, if (isStart) info.b else info.c)
    // crossed xor isStart picks the half. A start that is not crossed gives true and takes the
    // high 32 bits. An end that is not crossed gives false and takes the low 32 bits. A crossed
    // selection swaps them, so each end snaps to the opposite edge of the range.
    val offset = if (crossed xor isStart) {
        range shr 32
    } else {
        0xffffffffL and range
    }
    return info.b(offset.toInt())
}

fun beginTraceSection(label: String) {
    // Labels longer than 127 characters are cut to their first 127, the length limit the platform
    // sets for section names. Each call must be matched by Trace.endSection on the same thread.
    val actualLabel = if (label.length <= 127) label else label.substring(0, 127)
    Trace.beginSection(actualLabel)
}

/**
 * Builds a new AnchorInfo at offset. It keeps the anchor's selectableId and takes the direction
 * from the bidi run at that offset in the TextLayoutResult read from info.e.
 */
fun anchorAt(anchor: AnchorInfo, info: androidx.datastore.preferences.protobuf.m_2, offset: Int): AnchorInfo {
    val direction = (info.e as TextLayoutResult).bidiRunDirection(offset)
    val selectableId = anchor.selectableId
    return AnchorInfo(direction, offset, selectableId)
}

/**
 * Valid element indexes are 0 to size - 1. For example, with size 3, index 3 throws.
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * Unlike an element index, a position index may equal size, which is the insertion point after the
 * last element.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * Bounds are checked before order. For size 5, (-1, 1) throws IndexOutOfBoundsException and (2, 1)
 * throws IllegalArgumentException. An empty range such as (3, 3) passes.
 */
fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

fun bitrateFromSizeAndDuration(sizeBytes: Long, durationUs: Long): Int {
    if (sizeBytes > 0L && durationUs > 0L) {
        // scaleLargeValue computes sizeBytes * 8000000 / durationUs with HALF_UP rounding and
        // without intermediate overflow. For example, 1,000,000 bytes over 2,000,000 us gives
        // 4,000,000.
        val bitrate = MediaUtil.scaleLargeValue(sizeBytes, 8000000L, durationUs, RoundingMode.HALF_UP)
        if (bitrate > 0L && bitrate <= 2147483647L) {
            return bitrate.toInt()
        }
    }
    // Returned when either input is zero or negative, or when the result does not fit between 1
    // and Int.MAX_VALUE.
    return -2147483647
}

/**
 * Opens the raw resource, lets copyStreamToFile do the copy and its error handling, then closes
 * the stream in finally and ignores errors from close. An invalid resId makes openRawResource
 * throw Resources.NotFoundException, which propagates.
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

fun copyStreamToFile(outputFile: File, inputStream: InputStream): Boolean {
    // Disk writes are allowed under this thread's StrictMode policy only for the copy. The old
    // policy is restored in finally on every path.
    val oldPolicy = StrictMode.allowThreadDiskWrites()
    var out: FileOutputStream? = null
    return try {
        // append is false, so any existing content of outputFile is replaced.
        out = FileOutputStream(outputFile, false)
        val buf = ByteArray(1024)
        while (true) {
            // Copies in 1024-byte chunks until read returns -1. Only the bytes actually read are
            // written each time.
            val len = inputStream.read(buf)
            if (len == -1) {
                break
            }
            out.write(buf, 0, len)
        }
        true
    } catch (e: IOException) {
        e.message
        // On an IOException the result is false, and whatever was already written stays in
        // outputFile. The input stream is not closed here and remains the caller's to close.
        false
    } finally {
        try {
            out?.close()
        } catch (e: IOException) {
        }
        StrictMode.setThreadPolicy(oldPolicy)
    }
}

suspend fun executeStatement(connection: PooledConnection, sql: String) {
    // Prepares sql, steps it once and releases the statement when usePrepared returns. A single
    // step is enough to run a statement that returns no rows.
    connection.usePrepared(sql) { it.step() }
}

/**
 * Searches only direct children, not deeper levels, and returns the first exact type match in
 * child order, or null.
 */
fun ASTNode.findChildOfType(type: IElementType): ASTNode? {
    for (child in children) {
        if ((child as ASTNode).type == type) {
            return child
        }
    }
    return null
}

@Throws(JSONException::class)
fun parseSdkConfig(jsonString: String): SdkConfig {
    val json = JSONObject(jsonString)
    // getString, getBoolean and getJSONObject throw JSONException when a key is missing. So
    // ingestUrl, activate, lean, network, lowEndDevices, webViewCapture, screenCapture and
    // imageCompression are all required.
    val ingestUrl = json.getString("ingestUrl")
    var reportUrl: String? = null
    if (!json.isNull("reportUrl")) {
        val value = json.getString("reportUrl")
        // reportUrl becomes null when it is absent, JSON null or blank.
        reportUrl = if (value.isBlank()) null else value
    }
    val activate = json.getBoolean("activate")
    val lean = json.getBoolean("lean")
    val strict = MaskingLevel.Strict
    // The stored number is read as a MaskingLevel ordinal and mapped to a MaskingMode. For
    // example, Balanced's ordinal gives MaskingMode.Balanced. An absent key defaults to Strict,
    // and any unmatched number such as 99 also gives Strict.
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
    // maxDataVolume is null when the key is absent or explicitly JSON null. Otherwise it is read
    // as a Long.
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
            // Each entry is copied into a new JSONObject through toString before it is read. Each
            // entry needs url and an int pattern. A pattern that matches no UrlPatternType value
            // becomes Unknown.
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
            // Each screen entry must have a screenName string, or JSONException is thrown.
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
    // A format number that matches no ImageFormat value becomes ImageFormat.Unknown. quality is
    // passed through without range checks.
    val imageFormat = ImageFormat.values().firstOrNull { it.value == format } ?: ImageFormat.Unknown
    val quality = imageCompression.getInt("quality")
    val compressionConfig = ImageCompressionConfig(imageFormat, quality)
    // When the keys are absent, adsStorage defaults to false and analyticsStorage defaults to
    // true.
    val adsStorage = json.optBoolean("adsStorage", false)
    val analyticsStorage = json.optBoolean("analyticsStorage", true)
    return SdkConfig(
        ingestUrl, reportUrl, activate, lean, maskingMode, webMask, webUnmask, nativeMask, nativeUnmask,
        networkConfig, lowEndConfig, webViewConfig, screenCaptureConfig, compressionConfig, adsStorage,
        analyticsStorage
    )
}

/**
 * Returns the hint strings held by the ContentType, the reverse of autofillContentType.
 */
fun contentTypeHints(contentType: ContentType): Array<String> =
    contentType.contentHints

/**
 * EdgeEffect.getDistance exists only from API 31. Earlier versions always report 0, which matches
 * onPullDistanceCompat not tracking distance there.
 */
fun getDistanceCompat(effect: EdgeEffect): Float {
    if (Build.VERSION.SDK_INT >= 31) {
        return effect.distance
    }
    return 0.0f
}
