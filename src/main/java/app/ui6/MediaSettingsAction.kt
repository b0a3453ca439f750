/*
 * A zero-argument action that launches the host launcher with input chosen by index.
 */
package app.ui6

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

private class MediaSettingsAction(
    private val host: ManagedActivityResultLauncher<Any, *>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // Index 0 opens an image-only visual media picker; any other value, including negative
        // ones, launches a request for the write-storage permission string instead.
        when (index) {
            0 -> {
                host.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }

            else -> {
                host.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }
}
