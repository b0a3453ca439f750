/*
 * Wraps a SearchBarPayload from the puja model as a PayloadBase item.
 */
package app.payload2

import puja.model.SearchBarPayload

data class SearchBar(
    val payload: SearchBarPayload
) : PayloadBase()
