/*
 * Sends shared-preference changes to one of two targets chosen by kind. Kind 0 refreshes a
 * serializer under its class-wide lock whenever any key changes. Any other kind reacts only to the
 * "deeplink" key.
 */
package app.broadcast

import android.content.SharedPreferences
import app.di6.GoogleAdsDeeplinkService

class PreferenceChangeListener(
    val receiver: Any?, val kind: Int
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        when (kind) {
            0 -> {
                val serializer = receiver as BillTotalSerializer
                // The refresh and the cleared dirty flag happen under the same lock, so other
                // holders of that lock see them as one step.
                synchronized(BillTotalSerializer.lock) {
                    serializer.refresh()
                    BillTotalSerializer.dirty = false
                }
            }
            else -> {
                val service = receiver as GoogleAdsDeeplinkService
                when (key) {
                    "deeplink" -> {
                        // The !! throws if the callback arrives with a null preferences object.
                        service.handleDeferredDeeplink(prefs!!)
                    }
                }
            }
        }

    }
}
