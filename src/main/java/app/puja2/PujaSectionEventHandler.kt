package app.puja2

import analytics.puja.PujaEventTracker

// Forwards an item event of the Pitru Paksha section to the tracker.
fun onSectionEventHandler(
    showL2Widget: Boolean,
    analytics: PujaEventTracker
): (Int, String, String, Map<String, Any>) -> Unit =
    { position, itemLabel, deeplink, eventParams ->
        if (showL2Widget) {
            // Extract section_name for tracking, fallback to "promotional"
            val sectionName = eventParams["section_name"] as String? ?: "promotional"

            // The section name is fixed; eventParams is also passed on whole.
            analytics.trackWidgetClick(
                position,
                "Pitru_paksha_vishesh",
                itemLabel,
                deeplink,
                sectionName,
                eventParams
            )
        }
    }
