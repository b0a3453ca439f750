/*
 * Request body with no annotation, so the property name refresh_token is itself the serialized
 * key.
 */
package com.fennevia.v2.authentication.model

data class RefreshTokenBody(val refresh_token: String)
