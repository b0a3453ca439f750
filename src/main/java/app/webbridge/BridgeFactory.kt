/*
 * Carries the application, token manager, analytics tracker, language and experiment-value
 * providers and an integer variant; it declares no behavior.
 */
package app.webbridge

import analytics4.AnalyticsTracker
import app.preferences.TokenManager
import android.app.Application

class BridgeFactory(
    val context: Application,
    val tokenManager: TokenManager,
    val analyticsTracker: AnalyticsTracker,
    val languageProvider: () -> String,
    val variant: Int,
    val experimentValueProvider: (String) -> String
)
