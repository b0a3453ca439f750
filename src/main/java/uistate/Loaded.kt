package uistate

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import app.ui6.ApiStateSuccess
import app.ui6.DownloadState

/** The state a screen passes to ContentStateLayout when its content needs nothing more loaded. */
val Loaded: DownloadState = ApiStateSuccess(Unit)

/**
 * Opens the system photo picker (images only); the picked image's content uri reaches onPicked as
 * a string. Cancelling the picker calls nothing.
 */
@Composable
fun rememberImagePicker(onPicked: (String) -> Unit): () -> Unit {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) onPicked(uri.toString())
    }
    return { launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }
}
