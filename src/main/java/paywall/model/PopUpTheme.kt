package paywall.model

import kotlinx.serialization.Serializable

/**
 * metaData has untyped keys and values; both fields default to null.
 */
@Serializable
public data class PopUpTheme(
    val background: ColorComponentV0? = null,
    val metaData: Map<String, String>? = null)
