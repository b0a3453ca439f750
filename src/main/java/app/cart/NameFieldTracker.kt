/*
 * Forwards a typed name to PaywallAnalytics.trackFormClick as a Name_field Widget click, passing
 * along the field source given at construction.
 */
package app.cart

import app.paywall.PaywallAnalytics

class NameFieldTracker(
    tracker : PaywallAnalytics,
    fieldSource: String,
    branch: Int
) : (String) -> Unit {

    val branch = branch
    val tracker = tracker
    val fieldSource = fieldSource

    override fun invoke(name: String) {
        when (branch) {
            0 -> tracker.trackFormClick("Name_field", "Widget", name, fieldSource)
            else -> tracker.trackFormClick("Name_field", "Widget", name, fieldSource)
        }
    }
}
