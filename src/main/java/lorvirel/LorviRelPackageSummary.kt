/*
 * Holds a package summary whose fields all have defaults, encoded and decoded through
 * LorviRelPackageSummarySerializer rather than a generated serializer.
 */
package lorvirel

import kotlinx.serialization.Serializable

@Serializable(with = LorviRelPackageSummarySerializer::class)
data class LorviRelPackageSummary(
    val tag: String? = null,
    val title: String = "",
    val subtitle: String? = null,
    val packageName: String? = null,
    val price: String? = null,
    val date: String? = null,
    val temple: String? = null,
    val isExpandable: Boolean = true
) {
    companion object
}
