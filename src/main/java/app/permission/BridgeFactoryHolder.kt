/*
 * Carries one BridgeFactory instance in its read-only factory property.
 */
package app.permission

class BridgeFactoryHolder(
    val factory: BridgeFactory,
)
