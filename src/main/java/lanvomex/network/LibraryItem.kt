/*
 * Serializable library entry in which every field defaults to an empty string or null. No property
 * carries SerialName, so the keys match the property names as written, such as thumbnailId.
 */
package lanvomex.network

import kotlinx.serialization.Serializable

@Serializable
public data class LibraryItem(
  public val id: String = "",
  public val name: String = "",
  public val description: String = "",
  public val deeplink: String = "",
  public val thumbnailId: String = "",
  public val shareText: String = "",
  public val type: String = "",
  public val pdfMetaData: PdfMetaData? = null,
) {
  public companion object
}
