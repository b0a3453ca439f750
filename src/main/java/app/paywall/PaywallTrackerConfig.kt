/*
 * Holds PaywallTracker's constructor values, except extraProperties.
 */
package app.paywall

import app.navigation2.ScreenElement

class PaywallTrackerConfig(
    val analytics: PaywallAnalytics,
    val paymentType: String?,
    val widgets: List<ScreenElement>,
    val variantName: String?,
)
