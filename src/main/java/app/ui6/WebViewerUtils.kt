package app.ui6

import analytics.BillingInfo
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Browser
import android.webkit.CookieManager
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.core.view.WindowCompat
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.mandir2.parseHexColor
import com.google.firebase.crashlytics.FirebaseCrashlytics
import text.AppText
import app.components.debouncedClickable
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import modifiers.exposeTestTags
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.mp.KoinPlatform
import app.strings.Res
import app.strings.open_in_browser
import app.strings.open_with
import app.strings.Res.string.update_now
import app.strings.webview_unavailable_message
import app.strings.webview_unavailable_title
import app.ui6.WebViewState as WebNavigator
import kotlin.math.abs

@JvmField
var errorReporter: BillingInfo? = null

fun readLongLE(i: Int, bs: ByteArray): Long {
    var result = 0L
    // Builds the value from byte i+7 down to byte i, so bs[i] ends up least significant
    // (little-endian). Requires i + 7 < bs.size.
    for (shift in 7 downTo 0) result = result shl 8 or (bs[i + shift].toLong() and 0xffL)
    return result
}

fun reverseBytes(h: Long): Long {
    // Swaps 32-bit halves, then 16-bit and 8-bit units within them, so the full byte order of h is
    // reversed.
    val halves = (h ushr 32 and 0xffffffffL) or ((h and 0xffffffffL) shl 32)
    val words = (halves ushr 16 and 0xffff0000ffffL) or ((halves and 0xffff0000ffffL) shl 16)
    return (words ushr 8 and 0xff00ff00ff00ffL) or ((words and 0xff00ff00ff00ffL) shl 8)
}

fun rotateRight(i: Int, n: Long): Long {
    // A shift of 64 - 0 would be taken mod 64 and leave n shl 0, so the OR would still give n. The
    // early return is kept anyway as an explicit case.
    if (i == 0) return n
    return (n shl (64 - i)) or (n ushr i)
}

/**
 * Multiplies and folds the high bits down twice. b is mixed in again in the second round, so
 * swapping a and b changes the result.
 */
fun hashCombine(a: Long, b: Long, c: Long): Long {
    var combined = ((a xor b) * c)
    combined = (combined xor (combined ushr 47) xor b) * c
    combined = (combined xor (combined ushr 47)) * c
    return combined
}

private const val P1 = -5435020935953638311L
private const val P2 = -4348826172928273408L
private const val P3 = -3141592653589793238L

@Composable
fun obtainViewModel(): WebNavigator {
    val vmStoreOwner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    return viewModel<WebViewModel>(
        viewModelStoreOwner = vmStoreOwner,
        extras = if (vmStoreOwner is HasDefaultViewModelProviderFactory) {
            vmStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    ).navigator
}


@Composable
fun ActivityEffect() {
    val activity = LocalActivity.current
    DisposableEffect(Unit) {
        activity?.window?.let {
            // Lets content draw behind the system bars. There is nothing to undo on dispose.
            WindowCompat.setDecorFitsSystemWindows(it, false)
        }
        onDispose { }
    }
}


@Composable
fun FinishActivityEffect() {
    val activity = LocalActivity.current
    // The activity finishes when this composable leaves the composition.
    DisposableEffect(Unit) {
        onDispose {
            activity?.finish()
        }
    }
}

@Composable
fun ObserveUpdateState() {
    val activity = LocalActivity.current
    LocalContext.current

    if (activity != null) {
        val controller = remember(activity) {
            InAppUpdateController(activity)
        }
        val lifecycleOwner = LocalLifecycleOwner.current

        // Register activity result launcher for app update
        val appUpdateLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartIntentSenderForResult(),
            onResult = { }
        )

        // Register fallback launcher for app update flow
        val fallbackLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartIntentSenderForResult(),
            onResult = {
                controller.registerAppUpdateLauncher(appUpdateLauncher)
            }
        )

        // Register launcher and lifecycle observer
        DisposableEffect(lifecycleOwner, controller) {
            // The launcher is registered here and again after every fallback result, so the
            // controller can keep using it.
            controller.registerAppUpdateLauncher(appUpdateLauncher)
            controller.registerLifecycleObserver(lifecycleOwner)
            onDispose {
                // Only the observer is removed. The launchers are tied to the composition through
                // rememberLauncherForActivityResult.
                controller.unregisterLifecycleObserver(lifecycleOwner)
            }
        }

        val viewModel = koinInject<UpdateInfoHolder>()
        LaunchedEffect(viewModel, controller) {
            viewModel.init(controller, appUpdateLauncher, fallbackLauncher)
        }

        // Show force update dialog if needed
        if (controller.forceUpdateDialogVisible.value) {
            showForceUpdateDialog(onUpdateNow = { controller.initiateImmediateUpdate(fallbackLauncher) })
        }
    }
}

@Composable
fun showForceUpdateDialog(onUpdateNow: () -> Unit) {
    val dialogContent = ForceUpdateState.content.collectAsState()

    // Back presses and outside taps are disabled, so the only way out of the dialog is the update
    // button.
    AlertDialog(
        onDismissRequest = {
            // Force updates cannot be dismissed
        },
        confirmButton = {
            TextButton(
                onClick = onUpdateNow
            ) {
                Text(
                    text = stringResource(Res.string.update_now),
                )
            }
        },
        modifier = Modifier.exposeTestTags().testTag("common_force_update_dialog"),
        title = {
            Text(
                text = dialogContent.value.title,
            )
        },
        text = {
            Text(
                text = dialogContent.value.message,
            )
        },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    )
}

@Composable
fun rememberScrollState(
    listState: LazyListState,
    visible: Boolean,
): ScrollHeaderState {
    val density = LocalDensity.current
    val firstVisibleItemIndex = remember { mutableIntStateOf(0) }
    val firstVisibleItemScrollOffset = remember { mutableIntStateOf(0) }
    // Reading visible through rememberUpdatedState lets the derived states, created once, see the
    // latest value.
    val currentVisible = rememberUpdatedState(visible)
    val isScrolling = remember {
        derivedStateOf {
            // The header counts as scrolling once the list moves past its first item, or scrolls
            // further down than the offset last reported through onOffsetMeasured.
            currentVisible.value &&
                (listState.firstVisibleItemIndex != 0 ||
                    listState.firstVisibleItemScrollOffset > firstVisibleItemScrollOffset.intValue)
        }
    }
    val shouldShow = remember {
        derivedStateOf {
            // This is the exact opposite of isScrolling, so exactly one of the two is true at a
            // time.
            !currentVisible.value ||
                (listState.firstVisibleItemIndex == 0 &&
                    listState.firstVisibleItemScrollOffset <= firstVisibleItemScrollOffset.intValue)
        }
    }
    val scrollAmount = remember {
        derivedStateOf { firstVisibleItemIndex.intValue > 0 }
    }
    // This treats the stored index as pixels. It is updated through onIndexMeasured, not from
    // listState.
    val safeAreaTopPadding = with(density) { firstVisibleItemIndex.intValue.toDp() }
    val onOffsetMeasured = remember { { newValue: Int -> firstVisibleItemScrollOffset.intValue = newValue } }
    val onIndexMeasured = remember { { newValue: Int -> firstVisibleItemIndex.intValue = newValue } }

    return ScrollHeaderState(
        visible,
        isScrolling.value,
        shouldShow,
        safeAreaTopPadding,
        scrollAmount,
        onOffsetMeasured,
        onIndexMeasured
    )
}

@Composable
fun WebViewer(
    url: String,
    modifier: Modifier,
    onLoadingChanged: (Boolean) -> Unit,
    onShown: () -> Unit,
) {
    val context = LocalContext.current
    val chooserTitle = stringResource(Res.string.open_with)
    // Runs once. WebViewer reports loading as finished and the page as shown at once, because it
    // shows only a fallback message.
    LaunchedEffect(Unit) {
        onLoadingChanged(false)
        onShown()
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Column(
            Modifier.wrapContentSize().padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppText(
                text = stringResource(Res.string.webview_unavailable_title),
                style = { it.titleMedium },
                color = Color(0xFF444444),
                textAlign = TextAlign.Center,
            )
            AppText(
                text = stringResource(Res.string.webview_unavailable_message),
                style = { it.bodyMedium },
                color = Color(0xFF888888),
                textAlign = TextAlign.Center,
            )
            AppText(
                text = stringResource(Res.string.open_in_browser),
                style = { it.labelLarge },
                modifier = Modifier.debouncedClickable(onClick = {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    context.startActivity(Intent.createChooser(intent, chooserTitle))
                }),
                color = Color(0xFF1565C0),
            )
        }
    }
}

fun logDebug(tag: String, message: String) {
    // No-op
}

/**
 * Returns how far the centre of item itemIndex lies from the centre of the viewport, in pixels. It
 * is negative when the item is above or left of centre. It returns null only when no item is
 * visible.
 */
fun LazyListState.getItemOffset(itemIndex: Int, spacing: Float): Float? {
    val info = layoutInfo
    val offsets = info.visibleItemsInfo
    val offset = offsets.firstOrNull { it.index == itemIndex }?.let { item ->
        item.offset.toFloat() to item.size.toFloat()
    } ?: run {
        val nearestAnchor = offsets.firstOrNull() ?: return null
        val estimatedSize = offsets.map { it.size }.average().toFloat()
        // An off-screen item is estimated from the first visible item using the average visible
        // size. Example: anchor index 2 at offset 100, average size 50 and spacing 10 give (10 +
        // 50) * (5 - 2) + 100 = 280 for index 5.
        val estimatedOffset = (spacing + estimatedSize) * (itemIndex - nearestAnchor.index) + nearestAnchor.offset
        estimatedOffset to estimatedSize
    }

    val itemOffset = offset.first
    val itemSize = offset.second
    val viewportSize = info.viewportSize
    val viewportMainAxis = if (info.orientation == Orientation.Horizontal) {
        viewportSize.width
    } else {
        viewportSize.height
    }

    // Example: offset 280, size 50, viewportStartOffset 0 and viewport 600 give 25 + 280 - 300 =
    // 5.
    return itemSize / 2f + (itemOffset - info.viewportStartOffset) - viewportMainAxis / 2f
}

/**
 * Maps the UTF-8 bytes of systemId to a bucket in 1..100, with 0 reserved for an empty string.
 * Changing any constant, shift or branch boundary moves existing ids to different buckets.
 */
fun cityHash(systemId: String): Int {
    if (systemId.isEmpty()) return 0
    val bytes = systemId.encodeToByteArray()
    val len = bytes.size
    val result: Long

    // Branches by byte length: 1..3, 4..7, 8..16, 17..32, 33..64 and over 64. Each branch reads
    // only offsets that stay inside the array for its lengths.
    if (len <= 16) {
        if (len >= 8) {
            val mul = len.toLong() * 2 + P3
            val a = readLongLE(0, bytes) + P3
            val b = readLongLE(len - 8, bytes)
            result = hashCombine(rotateRight(37, b) * mul + a, (rotateRight(25, a) + b) * mul, mul)
        } else if (len >= 4) {
            val size = len.toLong()
            val mul = 2 * size + P3
            val a = readInt32LE(bytes, 0)
            val b = readInt32LE(bytes, len - 4)
            // a shl 3 cannot overflow, because readInt32LE returns at most 32 significant bits.
            result = hashCombine(size + (a shl 3), b, mul)
        } else if (len > 0) {
            val byte0 = bytes[0].toInt() and 0xff
            // len ushr 1 picks the middle byte. For len 1 all three reads hit index 0.
            val byte1 = bytes[len ushr 1].toInt() and 0xff
            val byte2 = bytes[len - 1].toInt() and 0xff
            val a = byte0 + (byte1 shl 8)
            val b = len + (byte2 shl 2)
            val mixed = (a * P3) xor (b * P2)
            result = (mixed xor (mixed ushr 47)) * P3
        } else {
            result = P3
        }
    } else if (len <= 32) {
        val mul = len.toLong() * 2 + P3
        val a = readLongLE(0, bytes) * P1
        val b = readLongLE(8, bytes)
        val c = readLongLE(len - 8, bytes) * mul
        val d = readLongLE(len - 16, bytes) * P3
        val e = rotateRight(43, a + b)
        result = hashCombine(rotateRight(30, c) + e + d, rotateRight(18, b + P3) + a + c, mul)
    } else if (len > 64) {
        val tail40 = readLongLE(len - 40, bytes)
        val tail16 = readLongLE(len - 16, bytes)
        var y = readLongLE(len - 56, bytes) + tail16
        val size = len.toLong()
        var z = hashCombine(readLongLE(len - 48, bytes) + size, readLongLE(len - 24, bytes), 2 * size + P3)
        var v = weakHashPair(bytes, len - 64, size, z)
        var w = weakHashPair(bytes, len - 32, y + P1, tail40)
        var x = readLongLE(0, bytes) + tail40 * P1

        // Rounds len - 1 down to a multiple of 64, giving the count of bytes the loop consumes.
        // Example: len 100 gives 64, and len 128 also gives 64, so the last block always holds
        // 1..64 bytes.
        val minAlignedLength = (len - 1) / 64 * 64
        // Offset of the final byte, len - 1. The tail reads start up to 63 bytes before it, so
        // they can overlap bytes the loop already consumed but never run before index 0, because
        // len is over 64.
        val lastBlockEnd = ((len - 1) and 63) + minAlignedLength

        var h = 0
        // Each pass consumes one 64-byte block starting at h. The exit check comes after h += 64,
        // so at least one block is always mixed.
        while (true) {
            val t1 = rotateRight(37, readLongLE(h + 8, bytes) + (x + y + v.first)) * P1
            val t2 = rotateRight(42, readLongLE(h + 48, bytes) + (y + v.second)) * P1
            val mixed = t1 xor w.second
            y = t2 + (readLongLE(h + 40, bytes) + v.first)
            x = rotateRight(33, z + w.first) * P1
            val previousW = w
            v = weakHashPair(bytes, h, v.second * P1, mixed + previousW.first)
            w = weakHashPair(bytes, h + 32, x + previousW.second, readLongLE(h + 16, bytes) + y)

            h += 64

            // With len over 64, minAlignedLength is a positive multiple of 64, so h reaches it
            // exactly and the loop always ends.
            if (h == minAlignedLength) {
                val mul = ((mixed and 0xffL) shl 1) + P1
                val adjustedW = w.first + ((size - 1L) and 0x3fL)
                val adjustedV = v.first + adjustedW
                val combined = adjustedW + adjustedV
                val a = rotateRight(37, readLongLE(lastBlockEnd - 55, bytes) + (x + y + adjustedV)) * mul
                val b = rotateRight(42, y + v.second + readLongLE(lastBlockEnd - 15, bytes)) * mul
                val c = (w.second * 9) xor a
                val d = readLongLE(lastBlockEnd - 23, bytes) + adjustedV * 9 + b
                val e = rotateRight(33, mixed + combined) * mul
                val finalV = weakHashPair(bytes, lastBlockEnd - 63, v.second * mul, c + combined)
                val finalW = weakHashPair(bytes, lastBlockEnd - 31, e + w.second, readLongLE(lastBlockEnd - 47, bytes) + d)
                val hashed = hashCombine(
                    ((d ushr 47) xor d) * P2 + hashCombine(finalV.first, finalW.first, mul) + c,
                    hashCombine(finalV.second, finalW.second, mul) + e,
                    mul
                )
                // Long inputs return here once the 64-byte loop reaches minAlignedLength, so they
                // never reach the shared return at the end. Example: len 65 gives minAlignedLength
                // 64, so the loop runs once.
                return abs(hashed.toInt()) % 100 + 1
            }
            // z is updated only after v and w are rebuilt, because the new w uses x, which was
            // computed from the old z.
            z = mixed
        }
    } else {
        val mul = len.toLong() * 2 + P3
        val a = readLongLE(0, bytes) * P3
        val b = readLongLE(8, bytes)
        val c = readLongLE(len - 24, bytes)
        val d = readLongLE(len - 32, bytes)
        val e = readLongLE(16, bytes) * P3
        val f = readLongLE(24, bytes) * 9
        val g = readLongLE(len - 8, bytes)
        val h = readLongLE(len - 16, bytes) * mul

        val ag = a + g
        val u = (rotateRight(30, b) + c) * 9 + rotateRight(43, ag)
        val v = (ag xor d) + f + 1L
        val w = reverseBytes((u + v) * mul) + h
        val ef = e + f
        val x = rotateRight(42, ef) + c
        val y = (reverseBytes((v + w) * mul) + g) * mul
        val z = ef + c
        val result2 = (reverseBytes((x + z) * mul + y) + b + z) * mul + d + h
        result = ((result2 ushr 47) xor result2) * mul + x
    }

    // abs keeps the remainder non-negative. abs(Int.MIN_VALUE) stays negative, but Int.MIN_VALUE
    // is a multiple of 100, so % 100 still gives 0 and the result is 1.
    return abs(result.toInt()) % 100 + 1
}

// Reads 4 bytes as an unsigned little-endian value
private fun readInt32LE(bytes: ByteArray, offset: Int): Long {
    return (bytes[offset].toLong() and 0xFF) or
            ((bytes[offset + 1].toLong() and 0xFF) shl 8) or
            ((bytes[offset + 2].toLong() and 0xFF) shl 16) or
            ((bytes[offset + 3].toLong() and 0xFF) shl 24)
}


/**
 * Reads 32 bytes from start, so start + 31 must be within bytes.
 */
fun weakHashPair(
    bytes: ByteArray,
    start: Int,
    a: Long,
    b: Long,
): Pair<Long, Long> {
    val w = readLongLE(start, bytes)
    val x = readLongLE(start + 8, bytes)
    val y = readLongLE(start + 16, bytes)
    val z = readLongLE(start + 24, bytes)
    val sum = a + w
    // Rotates by 21 and 44 and adds sum back in, which gives the pair's second value.
    val combined = rotateRight(21, b + sum + z) + rotateRight(44, sum + x + y)
    return (sum + x + y + z) to (combined + sum)
}


suspend fun parseErrorResponseImpl(response: HttpResponse): ApiError {
    val parsedBody: ErrorResponse? = try {
        response.body<ErrorResponse>()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
    val cause = response.status.value

    val errorType = when (cause) {
        in 400..499 -> ErrorType.CLIENT
        in 500..599 -> ErrorType.SERVER
        else -> ErrorType.UNKNOWN
    }

    // These messages are checked in order, so a missing body wins over a missing error object or a
    // blank message.
    val errorMessage = when {
        parsedBody == null -> "Unable to parse error response body"
        parsedBody.error == null -> "No error object in response body"
        parsedBody.error.message.isBlank() -> "Empty error message in response body"
        else -> parsedBody.error.message
    }

    errorReporter?.reportApiFailure(
        response.status.value,
        errorType,
        errorMessage,
        response.call.request.url.encodedPath,
    )

    return ApiError(
        errorType,
        response.status.value,
        errorMessage,
        parsedBody?.error?.code.orEmpty(),
    )
}

/**
 * Classifies the error type of this throwable.
 */
fun Throwable.toErrorType(): ErrorType {
    // A backend exception that carries its own type takes precedence over message-based
    // classification.
    if (this is BackendErrorException && errorType != null) {
        return errorType
    }

    if (this is Exception) {
        val isNetworkError = if (isOfflineError(this)) {
            true
        } else if (isHostResolutionError(this)) {
            // If connectivity cannot be checked, the device is assumed online, so the failure is
            // not classed as NETWORK.
            val hasInternet = try {
                val manager = KoinPlatform.getKoin().get<Context>()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                if (manager != null) {
                    val activeNetwork = manager.activeNetwork
                    activeNetwork != null && manager.getNetworkCapabilities(activeNetwork)
                        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                } else {
                    true
                }
            } catch (e: Exception) {
                true
            }
            !hasInternet
        } else {
            false
        }
        if (isNetworkError) {
            return ErrorType.NETWORK
        }
    }

    return ErrorType.UNKNOWN
}



fun isOfflineError(e: Exception): Boolean =
    e.message?.lowercase()?.contains("internet connection appears to be offline") == true

@Composable
fun isCookieManagerAvailable(url: String, onLaunched: () -> Unit): Boolean {
    // Computed once per composition. Devices whose WebView is missing or broken throw here, and
    // this is recorded along with the device make and model.
    val isAvailable = remember {
        try {
            CookieManager.getInstance()
            true
        } catch (e: Throwable) {
            val error = Exception("WebViewer: CookieManager.getInstance() threw", e)
            val customKeys = mapOf(
                "device_manufacturer" to Build.MANUFACTURER,
                "device_model" to Build.MODEL,
            )
            customKeys.forEach { (key, value) ->
                FirebaseCrashlytics.getInstance().setCustomKey(key, value)
            }
            FirebaseCrashlytics.getInstance().recordException(error)
            false
        }
    }
    if (isAvailable) {
        return true
    }

    // Without a usable WebView, open the page in an external browser
    val context = LocalContext.current
    val headers = buildDeviceHeaders(context)
    val resolvedUrl = toPdfViewerUrl(url)
    val launchedExternally = rememberSaveable { mutableStateOf(false) }
    val launchAttempted = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(headers) {
        // launchAttempted is saved across recreation so the browser opens at most once, even if
        // headers change or the activity restarts.
        if (!launchAttempted.value) {
            launchAttempted.value = true
            val extraHeaders = Bundle()
            headers.forEach { (key, value) -> extraHeaders.putString(key, value) }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(resolvedUrl))
                .putExtra(Browser.EXTRA_HEADERS, extraHeaders)
            context.startActivity(intent)
            launchedExternally.value = true
            onLaunched()
        }
    }
    // Stays false until the browser launch has run, so callers see false on the first frame.
    return launchedExternally.value
}

/**
 * Converts an exception to an ApiError with appropriate error type and user-friendly message.
 *
 * When [code] is non-null the error arises from an HTTP response that could not be deserialized
 * into the expected response type. The exception is recorded in Firebase Crashlytics, reported
 * through [errorReporter], and a generic error is returned to the caller.
 *
 * For network/connectivity exceptions (no HTTP response), [code] is null and the
 * standard offline/host-resolution classification is applied.
 */
fun toApiError(e: Exception, code: Int?, endpoint: String): ApiError {
    // A non-null code means an HTTP response arrived but could not be parsed. That is always
    // reported, and it is never treated as a network issue.
    if (code != null) {
        FirebaseCrashlytics.getInstance().recordException(e)
        errorReporter?.reportApiFailure(
            code,
            ErrorType.UNKNOWN,
            e.message?.take(200) ?: "Response parse failure",
            endpoint,
        )
        return ApiError(ErrorType.UNKNOWN, code, "Something went wrong, please try again.")
    }

    if (isOfflineError(e)) {
        logDebug("NetworkUtil", "Platform reports no internet \u2014 not reporting as an API failure")
        return ApiError(ErrorType.NETWORK, 100, "Please turn on your internet and try again")
    }

    // A host-resolution failure counts as a reportable failure only when the device appears to
    // have internet. Otherwise it falls through to the NETWORK result below.
    if (isHostResolutionError(e)) {
        var hasInternet = true
        try {
            val manager = KoinPlatform.getKoin().get<Context>()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            if (manager != null) {
                val activeNetwork = manager.activeNetwork
                hasInternet = if (activeNetwork != null) {
                    manager.getNetworkCapabilities(activeNetwork)
                        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                } else {
                    false
                }
            }
        } catch (checkError: Exception) {
            // Assume connected when connectivity cannot be checked
        }
        // hasInternet stays true when there is no ConnectivityManager or the check throws.
        if (hasInternet) {
            logDebug(
                "NetworkUtil",
                "Host resolution failed while device is connected \u2014 reporting as failure: " + e.message
            )
            FirebaseCrashlytics.getInstance().recordException(e)
            errorReporter?.reportApiFailure(
                null,
                ErrorType.UNKNOWN,
                e.message?.take(200) ?: "Host resolution failed",
                "",
            )
            return ApiError(ErrorType.UNKNOWN, 1001, "Something went wrong, please try again.")
        }
    }

    // This is reached only when hasInternet was false, because the connected case already
    // returned.
    if (isHostResolutionError(e)) {
        logDebug(
            "NetworkUtil",
            "Host resolution failed and device has no network \u2014 not reporting as an API failure"
        )
        return ApiError(ErrorType.NETWORK, 100, "Please turn on your internet and try again")
    }

    FirebaseCrashlytics.getInstance().recordException(e)
    errorReporter?.reportApiFailure(
        null,
        ErrorType.UNKNOWN,
        e.message?.take(200) ?: "Unknown error",
        "",
    )
    return ApiError(ErrorType.UNKNOWN, 1001, "Something went wrong, please try again.")
}

fun isHostResolutionError(e: Exception): Boolean {
    val msg = e.message?.lowercase() ?: return false
    return msg.contains("unable to resolve host") ||
        msg.contains("no address associated with hostname")
}

@Composable
fun rememberResolvedVideoUrl(videoUrl: String): String? {
    val resolvedUrl = remember(videoUrl) { mutableStateOf<String?>(null) }
    // Returns null until resolveVideoUrl finishes. A new videoUrl resets the value to null and
    // resolves again.
    LaunchedEffect(videoUrl) {
        resolvedUrl.value = resolveVideoUrl(videoUrl)
    }
    return resolvedUrl.value
}

suspend fun extractColors(image: ImageBitmap) = with(ColorExtractor()) {
    // Extraction runs on the IO dispatcher, off the caller's thread.
    withContext(Dispatchers.IO) { extract(image) }
}

fun parseColorStops(colors: List<String>): Brush? {
    // Entries that parseHexColor returns as Unspecified are dropped. No valid colours gives null,
    // and a single colour gives a flat brush.
    val parsed = colors.mapNotNull { hex ->
        val c = parseHexColor(hex)
        c.takeIf { it != Color.Unspecified }
    }
    return when (parsed.size) {
        0    -> null
        1    -> SolidColor(parsed.single())
        else -> Brush.verticalGradient(parsed)
    }
}
