/*
 * Extension helpers decide whether a possibly null TrafficSource carries attribution data and map
 * it into a BatchSource.
 */
package com.moengage.core.internal.model.analytics

import com.moengage.core.internal.model.data.BatchSource

internal fun TrafficSource?.isEmpty(): Boolean {
    if (this == null) {
        return true
    }

    // Empty means null, or every listed field blank with no extras; sourceUrl is not checked, so a
    // URL-only source counts as empty.
    return source.isNullOrEmpty() &&
        medium.isNullOrEmpty() &&
        campaignName.isNullOrEmpty() &&
        campaignId.isNullOrEmpty() &&
        content.isNullOrEmpty() &&
        term.isNullOrEmpty() &&
        extras.isEmpty()
}

internal fun TrafficSource?.isNotEmpty(): Boolean {
    return !isEmpty()
}

internal fun TrafficSource.mapToBatchSource(): BatchSource {
    // Fields are copied directly, but an empty extras map becomes null.
    return BatchSource(
        source = source,
        medium = medium,
        campaign = campaignName,
        campaignId = campaignId,
        sourceUrl = sourceUrl,
        content = content,
        term = term,
        extras = extras.takeIf { it.isNotEmpty() }
    )
}
