/*
 * Writes an address's seven fields into a JSON object builder. With kind 0 the fields go inside a
 * nested "address" object; with any other kind they are written at the top level.
 */
package app.checkout

import teltaza.data.AddressData
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/** Writes an address into a JSON object; kind 0 nests the fields under "address". */
class AddressJsonWriter(
    private val address: AddressData,
    private val kind: Int,
) : (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) {
        when (kind) {
            // The nested writer gets kind 1, so it takes the else branch and the nesting stops
            // after one level. For example, kind 0 gives {"address":{"full_name":…,"landmark":…}}.
            0 -> builder.putJsonObject("address", AddressJsonWriter(address, 1))
            else -> {
                builder.put("full_name", address.fullName)
                builder.put("pin_code", address.pinCode)
                builder.put("city_name", address.cityName)
                builder.put("state_name", address.stateName)
                builder.put("house_info", address.houseInfo)
                builder.put("area_info", address.areaInfo)
                builder.put("landmark", address.landmark)
            }
        }
    }
}
