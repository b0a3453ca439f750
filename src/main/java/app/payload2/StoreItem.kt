package app.payload2

import puja.payload.StoreCardPayload

/**
 * Wraps a StoreCardPayload as a PayloadBase item for the list.
 */
data class StoreItem(val payload: StoreCardPayload) : PayloadBase()
