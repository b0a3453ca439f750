/*
 * Gathers unrelated top-level helpers: cached and formatted string resource loading, binary
 * readers for a font metadata table and TLS record headers, drawable tinting for text input icons,
 * Compose widgets for audio, filter chips, markdown code and payment pages, analytics context
 * assembly from order JSON, WorkManager wiring, URL splitting, and lazily built vector icons.
 * String lookups all funnel through fetchStringResource, which shares stringsCache keyed by file
 * path and byte range, and the formatted variants then substitute positional arguments into that
 * cached text. The two icon properties keep their built vectors in the mutable top-level fields at
 * the end, so each vector is built on first read only.
 */
package app.util6

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Parcel
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandle
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.getLineHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.ViewCompat
import androidx.lifecycle.MultiRoleHolder
import androidx.work.Configuration
import androidx.work.impl.Processor
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.createSchedulers
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.analytics.AnalyticsConstants
import app.analytics.AnalyticsTransactionContext
import text.AppText
import app.designsystem.ChipImageBackground
import app.theme.LocalAppTheme
import app.designsystem.ShareDateColor
import app.designsystem.ShareTitleColor
import app.emoji.FontTable
import app.header.ImageHeaderSource
import app.markdown.LocalMarkdownAnnotator
import app.markdown.LocalMarkdownColors
import app.markdown.LocalMarkdownDimens
import app.markdown.LocalMarkdownPadding
import app.markdown.LocalMarkdownTypography
import app.markdown.LocalReferenceLinkHandler
import app.markdown.ReferenceLinkInteractionListener
import app.network.ApiResponse
import app.network.ParsedUrl
import okhttp3.ResponseBody
import app.payment.PlaceOrderResponse
import app.components.AudioPlayerHolder
import app.player.AudioPlayerView
import app.player.bouncingClickable
import app.strings.Res
import app.strings.app_logo
import app.strings.app_name
import app.share.PlayStoreBadge
import app.share.ShareCardBackground
import app.storage.StorageUnavailableException
import app.util.AppContextUtils
import app.widgets.FilterOption
import coil3.compose.AsyncImage
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.google.common.util.concurrent.MissingAndroidContextException
import com.fennevia.R
import io.ktor.network.sockets.Connection
import io.ktor.network.sockets.Socket
import io.ktor.network.tls.TLSException
import io.ktor.network.tls.TLSRecord
import io.ktor.network.tls.TLSRecordType
import io.ktor.network.tls.TLSVersion
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readByte
import io.ktor.utils.io.readPacket
import io.ktor.utils.io.readRemaining
import kotlinx.coroutines.launch
import kotlinx.io.readByteArray
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.HttpUrl
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.findChildOfType
import org.intellij.markdown.ast.getTextInNode
import org.jetbrains.compose.resources.DefaultResourceReader
import org.jetbrains.compose.resources.LocalResourceReader
import app.work2.ResourceEnvironment
import app.work2.ResourceReader
import org.jetbrains.compose.resources.SimpleStringFormatRegex
import org.jetbrains.compose.resources.StringItem
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.currentOrPreview
import org.jetbrains.compose.resources.getResourceEnvironment
import org.jetbrains.compose.resources.getResourceItemByEnvironment
import org.jetbrains.compose.resources.getStringItem
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.rememberResourceState
import org.jetbrains.compose.resources.stringsCache
import org.koin.core.error.NoDefinitionFoundException
import org.koin.core.scope.Scope
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.CharBuffer
import java.nio.MappedByteBuffer
import java.nio.charset.Charset
import java.nio.charset.CharsetEncoder
import java.util.Locale
import java.util.TimeZone

/**
 * Resolves the resource environment at call time and reads with DefaultResourceReader, so it can
 * be called from any coroutine rather than only inside composition.
 */
suspend fun getStringResource(resource: StringResource): String {
    return fetchStringResource(resource, DefaultResourceReader, getResourceEnvironment())
}

/**
 * Picks the variant of the resource that matches env, then loads it through the shared cache. The
 * resolved item must be a plain value: any other StringItem kind makes the cast below throw
 * ClassCastException.
 */
suspend fun fetchStringResource(resource: StringResource, reader: ResourceReader, env: ResourceEnvironment): String {
    val item = resource.getResourceItemByEnvironment(env)
    // The key combines file path, byte offset and byte size, so strings packed into one file at
    // different ranges get separate entries; for example path "values/strings.cvr", offset 120,
    // size 40 gives "values/strings.cvr/120-40".
    val key = "${item.path}/${item.offset}-${item.size}"
    val value = stringsCache.getOrLoad(key) { getStringItem(item, reader) } as StringItem.Value
    return value.text
}

/**
 * Walks the table directory at the start of the buffer to find one table by tag, then walks that
 * table's entry list for one of two entry tags, and returns a FontTable pointing at the entry
 * payload. Throws IOException when the directory has more than 100 tables or when either tag is
 * missing. Reads go through a duplicate, so the caller's buffer keeps its own position and byte
 * order.
 */
@Throws(IOException::class)
internal fun readFontTable(buffer: MappedByteBuffer): FontTable {
    var buffer: ByteBuffer = buffer
    // The duplicate shares the bytes but has its own position and order, so the order switch and
    // seeks below do not disturb the caller.
    buffer = buffer.duplicate()
    // The directory and metadata header fields are read big-endian.
    buffer.order(ByteOrder.BIG_ENDIAN)
    // Skips the first 4 header bytes, leaving the position on the table count.
    buffer.position(buffer.position() + 4)
    // The count is unsigned 16-bit; masking turns a short read as -1 into 65535 instead of a
    // negative loop bound.
    val numTables = buffer.getShort().toInt() and 0xffff
    // Directories with more than 100 tables are rejected before any record is read.
    if (numTables > 100) {
        throw IOException("Cannot read metadata.")
    }
    // Skips the remaining 6 header bytes, so the position is now at byte 12, where the 16-byte
    // records start.
    buffer.position(buffer.position() + 6)
    // -1 marks "tag not found"; any real offset is non-negative after the unsigned mask.
    var metadataOffset: Long = -1
    // Each record is 16 bytes: tag, checksum, offset, length. Only tag and offset are used, and
    // the loop stops at the first match.
    for (i in 0 until numTables) {
        val tag = buffer.getInt()
        buffer.position(buffer.position() + 4) // checksum
        // Offsets are unsigned 32-bit, so the mask keeps a value above 2^31 from turning negative
        // in the Long.
        val offset = buffer.getInt().toLong() and 0xffffffffL
        buffer.position(buffer.position() + 4) // length
        // Compares the record tag against a fixed constant; the first matching record's offset is
        // kept.
        if (0x6d657461 == tag) {
            metadataOffset = offset
            break
        }
    }
    if (metadataOffset != -1L) {
        // Moves the position to metadataOffset; this is the same as an absolute seek as long as
        // the offset fits in an Int.
        buffer.position(buffer.position() + (metadataOffset - buffer.position()).toInt())
        // Skips 12 bytes of the metadata header to reach the entry count.
        buffer.position(buffer.position() + 12)
        // Each following entry is 12 bytes: tag, data offset relative to the metadata start, and
        // length.
        val entriesNumber = buffer.getInt().toLong() and 0xffffffffL
        for (i in 0 until entriesNumber) {
            val tag = buffer.getInt()
            val dataOffset = buffer.getInt().toLong() and 0xffffffffL
            buffer.position(buffer.position() + 4) // dataLength -- don't care
            // Either of two tag constants is accepted, and the first entry matching either one
            // wins.
            if (0x456d6a69 == tag || 0x656d6a69 == tag) {
                // Absolute payload position is metadataOffset plus dataOffset; for example 1000 +
                // 40 seeks to 1040.
                buffer.position((metadataOffset + dataOffset).toInt())
                val table = FontTable()
                // The payload is little-endian. Because table.bb is this same buffer, every later
                // read through the table uses this order.
                buffer.order(ByteOrder.LITTLE_ENDIAN)
                // The absolute getInt leaves the position unchanged; the int stored at the payload
                // start is the distance from there to the root table.
                val tableOffset = buffer.getInt(buffer.position())
                val tablePosition = buffer.position() + tableOffset
                table.bb = buffer
                table.bbPos = tablePosition
                // The vtable lies at the table position minus the signed int stored there; for
                // example a table at 1060 holding 12 puts the vtable at 1048.
                table.vtableStart = tablePosition - buffer.getInt(tablePosition)
                // The first short of the vtable is read as its size.
                table.vtableSize = table.bb.getShort(table.vtableStart).toInt()
                return table
            }
        }
    }
    // Reached when the directory has no matching table or the table has no matching entry.
    throw IOException("Cannot read metadata.")
}

/**
 * Reads two bytes big-endian: the first byte becomes the high byte, so 0x01 then 0x02 yields 258.
 * Each byte is masked to 0..255 before shifting so sign extension cannot leak in.
 */
suspend fun ByteReadChannel.readUnsignedShort(): Int {
    return (readByte().toInt() and 0xff shl 8) + (readByte().toInt() and 0xff)
}

/**
 * Reads one record header of 5 bytes (type byte, 2-byte version, 2-byte length), then exactly
 * length body bytes, suspending until they arrive.
 */
suspend fun ByteReadChannel.readTlsRecord(): TLSRecord {
    val code = readByte().toInt() and 0xff
    // An unknown type code raises IllegalArgumentException, not TLSException, so callers that
    // catch only TLSException will not see it.
    val type = TLSRecordType.byCode(code) ?:
        throw IllegalArgumentException("Invalid TLS record type code: $code")
    val version = readTlsVersion()
    val length = readUnsignedShort() and 0xffff
    // Lengths above 18 * 1024 = 18432 bytes throw before any body byte is consumed.
    if (length > 18 * 1024)
        throw TLSException("Illegal TLS frame size: $length")
    val data = readPacket(length)
    return TLSRecord(type, version, data)
}

suspend fun ByteReadChannel.readTlsVersion(): TLSVersion {
    val code = readUnsignedShort() and 0xffff
    return TLSVersion.byCode(code)
}

/**
 * Tints the end icon with one color picked from a stateful tint list, matched against the layout's
 * drawable state and the button's drawable state together. Nothing changes when the button has no
 * drawable, or when the tint is null or not stateful.
 */
internal fun TextInputLayout.applyEndIconTint(button: CheckableImageButton, endIconTintList: ColorStateList?) {
    val endIconDrawable = button.drawable
    if (button.drawable != null && endIconTintList != null && endIconTintList.isStateful) {
        val inputBoxState = drawableState
        val endIconState = button.drawableState
        // The merged state array holds the layout's states first, then the button's, so a state
        // set on either view selects the color.
        val newInputBoxState = IntArray(inputBoxState.size + endIconState.size)
        System.arraycopy(inputBoxState, 0, newInputBoxState, 0, inputBoxState.size)
        System.arraycopy(endIconState, 0, newInputBoxState, inputBoxState.size, endIconState.size)
        // The list's default color is used when no entry matches the merged state.
        val endIconColor = endIconTintList.getColorForState(newInputBoxState, endIconTintList.defaultColor)
        // mutate() gives this button its own drawable state, so the tint does not spread to other
        // drawables built from the same resource.
        val wrappedDrawable = endIconDrawable.mutate()
        wrappedDrawable.setTintList(ColorStateList.valueOf(endIconColor))
        button.setImageDrawable(wrappedDrawable)
    }
}

/**
 * Walks the tree depth-first and deletes each file or directory whose name contains either of two
 * fixed markers. Children go first, so a marked directory is removed only once it is empty. If
 * unmarked files remain inside it, File.delete fails quietly. All exceptions are swallowed, so
 * callers learn nothing about partial failure.
 */
fun deleteCachedImages(directory: File) {
    try {
        if (directory.isDirectory) {
            // listFiles returns null on an I/O error, which is skipped like an empty directory.
            val children = directory.listFiles()
            if (children != null) {
                for (file in children) {
                    deleteCachedImages(file)
                }
            }
        }
        if (directory.name.contains("MixpanelAPI.Images.") || directory.name.contains("MP_IMG_")) {
            directory.delete()
        }
    } catch (ignored: Exception) {
    }
}

/**
 * Returns the response unchanged when it already is a ResponseBody. Otherwise it reads the whole
 * body channel into memory, suspending until the channel ends, and wraps the bytes with the same
 * request and headers.
 */
internal suspend fun ApiResponse.readResponseBody(): ResponseBody {
    if (this is ResponseBody) return this
    val channel = sealed().body()
    val bytes = channel.readRemaining().readByteArray()
    return ResponseBody(request, headers(), sealed(), bytes)
}

/**
 * Ties focus, click and press handling to whether a click listener is attached. Long clicks are
 * always off, and accessibility importance is set to yes or no to match.
 */
fun CheckableImageButton.updateClickableState() {
    val defaultFocusable = hasOnClickListeners()
    isFocusable = defaultFocusable
    isClickable = defaultFocusable
    isPressable = defaultFocusable
    isLongClickable = false
    importantForAccessibility =
        if (defaultFocusable) ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES
        else ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO
}

/**
 * Returns null when json is null, the key is absent or the value is JSON null. Numbers come back
 * as their text, so 5 gives "5". An object or array value makes jsonPrimitive throw.
 */
fun getJsonString(json: JsonObject?, key: String): String? = json?.get(key)?.let { it.jsonPrimitive.contentOrNull }

/**
 * Yields an empty string until the text is loaded through fetchStringResource, using the
 * composition's resource reader and the environment that rememberResourceState passes in.
 */
@Composable
fun stringResource(resource: StringResource): String {
    val resourceReader = LocalResourceReader.currentOrPreview
    val value by rememberResourceState(resource, { "" }) { env ->
        fetchStringResource(resource, resourceReader, env)
    }
    return value
}

@Composable
fun stringResource(
    resource: StringResource,
    formatArgs: Array<out Any>
): String {
    val resourceReader = LocalResourceReader.currentOrPreview
    // Arguments are turned into strings up front. The resulting list also serves as a key, so
    // different arguments reload the text.
    val args = formatArgs.map { it.toString() }
    val value by rememberResourceState(resource, args, { "" }) { env ->
        stringResource(resource, args, resourceReader, env)
    }
    return value
}

/**
 * Decides whether a missing-file error comes from storage that is not usable yet. It first checks
 * a per-user system property through reflection. If that reports the storage available, or there
 * is no parent path, the original exception is returned. Otherwise it tries to create a probe file
 * in the parent. An IOException there turns the error into StorageUnavailableException; success
 * returns the original.
 */
fun resolveFileException(parentFile: String?, exception: FileNotFoundException): Exception {
    var isUserUnlocked: Boolean
    try {
        val clazz = Class.forName("android.os.SystemProperties")
        val getter = clazz.getMethod("get", String::class.java, String::class.java)
        val userHandle = try {
            // The user id is taken as the first int a UserHandle writes into a parcel. Any failure
            // falls back to user 0.
            val parcel = Parcel.obtain()
            android.os.Process.myUserHandle().writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            parcel.readInt()
        } catch (ignored: Throwable) {
            0
        }
        // The property name includes the user id; user 10 gives "sys.user.10.ce_available". A
        // missing property reads as "false".
        val propValue = getter.invoke(null, "sys.user.$userHandle.ce_available", "false") as String
        isUserUnlocked = propValue == "true"
    } catch (t: Throwable) {
        exception.addSuppressed(t)
        isUserUnlocked = false
    }

    if (isUserUnlocked || parentFile == null) {
        return exception
    }

    // A leftover probe from an earlier run is removed first, since createNewFile would otherwise
    // report false without testing anything.
    val sibling = File(parentFile, "siblingTestFile.txt")
    if (sibling.exists())
        sibling.delete()

    try {
        sibling.createNewFile()
    } catch (e: IOException) {
        return StorageUnavailableException(exception)
    } finally {
        // The probe is deleted whether creation succeeded or threw, so nothing is left in the
        // parent directory.
        sibling.delete()
    }
    return exception
}

/**
 * When showPlayButton is set, the widget loads url into the shared player while composed and stops
 * the player when it leaves. It stacks the player view under the cover image. The image stays on
 * top until the player reports ready with this same url; without showPlayButton, only the image is
 * shown.
 */
@Composable
fun PlayerWidget(
    player: AudioPlayerHolder,
    url: String,
    showPlayButton: Boolean,
    placeholder: Painter,
    modifier: Modifier
) {
    Box(modifier = modifier) {
        val isCurrentTrack = if (showPlayButton) {
            // Keyed on player and url, so a new url triggers a fresh load; the previous key's
            // dispose stop runs before it.
            LaunchedEffect(player, url) {
                player.load(url)
            }
            DisposableEffect(player, url) {
                onDispose { player.stop() }
            }
            AudioPlayerView(player, url, Modifier.fillMaxSize(), false, false)
            val isPlayerReady by player.isReady.collectAsState()
            val currentUrl by player.currentUrl.collectAsState()
            // Both checks are needed: the player can be ready with another widget's url, and that
            // still leaves the cover showing here.
            isPlayerReady && currentUrl == url
        } else {
            false
        }
        // The cover image is shown unless the player is already showing this track
        if (!isCurrentTrack) {
            // The placeholder serves both while loading and on failure. FillBounds stretches the
            // image to the box without keeping its aspect ratio.
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                placeholder = placeholder,
                error = placeholder,
                contentScale = ContentScale.FillBounds
            )
        }
    }
}

/**
 * A horizontally scrollable row of filter chips.
 * The selected chip is highlighted and scrolled into view; clicking a chip invokes [onItemClick].
 */
@Composable
fun FilterChipsRow(
    items: List<FilterOption>,
    selectedFilterId: String?,
    modifier: Modifier = Modifier,
    onItemClick: (filter: FilterOption) -> Unit,
    onScroll: ((Int, Int, Int) -> Unit)? = null
) {
    // The scroll offset feeds onScroll as (current, previous, max seen). Offsets 0, 120, 80 give
    // the calls (0,0,0), (120,0,120), (80,120,120).
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    // maxOffset only grows and has no remember key, so it survives recompositions and resets only
    // when the row leaves composition.
    val maxOffset = remember { mutableIntStateOf(0) }
    val previousOffset = remember { mutableIntStateOf(0) }
    // The collector runs for the lifetime of scrollState. rememberUpdatedState lets it call the
    // newest onScroll without restarting the collection.
    val currentOnScroll by rememberUpdatedState(onScroll)
    LaunchedEffect(scrollState) {
        snapshotFlow { scrollState.value }.collect { offset ->
            if (offset > maxOffset.intValue) maxOffset.intValue = offset
            currentOnScroll?.invoke(offset, previousOffset.intValue, maxOffset.intValue)
            previousOffset.intValue = offset
        }
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("teltaza_widgets_filter_chips_row")
    ) {
        val gradientStart = LocalAppTheme.current.colors.selectionGradientStart
        val gradientEnd = LocalAppTheme.current.colors.selectionGradientEnd
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(scrollState)
                .padding(start = 16.dp, top = 8.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items.forEach { filter ->
                val isSelected = filter.id == selectedFilterId
                // remember here is positional, so each requester belongs to a slot in the loop,
                // not to a filter id.
                val requester = remember { BringIntoViewRequester() }
                // Runs whenever the chip's selection flag changes, including the first
                // composition. Only the transition to selected scrolls the row so the chip is
                // visible.
                LaunchedEffect(isSelected) {
                    if (isSelected) {
                        scope.launch { requester.bringIntoView() }
                    }
                }
                val interactionSource = remember { MutableInteractionSource() }

                Column(
                    modifier = Modifier
                        .width(72.dp)
                        .bringIntoViewRequester(requester)
                        .bouncingClickable(interactionSource, false) {
                            onItemClick(filter)
                        }
                        .testTag("teltaza_widgets_filter_chips_item"),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier
                            .size(56.dp)
                            .then(
                                if (isSelected) Modifier.drawBehind {
                                    drawCircle(Brush.sweepGradient(listOf(gradientStart, gradientEnd)))
                                }
                                else Modifier
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Box(
                            modifier = Modifier
                                .size(50.dp)
                                .clip(CircleShape)
                                .background(ChipImageBackground, RectangleShape)
                        ) {
                            // Without an image url, the chip shows just the background circle.
                            filter.imageUrl?.let { url ->
                                AsyncImage(
                                    model = url,
                                    contentDescription = filter.name,
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .testTag("teltaza_filter_chips_row_image"),
                                    contentScale = ContentScale.Crop
                                )
                            }
                        }
                    }
                    val textColor = if (isSelected) {
                        LocalAppTheme.current.colors.textSelected
                    } else {
                        LocalAppTheme.current.colors.textPrimary
                    }
                    AppText(
                        text = filter.name,
                        style = { it.copy(fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal) },
                        modifier = Modifier.testTag("teltaza_filter_chips_row_label"),
                        color = textColor,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // Unselected chips keep a transparent 4dp bar, so every chip has the same
                    // height and labels stay aligned.
                    val indicatorColor = if (isSelected) LocalAppTheme.current.colors.indicator else Color.Transparent
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(4.dp)
                            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                            .background(indicatorColor, RectangleShape)
                    )
                }
            }
        }
        HorizontalDivider(thickness = 1.dp, color = LocalAppTheme.current.colors.divider)
    }
}

/**
 * Renders code text inside a BorderedContainer. Its color, corner size and inner padding come from
 * the markdown composition locals, and it adds 8dp of vertical spacing around the block.
 */
@Composable
fun TitledSection(
    content: String,
    language: String?,
    style: TextStyle
) {
    val backgroundCodeColor = LocalMarkdownColors.current.codeBackground
    val cornerSize = LocalMarkdownDimens.current.codeBackgroundCornerSize
    val codeBlockPadding = LocalMarkdownPadding.current.codeBlock
    BorderedContainer(
        bgColor = backgroundCodeColor,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        shape = RoundedCornerShape(cornerSize),
        language = language,
        code = content,
    ) {
        BasicText(text = content, modifier = Modifier.padding(codeBlockPadding), style = style)
    }
}

/**
 * Container with a shadow, a [bgColor] background and content clipped to [shape].
 */
@Composable
fun BorderedContainer(
    bgColor: Color,
    modifier: Modifier,
    shape: Shape,
    radius: Dp = 0.dp,
    language: String?,
    code: String?,
    content: @Composable () -> Unit,
) {
    // Shadow and background share the shape before clip, so content is cut to the same outline.
    // With the default radius of 0 no shadow is drawn.
    Box(
        modifier
            .shadow(radius, shape)
            .then(Modifier)
            .background(bgColor, shape)
            .clip(shape)
            .semantics(mergeDescendants = false) {}
            .pointerInput(Unit) {
                detectTapGestures { }
            },
        propagateMinConstraints = true
    ) {
        content()
    }
}

/**
 * Takes the source text from the first child's start to the last child's end, removes common
 * indentation, and hands it with the optional fence language to block. The node must have at least
 * one child, or the index lookups throw. trimIndent turns "    a\n      b" into "a\n  b".
 */
@Composable
fun MarkdownCodeBlock(
    content: String,
    node: ASTNode,
    style: TextStyle,
    block: @Composable (String, String?, TextStyle) -> Unit = { code, language, codeStyle ->
        TitledSection(code, language, codeStyle)
    }
) {
    val start = node.children[0].startOffset
    val end = node.children[node.children.size - 1].endOffset
    val language = node.findChildOfType(MarkdownTokenTypes.FENCE_LANG)?.getTextInNode(content)?.toString()
    block(content.subSequence(start, end).toString().trimIndent(), language, style)
}

/**
 * Renders nothing unless the node has at least three children. The code text starts at child 2 and
 * ends at child max(size - 2, 2 or 3), so, for example, 6 children with a language end at child
 * max(4, 3) = 4. With exactly 3 children and no language it ends at child max(1, 2) = 2, so the
 * text is child 2 alone.
 */
@Composable
fun MarkdownCodeFence(
    content: String,
    node: ASTNode,
    style: TextStyle,
    block: @Composable (String, String?, TextStyle) -> Unit = { code, language, codeStyle ->
        TitledSection(code, language, codeStyle)
    }
) {
    val language = node.findChildOfType(MarkdownTokenTypes.FENCE_LANG)?.getTextInNode(content)?.toString()
    if (node.children.size >= 3) {
        val start = node.children[2].startOffset
        // With a language the closing fence sits one child further away
        val minCodeFenceCount = if (language != null && node.children.size > 3) 3 else 2
        val end = node.children[maxOf(node.children.size - 2, minCodeFenceCount)].endOffset
        block(content.subSequence(start, end).toString().trimIndent(), language, style)
    }
}

/**
 * Draws one selection handle for a text field. The drag observer and position provider are
 * remembered per handle side and manager, and the provider asks the manager for the current
 * position on every read. Line height is 0 until a text layout exists. The crossed flag comes from
 * the selection being reversed, that is, start after end.
 */
@Composable
fun TextFieldSelectionHandle(
    isStartHandle: Boolean,
    direction: ResolvedTextDirection,
    manager: TextFieldSelectionManager
) {
    val observer = remember(isStartHandle, manager) { manager.handleDragObserver(isStartHandle) }
    val offsetProvider = remember(isStartHandle, manager) {
        OffsetProvider { manager.getHandlePosition(isStartHandle) }
    }
    val selection = manager.value.selection
    val handlesCrossed = selection.reversed
    val offset = if (isStartHandle) selection.start else selection.end
    val lineHeight = manager.state?.layoutResult?.value?.getLineHeight(offset) ?: 0f
    SelectionHandle(
        offsetProvider,
        isStartHandle,
        direction,
        handlesCrossed,
        DpSize.Zero,
        lineHeight,
        Modifier.pointerInput(observer) { detectDownAndDragGesturesWithObserver(observer) }
    )
}

@Composable
fun PaymentWebView(
    url: String,
    redirectUrl: String?,
    onPaymentComplete: () -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier
) {
    // Back presses always go to onBackPressed, never to the WebView's own history.
    BackHandler(enabled = true) { onBackPressed() }
    // The factory runs once when the view is created, so the client captures the redirectUrl and
    // onPaymentComplete values of that composition.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        if (redirectUrl != null && request.url.toString().startsWith(redirectUrl)) {
                            onPaymentComplete()
                            return true
                        }
                        return false
                    }
                }
                loadUrl(url)
            }
        },
        modifier = modifier.testTag("payment_xpay_payment_web_view_android_xpay_payment_web_view_android_view")
    )
}

/**
 * Loads the cached base text, then replaces each numbered placeholder with args at index n - 1.
 * For example, "%1$s of %2$s" with ["3", "10"] gives "3 of 10". A number larger than args.size, or
 * 0, throws IndexOutOfBoundsException.
 */
suspend fun stringResource(
    resource: StringResource,
    args: List<String>,
    reader: ResourceReader,
    env: ResourceEnvironment
): String {
    val baseString = fetchStringResource(resource, reader, env)

    // Each numbered placeholder is replaced by the argument at that position
    return SimpleStringFormatRegex.replace(baseString) { matchResult ->
        args[matchResult.groupValues[1].toInt() - 1]
    }
}

/**
 * A non-blank icon name on the header wins. Otherwise the image source name is lowercased with
 * Locale.ROOT and looked up, so "IC_Profile" gives "profile_icon". Unknown names and null data
 * give null.
 */
fun mapIconName(data: ImageHeaderSource?): String? {
    val metadataIcon = data?.header?.destination?.iconName
    if (!metadataIcon.isNullOrBlank()) return metadataIcon

    return when (data?.image?.source?.name?.lowercase(Locale.ROOT)) {
        "ic_notification" -> "notification_icon"
        "ic_profile_icon", "ic_profile", "ic_avatar" -> "profile_icon"
        "ic_notification_icon" -> "notification_icon"
        else -> null
    }
}

/**
 * Only a missing Koin definition is turned into MissingAndroidContextException with a setup hint;
 * other failures propagate unchanged.
 */
fun Scope.getAndroidContext(): Context {
    return try {
        get<Context>(Context::class, null) as Context
    } catch (e: NoDefinitionFoundException) {
        throw MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
    }
}

/**
 * Collects the markdown link style, the inline code style with its background, the annotator and
 * the link handlers from composition locals into a MultiRoleHolder. Only the link listener is
 * remembered, keyed by the two handlers. The holder itself is rebuilt on each call.
 */
@Composable
fun rememberTextFieldState(): MultiRoleHolder {
    val linkStyles = LocalMarkdownTypography.current.textLink
    val codeStyle = LocalMarkdownTypography.current.code
    val codeSpanStyle = codeStyle.copy(background = LocalMarkdownColors.current.inlineCodeBackground).toSpanStyle()
    val annotator = LocalMarkdownAnnotator.current
    val referenceLinkHandler = LocalReferenceLinkHandler.current
    val uriHandler = LocalUriHandler.current
    val linkListener = remember(referenceLinkHandler, uriHandler) {
        ReferenceLinkInteractionListener(referenceLinkHandler, uriHandler)
    }
    return MultiRoleHolder(linkStyles, codeSpanStyle, annotator, referenceLinkHandler, linkListener)
}

/**
 * Always mutates an existing drawable. A stateful tint is reduced to the single color that matches
 * the layout and button states combined. A non-stateful or null tint is applied as is, and null
 * clears the tint. The mode is set only when given. The drawable goes back on the button only if
 * mutate returned a different instance, so a button without a drawable is left untouched.
 */
fun applyIconTint(
    layout: TextInputLayout,
    button: CheckableImageButton,
    tintList: ColorStateList?,
    tintMode: PorterDuff.Mode?
) {
    var icon = button.drawable
    if (icon != null) {
        icon = icon.mutate()
        if (tintList != null && tintList.isStateful) {
            val layoutState = layout.drawableState
            val iconState = button.drawableState
            // copyOf extends the layout states with zeros, and arraycopy then fills that tail with
            // the button states, keeping the layout states first.
            val mergedState = layoutState.copyOf(layoutState.size + iconState.size)
            System.arraycopy(iconState, 0, mergedState, layoutState.size, iconState.size)
            icon.setTintList(ColorStateList.valueOf(tintList.getColorForState(mergedState, tintList.defaultColor)))
        } else {
            icon.setTintList(tintList)
        }
        if (tintMode != null) {
            icon.setTintMode(tintMode)
        }
    }
    if (button.drawable !== icon) {
        button.setImageDrawable(icon)
    }
}

/**
 * True while at least one press is outstanding. Presses are tracked individually, so press A,
 * press B, release A leaves it true, and release B sets it false. A new interactionSource restarts
 * collection with an empty list.
 */
@Composable
fun rememberBooleanState(
    interactionSource: InteractionSource,
): MutableState<Boolean> {
    val isShowSkeletonState = remember { mutableStateOf(false) }

    LaunchedEffect(interactionSource) {
        val presses = mutableListOf<PressInteraction.Press>()
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> presses.add(interaction)
                is PressInteraction.Release -> presses.remove(interaction.press)
                is PressInteraction.Cancel -> presses.remove(interaction.press)
            }
            isShowSkeletonState.value = presses.isNotEmpty()
        }
    }
    return isShowSkeletonState
}

/**
 * Creates separate read and write channels with autoFlush off. Incoming socket bytes are fed into
 * the read channel, and bytes written to the write channel are sent only after a flush.
 */
fun Socket.createSocketChannels(): Connection {
    val readChannel = ByteChannel(autoFlush = false)
    attachForReading(readChannel)
    val writeChannel = ByteChannel(autoFlush = false)
    attachForWriting(writeChannel)

    return Connection(this, readChannel, writeChannel)
}

/**
 * When the lookup returns null, the entry matches only if its value is null and the key is
 * present, which tells a key mapped to null apart from a missing key. With map {a=null}, entry (a,
 * null) gives true and (b, null) gives false.
 */
fun containsEntry(map: AbstractMap<Any?, Any?>, element: Map.Entry<*, *>): Boolean =
    map[element.key]?.let { it == element.value } ?: (element.value == null && map.containsKey(element.key))

/**
 * Codes 0 to 3, 5 and 6 map to explicit scale types; 4, negative values and every other value fall
 * back to CENTER.
 */
fun Int.toScaleType(): ImageView.ScaleType {
    return when (this) {
        0 -> ImageView.ScaleType.FIT_XY
        1 -> ImageView.ScaleType.FIT_START
        2 -> ImageView.ScaleType.FIT_CENTER
        3 -> ImageView.ScaleType.FIT_END
        5 -> ImageView.ScaleType.CENTER_CROP
        6 -> ImageView.ScaleType.CENTER_INSIDE
        else -> ImageView.ScaleType.CENTER
    }
}

/**
 * Create a [WorkManagerImpl] instance.
 *
 * The [R.bool.workmanager_test_configuration] boolean resource selects the test database.
 */
fun createWorkManagerImpl(
    context: Context,
    configuration: Configuration
): WorkManagerImpl {
    // Every component below shares this executor and database, so they must be built in this
    // order: the processor and trackers before the schedulers, and all of them before
    // WorkManagerImpl.
    val workTaskExecutor = WorkManagerTaskExecutor(configuration.taskExecutor)
    val workDatabase = WorkDatabase.create(
        context.applicationContext,
        workTaskExecutor.serialTaskExecutor,
        configuration.clock,
        context.resources.getBoolean(R.bool.workmanager_test_configuration)
    )
    // Components get the application context, but createSchedulers receives the context as passed
    // in.
    val trackers = Trackers(context.applicationContext, workTaskExecutor)
    val processor = Processor(context.applicationContext, configuration, workTaskExecutor, workDatabase)
    val schedulers = createSchedulers(context, configuration, workTaskExecutor, workDatabase, trackers, processor)
    return WorkManagerImpl(
        context.applicationContext,
        configuration,
        workTaskExecutor,
        workDatabase,
        schedulers,
        processor,
        trackers
    )
}

/**
 * A non-null override in AppContextUtils takes precedence over the device's default zone id.
 */
fun getTimeZoneId(): String = AppContextUtils.timeZoneOverride ?: TimeZone.getDefault().id

fun Charset.getCharsetName(): String = name()

/**
 * Encodes the [beginIndex]..[endIndex] range of [input] with this encoder's charset.
 */
fun CharsetEncoder.encodeToBytes(input: CharSequence, beginIndex: Int, endIndex: Int): ByteArray {
    // String input is encoded with String.toByteArray and the encoder's charset, so this encoder's
    // own error actions are not applied; other sequences go through encode.
    if (input is String) {
        // A full-range string is encoded directly, avoiding a substring copy.
        if (beginIndex == 0 && endIndex == input.length) return input.toByteArray(charset())
        return input.substring(beginIndex, endIndex).toByteArray(charset())
    }
    val result = encode(CharBuffer.wrap(input, beginIndex, endIndex))
    // Reuse the backing array when it holds exactly the encoded bytes
    val existingArray = if (result.hasArray() && result.arrayOffset() == 0) {
        // The encoder's buffer can be larger than its output, for example a capacity of 11 holding
        // 10 bytes. Its array is returned only when it is exactly the output size; otherwise the
        // bytes are copied into a new array.
        result.array().takeIf { it.size == result.remaining() }
    } else {
        null
    }
    return existingArray ?: ByteArray(result.remaining()).also { result.get(it) }
}

/**
 * Builds the analytics context for a placed order. The request body JSON is parsed leniently, and
 * parse failure leaves parsedJson null. Order type, store id and cart count come from that body,
 * store names and locations from the first available detail block of the response, and amounts
 * from the response. Blank values inside the nested JSON strings become "NA".
 */
fun buildPlaceOrderRequest(
    placeOrderBodyJson: String,
    orderResponse: PlaceOrderResponse?,
    transactionId: String,
    fallbackOrderType: String,
    paymentMethod: String
): AnalyticsTransactionContext {
    val parsedJson = runCatching {
        AnalyticsTransactionContext.json.parseToJsonElement(placeOrderBodyJson).jsonObject
    }.getOrNull()
    // "service_type" is tried before "order_type", and fallbackOrderType is used only when both
    // are missing or null.
    val orderType = getJsonString(parsedJson, "service_type") ?: getJsonString(parsedJson, "order_type") ?: fallbackOrderType

    val storeId = getJsonString(parsedJson, "store_id") ?: ""
    // With an "items" array, the count is the sum of quantities, a missing quantity counting as 1:
    // [{quantity:2},{}] gives "3". Without one, it is the "selected_addons" size plus 1. A
    // non-integer quantity makes the whole count "".
    val cartItemCount = runCatching {
        if (parsedJson == null) return@runCatching ""

        val items = parsedJson["items"] as? JsonArray
        if (items != null) {
            items.sumOf { itemEl ->
                val item = itemEl.jsonObject
                item["quantity"]?.let { it.jsonPrimitive.int } ?: 1
            }.toString()
        } else {
            val addons = parsedJson["selected_addons"] as? JsonArray
            addons?.size?.plus(1)?.toString() ?: ""
        }
    }.getOrDefault("")

    // The first non-blank display name of primary and secondary is used; the tertiary one is taken
    // even when blank.
    val resolvedStoreName: String? = orderResponse?.primaryDetails?.displayName?.takeIf { !it.isBlank() }
        ?: orderResponse?.secondaryDetails?.displayName?.takeIf { !it.isBlank() }
        ?: orderResponse?.tertiaryDetails?.displayName
    val fallbackStoreName = resolvedStoreName ?: ""

    // The secondary block is consulted whenever it exists, even if its storeName is null. So
    // primary null with a present secondary that has a null storeName gives null, and tertiary is
    // never read. This value is later written as "store_name".
    var fallbackLocation: String? = orderResponse?.primaryDetails?.storeName

    if (fallbackLocation == null) {
        val secondary = orderResponse?.secondaryDetails
        fallbackLocation = if (secondary != null) secondary.storeName else orderResponse?.tertiaryDetails?.storeName
    }

    // Same chain as above for location: tertiary is reached only when the secondary block itself
    // is absent.
    var fallbackCategory: String? = orderResponse?.primaryDetails?.location

    if (fallbackCategory == null) {
        val secondary = orderResponse?.secondaryDetails
        fallbackCategory = if (secondary != null) secondary.location else orderResponse?.tertiaryDetails?.location
    }

    val storeDetails = runCatching {
        buildJsonObject {
            put("store_name", fallbackLocation?.ifBlank { "NA" } ?: "NA")
            put("store_id", storeId.ifBlank { "NA" })
            put("location", fallbackCategory?.ifBlank { "NA" } ?: "NA")
        }.toString()
    }.getOrDefault("")

    val currency = orderResponse?.pricing?.currency ?: ""
    val totalAmountLong = orderResponse?.amount ?: ""
    val totalAmount = orderResponse?.let { it.totalAmount.toString() } ?: ""
    val orderId = AnalyticsConstants.orderId
    // A non-blank preset from AnalyticsConstants wins. Otherwise product details are built from
    // the request body, giving "" when the body did not parse or building throws.
    val productDetails = AnalyticsConstants.productDetails.ifBlank {
        runCatching {
            val json = parsedJson ?: return@runCatching ""
            val productId = getJsonString(json, "product_id")
            // "items" is preferred, and "selected_addons" is used only when "items" is absent or
            // not an array.
            val items = (json["items"] as? JsonArray) ?: (json["selected_addons"] as? JsonArray)

            buildJsonObject {
                put("order_type", orderType.ifBlank { "NA" })
                put("store_id", storeId.ifBlank { "NA" })
                // product_id is left out entirely when missing or blank, instead of being written
                // as "NA".
                if (!productId.isNullOrBlank()) put("product_id", productId)
                put("cart_item_count", cartItemCount.ifBlank { "NA" })
                put("items", JsonArray(items?.map { itemEl ->
                    val item = itemEl.jsonObject
                    buildJsonObject {
                        put(
                            "id",
                            item["id"]?.let { it.jsonPrimitive.contentOrNull }
                                ?: item["addon_id"]?.let { it.jsonPrimitive.contentOrNull }
                                ?: "NA"
                        )
                        // intOrNull lets a non-integer quantity fall back to 1 here. The same
                        // value made the cart count fail above, so that count is written as "NA".
                        put("quantity", item["quantity"]?.let { it.jsonPrimitive.intOrNull } ?: 1)
                    }
                } ?: emptyList()))
            }.toString()
        }.getOrDefault("")
    }

    // The resolved display name is passed for two parameters, and the last two are always null.
    return AnalyticsTransactionContext(
        totalAmountLong,
        totalAmount,
        orderType,
        transactionId,
        paymentMethod,
        currency,
        fallbackStoreName,
        fallbackStoreName,
        orderId,
        cartItemCount,
        storeDetails,
        productDetails,
        storeId,
        null,
        null
    )
}

/**
 * With encoded set, the raw percent-encoded path and query are kept; otherwise decoded ones are
 * used, so "/a%20b" becomes "/a b". A path that joins to blank, such as the root URL's single
 * empty segment, gives an empty route; otherwise the route gets a leading slash. A missing query
 * becomes "".
 */
fun toUrlParts(httpUrl: HttpUrl, encoded: Boolean): ParsedUrl {
    if (encoded) {
        val path = httpUrl.encodedPathSegments.joinToString("/")
        val route = if (!path.isBlank()) "/$path" else ""
        return ParsedUrl(httpUrl.scheme, httpUrl.host, httpUrl.port, route, httpUrl.encodedQuery ?: "")
    }
    val path = httpUrl.pathSegments.joinToString("/")
    val route = if (!path.isBlank()) "/$path" else ""
    return ParsedUrl(httpUrl.scheme, httpUrl.host, httpUrl.port, route, httpUrl.query ?: "")
}

/**
 * Built on first read and stored in bhajanSelectedIcon; later reads return that same instance. The
 * group clip limits drawing to the 22 by 22 square from (5,5) to (27,27) in the 32-unit viewport.
 */
val BhajanSelected: ImageVector
    get() {
        if (bhajanSelectedIcon != null) {
            return bhajanSelectedIcon!!
        }
        bhajanSelectedIcon = ImageVector.Builder(
            name = "icBhajanSelected", defaultWidth = 32.0.dp, defaultHeight =
                32.0.dp, viewportWidth = 32.0f, viewportHeight = 32.0f
        ).apply {
            group(
                clipPathData = PathData {
                    moveTo(5.0f, 5.0f)
                    horizontalLineToRelative(22.0f)
                    verticalLineToRelative(22.0f)
                    horizontalLineToRelative(-22.0f)
                    close()
                }
            ) {
                path(
                    fill = SolidColor(Color.White),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(12.185f, 8.56f)
                    verticalLineTo(20.27f)
                    curveTo(11.504f, 19.663f, 10.606f, 19.292f, 9.623f, 19.292f)
                    curveTo(7.498f, 19.292f, 5.77f, 21.021f, 5.77f, 23.146f)
                    curveTo(5.77f, 25.271f, 7.498f, 27.0f, 9.623f, 27.0f)
                    curveTo(11.745f, 27.0f, 13.472f, 25.275f, 13.476f, 23.154f)
                    horizontalLineTo(13.476f)
                    verticalLineTo(13.743f)
                    lineTo(24.939f, 10.837f)
                    verticalLineTo(17.162f)
                    curveTo(24.257f, 16.554f, 23.359f, 16.184f, 22.376f, 16.184f)
                    curveTo(20.252f, 16.184f, 18.523f, 17.913f, 18.523f, 20.037f)
                    curveTo(18.523f, 22.162f, 20.252f, 23.891f, 22.376f, 23.891f)
                    curveTo(24.501f, 23.891f, 26.23f, 22.162f, 26.23f, 20.037f)
                    verticalLineTo(5.0f)
                    lineTo(12.185f, 8.56f)
                    close()
                }
            }
        }.build()
        return bhajanSelectedIcon!!
    }

/**
 * Built on first read and stored in ringtoneIcon. It is made of four white stroked paths, 1.5
 * units wide with round caps and joins, in a 24-unit viewport. Only the first, closed path uses
 * the even-odd fill rule.
 */
val Ringtone: ImageVector
    get() {
        if (ringtoneIcon != null) {
            return ringtoneIcon!!
        }
        ringtoneIcon = ImageVector.Builder(
            name = "icRingtone", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color.White),
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(10.048f, 13.869f)
                curveTo(8.878f, 12.699f, 7.996f, 11.389f, 7.41f, 10.06f)
                curveTo(7.286f, 9.779f, 7.359f, 9.45f, 7.576f, 9.233f)
                lineTo(8.395f, 8.414f)
                curveTo(9.066f, 7.743f, 9.066f, 6.794f, 8.48f, 6.208f)
                lineTo(7.306f, 5.035f)
                curveTo(6.525f, 4.254f, 5.259f, 4.254f, 4.478f, 5.035f)
                lineTo(3.826f, 5.686f)
                curveTo(3.085f, 6.427f, 2.776f, 7.496f, 2.976f, 8.556f)
                curveTo(3.47f, 11.169f, 4.988f, 14.03f, 7.437f, 16.479f)
                curveTo(9.886f, 18.928f, 12.747f, 20.446f, 15.36f, 20.94f)
                curveTo(16.42f, 21.14f, 17.489f, 20.831f, 18.23f, 20.09f)
                lineTo(18.881f, 19.439f)
                curveTo(19.662f, 18.658f, 19.662f, 17.392f, 18.881f, 16.611f)
                lineTo(17.708f, 15.438f)
                curveTo(17.122f, 14.852f, 16.172f, 14.852f, 15.587f, 15.438f)
                lineTo(14.684f, 16.342f)
                curveTo(14.467f, 16.559f, 14.138f, 16.632f, 13.857f, 16.508f)
                curveTo(12.528f, 15.921f, 11.218f, 15.038f, 10.048f, 13.869f)
                close()
            }
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color.White),
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(12.92f, 5.17f)
                verticalLineTo(2.83f)
            }
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color.White),
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(17.09f, 6.82f)
                lineTo(18.74f, 5.18f)
            }
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color.White),
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(18.75f, 11.0f)
                horizontalLineTo(21.08f)
            }
        }.build()
        return ringtoneIcon!!
    }

@JvmField
@Volatile
var initialized: Boolean = false

/**
 * Backing cache for BhajanSelected, null until that property is first read.
 */
@JvmField
var bhajanSelectedIcon: ImageVector? = null

@JvmField
var cachedIcon: ImageVector? = null

/**
 * Backing cache for Ringtone, null until that property is first read.
 */
@JvmField
var ringtoneIcon: ImageVector? = null
