/*
 * Adapts a suspending string-to-value function by delegating each input to the payment view
 * model's resolveReference.
 */
package app.puja2

import app.payment2.PaymentViewModel

class CollectStringSuspend(private val service: PaymentViewModel) : suspend (String) -> Any? {
    override suspend fun invoke(input: String): Any? {
        return service.resolveReference(input)
    }
}
