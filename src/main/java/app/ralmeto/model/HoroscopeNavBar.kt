/*
 * Wraps a HomeNavBarPayload as a Pine subtype with data-class value equality.
 */
package app.ralmeto.model

data class HoroscopeNavBar(val payload: HomeNavBarPayload) : Pine()
