package analytics6

import com.fennevia.common.navigation.CtaMetaData
import com.fennevia.common.navigation.CtaMetaDataCodec
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

// The page source a puja page attached to its CTA meta, keyed by the meta's store id (the meta
// itself is immutable), so later events from the same store carry it.
private val attachedSources = ConcurrentHashMap<String, String>()

private fun CtaMetaData.sourceKey(): String? =
    storeId?.takeIf { it.isNotBlank() } ?: query["store_id"]?.takeIf { it.isNotBlank() } ?: masterSlug

/**
 * The source a CTA meta names: its query's "source", else its raw "source" field, else the source a
 * page attached to it; "" when none.
 */
fun ctaMetaSource(cta: CtaMetaData?): String {
    if (cta == null) return ""
    cta.query["source"]?.takeIf { it.isNotBlank() }?.let { return it }
    (cta.rawJsonFields["source"] as? JsonPrimitive)?.contentOrNull?.takeIf { it.isNotBlank() }?.let { return it }
    return cta.sourceKey()?.let { attachedSources[it] } ?: ""
}

/** Attaches [source] to the CTA meta's store; a meta without a store is left alone. */
fun attachCtaSource(cta: CtaMetaData?, source: String) {
    val key = cta?.sourceKey() ?: return
    attachedSources[key] = source
}

/** Drops the source attached to the CTA meta's store. */
fun resetCtaSource(cta: CtaMetaData?) {
    val key = cta?.sourceKey() ?: return
    attachedSources.remove(key)
}

/** The CTA meta as event properties (its fields and raw fields) plus its source when it has one. */
fun ctaMetaProperties(cta: CtaMetaData?): JsonObject {
    val fields = CtaMetaDataCodec.toJsonObject(cta).toMutableMap()
    val source = ctaMetaSource(cta)
    if (source.isNotEmpty()) fields["source"] = JsonPrimitive(source)
    return JsonObject(fields)
}
