/*
 * Wraps a CurvedTabBarPayload as a Pine, keeping the payload as its only property.
 */
package app.ralmeto.model

data class CurvedTabBar(
    val payload: CurvedTabBarPayload
) : Pine()
