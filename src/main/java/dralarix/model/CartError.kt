/*
 * Carries an optional message and its ErrorSource as one CartResult outcome.
 */
package dralarix.model

import app.ui6.ErrorSource

data class CartError(
    val message: String?,
    val errorType: ErrorSource
) : CartResult
