package app.payload2

import app.payload2.PayloadBase as ReelTextTheme
import puja.model.NavBarPayload

/**
 * Wraps a nav bar payload as one ReelTextTheme variant, holding it unchanged.
 */
data class NavBar(val payload: NavBarPayload) : ReelTextTheme()
