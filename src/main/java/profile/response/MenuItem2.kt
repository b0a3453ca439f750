package profile.response

import kotlinx.serialization.Serializable

/**
 * Only type is required; the other fields fall back to null or an empty list.
 */
@Serializable
data class MenuItem2(
    val type: String,
    val title: String? = null,
    val actionListItems: List<Any> = emptyList(),
    val shareAndAppVersionItems: ShareAndAppVersionItems? = null
) {
    /**
     * The text says MenuItem rather than MenuItem2, so log output shows MenuItem.
     */
    override fun toString(): String =
        "MenuItem(type=$type, title=$title, actionListItems=$actionListItems, shareAndAppVersionItems=$shareAndAppVersionItems)"

    /**
     * Entries line up with the fields by position; PUBLICATION mode lets concurrent first calls
     * race, and the first result is kept.
     */
    companion object {
        // One entry per field; only actionListItems has a lazily created value
        @JvmStatic
        val lazySerializers: Array<Lazy<Any?>?> = arrayOf(
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION, com.moengage.inapp.internal.engine.o_2(17)),
            null
        )
    }
}
