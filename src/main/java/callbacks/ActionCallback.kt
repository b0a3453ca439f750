package callbacks

/** A one-argument action hand-on: the featured stores card's item click and a SKU pick. */
fun interface ActionCallback {
    fun onAction(action: Any?)
}
