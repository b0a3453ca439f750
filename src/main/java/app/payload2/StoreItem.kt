package app.payload2

import com.fennevia.common.navigation.CtaMetaData
import puja.payload.StoreCardPayload

/**
 * Wraps a StoreCardPayload as a PayloadBase item for the list, with the raw card's CTA meta (the
 * store the card opens).
 */
data class StoreItem(val payload: StoreCardPayload, val ctaMetaData: CtaMetaData? = null) : PayloadBase()
