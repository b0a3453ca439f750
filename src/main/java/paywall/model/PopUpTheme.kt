package paywall.model

/**
 * metaData has untyped keys and values; both fields default to null.
 */
@u90.h
public data class PopUpTheme(
    val background: ColorComponentV0? = null,
    val metaData: Map<*, *>? = null)
