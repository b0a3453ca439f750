/*
 * Pairs a payload string with its signature; both are non-null.
 */
package com.fennevia.model

data class TrueCallerPayload(var signature: String, var payload: String)
