package app.ui6

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * Asks for READ_CONTACTS once, when it enters the composition, and hands the answer to
 * [onResult] (true at once when the permission is already held).
 */
@Composable
fun RequestContactsPermission(onResult: (Boolean) -> Unit) {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        onResult(granted)
    }
    LaunchedEffect(Unit) { launcher.launch(Manifest.permission.READ_CONTACTS) }
}
