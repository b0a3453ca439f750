/*
 * Holds a config map plus a flag saying whether it came from cache.
 */
package sdk.init.result

data class Ready(val config: Map<String, Any>, val fromCache: Boolean)
