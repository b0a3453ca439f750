package app.webbridge

import analytics4.AnalyticsTracker
import app.preferences.TokenManager
import com.fennevia.MainApplication

class BridgeFactory(
    val context: MainApplication,
    val tokenManager: TokenManager,
    val analyticsTracker: AnalyticsTracker,
    val languageProvider: () -> String,
    val variant: Int,
    val experimentValueProvider: (String) -> String
)
