/*
 * Gathers standalone helpers that share no single flow. It holds Int codecs for WorkManager enums
 * that pair as encode and decode, ObjectStream encoders for content URI triggers and network
 * requests, drawable lookup with an AppCompat path and framework fallbacks, SQLite column lookup,
 * stream and collection utilities, JSON media URL collection, and Compose cards for cart, quantity
 * and puja info screens. Each encoder and its decoder must write and read fields in the same order
 * and with the same number codes. Two top-level fields carry state between calls: one switches
 * AppCompat drawable lookup off after a failure, and one caches a built icon.
 */
package shared

import analytics4.AnalyticsTracker
import android.content.Context
import android.content.res.Resources
import android.graphics.BlurMaskFilter
import android.graphics.drawable.Drawable
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.autofill.AutofillId
import android.view.inputmethod.ExtractedText
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.autofill.AutofillIdCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import androidx.navigation.NavHostController
import androidx.sqlite.SQLiteStatement
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import app.theme.LocalAppColors
import buttons.ButtonIconPosition
import buttons.ButtonSize
import buttons.ButtonStyle
import dralarix.model.CartSectionItem
import carticons.MinusIcon
import carticons.PlusIcon
import cartui.CartCard
import cartui.CartItemCardContent
import com.google.android.gms.tasks.Task
import androidx.navigation.NavController as Navigator
import commonui.SessionCache
import commonui.SystemBarsEffect
import commonui.singleClickable
import feed.ContentUtils
import events.EventLogger
import kotlinx.coroutines.tasks.DirectExecutor
import feed.FeedCard
import icons.storyBackIcon
import images.NetworkImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import androidx.work.impl.utils.NetworkRequestCompat
import netrequest31.NetworkRequestApi31
import netrequestutil.NetworkRequestBuilder
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.context.GlobalContext
import palette.BaseColors
import pujaicons.CheckIcon
import puja.payload.PujaInfoPayload
import pujaui.PujaInfoFooter
import pujaui.PujaText
import kotlinx.serialization.internal.ArrayListSerializer
import serializers.EmptyMarker
import serializers.MapSerializer
import kotlinx.serialization.internal.NullableSerializer
import sduicolors.toColorOrDefault
import app.ui6.ShareHelper
import sharing.ShareResultObserver
import app.ui6.VideoDownloader
import app.scope.AnimatedSlider
import app.reaction.type.MediaType
import app.reaction.type.StoriesUiState
import stories.StoryEmoji
import app.reaction.type.StoryPost
import storiescomponents.ReactionBurstAnimation
import storiescomponents.StoryCtaButton
import storiescomponents.StoryGradientOverlay
import storiescomponents.StoryHeader
import storiescomponents.StoryProgressBar
import storiescomponents.StoryReactionDock
import app.stories.StoryVideoPlayer
import storiesui.ReactionBurst
import storiesui.enqueueReactionBurst
import storiesui.handleStoryReaction
import storiesui.openStoryCta
import storiesui.runStoryProgress
import storiesviewmodel.StoriesViewModel
import storytracking.StoryViewTracker
import textinput.AnnotatedText
import app.core2.TimeSpan
import text.AppText
import theme.AccentColors
import theme.BrandColors
import theme.ContentColors
import theme.LightAppColors
import timing.DelaySettings
import timing.DelayValue
import app.flow11.M3u8Resolver

@Volatile
@JvmField
var useAppCompatDrawables = true

@JvmField
var cachedFlag: Boolean? = null

@Volatile
@JvmField
var sessionCache: SessionCache? = null

@JvmField
var cachedIcon: ImageVector? = null

@JvmField
var secondaryCachedIcon: ImageVector? = null

/**
 * Filled on the first read of icPlayCircleFilled and returned as-is afterwards, so the icon is
 * built once per process unless something resets this to null.
 */
@JvmField
var playCircleFilledIconCache: ImageVector? = null

/**
 * Maps a Java Class to its Kotlin KClass through the Kotlin reflection bridge, which creates the
 * KClass on demand.
 */
val Class<*>.kotlin2: KClass<*>
  get() = Reflection.getOrCreateKotlinClass(this)

/**
 * Returns this serializer unchanged when its descriptor already accepts null, so it is never
 * wrapped twice; otherwise it wraps it in NullableSerializer.
 */
fun <T : Any> KSerializer<T>.asNullableSerializer(): KSerializer<T?> {
  @Suppress("UNCHECKED_CAST")
  return if (descriptor.isNullable) this as KSerializer<T?> else NullableSerializer(this)
}

/**
 * Sets the initial delay to DelayValue.ZERO; clearDelay and clearRetryDelay below do the same for
 * their own settings.
 */
fun DelaySettings.clearInitialDelay() {
  setInitialDelay(DelayValue.ZERO)
}

/**
 * Inverse of a stored Int code: 0 gives EXPONENTIAL and 1 gives LINEAR, and any other value
 * throws, so stored codes must come from this same numbering.
 */
fun Int.toBackoffPolicy(): BackoffPolicy = when (this) {
  0 -> BackoffPolicy.EXPONENTIAL
  1 -> BackoffPolicy.LINEAR
  else -> throw IllegalArgumentException("Could not convert $this to BackoffPolicy")
}

/**
 * Decodes the Int codes written by networkTypeToInt; codes 0 to 4 map directly, and any value
 * outside 0 to 5 throws IllegalArgumentException.
 */
fun Int.toNetworkType(): NetworkType = when (this) {
  0 -> NetworkType.NOT_REQUIRED
  1 -> NetworkType.CONNECTED
  2 -> NetworkType.UNMETERED
  3 -> NetworkType.NOT_ROAMING
  4 -> NetworkType.METERED
  5 -> {
    // Code 5 is accepted only on API 30 (R) and above, matching networkTypeToInt, which writes 5
    // only on those versions; below that it throws, just like an unknown code.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
      throw IllegalArgumentException("Could not convert $this to NetworkType")
    }
    NetworkType.TEMPORARILY_UNMETERED
  }
  else -> throw IllegalArgumentException("Could not convert $this to NetworkType")
}

/**
 * 0 keeps the request running as non-expedited work when quota runs out, 1 drops it; any other
 * code throws.
 */
fun Int.toOutOfQuotaPolicy(): OutOfQuotaPolicy = when (this) {
  0 -> OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
  1 -> OutOfQuotaPolicy.DROP_WORK_REQUEST
  else -> throw IllegalArgumentException("Could not convert $this to OutOfQuotaPolicy")
}

/**
 * Decodes 0 to 5 in the same order that workStateToInt encodes; any other value throws, so both
 * tables must change together.
 */
fun Int.toWorkState(): WorkInfo.State = when (this) {
  0 -> WorkInfo.State.ENQUEUED
  1 -> WorkInfo.State.RUNNING
  2 -> WorkInfo.State.SUCCEEDED
  3 -> WorkInfo.State.FAILED
  4 -> WorkInfo.State.BLOCKED
  5 -> WorkInfo.State.CANCELLED
  else -> throw IllegalArgumentException("Could not convert $this to State")
}

fun Byte.isUtf8ContinuationByte(): Boolean = this > -65.toByte()

fun AnimatedSlider.isScrollExhausted(delta: Float): Boolean {
  layoutInfo
  val consumed = if (isReverseDirection) -delta else mainAxisViewportSize(this)
  return consumed > 0f == false
}

/**
 * Returns the viewport extent along the scroll axis: the width for a horizontal layout and the
 * height otherwise.
 */
fun mainAxisViewportSize(slider: AnimatedSlider): Float {
  // The viewport size packs two floats into one Long: the width in the high bits, the height in the low bits
  if (slider.layoutInfo.orientation == Orientation.Horizontal) {
    return Float.fromBits((slider.viewportSize shr 32).toInt())
  }
  return Float.fromBits((slider.viewportSize and 0xffffffffL).toInt())
}

/**
 * Throws an exception indicating that no valid saved state was found for the given key.
 *
 * @param key The key that was used to retrieve the saved state.
 * @throws IllegalArgumentException With a message detailing the issue.
 */
fun throwMissingSavedState(key: String): Nothing {
  throw IllegalArgumentException(
    "No valid saved state was found for the key '$key'. " +
        "It may be missing, null, or not of the expected type. " +
        "This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
  )
}

/**
 * When a theme is given, resolves the drawable through a wrapper context carrying that theme; with
 * a null theme it uses the caller's context unchanged.
 */
fun getThemedDrawable(
  context: Context,
  resId: Int,
  theme: Resources.Theme?
): Drawable? {
  // Wrap the context so that the given theme and its configuration apply
  var context = context
  if (theme != null) {
    context = ContextThemeWrapper(context, theme)
    // The override configuration is applied to a freshly created wrapper before any resources are
    // read from it, because a ContextThemeWrapper throws IllegalStateException if this is called
    // after its resources were first accessed.
    context.applyOverrideConfiguration(theme.resources.configuration)
  }

  return loadDrawable(context, resId)
}

fun loadDrawable(context: Context, resId: Int): Drawable? {
  return AppCompatResources.getDrawable(context, resId)
}

/**
 * Tries AppCompat first while useAppCompatDrawables is true, then falls back to the framework;
 * ourContext is only compared by package name to decide whether an IllegalStateException is
 * rethrown.
 */
fun getDrawableCompat(
  ourContext: Context,
  targetContext: Context,
  resId: Int,
  theme: Resources.Theme?
): Drawable? {
  try {
    // When the flag is already false, the try block does nothing and control drops to the
    // ResourcesCompat lookup at the end.
    if (useAppCompatDrawables) {
      return getThemedDrawable(targetContext, resId, theme)
    }
  } catch (e: NoClassDefFoundError) {
    // Switching the shared flag off means this call and every later one skip AppCompat and use the
    // ResourcesCompat path below.
    useAppCompatDrawables = false
  } catch (e: IllegalStateException) {
    // An IllegalStateException for a context of this same package is rethrown; only a context of
    // another package falls back to ContextCompat.
    if (ourContext.packageName == targetContext.packageName) {
      throw e
    }
    // Returns directly here, so ResourcesCompat at the end is not tried for this case.
    return ContextCompat.getDrawable(targetContext, resId)
  } catch (e: Resources.NotFoundException) {
    // Fall through to the framework lookup below
  }
  // A null theme falls back to the target context's own theme, so the framework lookup always
  // receives a theme.
  val resolvedTheme = theme ?: targetContext.theme
  return ResourcesCompat.getDrawable(targetContext.resources, resId, resolvedTheme)
}

fun DelaySettings.clearDelay() {
  setDelay(DelayValue.ZERO)
}

/**
 * Encodes a NetworkType into the codes that toNetworkType reads back; for example METERED becomes
 * 4 and decodes to METERED again.
 */
fun NetworkType.networkTypeToInt(): Int = when (this) {
  NetworkType.NOT_REQUIRED -> 0
  NetworkType.CONNECTED -> 1
  NetworkType.UNMETERED -> 2
  NetworkType.NOT_ROAMING -> 3
  NetworkType.METERED -> 4
  NetworkType.TEMPORARILY_UNMETERED -> {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      5
    } else {
      throw IllegalArgumentException("Could not convert $this to int")
    }
  }
}

/**
 * Parses "#RGB", "#ARGB", "#RRGGBB" and "#AARRGGBB" into an ARGB Int; any other length after the
 * '#' returns opaque black, and a string without a leading '#' throws with the string itself as
 * message.
 */
fun String.parseColorHex(): Int {
  if (!startsWith("#")) {
    throw IllegalArgumentException("" + this)
  }
  return when (length) {
    // Each nibble is multiplied by 17 (0x11) to repeat the digit: "#abc" gives 0xabc, blue 0xc*17
    // = 0xcc, green 0xb*0x1100 = 0xbb00, red 0xa*0x110000 = 0xaa0000, and OR-ing opaque alpha
    // yields 0xFFAABBCC.
    4 -> {
      val value = substring(1).toLong(16).toInt()
      ((value and 0xf) * 17) or (((value shr 8 and 0xf) * 0x110000) or ((value shr 4 and 0xf) * 0x1100)) or
          0xFF000000.toInt()
    }
    // Same nibble doubling with the first digit as alpha: "#8abc" puts 0x88 in the top byte; when
    // that nibble is 8 or more the Int multiplication overflows into the sign bit, which still
    // leaves the intended bit pattern.
    5 -> {
      val value = substring(1).toLong(16).toInt()
      ((value and 0xf) * 17) or (((value shr 12 and 0xf) * 0x11000000) or ((value shr 8 and 0xf) * 0x110000) or
          ((value shr 4 and 0xf) * 0x1100))
    }
    // Six digits carry no alpha, so full opacity is OR-ed in; "#102030" becomes 0xFF102030.
    7 -> substring(1).toLong(16).toInt() or 0xFF000000.toInt()
    // Eight digits are taken as-is; parsing through Long keeps values like "ff000000" from
    // overflowing before toInt truncates to the same 32 bits.
    9 -> substring(1).toLong(16).toInt()
    else -> 0xFF000000.toInt()
  }
}

fun String?.parseDimension(density: Density): Float {
  if (this == null) return 0f
  if (endsWith("")) return removeSuffix("").toFloat()
  if (!endsWith("")) throw UnsupportedOperationException("value should ends with dp or px")
  return with(density) { removeSuffix("").toFloat().toDp().value }
}

/**
 * Matches exact lowercase names only, so "Clamp" or "repeat" throws UnsupportedOperationException.
 */
fun String.parseTileMode(): Int {
  return when (this) {
    "clamp" -> 0
    "repeated" -> 1
    "mirror" -> 2
    else -> throw UnsupportedOperationException("unknown tileMode: $this")
  }
}

fun DelaySettings.clearRetryDelay() {
  setRetryDelay(DelayValue.ZERO)
}

fun String.Companion.touch() {
  EmptyMarker
}

/**
 * Serializes this set of content URI triggers into a byte array using ObjectOutputStream.
 *
 * @return A byte array containing the serialized triggers.
 */
fun Set<Constraints.ContentUriTrigger>.serializeTriggers(): ByteArray {
  // Return an empty byte array if there are no triggers
  if (isEmpty()) return ByteArray(0)

  // Layout written: an Int count, then for each trigger its URI as a UTF string and its
  // descendants flag as a boolean; deserializeTriggers reads the same fields in the same order.
  val byteArrayOutputStream = ByteArrayOutputStream()
  // The ObjectOutputStream is closed before toByteArray below, which flushes its buffered data
  // into the byte array; reading the bytes inside this block could miss the tail.
  ObjectOutputStream(byteArrayOutputStream).use { objectOutputStream ->
    // Write the total number of triggers to the output stream
    objectOutputStream.writeInt(size)
    for (trigger in this) {
      // Write each trigger's URI as a UTF string
      objectOutputStream.writeUTF(trigger.uri.toString())
      // Write the boolean flag for triggerForDescendants
      objectOutputStream.writeBoolean(trigger.isTriggeredForDescendants)
    }
  }
  // Closing a ByteArrayOutputStream has no effect on its contents, so toByteArray still works
  // after this.
  byteArrayOutputStream.close()

  // Return the serialized byte array
  return byteArrayOutputStream.toByteArray()
}

/**
 * Reverses serializeTriggers; an empty array returns an empty set, matching the empty array that
 * serializeTriggers writes for an empty set.
 */
fun deserializeTriggers(bytes: ByteArray): LinkedHashSet<Constraints.ContentUriTrigger> {
  val triggers = LinkedHashSet<Constraints.ContentUriTrigger>()
  if (bytes.isEmpty()) return triggers

  val inputStream = ByteArrayInputStream(bytes)
  inputStream.use {
    try {
      // If the stream ends early or is corrupt, the IOException is caught below and the triggers
      // read up to that point are returned, not an error.
      ObjectInputStream(inputStream).use { objectInputStream ->
        repeat(objectInputStream.readInt()) {
          val uri = Uri.parse(objectInputStream.readUTF())
          val triggerForDescendants = objectInputStream.readBoolean()
          triggers.add(Constraints.ContentUriTrigger(uri, triggerForDescendants))
        }
      }
    } catch (e: IOException) {
      // Printing is the only reaction to a read failure, so callers cannot tell a partial result
      // from a full one.
      e.printStackTrace()
    }
  }
  return triggers
}

/**
 * Splits the string on '|' that is NOT escaped by a preceding backslash.
 */
fun CharSequence.splitUnescapedPipes(): ArrayList<String> {
  // Escape backslashes stay in the tokens: "a|b\|c" gives ["a", "b\|c"].
  val tokens = ArrayList<String>()
  var start = 0
  for (i in indices) {
    // Only the single preceding character is checked, so a pipe after "\\" also counts as escaped;
    // at index 0 the check looks at the pipe itself, so a leading pipe yields an empty first
    // token.
    if (this[i] == '|' && (i - 1).coerceAtLeast(0).let { this[it] != '\\' }) {
      tokens.add(substring(start, i))
      start = i + 1
    }
  }
  // The text after the last separator is always added, so an empty input gives [""] and a trailing
  // pipe gives a trailing empty token.
  tokens.add(substring(start))
  return tokens
}

/**
 * Mirror of toWorkState; both tables must keep the same numbers.
 */
fun WorkInfo.State.workStateToInt(): Int = when (this) {
  WorkInfo.State.ENQUEUED -> 0
  WorkInfo.State.RUNNING -> 1
  WorkInfo.State.SUCCEEDED -> 2
  WorkInfo.State.FAILED -> 3
  WorkInfo.State.BLOCKED -> 4
  WorkInfo.State.CANCELLED -> 5
}

@Throws(IOException::class)
fun com.google.firebase.messaging.d_2.readAllBytes(): ByteArray {
  // Reads until this stream's read returns -1, filling a chain of growing buffers and joining them
  // at the end with concatBuffers.
  val bufs = ArrayDeque<ByteArray>(20)
  // highestOneBit(0) is 0, so this always starts at 128 bytes.
  var bufSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
  var totalLen = 0
  // The cap of Int.MAX_VALUE - 8 keeps the total within the largest array size most JVMs can
  // allocate.
  while (totalLen < Int.MAX_VALUE - 8) {
    val bufLen = Math.min(bufSize, Int.MAX_VALUE - 8 - totalLen)
    val buf = ByteArray(bufLen)
    bufs.add(buf)
    var off = 0
    // Each buffer is filled completely before the next is allocated, so every buffer except the
    // last holds exactly its size in bytes.
    while (off < bufLen) {
      val read = read(buf, off, bufLen - off)
      // At end of stream only totalLen bytes count; the last buffer may be partly filled and
      // concatBuffers copies just the used part.
      if (read == -1) {
        return concatBuffers(bufs, totalLen)
      }
      off += read
      totalLen += read
    }
    // Grow small buffers faster, saturating at the Int range
    val nextSize = bufSize.toLong() * (if (bufSize < 4096) 4 else 2)
    bufSize = when {
      nextSize > Int.MAX_VALUE -> Int.MAX_VALUE
      nextSize < Int.MIN_VALUE -> Int.MIN_VALUE
      else -> nextSize.toInt()
    }
  }
  // After reaching the cap, one more byte means the input cannot fit in a single array, reported
  // as OutOfMemoryError.
  if (read() != -1) {
    throw OutOfMemoryError("input is too large to fit in a byte array")
  }
  return concatBuffers(bufs, Int.MAX_VALUE - 8)
}

/**
 * Removes buffers from the front of bufs in the order they were filled; the deque is drained as it
 * goes.
 */
fun concatBuffers(bufs: ArrayDeque<ByteArray>, totalLen: Int): ByteArray {
  if (bufs.isEmpty()) return ByteArray(0)
  val first = bufs.remove()
  // When everything fit in the first buffer exactly, that buffer is returned without copying.
  if (first.size == totalLen) return first
  var remaining = totalLen - first.size
  // copyOf copies the first buffer and pads with zeros up to totalLen, which the later buffers
  // then overwrite.
  val result = Arrays.copyOf(first, totalLen)
  while (remaining > 0) {
    val buf = bufs.remove()
    val bytesToCopy = Math.min(remaining, buf.size)
    // totalLen - remaining is the next free position; for example, with buffers of 128 and 512 and
    // totalLen 300, the second copy writes 172 bytes at offset 128.
    System.arraycopy(buf, 0, result, totalLen - remaining, bytesToCopy)
    remaining -= bytesToCopy
  }
  return result
}

val String.charsArray: CharArray
  get() {
    return toCharArray()
  }

/**
 * Always reports the whole text: start offset 0, partial end at the text length, and selection
 * bounds taken from selection through TimeSpan.
 */
fun AnnotatedText.toExtractedText(): ExtractedText {
  val ex = ExtractedText()
  ex.text = annotatedString.text
  ex.startOffset = 0
  ex.partialEndOffset = annotatedString.text.length
  ex.partialStartOffset = -1 // -1 means full text
  val sel = selection
  ex.selectionStart = TimeSpan.start(sel)
  ex.selectionEnd = TimeSpan.end(sel)
  // 1 is ExtractedText.FLAG_SINGLE_LINE, set only when the text has no line break.
  ex.flags = if (annotatedString.text.contains('\n')) 0 else 1
  return ex
}

/**
 * Lists of two or more elements are copied before wrapping, so later changes to the source list do
 * not appear in the result.
 */
fun <T : Any> List<T>.toUnmodifiableList(): kotlin.collections.List<T> {
  return when (size) {
    0 -> emptyList()
    1 -> java.util.Collections.singletonList(first())
    else -> Collections.unmodifiableList(ArrayList(this))
  }
}

/**
 * Same size cases as toUnmodifiableList; the LinkedHashMap copy keeps the source's iteration
 * order.
 */
fun <K, V> Map<out K, V>.toUnmodifiableMap(): Map<K, V> {
  return when (size) {
    0 -> emptyMap()
    1 -> with(entries.first()) { Collections.singletonMap(key, value) }
    else -> Collections.unmodifiableMap(LinkedHashMap(this))
  }
}

/**
 * The receiver is the blur radius, with NORMAL blur both inside and outside the shape edge.
 */
fun Float.createBlurMaskFilter(): BlurMaskFilter {
  return BlurMaskFilter(this, BlurMaskFilter.Blur.NORMAL)
}

/**
 * Deserializes a NetworkRequestCompat object from a byte array.
 *
 * @param requestBytes The byte array containing the serialized transport types and capabilities.
 * @return The deserialized NetworkRequestCompat object, or one without a request if the input is empty
 * or the Android version is below API level 28.
 */
fun deserializeRequestCompat(requestBytes: ByteArray): NetworkRequestCompat {
  // Requests are only restored from API level 28 (Android 9) on
  return if (Build.VERSION.SDK_INT >= 28 && requestBytes.isNotEmpty()) {
    // Create a ByteArrayInputStream from the byte array
    val byteArrayInputStream = ByteArrayInputStream(requestBytes)

    // Reads the layout written by serializeNetworkRequest: a transport count and its Ints, then a
    // capability count and its Ints; note that fromIntArrays takes capabilities first.
    byteArrayInputStream.use {
      // Create an ObjectInputStream to read the object data
      ObjectInputStream(byteArrayInputStream).use { objectInputStream ->
        // Read the number of elements in each array from the ObjectInputStream
        val transportArraySize = objectInputStream.readInt()
        val transportTypes = IntArray(transportArraySize) { objectInputStream.readInt() }
        val capabilitiesArraySize = objectInputStream.readInt()
        val capabilities = IntArray(capabilitiesArraySize) { objectInputStream.readInt() }
        // Build the request from the capabilities and transport types
        NetworkRequestBuilder.fromIntArrays(capabilities, transportTypes)
      }
    }
  } else {
    // Create a new NetworkRequestCompat with a null request
    NetworkRequestCompat(null)
  }
}

/**
 * Below API 28, or when there is no request, this writes an empty array, which
 * deserializeRequestCompat turns back into a request-less NetworkRequestCompat.
 */
fun serializeNetworkRequest(requestCompat: NetworkRequestCompat): ByteArray {
  val sdkInt = Build.VERSION.SDK_INT
  if (sdkInt < 28) return ByteArray(0)
  val request: NetworkRequest = requestCompat.networkRequest ?: return ByteArray(0)

  val outputStream = ByteArrayOutputStream()
  outputStream.use {
    ObjectOutputStream(outputStream).use { objectOutputStream ->
      val transportTypes: IntArray = if (sdkInt >= 31) {
        NetworkRequestApi31.transportTypes(request)
      } else {
        // Each candidate found is kept in the listed order, so the written transport order follows
        // this list and not the request.
        val candidates = intArrayOf(2, 0, 3, 6, 9, 8, 4, 1, 5)
        val found = ArrayList<Int>()
        for (i in 0 until 9) {
          val transport = candidates[i]
          if (NetworkRequestBuilder.hasTransport(request, transport)) {
            found.add(transport)
          }
        }
        found.toIntArray()
      }
      // Same split as for transports: a direct read on API 31 and up, otherwise one hasCapability
      // probe per listed value.
      val capabilities: IntArray = if (Build.VERSION.SDK_INT >= 31) {
        NetworkRequestApi31.capabilities(request)
      } else {
        val candidates = intArrayOf(17, 5, 2, 10, 29, 19, 3, 32, 7, 4, 12, 23, 0, 33, 20, 11, 13, 18, 21, 15, 35, 34, 8, 1, 25, 14, 16, 6, 9)
        val found = ArrayList<Int>()
        for (i in 0 until 29) {
          val capability = candidates[i]
          if (NetworkRequestBuilder.hasCapability(request, capability)) {
            found.add(capability)
          }
        }
        found.toIntArray()
      }
      objectOutputStream.writeInt(transportTypes.size)
      for (transport in transportTypes) {
        objectOutputStream.writeInt(transport)
      }
      objectOutputStream.writeInt(capabilities.size)
      for (capability in capabilities) {
        objectOutputStream.writeInt(capability)
      }
    }
  }
  return outputStream.toByteArray()
}

/**
 * Autofill IDs exist from API 26; older versions get null.
 */
fun getAutofillIdCompat(view: View): AutofillIdCompat? {
  if (Build.VERSION.SDK_INT >= 26) {
    val id: AutofillId = view.autofillId
    return AutofillIdCompat.toAutofillIdCompat(id)
  }
  return null
}

/**
 * Awaits a Play services Task: an exception is rethrown first, then cancellation becomes
 * CancellationException, otherwise the result is returned.
 */
suspend fun <T> Task<T>.awaitResult(): T {
  // A finished task is answered at once without suspending or registering a listener.
  if (isComplete) {
    val error = exception
    if (error != null) {
      throw error
    }
    if (isCanceled) {
      throw CancellationException("Task $this was cancelled normally.")
    }
    return result
  }
  // DirectExecutor runs the listener on whichever thread completes the task; cancelling the
  // awaiting coroutine does not cancel the Task itself.
  return suspendCancellableCoroutine { continuation ->
    addOnCompleteListener(DirectExecutor) { task ->
      val failure = task.exception
      if (failure != null) {
        continuation.resumeWithException(failure)
      } else if (task.isCanceled) {
        continuation.cancel()
      } else {
        continuation.resume(task.result)
      }
    }
  }
}

/**
 * Search order: exact name, then the name wrapped in backticks, then on API 25 and below a suffix
 * scan; -1 means no column matched.
 */
fun getColumnIndex(stmt: SQLiteStatement, name: String): Int {
  val index = columnIndexOf(stmt, name)
  if (index >= 0) return index
  // Matches a result column reported with backtick quoting, for example `id` when id is asked for.
  val quotedIndex = columnIndexOf(stmt, "`" + name + "`")
  if (quotedIndex >= 0) return quotedIndex
  // The first column at least two characters longer than name whose name ends with one of the two
  // suffixes wins, so a column list with several such matches resolves to the lowest index.
  if (Build.VERSION.SDK_INT <= 25 && name.isNotEmpty()) {
    val columnCount = stmt.getColumnCount()
    val suffix = "" + name
    val backtickSuffix = com.google.android.gms.measurement.internal.a_2.e('`', ".", name)
    for (i in 0 until columnCount) {
      val columnName = stmt.getColumnName(i)
      if (columnName.length >= name.length + 2 &&
        (columnName.endsWith(suffix) || columnName[0] == '`' && columnName.endsWith(backtickSuffix))
      ) {
        return i
      }
    }
  }
  return -1
}

/**
 * Case-sensitive exact comparison; the first matching column wins and -1 means none.
 */
fun columnIndexOf(stmt: SQLiteStatement, name: String): Int {
  val columnCount = stmt.getColumnCount()
  for (i in 0 until columnCount) {
    if (name == stmt.getColumnName(i)) return i
  }
  return -1
}

/**
 * Same lookup as getColumnIndex, but a missing column becomes an IllegalArgumentException instead
 * of -1.
 */
fun getColumnIndexOrThrow(stmt: SQLiteStatement, name: String): Int {
  val index = getColumnIndex(stmt, name)
  if (index >= 0) return index
  val columnCount = stmt.getColumnCount()
  val columnNames = ArrayList<String>(columnCount)
  for (i in 0 until columnCount) {
    columnNames.add(stmt.getColumnName(i))
  }
  // Names are joined with ", ", so the message lists the columns in result order, for example [id,
  // name].
  val availableColumns = columnNames.joinToString()
  throw IllegalArgumentException("Column '$name' does not exist. Available columns: [$availableColumns]")
}

fun listSerializer(elementSerializer: KSerializer<*>): ArrayListSerializer {
  return ArrayListSerializer(elementSerializer, 0)
}

fun mapSerializer(keySerializer: KSerializer<*>, valueSerializer: KSerializer<*>): MapSerializer {
  return MapSerializer(keySerializer, valueSerializer, 1)
}

/**
 * Works only for KClass instances backed by ClassBasedDeclarationContainer; any other
 * implementation makes the cast throw ClassCastException.
 */
fun <T : Any> KClass<T>.toJavaClass(): Class<T> {
  @Suppress("UNCHECKED_CAST")
  return (this as ClassBasedDeclarationContainer).jClass as Class<T>
}

/**
 * Maps a primitive class to its boxed wrapper so it can be used as an object type; non-primitive
 * classes return unchanged.
 */
fun <T : Any> KClass<T>.toJavaObjectType(): Class<T> {
  val jClass = (this as ClassBasedDeclarationContainer).jClass
  if (!jClass.isPrimitive) {
    @Suppress("UNCHECKED_CAST")
    return jClass as Class<T>
  }
  // For example Int::class has jClass "int" and becomes java.lang.Integer; void becomes
  // java.lang.Void.
  val boxed: Class<*> = when (jClass.name) {
    "double" -> java.lang.Double::class.java
    "int" -> java.lang.Integer::class.java
    "byte" -> java.lang.Byte::class.java
    "char" -> java.lang.Character::class.java
    "long" -> java.lang.Long::class.java
    "void" -> java.lang.Void::class.java
    "boolean" -> java.lang.Boolean::class.java
    "float" -> java.lang.Float::class.java
    "short" -> java.lang.Short::class.java
    else -> jClass
  }
  @Suppress("UNCHECKED_CAST")
  return boxed as Class<T>
}

/**
 * Builds a 24 by 24 icon on first access and returns the same instance afterwards from
 * playCircleFilledIconCache.
 */
val icPlayCircleFilled: ImageVector
  get() {
    // Since the icon is cached after its first build, later changes to BaseColors.iconTint do not
    // reach the icon.
    playCircleFilledIconCache?.let { return it }
    val icon = ImageVector.Builder(
      name = "IcPlayCircleFilled",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24f,
      viewportHeight = 24f,
    ).apply {
      // Four cubic curves through (0,12), (12,0), (24,12) and (12,24) trace a full circle of
      // radius 12 centred in the viewport.
      path(fill = SolidColor(Color(0xFFF75822))) {
        moveTo(0f, 12f)
        curveTo(0f, 5.373f, 5.373f, 0f, 12f, 0f)
        curveTo(18.627f, 0f, 24f, 5.373f, 24f, 12f)
        curveTo(24f, 18.627f, 18.627f, 24f, 12f, 24f)
        curveTo(5.373f, 24f, 0f, 18.627f, 0f, 12f)
        close()
      }
      // Draws a play triangle with rounded corners, pointing right, on top of the circle.
      path(fill = SolidColor(BaseColors.iconTint)) {
        moveTo(7.156f, 8.315f)
        curveTo(7.157f, 6.645f, 8.989f, 5.622f, 10.411f, 6.497f)
        lineTo(16.397f, 10.182f)
        curveTo(17.752f, 11.016f, 17.752f, 12.984f, 16.397f, 13.818f)
        lineTo(10.411f, 17.503f)
        curveTo(8.988f, 18.378f, 7.156f, 17.354f, 7.156f, 15.684f)
        verticalLineTo(8.315f)
        close()
      }
    }.build()
    // The cache write has no lock, so two threads reading first at the same time can each build an
    // icon; both produce the same drawing.
    playCircleFilledIconCache = icon
    return icon
  }

/**
 * Derives the analytics section name from the card id; ids with no known base name pass through
 * unchanged.
 */
fun analyticsSectionName(card: FeedCard): String {
  val id = card.id
  // Takes the text after the last '_' as an Int: "x_7" gives 7, while "x" or "x_a" gives 1.
  val index = id.substringAfterLast('_', "").toIntOrNull() ?: 1
  // Matching is done on the id after stripNumericSuffix, but the fallback returns the full
  // original id.
  return when (ContentUtils.stripNumericSuffix(id)) {
    "explore-card" -> "Done_for_the_day"
    "mantra" -> "Mantra_$index"
    "teltaza-card" -> "Teltaza"
    "holidays" -> "Upcoming_tithis"
    "darshan-single" -> "Darshan"
    "horoscope-card" -> "Rasi_phalam"
    "muhurat_data" -> "Kalam"
    "what-to-do" -> "Aacharam"
    else -> id
  }
}

/**
 * Adds json[key].url to urls when it is a non-blank string; a missing key, a missing url or a JSON
 * null is skipped quietly.
 */
fun collectMediaUrl(json: JsonObject, key: String, urls: LinkedHashSet<String>) {
  // Other shapes are not skipped: a non-object value at key, or a url that is not a primitive,
  // makes jsonObject or jsonPrimitive throw IllegalArgumentException.
  val element = json[key] ?: return
  val urlElement = element.jsonObject["url"] ?: return
  val url = urlElement.jsonPrimitive.contentOrNull ?: return
  // The LinkedHashSet drops repeated URLs and keeps the order in which each was first seen.
  if (url.isBlank()) return
  urls.add(url)
}

/**
 * json[key] must be an array, or jsonArray throws; each object in it contributes its icon_media
 * URL and then its fx_media URL.
 */
fun collectReactionMediaUrls(json: JsonObject, key: String, urls: LinkedHashSet<String>) {
  val element = json[key] ?: return
  for (item in element.jsonArray) {
    // Array entries that are not objects, such as strings or nulls, are skipped.
    val reaction = item as? JsonObject ?: continue
    collectMediaUrl(reaction, "icon_media", urls)
    collectMediaUrl(reaction, "fx_media", urls)
  }
}

/**
 * Wraps the item content in a padded card and passes the quantity callback through unchanged.
 */
@Composable
fun CartItemCard(
  item: CartSectionItem,
  onQuantityChanged: (CartSectionItem, Int) -> Unit
) {
  CartCard(
    modifier = Modifier
      .padding(horizontal = 16.dp, vertical = 8.dp)
      .testTag("dralarix_cart_item_card")
  ) {
    CartItemCardContent(
      item = item,
      onQuantityChanged = onQuantityChanged
    )
  }
}

/**
 * Shows a minus, count and plus stepper while quantity is above zero; at zero or below, only an
 * add control is shown.
 */
@Composable
fun QuantityControls(
  quantity: Int,
  onIncrease: () -> Unit,
  onDecrease: () -> Unit
) {
  // A negative quantity takes the same branch as zero.
  if (quantity > 0) {
    Row(
      modifier = Modifier
        .height(40.dp)
        .clip(RoundedCornerShape(8.dp))
        .border(1.dp, BrandColors.outline, RoundedCornerShape(8.dp)),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Each tap target has its own remembered interaction source, so press state on one does not
      // show on the other.
      Box(
        modifier = Modifier
          .size(40.dp)
          .singleClickable(
            interactionSource = remember { MutableInteractionSource() },
            onClick = onDecrease
          )
          .testTag("dralarix_qty_decrease_button"),
        contentAlignment = Alignment.Center
      ) {
        Icon(
          imageVector = MinusIcon,
          contentDescription = null,
          modifier = Modifier
            .size(20.dp)
            .testTag("dralarix_quantity_control_ic_minus"),
          tint = BrandColors.primary
        )
      }
      AppText(
        text = quantity.toString(),
        onTextLayout = {},
        modifier = Modifier.testTag("dralarix_quantity_control_quantity"),
        color = BrandColors.primary
      )
      Box(
        modifier = Modifier
          .size(40.dp)
          .singleClickable(
            interactionSource = remember { MutableInteractionSource() },
            onClick = onIncrease
          )
          .testTag("dralarix_qty_increase_button"),
        contentAlignment = Alignment.Center
      ) {
        Icon(
          imageVector = PlusIcon,
          contentDescription = null,
          modifier = Modifier
            .size(20.dp)
            .testTag("dralarix_quantity_control_ic_plus"),
          tint = BrandColors.primary
        )
      }
    }
  } else {
    // onIncrease is the only callback passed here, with the same test tag as the stepper's
    // increase box, so tests find the add control in both states.
    org.slf4j.helpers.q_2.h(
      "+",
      onIncrease,
      Modifier.testTag("dralarix_qty_increase_button"),
      ButtonStyle.Success,
      ButtonSize.SM_32,
      ButtonIconPosition.IconLeading
    )
  }
}

/**
 * Renders the puja info card in three optional parts: the header row when hasRules, the numbered
 * or checked item list when hasPayments and items exist, and the footer when hasPayments.
 */
@Composable
fun PujaInfoCard(
  payload: PujaInfoPayload,
  actions: (String?) -> Unit,
  modifier: Modifier,
  hasPayments: Boolean,
  hasRules: Boolean
) {
  // Resolved insets override the default padding per side; any side left null keeps its default.
  val insets = payload.inset?.resolved()

  // Defaults are 16 dp at the start and end and 12 dp at the top.
  val leftPadding = insets?.start ?: 16f
  val rightPadding = insets?.end ?: 16f
  val verticalPadding = insets?.top ?: 12f

  // The bottom padding reuses the top value, so payload insets never set the bottom separately.
  Column(
    modifier = modifier
      .testTag("puja_l2_puja_info_card")
      .fillMaxWidth()
      .padding(
        start = leftPadding.dp,
        top = verticalPadding.dp,
        end = rightPadding.dp,
        bottom = verticalPadding.dp
      ),
    verticalArrangement = Arrangement.spacedBy(10.dp)
  ) {
    // Top Row: title + top right button
    if (hasRules) {
      // The extra 12 dp top padding adds to the card's own top padding.
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(top = 12.dp),
        verticalAlignment = Alignment.CenterVertically
      ) {
        val title = payload.title
        PujaText(
          text = title?.text ?: "",
          onTextLayout = {},
          modifier = Modifier.weight(1f),
          testTag = "puja_sdui_puja_info_card_title",
          color = title?.color.toColorOrDefault(ContentColors.title)
        )
        // The header button's single tap passes its deeplink, possibly null, to actions.
        val button = payload.headerButton
        if (button != null) {
          val deeplink = button.action?.target?.deeplink
          val label = button.title?.text
          // A null or whitespace-only title counts as no label.
          val labelMissing = label == null || label.isBlank()
          val hasIcon = button.icon != null
          val hasBackground = button.background != null
          val shape = RoundedCornerShape((button.background?.cornerRadius ?: 8).dp)
          // With no label and no background, only a bare clickable icon is drawn; any label or
          // background gives the bordered row instead.
          if (labelMissing && !hasBackground) {
            val iconSpec = button.icon?.icon
            Icon(
              imageVector = com.bumptech.glide.d_2.G(),
              contentDescription = null,
              modifier = Modifier
                .testTag("puja_l2_puja_info_card_top_right_button")
                .padding(end = 10.dp)
                .size((iconSpec?.size ?: 24).dp)
                .singleClickable(onClick = { actions(deeplink) }),
              tint = iconSpec?.color.toColorOrDefault(ContentColors.icon)
            )
          } else {
            // The border uses the button's background colour and corner radius, defaulting to
            // BaseColors.borderFallback and 8 dp.
            Row(
              modifier = Modifier
                .testTag("puja_l2_puja_info_card_top_right_button")
                .border(1.dp, button.background?.color.toColorOrDefault(BaseColors.borderFallback), shape)
                .singleClickable(onClick = { actions(deeplink) })
                .padding(horizontal = 10.dp, vertical = 5.dp),
              verticalAlignment = Alignment.CenterVertically
            ) {
              // The 4 dp spacer is added only when a label follows the icon.
              if (hasIcon) {
                // hasIcon already established that icon is non-null; the icon tint falls back to
                // the text colour, then to AccentColors.onAccent.
                val iconSpec = button.icon!!.icon
                Icon(
                  imageVector = com.bumptech.glide.d_2.G(),
                  contentDescription = null,
                  modifier = Modifier
                    .size((iconSpec?.size ?: 20).dp)
                    .testTag("puja_sdui_puja_info_card_ic_close"),
                  tint = iconSpec?.color.toColorOrDefault(
                    button.textColor.toColorOrDefault(AccentColors.onAccent)
                  )
                )
                // labelMissing being false implies title and its text are non-null, which the
                // title!! below relies on.
                if (!labelMissing) {
                  Spacer(Modifier.width(4.dp))
                }
              }
              if (!labelMissing) {
                PujaText(
                  text = button.title!!.text ?: "",
                  onTextLayout = {},
                  testTag = "puja_sdui_puja_info_card_top_right_button_title",
                  color = button.textColor.toColorOrDefault(AccentColors.onAccent)
                )
              }
            }
          }
        }
      }
    }

    // Items are shown only when payments are enabled and the list is non-empty.
    if (hasPayments && payload.items.isNotEmpty()) {
      Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        payload.items.forEachIndexed { index, item ->
          Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            val itemIcon = item.icon?.icon
            // Items with an icon spec get a check mark; the rest get their 1-based position, so
            // the third item shows "3".
            if (itemIcon != null) {
              Icon(
                imageVector = CheckIcon,
                contentDescription = null,
                modifier = Modifier
                  .size((itemIcon.size ?: 16).dp)
                  .testTag("puja_sdui_puja_info_card_ic_check"),
                tint = itemIcon.color.toColorOrDefault(BrandColors.primary)
              )
            } else {
              PujaText(
                text = (index + 1).toString(),
                onTextLayout = {},
                modifier = Modifier.width(20.dp),
                testTag = "puja_sdui_puja_info_card_item_number",
                color = ContentColors.secondary
              )
            }
            val label = item.label
            PujaText(
              text = label?.title?.text ?: "",
              onTextLayout = {},
              modifier = Modifier.weight(1f),
              testTag = "puja_sdui_puja_info_card_item_text",
              color = label?.color.toColorOrDefault(ContentColors.body)
            )
          }
        }
      }
    }

    // The footer depends only on hasPayments and not on the items, so it can appear with an empty
    // list.
    if (hasPayments) {
      payload.footer?.let { footer ->
        PujaInfoFooter(footer)
      }
    }
  }
}
