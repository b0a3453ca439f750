/*
 * Wraps a single optional Error, which is null when none is given.
 */
package com.fennevia.v2.sociallogin.data.model

data class ErrorResponse(val error: Error? = null) {

}
