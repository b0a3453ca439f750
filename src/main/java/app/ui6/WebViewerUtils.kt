/*
 * Supplies the Compose building blocks for a web viewing screen and the checks and effects that
 * run around it. ObserveUpdateState creates an InAppUpdateController for the activity, registers
 * two intent-sender launchers and a lifecycle observer with it, and hands them to the injected
 * UpdateInfoHolder. When the controller's flag is set, it shows a force-update dialog that cannot
 * be dismissed. isCookieManagerAvailable probes CookieManager once; if the probe fails, it reports
 * the failure and opens the page in an external browser. The remaining functions cover
 * scroll-driven header state, a panel shown when WebView is missing, centering offsets for list
 * items, and color helpers.
 */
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

@Composable
fun obtainViewModel(): WebNavigator {
    // Calling this outside a ViewModelStoreOwner fails immediately with error instead of returning
    // a navigator.
    val vmStoreOwner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // The view model is scoped to the store owner, so every call under the same owner returns the
    // same WebViewModel's navigator across recompositions.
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
    // Keyed on Unit, so edge-to-edge drawing is enabled once on entry; onDispose is empty, so
    // leaving composition does not turn it off.
    DisposableEffect(Unit) {
        activity?.window?.let {
            WindowCompat.setDecorFitsSystemWindows(it, false)
        }
        onDispose { }
    }
}


@Composable
fun FinishActivityEffect() {
    val activity = LocalActivity.current
    // The activity finishes only when this composable leaves composition, so callers end the
    // screen by no longer emitting it.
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
        // Keyed on the activity, so recomposition reuses one controller and a new one is made only
        // for a different activity.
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
            // Reruns when the lifecycle owner or controller changes; disposal removes only the
            // observer, and the launcher stays registered.
            controller.registerAppUpdateLauncher(appUpdateLauncher)
            controller.registerLifecycleObserver(lifecycleOwner)
            onDispose {
                controller.unregisterLifecycleObserver(lifecycleOwner)
            }
        }

        val viewModel = koinInject<UpdateInfoHolder>()
        // Runs once per holder and controller pair and passes both launchers, so the holder can
        // start either the primary or the fallback update flow.
        LaunchedEffect(viewModel, controller) {
            viewModel.init(controller, appUpdateLauncher, fallbackLauncher)
        }

        // Show force update dialog if needed
        if (controller.forceUpdateDialogVisible.value) {
            // The Update button always starts the immediate flow through fallbackLauncher, whose
            // result callback registers appUpdateLauncher with the controller again.
            showForceUpdateDialog(onUpdateNow = { controller.initiateImmediateUpdate(fallbackLauncher) })
        }
    }
}

@Composable
fun showForceUpdateDialog(onUpdateNow: () -> Unit) {
    // Title and message come from the shared ForceUpdateState flow, so changes to its content
    // update the dialog while it is showing.
    val dialogContent = ForceUpdateState.content.collectAsState()

    // The empty dismiss callback, together with disabled back-press and outside-click dismissal,
    // keeps the dialog up until the controller stops rendering it.
    AlertDialog(
        onDismissRequest = {
            // Force updates cannot be dismissed
        },
        confirmButton = {
            TextButton(
                onClick = onUpdateNow,
                modifier = Modifier.testTag("common_force_update_dialog_cta_update")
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
    // These hold baseline values reported through the callbacks below, not the list's live values;
    // the derived states compare the live list against them.
    val firstVisibleItemIndex = remember { mutableIntStateOf(0) }
    val firstVisibleItemScrollOffset = remember { mutableIntStateOf(0) }
    // The derived states are remembered once, so they read visible through this updated holder to
    // see its latest value.
    val currentVisible = rememberUpdatedState(visible)
    // True only while visible and the list is past item 0 or scrolled beyond the baseline. For
    // example, index 0 with offset 30 against a baseline of 20 gives true.
    val isScrolling = remember {
        derivedStateOf {
            currentVisible.value &&
                (listState.firstVisibleItemIndex != 0 ||
                    listState.firstVisibleItemScrollOffset > firstVisibleItemScrollOffset.intValue)
        }
    }
    // The opposite of isScrolling while visible, and always true when not visible. For example,
    // index 0 with offset 10 against a baseline of 20 gives true.
    val shouldShow = remember {
        derivedStateOf {
            !currentVisible.value ||
                (listState.firstVisibleItemIndex == 0 &&
                    listState.firstVisibleItemScrollOffset <= firstVisibleItemScrollOffset.intValue)
        }
    }
    val scrollAmount = remember {
        derivedStateOf { firstVisibleItemIndex.intValue > 0 }
    }
    // The value stored through onIndexMeasured is treated as pixels and converted with the current
    // density, so 48 at density 2 gives 24.dp.
    val safeAreaTopPadding = with(density) { firstVisibleItemIndex.intValue.toDp() }
    // The callbacks are remembered so callers get the same lambda instances on every
    // recomposition.
    val onOffsetMeasured = remember { { newValue: Int -> firstVisibleItemScrollOffset.intValue = newValue } }
    val onIndexMeasured = remember { { newValue: Int -> firstVisibleItemIndex.intValue = newValue } }

    // isScrolling is passed as a value read here, so this composable recomposes when it flips;
    // shouldShow and scrollAmount are passed as State objects for the consumer to read.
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
    // Resolved during composition because stringResource is composable and cannot be called inside
    // the click lambda.
    val chooserTitle = stringResource(Res.string.open_with)
    // Runs once on entry and reports loading as finished and the screen as shown, since this panel
    // has nothing to load.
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

/**
 * Returns the signed distance along the main axis from the viewport center to the item's center,
 * or null only when no item is visible.
 */
fun LazyListState.getItemOffset(itemIndex: Int, spacing: Float): Float? {
    val info = layoutInfo
    val offsets = info.visibleItemsInfo
    val offset = offsets.firstOrNull { it.index == itemIndex }?.let { item ->
        item.offset.toFloat() to item.size.toFloat()
    } ?: run {
        // When the item is off screen, its position is estimated from the first visible item.
        // Example: target 5, anchor index 2 at offset 0, average size 100, spacing 8 gives
        // (8+100)*3+0 = 324.
        val nearestAnchor = offsets.firstOrNull() ?: return null
        val estimatedSize = offsets.map { it.size }.average().toFloat()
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

    // Continuing the example with a viewport of 1000 and a start offset of 0: 50 + 324 - 500 =
    // 174, a positive value, meaning the item's center lies past the viewport center.
    return itemSize / 2f + (itemOffset - info.viewportStartOffset) - viewportMainAxis / 2f
}


@Composable
fun isCookieManagerAvailable(url: String, onLaunched: () -> Unit): Boolean {
    // The probe is remembered, so getInstance is attempted only once for as long as this call
    // stays in composition; any Throwable counts as unavailable.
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
            // The custom keys are set before recordException, so the recorded report carries the
            // device manufacturer and model.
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
    // Both flags survive recreation through rememberSaveable, so a configuration change does not
    // open the browser a second time.
    val launchedExternally = rememberSaveable { mutableStateOf(false) }
    val launchAttempted = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(headers) {
        if (!launchAttempted.value) {
            // Set before launching, so a rerun of the effect with new headers still never starts a
            // second launch.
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
    // False on the composition that schedules the launch, and true after it runs, because setting
    // the flag triggers recomposition.
    return launchedExternally.value
}

@Composable
fun rememberResolvedVideoUrl(videoUrl: String): String? {
    // Keyed on videoUrl, so a new URL resets the result to null until resolveVideoUrl returns; the
    // effect restarts for the new URL, so an older resolution cannot overwrite it.
    val resolvedUrl = remember(videoUrl) { mutableStateOf<String?>(null) }
    LaunchedEffect(videoUrl) {
        resolvedUrl.value = resolveVideoUrl(videoUrl)
    }
    return resolvedUrl.value
}

/**
 * Each call creates a new ColorExtractor and runs the extraction on the IO dispatcher, keeping the
 * caller's thread free.
 */
suspend fun extractColors(image: ImageBitmap) = with(ColorExtractor()) {
    withContext(Dispatchers.IO) { extract(image) }
}

fun parseColorStops(colors: List<String>): Brush? {
    // Entries that parse to Color.Unspecified are dropped. For example, three entries with one
    // such failure leave a two-stop gradient.
    val parsed = colors.mapNotNull { hex ->
        val c = parseHexColor(hex)
        c.takeIf { it != Color.Unspecified }
    }
    // No valid colors gives null, one gives a solid brush, and two or more give a top-to-bottom
    // gradient with evenly spaced stops.
    return when (parsed.size) {
        0    -> null
        1    -> SolidColor(parsed.single())
        else -> Brush.verticalGradient(parsed)
    }
}
