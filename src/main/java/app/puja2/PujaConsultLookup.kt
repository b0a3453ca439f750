/*
 * Zero-argument function object. For kind 0 it returns MediaUtils.resolve(pujaSlug, context); for
 * other kinds it consumes the pending consultation entry in the shared ConsultationStateStore. The
 * second path runs only for the slug "puja-l2". It derives a store key from the CtaMetaData and
 * updates state in a compare-and-set retry loop. It returns the key when a pending config matched
 * it and an empty string otherwise.
 */
package app.puja2

import analytics4.ConsultationStateStore
import com.fennevia.common.navigation.CtaMetaData
import app.ui7.MediaUtils

class PujaConsultLookup(
    val pujaSlug: String,
    val context: CtaMetaData,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        val pujaSlug = pujaSlug
        val kind = kind
        when (kind) {
            0 -> {
                val context = context
                return MediaUtils.resolve(pujaSlug, context)
            }
            else -> {
                if (pujaSlug != "puja-l2") {
                    return ""
                }
                val context = context
                val key = ConsultationStateStore.resolveStoreKey(context)
                val state = ConsultationStateStore.state
                // Clears the pending entry and, when it belongs to this key, stores it per puja
                while (true) {
                    val current = state.value
                    val pending = current.pending
                    val consultationByPuja = current.consultationByPuja
                    // A pending pair counts only when its first element equals key; for example,
                    // pending (k1, cfg) checked with key k2 gives a null config.
                    val config = if (pending != null && pending.first == key) pending.second else null
                    val found = config != null
                    // Without a matching config, any existing entry for the key is removed from
                    // consultationByPuja.
                    val next = when {
                        // With a null key, the pending entry is dropped and consultationByPuja is
                        // left unchanged, so the call returns an empty string.
                        key == null -> current.copy(pending = null)
                        config != null -> current.copy(
                            pending = null,
                            consultationByPuja = consultationByPuja + (key to config)
                        )
                        else -> current.copy(
                            pending = null,
                            consultationByPuja = consultationByPuja - key
                        )
                    }
                    // If another writer changed state after it was read, the swap fails and the
                    // loop rereads state and rebuilds next.
                    if (state.compareAndSet(current, next)) {
                        val keyOrPendingFallback =
                            if (found) key else null
                        return keyOrPendingFallback ?: ""
                    }
                }
            }
        }
    }
}
