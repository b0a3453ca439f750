/*
 * Holds a schema request payload: store_id and product_id are required, form_variant and
 * mobile_number may be null, and the add-on and discount lists default to empty. The companion
 * array gives lazily built list serializers at indices 3 and 4, which the serializer object reads,
 * and null at every other index.
 */
package lorvirel

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class LorviRelSchemaRequest(
  @SerialName("store_id") val storeId: String,
  @SerialName("product_id") val productId: String,
  @SerialName("form_variant") val formVariant: String? = null,
  @SerialName("selected_addons") val selectedAddons: List<LorviRelSelectedAddon> = emptyList(),
  @SerialName("applied_discounts") val appliedDiscounts: List<String> = emptyList(),
  @SerialName("mobile_number") val mobileNumber: String? = null,
) {
  companion object {
    // Serializers of the list elements by index, created on first use
    @JvmField
    val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
      null,
      null,
      null,
      lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(LorviRelSelectedAddon.serializer()) },
      lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
      null,
    )
  }
}
