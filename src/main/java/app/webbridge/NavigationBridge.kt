package app.webbridge

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * Handler for all navigation-related operations
 *
 * @param onNavigate Deeplink navigation callback
 * @param onBack Back button callback
 * @param onGoToLogin Login navigation callback (source, location)
 * @param onGoToEditProfile Edit profile callback (source, location)
 */
class NavigationBridge(
        private val onNavigate: (String) -> Unit,
        private val onBack: () -> Unit,
        private val onGoToLogin: (String, String) -> Unit,
        private val onGoToEditProfile: (String, String) -> Unit
) {
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun runOnMainThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            mainHandler.post(action)
        }
    }

    /**
     * Called from the web page when back is pressed
     */
    @JavascriptInterface
    fun callBackPressed() {
        runOnMainThread { onBack() }
    }

    /**
     * Called from the web page when back is pressed (with int parameter)
     */
    @JavascriptInterface
    fun callBackPressed(@Suppress("UNUSED_PARAMETER") value: Int) {
        runOnMainThread { onBack() }
    }

    /** Navigate to edit profile screen */
    @JavascriptInterface
    fun goToEditProfile(source: String, exactLocation: String) {
        runOnMainThread { onGoToEditProfile(source, exactLocation) }
    }

    /** Navigate to login screen */
    @JavascriptInterface
    fun goToLogin(source: String, exactLocation: String) {
        runOnMainThread { onGoToLogin(source, exactLocation) }
    }

    /** Navigate to deeplink */
    @JavascriptInterface
    fun navigate(deeplink: String) {
        runOnMainThread { onNavigate(deeplink) }
    }
}
