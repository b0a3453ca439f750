package app.webbridge

import analytics4.AnalyticsTracker
import app.analytics7.ThreadLocalSupplier
import app.dispatch7.DispatchFunction
import app.preferences.TokenManager
import com.fennevia.MainApplication

class BridgeFactory(
    val context: MainApplication,
    val tokenManager: TokenManager,
    val analyticsTracker: AnalyticsTracker,
    val languageProvider: ThreadLocalSupplier,
    val variant: Int,
    val experimentValueProvider: DispatchFunction
)
