/*
 * Renders a Rive animation in Compose from in-memory bytes or a remote address. RiveResource picks
 * the path: an http-prefixed String goes to RiveUrl, which downloads the bytes off the main thread
 * and passes them to RiveAnimation, and anything else goes straight to RiveAnimation.
 * RiveAnimation checks the header with hasRiveSignature, parses the bytes in a keyed produceState
 * that releases the file on disposal, and builds one RiveAnimationView per parsed file. Download,
 * signature, parse and view-setup failures are passed to onError.
 */
package app.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.File
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.Loop
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

@Composable
fun RiveAnimation(
    modifier: Modifier,
    resource: Any,
    fit: SparkleFit?,
    autoLoop: Boolean?,
    artboardName: String?,
    stateMachineName: String?,
    animationName: String?,
    autoBind: Boolean,
    tag: String?,
    label: String?,
    onLoaded: (() -> Unit)?,
    onPlaying: (() -> Unit)?,
    onError: (Exception) -> Unit,
) {
    // Bytes that fail the header check are rejected before any state is created. The failure is
    // tagged and recorded in Crashlytics and reported through onError, and nothing is composed,
    // not even the placeholder Box.
    if (resource is ByteArray && !hasRiveSignature(resource)) {
        val malformedExc = Exception("Malformed Rive ByteArray (${resource.size} bytes)")
        val extras = mapOf("context" to "rive_malformed_bytes")
        for ((key, value) in extras) {
            FirebaseCrashlytics.getInstance().setCustomKey(key, value)
        }
        FirebaseCrashlytics.getInstance().recordException(malformedExc)
        onError(malformedExc)
        return
    }

    // The callbacks are read inside a long-lived coroutine and a one-time view factory, so
    // wrapping them keeps those blocks calling the newest lambdas passed on recomposition.
    val currentOnLoaded by rememberUpdatedState(onLoaded)
    val currentOnPlaying by rememberUpdatedState(onPlaying)
    val currentOnError by rememberUpdatedState(onError)

    // Parsing restarts whenever resource changes. Only a ByteArray can load: any other type throws
    // in the cast, which the catch reports and turns into Failed.
    val fileState by produceState<RiveFileState>(RiveFileState.Loading, resource) {
        value = try {
            RiveFileState.Loaded(File(resource as ByteArray))
        } catch (e: Exception) {
            currentOnError(e)
            RiveFileState.Failed
        }
        // The file is captured here so that the dispose block releases exactly the file this run
        // created, whether resource changes or the composable leaves.
        val loadedFile = (value as? RiveFileState.Loaded)?.file
        awaitDispose { loadedFile?.release() }
    }

    // Nothing to render yet (still loading or failed): keep the space with an empty box
    if (fileState == RiveFileState.Loading || fileState == RiveFileState.Failed) {
        Box(modifier)
        return
    }

    val riveFile = (fileState as? RiveFileState.Loaded)?.file

    // AndroidView calls its factory only once, so keying on the file forces a fresh view for each
    // newly parsed file. Other parameter changes do not reach an existing view.
    key(riveFile) {
    AndroidView(
        factory = { context ->
            RiveAnimationView(context).also { view ->
                view.tag = tag
                view.contentDescription = label
                try {
                    if (riveFile != null) {
                        // Fit is mapped by enum name, so a SparkleFit whose name has no Fit
                        // counterpart makes valueOf throw and lands in the catch. A null fit falls
                        // back to CONTAIN.
                        view.setRiveFile(
                            file = riveFile,
                            artboardName = artboardName,
                            animationName = animationName,
                            stateMachineName = stateMachineName,
                            autoBind = autoBind,
                            fit = fit?.let { Fit.valueOf(it.name) } ?: Fit.CONTAIN,
                            loop = when (autoLoop) {
                                // A null autoLoop maps to AUTO rather than to looping or one-shot.
                                true -> Loop.LOOP
                                false -> Loop.ONESHOT
                                null -> Loop.AUTO
                            },
                        )
                    }
                    // Both callbacks fire right after setup, one after the other, inside the
                    // factory rather than on later playback events.
                    currentOnLoaded?.invoke()
                    currentOnPlaying?.invoke()
                } catch (e: Exception) {
                    currentOnError(e)
                }
            }
        },
        modifier = modifier,
    )
    }
}

@Composable
fun RiveResource(
    modifier: Modifier,
    resource: Any,
    fit: SparkleFit?,
    autoLoop: Boolean? = null,
    stateMachineName: String? = null,
    animationName: String? = null,
    autoBind: Boolean = false,
    tag: String? = null,
    label: String? = null,
    onLoaded: (() -> Unit)? = null,
    onPlaying: (() -> Unit)? = null,
    onError: (Exception) -> Unit = {},
) {
    // The branch tests only the prefix, so https strings also count as remote, and a String
    // without it is passed on as a local resource.
    when {
        // Local resource or data — render directly
        resource !is String || !resource.startsWith("http") -> {
            RiveAnimation(
                modifier = modifier.testTag("common_rive_animation_animation"),
                resource = resource,
                fit = fit,
                autoLoop = autoLoop,
                artboardName = null,
                stateMachineName = stateMachineName,
                animationName = animationName,
                autoBind = autoBind,
                tag = tag,
                label = label,
                onLoaded = onLoaded,
                onPlaying = onPlaying,
                onError = onError
            )
        }

        // Remote URL — fetch bytes first, then render with signature validation
        else -> {
            RiveUrl(
                url = resource,
                modifier = modifier.testTag("common_rive_animation_rive_animation_from_url"),
                fit = fit,
                autoLoop = autoLoop,
                stateMachineName = stateMachineName,
                animationName = animationName,
                autoBind = autoBind,
                tag = tag,
                label = label,
                onLoaded = onLoaded,
                onPlaying = onPlaying,
                onError = onError
            )
        }
    }
}


@Composable
fun RiveUrl(
    url: String,
    modifier: Modifier,
    fit: SparkleFit?,
    autoLoop: Boolean?,
    stateMachineName: String?,
    animationName: String?,
    autoBind: Boolean,
    tag: String?,
    label: String?,
    onLoaded: (() -> Unit)?,
    onPlaying: (() -> Unit)?,
    onError: (Exception) -> Unit,
) {
    // Both states are keyed by url, so a new url starts again with no bytes and not loaded.
    var bytes by remember(url) { mutableStateOf<ByteArray?>(null) }
    var loaded by remember(url) { mutableStateOf(false) }

    LaunchedEffect(url) {
        try {
            bytes = withContext(Dispatchers.IO) { URL(url).readBytes() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e)
        }
        // loaded is set after a success and after a reported failure alike. With null bytes the
        // check below then renders nothing, not even a Box.
        loaded = true
    }

    if (loaded) {
        val downloaded = bytes
        if (downloaded != null) {
            RiveAnimation(
                modifier = modifier.testTag("common_rive_animation_from_url_animation"),
                resource = downloaded,
                fit = fit,
                autoLoop = autoLoop,
                artboardName = null,
                stateMachineName = stateMachineName,
                animationName = animationName,
                autoBind = autoBind,
                tag = tag,
                label = label,
                onLoaded = onLoaded,
                onPlaying = onPlaying,
                onError = onError
            )
        }
    }
}

// Magic bytes at the start of every .riv file
val RIVE_SIGNATURE = byteArrayOf('R'.code.toByte(), 'I'.code.toByte(), 'V'.code.toByte(), 'E'.code.toByte())

fun hasRiveSignature(data: ByteArray): Boolean {
    // At least eight bytes are required even though only the first four are compared. A six-byte
    // array that starts with the signature returns false, while an eight-byte one returns true.
    if (data.size < 8) return false
    return data[0] == RIVE_SIGNATURE[0]
            && data[1] == RIVE_SIGNATURE[1]
            && data[2] == RIVE_SIGNATURE[2]
            && data[3] == RIVE_SIGNATURE[3]
}
