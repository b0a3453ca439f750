/*
 * Month page failure, published only while no page is shown.
 */
package app.audio

import app.ui6.ErrorSource

data class Error(val message: String, val errorType: ErrorSource) : AudioPolicyResult()
