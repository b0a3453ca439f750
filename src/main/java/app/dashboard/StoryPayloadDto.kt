/*
 * Describes one story entry with timing groups, sun and moon lines, media, text, tags, list items,
 * date, location and products. Every field has a default, so any key may be absent on input.
 */
package app.dashboard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.lanvomex.model.TimingGroup

@Serializable
data class StoryPayloadDto(
    val auspicious: TimingGroup? = null,
    val inauspicious: TimingGroup? = null,
    @SerialName("sun_moon") val sunMoon: List<String> = emptyList(),
    val media: StoryMediaDto? = null,
    val title: kotlinx.serialization.json.JsonElement? = null,
    val description: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    val url: String? = null,
    val mode: String? = null,
    val subtitle: kotlinx.serialization.json.JsonElement? = null,
    val image: StoryMediaDto? = null,
    @SerialName("tag_image") val tagImage: StoryMediaDto? = null,
    val tag: StoryTagDto? = null,
    val rashi: String? = null,
    val items: kotlinx.serialization.json.JsonArray? = null,
    val badge: StoryBadgeDto? = null,
    val date: StoryInfoDto? = null,
    val location: StoryInfoDto? = null,
    val products: List<StoryProductDto> = emptyList()
)
