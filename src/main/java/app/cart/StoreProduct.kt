package app.cart

/** A puja package (product) of a store that the puja home may offer to finish booking. */
data class StoreProduct(
    val storeId: String,
    val productId: String,
    val price: String,
    val pujaName: String = "",
    val packageName: String = "",
)
