/*
 * Wraps PaymentViewModel.resolveReference as a suspend call that takes a string key.
 */
package app.payment.web

import app.payment2.PaymentViewModel

class StringLookupSuspend(
    private val lookup: PaymentViewModel
) {
    suspend fun invoke(key: String): Any? {
        return lookup.resolveReference(key)
    }
}
