/*
 * Builds super properties from the client's counters: six keys from the person properties and two
 * from the event properties, each copied only when present. An empty map comes back when the
 * client is disabled, its state is null or superPropsEnabled is off.
 */
package app.analytics10

import w40.SuperPropertiesSource

class SuperPropertiesProvider(
    private val client: LanvomexContent,
) : SuperPropertiesSource {

    override fun getSuperProperties(): Map<String, Any> {
        if (!client.isEnabled()) return emptyMap()
        val counters = client.state?.takeIf { it.superPropsEnabled }?.counters ?: return emptyMap()
        val e = counters.eventProps
        val p = counters.personProps
        val map = LinkedHashMap<String, Any>()
        p["\$app_version"]?.let { map["\$app_version"] = it }
        p["\$app_build"]?.let { map["\$app_build"] = it }
        p["\$app_namespace"]?.let { map["\$app_namespace"] = it }
        p["\$os_name"]?.let { map["\$os_name"] = it }
        p["\$os_version"]?.let { map["\$os_version"] = it }
        p["\$device_type"]?.let { map["\$device_type"] = it }
        e["\$lib"]?.let { map["\$lib"] = it }
        e["\$lib_version"]?.let { map["\$lib_version"] = it }
        return map
    }
}
