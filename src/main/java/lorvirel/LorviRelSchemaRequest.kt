package lorvirel

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = LorviRelSchemaRequestSerializer::class)
data class LorviRelSchemaRequest(
  val storeId: String,
  val productId: String,
  val formVariant: String? = null,
  val selectedAddons: List<LorviRelAddonArgument> = emptyList(),
  val appliedDiscounts: List<LorviRelDiscountArgument> = emptyList(),
  val mobileNumber: String? = null,
) {
  /**
   * Slots match descriptor indices. Only the list elements need serializers built from element
   * types. PUBLICATION may build one twice under a race, but both copies are equivalent.
   */
  companion object {
    // Serializers of the list elements by index, created on first use
    @JvmField
    val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
      null,
      null,
      null,
      lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(LorviRelAddonArgument.serializer()) },
      lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(LorviRelDiscountArgument.serializer()) },
      null,
    )
  }
}
