package app.components

import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * A clock for click debouncing: milliseconds since boot, which never jumps when the wall clock is
 * changed. The same function instance is kept across recompositions.
 */
@Composable
fun rememberTimeProvider(): () -> Long = remember { { SystemClock.elapsedRealtime() } }
