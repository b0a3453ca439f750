package app.window

import android.os.Build
import app.perf.DensityHelperApi34
import app.perf.DensityHelperLegacy
import app.perf.DensityProvider

class WindowMetricsCalculator : WindowCalculator {
    /**
     * Picked once per instance from the running SDK level. Level 34 and above gets the Api34
     * helper.
     */
    val densityCompatHelper: DensityProvider =
        if (Build.VERSION.SDK_INT >= 34) DensityHelperApi34 else DensityHelperLegacy

    init {
        // The result of this list is not used.
        listOf(1, 2, 4, 8, 16, 32, 64, 128)
    }
}
