/*
 * Holds a temple significance section, either as a list of items or as one item described by
 * top-level fields, along with pagination and styling settings.
 */
package puja.payload

import app.components2.Inset
import app.components2.MediaComponent
import app.components2.SectionHeaderComponent
import app.components2.ColorComponent
import app.components2.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "pagination_dots" decodes as 3 and a missing "current_page" as 1. These defaults are
 * also used when the payload is built in code without those arguments.
 */
@Serializable
data class TempleSignificancePayload(
    @SerialName("section_header")
    val sectionHeader: SectionHeaderComponent? = null,
    @SerialName("items")
    val items: List<TempleSignificanceItem> = emptyList(),
    /** Top-level fallback fields, used as a single item when items is empty. */
    @SerialName("temple_image")
    val templeImage: MediaComponent? = null,
    @SerialName("temple_info")
    val templeInfo: TitleComponent? = null,
    @SerialName("priest_suggestion")
    val priestSuggestion: TextBoxPayload? = null,
    @SerialName("read_less_text")
    val readLessText: TitleComponent? = null,
    @SerialName("read_more_text")
    val readMoreText: TitleComponent? = null,
    @SerialName("has_more")
    val hasMore: Boolean = false,
    @SerialName("pagination_dots")
    val paginationDots: Int = 3,
    @SerialName("current_page")
    val currentPage: Int = 1,
    @SerialName("bg_color")
    val bgColor: ColorComponent? = null,
    @SerialName("inset")
    val inset: Inset? = null,
) {
    /**
     * A property with no backing field, so the serializer neither reads nor writes it. It returns
     * items unchanged when that list has entries.
     */
    val getItems: List<TempleSignificanceItem>
        get() = items.ifEmpty {
            // For an empty items list, this builds a list of exactly one item from the six
            // top-level fields. paginationDots, currentPage, bgColor, sectionHeader and inset are
            // not carried into that item.
            listOf(
                TempleSignificanceItem(
                    templeImage = templeImage,
                    templeInfo = templeInfo,
                    priestSuggestion = priestSuggestion,
                    readLessText = readLessText,
                    readMoreText = readMoreText,
                    hasMore = hasMore
                )
            )
        }
}
