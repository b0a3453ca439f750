package locationpermission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.localities.di.LocationViewModel
import org.koin.compose.koinInject

/**
 * The month screen's location prompt (app/calendar3/LanvomexMonthScreenKt.kt names it here): while [visible], the
 * Lanvomex location dialog (app.localities.di.LocationPermissionDialog), its allow button spinning while
 * [viewModel] resolves the location; [onConfirm] is its "enter manually".
 */
@Composable
fun LocationPermissionDialog(
    visible: Boolean,
    onPermissionResult: (granted: Boolean, permanentlyDenied: Boolean) -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    viewModel: LocationViewModel,
    fromSheet: Boolean,
) {
    if (!visible) return
    app.localities.di.LocationPermissionDialog(viewModel.isLoading.collectAsState().value, onPermissionResult, onConfirm, onDismiss, koinInject(), false)
}
