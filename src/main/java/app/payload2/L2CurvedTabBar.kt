/*
 * Wraps a CurvedTabBarPayload as a PayloadBase item; equality follows the payload.
 */
package app.payload2

import puja.payload.CurvedTabBarPayload

data class L2CurvedTabBar(val payload: CurvedTabBarPayload) : PayloadBase()
