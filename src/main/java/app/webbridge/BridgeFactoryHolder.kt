package app.webbridge

/**
 * Holds a [BridgeFactory].
 */
class BridgeFactoryHolder(
    val factory: BridgeFactory
)
