/*
 * Wraps a value with a key chosen from an integer type and passes both to the ApiClient
 * constructor.
 */
package app.bridge

class BridgeConstraint : ApiClient {
    val constraintType: Int

    @JvmField
    val constraintValue: String

    /**
     * Any type outside 1 to 4 falls back to merchantAppId; for example, type 4 yields subEntityId.
     */
    constructor(constraintValue: String, constraintType: Int) : super(
        when (constraintType) {
            1 -> "merchantAppVersion"
            2 -> "merchantId"
            3 -> "sdkFlowId"
            4 -> "subEntityId"
            else -> "merchantAppId"
        },
        constraintValue
    ) {
        this.constraintValue = constraintValue
        this.constraintType = constraintType
    }

    override fun getConstraintValue(): Any {
        return constraintValue
    }
}
