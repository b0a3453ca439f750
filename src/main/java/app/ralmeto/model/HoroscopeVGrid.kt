/*
 * Wraps a HoroscopeVGridPayload as a Pine subtype with data-class value equality.
 */
package app.ralmeto.model

data class HoroscopeVGrid(val payload: HoroscopeVGridPayload) : Pine()
