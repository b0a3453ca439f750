package preload

import android.app.ActivityManager
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * How many of the mandir home's animations this device preloads (1 to 4), from the memory the
 * system gives the app: 128 MB or less 1, up to 256 MB 2, up to 512 MB 3, more 4.
 */
@Composable
fun rememberAnimationTier(): Int {
    val context = LocalContext.current
    return remember {
        val memoryMb = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).memoryClass
        when {
            memoryMb <= 128 -> 1
            memoryMb <= 256 -> 2
            memoryMb <= 512 -> 3
            else -> 4
        }
    }
}

/**
 * A preloaded Rive file of the mandir home, null until it is loaded; [enabled] false (a lower
 * animation tier) loads none. This version of the app names no file to load ([bundled] tells
 * whether it would come with the app), so the state stays null.
 */
@Composable
fun rememberPreloadedRive(bundled: Boolean, enabled: Boolean): State<ByteArray?> = remember(bundled, enabled) { mutableStateOf(null) }
