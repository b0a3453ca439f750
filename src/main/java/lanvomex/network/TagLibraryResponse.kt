/*
 * Serializable page of library items for a tag. isLastPage reads the is_last_page key, page
 * defaults to 1, and a missing is_last_page means true.
 */
package lanvomex.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class TagLibraryResponse(
  public val tag: TagInfo? = null,
  public val libraries: List<LibraryItem> = emptyList(),
  public val page: Int = 1,
  @SerialName("is_last_page") public val isLastPage: Boolean = true,
) {
  public companion object
}
