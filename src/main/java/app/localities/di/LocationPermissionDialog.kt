/*
 * Shows a modal asking for the device location and reports the outcome through callbacks; it keeps
 * no state of its own. A permission launcher is registered once, outside the dialog. Tapping allow
 * either answers at once, when fine location is already held, or launches the system prompt for
 * fine and coarse location together. The launcher's callback works out whether access was granted
 * and whether Android will stop asking, then calls onPermissionResult. Both buttons report their
 * visible label to ctaTracker before they act.
 */
package app.localities.di

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.strings.Res
import app.strings.allow_location
import app.strings.allow_location_granted
import app.strings.enter_location_manually
import app.strings.location_map
import app.strings.panchang_location_subtitle
import app.strings.panchang_location_title
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import text.AppText

/**
 * The Lanvomex screen's location popup: allow the device location, or enter one by hand. Allow
 * asks for the location permissions and hands [onPermissionResult] whether any was granted and,
 * if not, whether Android will no longer ask (no rationale to show); while [isRequestInProgress]
 * (the location being resolved) a spinner replaces the allow button. Each CTA is tracked with
 * [ctaTracker].
 */
@Composable
fun LocationPermissionDialog(
    isRequestInProgress: Boolean,
    onPermissionResult: (granted: Boolean, permanentlyDenied: Boolean) -> Unit,
    onEnterManuallyClick: () -> Unit,
    onDismiss: () -> Unit,
    ctaTracker: PermissionCtaTracker,
    isLocationPermissionGranted: Boolean,
) {
    // The context is read here, outside the Dialog, so the launcher callback and the allow button
    // both use the enclosing composition's context for the permission check and the Activity cast.
    val context = LocalContext.current
    // Registered on every composition and before the Dialog, so the same launcher survives
    // recomposition. Its result maps each requested permission name to whether it was granted.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        val granted = results.values.any { it }
        // When the context is not itself an Activity, the cast gives null and permanentlyDenied
        // stays false.
        val activity = context as? Activity
        // Only the fine-location rationale flag is checked. After a denial, false means the system
        // will not show the prompt again; true means it may still ask. Example: both denied and
        // rationale false gives (false, true).
        val permanentlyDenied = !granted && activity != null &&
            !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)
        // Called for every result the launcher delivers, including denials, so the caller decides
        // whether to fall back to manual entry.
        onPermissionResult(granted, permanentlyDenied)
    }
    // Back presses and taps outside the card go to onDismiss; the dialog does not hide itself.
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(16.dp)
                .testTag("lanvomex_location_permission_dialog"),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painterResource(Res.drawable.location_map), null, Modifier.size(88.dp))
            Spacer(Modifier.height(20.dp))
            AppText(
                text = stringResource(Res.string.panchang_location_title),
                style = { it.titleLarge },
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(10.dp))
            AppText(
                text = stringResource(Res.string.panchang_location_subtitle),
                style = { it.bodyMedium },
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(20.dp))
            // The same string is both the button label and the name sent to ctaTracker, so
            // tracking records the label the user actually saw.
            val allowText = stringResource(
                if (isLocationPermissionGranted) Res.string.allow_location_granted else Res.string.allow_location
            )
            // While a request is in progress, the spinner replaces the allow button so a second
            // request cannot be started from it.
            if (isRequestInProgress) {
                CircularProgressIndicator(Modifier.size(32.dp))
            } else {
                // The click reads the live permission state instead of
                // isLocationPermissionGranted, so a grant made elsewhere since the last
                // recomposition is still seen.
                Button(
                    onClick = {
                        ctaTracker.trackCtaClick(allowText)
                        val held = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                            PackageManager.PERMISSION_GRANTED
                        // Already held: no system prompt, the answer is given at once.
                        if (held) onPermissionResult(true, false)
                        else launcher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
                    },
                    modifier = Modifier.fillMaxWidth().testTag("lanvomex_location_permission_allow")
                ) { AppText(text = allowText, color = Color.White) }
            }
            // Manual entry stays available even while the spinner shows.
            val manualText = stringResource(Res.string.enter_location_manually)
            TextButton(
                onClick = {
                    ctaTracker.trackCtaClick(manualText)
                    onEnterManuallyClick()
                },
                modifier = Modifier.fillMaxWidth().testTag("lanvomex_location_permission_enter_manually")
            ) { AppText(text = manualText) }
        }
    }
}
