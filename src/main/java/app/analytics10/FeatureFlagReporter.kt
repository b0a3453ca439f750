/*
 * Reports a feature-flag-called event through the client only the first time a given value is seen
 * for a flag key. It returns early when the client has no SDK or flags are disabled in its state.
 * It records the value in client.flagCallers under client.lock. It then builds properties from the
 * SDK's flag result, request id and evaluation time before capturing them.
 */
package app.analytics10

import w40.FeatureFlagCallbacks

class FeatureFlagReporter(
    private val client: LanvomexContent,
) : FeatureFlagCallbacks {

    override fun reportFeatureFlagCalled(value: Any?, key: String) {
        if (client.sdk() == null) return
        if (client.state?.featureFlagsEnabled != true) return
        // Dedup: only report if this value hasn't been reported for this flag before.
        val isNew = synchronized(client.lock) {
            val existing = client.flagCallers[key] ?: mutableListOf()
            if (existing.contains(value)) {
                false
            } else {
                existing.add(value)
                client.flagCallers[key] = existing
                true
            }
        }
        if (!isNew) return
        client.sdk()?.let { sdk ->
            val featureFlag = sdk.getFeatureFlagResult(key)
            val requestId = sdk.getFeatureFlagRequestId()
            val evaluatedAt = sdk.getFeatureFlagEvaluatedAt()
            val props = LinkedHashMap<String, Any>()
            props["\$feature_flag"] = key
            // A null value is reported as an empty string.
            props["\$feature_flag_response"] = value ?: ""
            if (requestId != null) props["\$feature_flag_request_id"] = requestId
            if (evaluatedAt != null) props["\$feature_flag_evaluated_at"] = evaluatedAt.toLong()
            if (featureFlag != null) {
                props["\$feature_flag_id"] = featureFlag.metadata.id
                props["\$feature_flag_version"] = featureFlag.metadata.version
                // A flag result without a reason gets an empty reason string.
                props["\$feature_flag_reason"] = featureFlag.reason?.description ?: ""
            }
            client.capture(BridgeContext.FEATURE_FLAG_CALLED.event, properties = props)
        }
    }
}
