/*
 * Carries a package list section: two optional headers and a list of items, which default to null
 * and to an empty list when their keys are missing.
 */
package puja.payload

import app.components2.SectionHeaderComponent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class L2PackageListPayload(
  @SerialName("section_header")
  val sectionHeader: SectionHeaderComponent? = null,
  @SerialName("inclusions_header")
  val inclusionsHeader: SectionHeaderComponent? = null,
  @SerialName("items")
  val items: List<L2PackageListItemPayload> = listOf()
) {
  companion object {
    /**
     * Indexed by element position. Only items, at index 2, gets a serializer here, built once on
     * first use; the nulls mark positions that need none.
     */
    @JvmField
    val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
        null,
        null,
        lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(FlexibleL2PackageListItemSerializer) },
    )
  }
}
