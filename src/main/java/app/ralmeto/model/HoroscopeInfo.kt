/*
 * Wraps a HoroscopeInfoPayload as a Pine subtype whose equality is decided by that payload.
 */
package app.ralmeto.model

data class HoroscopeInfo(val payload: HoroscopeInfoPayload) : Pine()
