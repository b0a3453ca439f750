/*
 * Holds the Context and analytics tracker that callers pass together.
 */
package app.permission

import analytics4.AnalyticsTracker
import android.content.Context

class BridgeFactory(
    val context: Context,
    val analyticsTracker: AnalyticsTracker,
)
