/*
 * Holds one serializable filter entry with an id, a display label, and an optional name, image and
 * call-to-action.
 */
package app.widgets

/**
 * The JSON key image_url fills imageUrl, and any optional field missing from the input decodes as
 * null.
 */
@kotlinx.serialization.Serializable data class FilterOption(val id: kotlin.String, val name: kotlin.String? = null, val label: kotlin.String, @kotlinx.serialization.SerialName("image_url") val imageUrl: kotlin.String? = null, val cta: app.navigation2.CtaComponent? = null) { override fun toString(): kotlin.String = "DeityFilterItem(id=" + id + ", name=" + name + ", label=" + label + ", imageUrl=" + imageUrl + ", cta=" + cta + ")" }
