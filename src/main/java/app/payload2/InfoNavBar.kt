/*
 * Wraps a NavBarPayload from the puja model as a PayloadBase item.
 */
package app.payload2

import puja.model.NavBarPayload

data class InfoNavBar(val payload: NavBarPayload) : PayloadBase()
