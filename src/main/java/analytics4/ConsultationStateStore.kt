/*
 * Keeps app-wide consultation JSON in a single StateFlow, keyed by a store key resolved from CTA
 * metadata. Every write goes through update, so each change replaces the whole ConsultationState
 * with a copy. setConsultation fills only the pending pair, while reads, moves, removals and the
 * remedy tag all look at consultationByPuja. Every public call returns early when no key can be
 * resolved, doing nothing or returning null or an empty string.
 */
package analytics4

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import com.fennevia.common.navigation.CtaMetaData
import kotlinx.serialization.json.JsonObject

/**
 * Global singleton store for consultation state across the app.
 */
object ConsultationStateStore {
    private val _stateFlow = MutableStateFlow(ConsultationState())
    val stateFlow: StateFlow<ConsultationState> = _stateFlow

    fun getConsultation(ctaMetaData: CtaMetaData?): JsonObject? {
        val storeKey = resolveStoreKey(ctaMetaData) ?: return null
        val storedConsultation = stateFlow.value.consultationByPuja[storeKey] ?: return null
        // An empty stored object is reported as absent, the same as a missing key.
        if(storedConsultation.isEmpty()) return null
        return storedConsultation

    }

    fun setConsultation(ctaMetaData: CtaMetaData?, source: JsonObject?) {
        val storeKey = resolveStoreKey(ctaMetaData) ?: return
        // A null source is stored as an empty JSON object, and the new pair replaces any earlier
        // pending one.
        _stateFlow.update { current ->
            current.copy(
                pending = storeKey to (source ?: JsonObject(emptyMap()))
            )
        }
    }

    /**
     * Takes the first non-blank value from storeId, then query store_id, then masterSlug, then
     * query master_slug; for example, a blank storeId with query store_id "x" gives "x".
     */
    internal fun resolveStoreKey(ctaMetaData: CtaMetaData?): String? {
        if (ctaMetaData == null) return null
        val query = ctaMetaData.query
        return ctaMetaData.storeId?.takeIf { it.isNotBlank() }
            ?: query["store_id"]?.takeIf { it.isNotBlank() }
            ?: ctaMetaData.masterSlug?.takeIf { it.isNotBlank() }
            ?: query["master_slug"]?.takeIf { it.isNotBlank() }
    }

    fun moveConsultation(ctaMetaData: CtaMetaData?, fromKey: String) {
        val storeKey = resolveStoreKey(ctaMetaData) ?: return
        // Moving an entry onto its own key would change nothing, so the call is skipped.
        if (storeKey == fromKey) return
        _stateFlow.update { current ->
            val data = current.consultationByPuja[fromKey]
                ?: return@update current
            current.copy(
                consultationByPuja = current.consultationByPuja - fromKey + (storeKey to data)
            )
        }
    }

    fun removeConsultation(ctaMetaData: CtaMetaData?) {
        val storeKey = resolveStoreKey(ctaMetaData) ?: return
        _stateFlow.update { it.copy(consultationByPuja = it.consultationByPuja - storeKey) }
    }

    fun getRemedyTag(ctaMetaData: CtaMetaData?): String {
        val storeKey = resolveStoreKey(ctaMetaData) ?: return ""
        // Any entry under the key yields the tag, even an empty object that getConsultation would
        // report as absent.
        return if (stateFlow.value.consultationByPuja.containsKey(storeKey)) "astro_remedy" else ""
    }
}
