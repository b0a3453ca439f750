package app.booking

import app.preferences.AppPreferences
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import lorvirel.LorviRelSchemaRequest
import lorvirel.LorviRelSelectedAddon

/**
 * Builds a [LorviRelSchemaRequest] from a checkout payload given as a JSON string.
 */
internal class CheckoutRequester(private val userPreferencesManager: AppPreferences) {

    /**
     * Build a [LorviRelSchemaRequest] from a checkout payload and the user's stored contact
     * details.
     *
     * The payload carries `store_id`, `product_id`, `form_variant`, the add-ons (under
     * `selected_addons`, `add_ons` or `addons`) and `applied_discounts`. Add-ons come either as a
     * list of `addon_id` / `quantity` objects or as a map from add-on id to quantity; from the map
     * only add-ons with a positive quantity are kept. Malformed JSON, add-ons or discounts fall back
     * to an empty object or empty lists. The mobile number is the stored country code followed by
     * the phone number, or `null` if nothing is stored.
     *
     * @param json The checkout blob as a JSON string.
     * @return The assembled request.
     */
    suspend fun buildCheckout(json: String): LorviRelSchemaRequest {
        // Malformed JSON, or JSON whose top level is not an object, becomes an empty object, so
        // every field below takes its fallback.
        val body = runCatching { Json.decodeFromString(JsonObject.serializer(), json) }
            .getOrDefault(JsonObject(emptyMap()))

        // A missing id becomes an empty string, while a missing form variant stays null; a
        // non-primitive id throws instead.
        val storeId = body["store_id"]?.jsonPrimitive?.contentOrNull ?: ""
        val productId = body["product_id"]?.jsonPrimitive?.contentOrNull ?: ""
        val formVariant = body["form_variant"]?.jsonPrimitive?.contentOrNull

        val selectedAddons = runCatching {
            // The first key present wins even if it is malformed: a bad `selected_addons` is not
            // retried under `add_ons` or `addons`.
            val raw = body["selected_addons"] ?: body["add_ons"] ?: body["addons"]
            when (raw) {
                is JsonArray -> raw.mapNotNull { element ->
                    val obj = element.jsonObject
                    val addonId = obj["addon_id"]?.jsonPrimitive?.content
                    // In the list form, one non-integer quantity throws and empties the whole
                    // add-on list, and zero or negative quantities are kept.
                    val quantity = addonId?.let { obj["quantity"]?.jsonPrimitive?.int }
                    if (addonId != null && quantity != null) {
                        LorviRelSelectedAddon(addonId = addonId, quantity = quantity)
                    } else {
                        null
                    }
                }
                is JsonObject -> raw.mapNotNull { (key, element) ->
                    val quantity = runCatching { element.jsonPrimitive.int }.getOrNull()
                    if (quantity != null && quantity > 0) {
                        LorviRelSelectedAddon(addonId = key, quantity = quantity)
                    } else {
                        null
                    }
                }
                else -> emptyList()
            }
        }.getOrDefault(emptyList())

        val appliedDiscounts = runCatching {
            // One non-primitive entry empties the whole discount list.
            body["applied_discounts"]?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList()
        }.getOrDefault(emptyList())

        val mobileNumber = runCatching {
            val countryCode = userPreferencesManager.getCountryCode() ?: ""
            val phoneNumber = userPreferencesManager.getPhoneNumber() ?: ""
            when {
                // The country code is prefixed only when both parts are present; with only a
                // country code stored, the result is empty and becomes null.
                countryCode.isNotEmpty() && phoneNumber.isNotEmpty() -> countryCode + phoneNumber
                else -> phoneNumber
            }
        }.getOrNull()?.takeIf { it.isNotEmpty() }

        // When both preferences are missing, or reading them throws, the mobile number is null
        // rather than an empty string.
        return LorviRelSchemaRequest(
            storeId = storeId,
            productId = productId,
            formVariant = formVariant,
            selectedAddons = selectedAddons,
            appliedDiscounts = appliedDiscounts,
            mobileNumber = mobileNumber,
        )
    }
}
