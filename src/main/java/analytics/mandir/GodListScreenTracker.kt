package analytics.mandir

import analytics4.AnalyticsTracker

/**
 * Only holds the tracker; it declares no events of its own.
 */
class GodListScreenTracker(private val tracker: AnalyticsTracker)
