/*
 * Describes the oneClickPayment call, whose parameters are the defaults from objectFactory plus a
 * sub-entity constraint and an amount.
 */
package app.bridge

import app.util.BooleanSource
import app.sdk.InitRequest

class OneClickPaymentMethod : BooleanSource {
    val objectFactory: InitRequest
    val subEntityId: String
    val amount: Long

    constructor(objectFactory: InitRequest, subEntityId: String, amount: Long) : super("oneClickPayment") {
        this.objectFactory = objectFactory
        this.subEntityId = subEntityId
        this.amount = amount
    }

    override fun getParameters(): List<Any> {
        val parameters = defaultParameters(objectFactory)
        // Type 4 makes BridgeConstraint key this value as subEntityId; both extras follow the
        // defaults.
        parameters.add(BridgeConstraint(subEntityId, 4))
        parameters.add(AmountConstraint(amount))
        return parameters
    }
}
