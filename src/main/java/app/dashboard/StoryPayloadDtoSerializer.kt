/*
 * Converts StoryPayloadDto to and from a flat structure of nineteen optional elements: timings,
 * sun and moon rows, media, text, tags, badges, info blocks and products. The init block fixes the
 * element names and indices. childSerializers, the when branches in deserialize and the guarded
 * writes in serialize all use the same index numbers, so adding or reordering an element means
 * changing all four. Serializers for the two list elements, indices 2 and 18, come from
 * StoryPayloadDto.lazySerializers rather than being built here. Title, subtitle and items are kept
 * as raw JSON trees rather than typed objects.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.dashboard

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

@OptIn(InternalSerializationApi::class)
public object StoryPayloadDtoSerializer : GeneratedSerializer<app.dashboard.StoryPayloadDto> {
  public override val descriptor: SerialDescriptor

  init {
    // 19 is the element count; it must equal the number of addElement calls and the size of the
    // array built in childSerializers.
    val pluginDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.panchangv2.stories.model.StoryPayloadDto", this, 19)
    // Every element is marked optional, so any key may be missing from the input and the starting
    // value in deserialize is kept.
    pluginDescriptor.addElement("auspicious", true)
    pluginDescriptor.addElement("inauspicious", true)
    // Serial names use snake_case (sun_moon, image_url, tag_image), while the properties set in
    // deserialize are camelCase.
    pluginDescriptor.addElement("sun_moon", true)
    pluginDescriptor.addElement("media", true)
    pluginDescriptor.addElement("title", true)
    pluginDescriptor.addElement("description", true)
    pluginDescriptor.addElement("image_url", true)
    pluginDescriptor.addElement("url", true)
    pluginDescriptor.addElement("mode", true)
    pluginDescriptor.addElement("subtitle", true)
    pluginDescriptor.addElement("image", true)
    pluginDescriptor.addElement("tag_image", true)
    pluginDescriptor.addElement("tag", true)
    pluginDescriptor.addElement("rashi", true)
    pluginDescriptor.addElement("items", true)
    pluginDescriptor.addElement("badge", true)
    pluginDescriptor.addElement("date", true)
    pluginDescriptor.addElement("location", true)
    pluginDescriptor.addElement("products", true)
    descriptor = pluginDescriptor
  }

  public override fun childSerializers(): Array<KSerializer<*>> {
    // Slots 2 and 18 are read from this lazy table by index, so their positions must match the
    // descriptor; each entry's value is cast to KSerializer.
    val lazyChildSerializers = app.dashboard.StoryPayloadDto.lazySerializers
    val timingGroupSerializer = app.lanvomex.model.TimingGroupSerializer
    val serializers = arrayOfNulls<KSerializer<*>>(19)
    // Both timing groups reuse one TimingGroupSerializer, wrapped as nullable because the
    // properties may be null.
    val auspiciousSerializer = timingGroupSerializer.nullable
    serializers[0] = auspiciousSerializer
    val inauspiciousSerializer = timingGroupSerializer.nullable
    serializers[1] = inauspiciousSerializer
    // The sun_moon list is not wrapped as nullable, matching its non-null property that starts as
    // an empty list.
    val sunMoonSerializer = lazyChildSerializers[2].value as KSerializer<*>
    serializers[2] = sunMoonSerializer
    val mediaDtoSerializer = app.dashboard.StoryMediaDtoSerializer
    val mediaSerializer = mediaDtoSerializer.nullable
    serializers[3] = mediaSerializer
    // Title and subtitle accept any JSON value, so either a plain string or a nested object
    // decodes without a fixed shape.
    val jsonElementSerializer = JsonElement.serializer()
    val titleSerializer = jsonElementSerializer.nullable
    serializers[4] = titleSerializer
    val stringSerializer = String.serializer()
    val descriptionSerializer = stringSerializer.nullable
    serializers[5] = descriptionSerializer
    val imageUrlSerializer = stringSerializer.nullable
    serializers[6] = imageUrlSerializer
    val urlSerializer = stringSerializer.nullable
    serializers[7] = urlSerializer
    val modeSerializer = stringSerializer.nullable
    serializers[8] = modeSerializer
    val subtitleSerializer = jsonElementSerializer.nullable
    serializers[9] = subtitleSerializer
    val imageSerializer = mediaDtoSerializer.nullable
    serializers[10] = imageSerializer
    val tagImageSerializer = mediaDtoSerializer.nullable
    serializers[11] = tagImageSerializer
    val tagDtoSerializer = app.dashboard.StoryTagDtoSerializer
    val tagSerializer = tagDtoSerializer.nullable
    serializers[12] = tagSerializer
    val rashiSerializer = stringSerializer.nullable
    serializers[13] = rashiSerializer
    // Items is kept as a raw JSON array rather than a typed list.
    val jsonArraySerializer = JsonArray.serializer()
    val itemsSerializer = jsonArraySerializer.nullable
    serializers[14] = itemsSerializer
    val badgeDtoSerializer = app.dashboard.StoryBadgeDtoSerializer
    val badgeSerializer = badgeDtoSerializer.nullable
    serializers[15] = badgeSerializer
    val infoDtoSerializer = app.dashboard.StoryInfoDtoSerializer
    // Date and location share the StoryInfoDto serializer.
    val dateSerializer = infoDtoSerializer.nullable
    serializers[16] = dateSerializer
    val locationSerializer = infoDtoSerializer.nullable
    serializers[17] = locationSerializer
    val productsSerializer = lazyChildSerializers[18].value as KSerializer<*>
    serializers[18] = productsSerializer
    // Every one of the 19 slots has been filled above, so the cast from an array of nullable
    // entries holds.
    return serializers as Array<KSerializer<*>>
  }

  public override fun deserialize(decoder: Decoder): app.dashboard.StoryPayloadDto {
    var decoding = true
    val input = decoder.beginStructure(descriptor)
    // Fetched once per call, from the same table that serialize reads, so both directions use the
    // same list serializers.
    val lazyChildSerializers = app.dashboard.StoryPayloadDto.lazySerializers
    var auspicious: app.lanvomex.model.TimingGroup? = null
    var inauspicious: app.lanvomex.model.TimingGroup? = null
    // Starting values act as defaults: null for every optional field and an empty list for sunMoon
    // and products. Input {} therefore yields a payload with all fields null and both lists empty.
    var sunMoon: List<StoryLabelValue> = emptyList()
    var media: app.dashboard.StoryMediaDto? = null
    var title: JsonElement? = null
    var description: String? = null
    var imageUrl: String? = null
    var url: String? = null
    var mode: String? = null
    var subtitle: JsonElement? = null
    var image: app.dashboard.StoryMediaDto? = null
    var tagImage: app.dashboard.StoryMediaDto? = null
    var tag: app.dashboard.StoryTagDto? = null
    var rashi: String? = null
    var items: JsonArray? = null
    var badge: app.dashboard.StoryBadgeDto? = null
    var date: app.dashboard.StoryInfoDto? = null
    var location: app.dashboard.StoryInfoDto? = null
    var products: List<app.dashboard.StoryProductDto> = emptyList()
    // Most element serializers are created once before the loop; the string fields call
    // String.serializer() inside their own branches instead.
    val auspiciousSerializer = app.lanvomex.model.TimingGroup.serializer()
    val inauspiciousSerializer = app.lanvomex.model.TimingGroup.serializer()
    // Unchecked cast of the lazy entry to a list strategy; it holds only while slot 2 of the table
    // serializes List<StoryLabelValue>.
    val sunMoonSerializer = lazyChildSerializers[2].value as DeserializationStrategy<List<StoryLabelValue>>
    val mediaSerializer = app.dashboard.StoryMediaDto.serializer()
    val titleSerializer = JsonElement.serializer()
    val subtitleSerializer = JsonElement.serializer()
    val imageSerializer = app.dashboard.StoryMediaDto.serializer()
    val tagImageSerializer = app.dashboard.StoryMediaDto.serializer()
    val tagSerializer = app.dashboard.StoryTagDto.serializer()
    val itemsSerializer = JsonArray.serializer()
    val badgeSerializer = app.dashboard.StoryBadgeDto.serializer()
    val dateSerializer = app.dashboard.StoryInfoDto.serializer()
    val locationSerializer = app.dashboard.StoryInfoDto.serializer()
    val productsSerializer = lazyChildSerializers[18].value as DeserializationStrategy<List<app.dashboard.StoryProductDto>>
    while (decoding) {
      // -1 ends the loop; an index outside 0..18 raises UnknownFieldException.
      val index = input.decodeElementIndex(descriptor)
      when (index) {
        -1 -> decoding = false
        0 -> {
          // Each branch passes the field's current value as the previous value, so a key seen
          // twice is decoded with the earlier result available.
          auspicious = input.decodeNullableSerializableElement(descriptor, 0, auspiciousSerializer, auspicious)
        }
        1 -> {
          inauspicious = input.decodeNullableSerializableElement(descriptor, 1, inauspiciousSerializer, inauspicious)
        }
        2 -> {
          // The non-null decode is used here because sunMoon has no null state; an absent key
          // leaves it empty.
          sunMoon = input.decodeSerializableElement(descriptor, 2, sunMoonSerializer, sunMoon)
        }
        3 -> {
          media = input.decodeNullableSerializableElement(descriptor, 3, mediaSerializer, media)
        }
        4 -> {
          // The title is stored as whatever JSON value arrived, with no check of its shape.
          title = input.decodeNullableSerializableElement(descriptor, 4, titleSerializer, title)
        }
        5 -> {
          description = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), description)
        }
        6 -> {
          imageUrl = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), imageUrl)
        }
        7 -> {
          url = input.decodeNullableSerializableElement(descriptor, 7, String.serializer(), url)
        }
        8 -> {
          mode = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), mode)
        }
        9 -> {
          subtitle = input.decodeNullableSerializableElement(descriptor, 9, subtitleSerializer, subtitle)
        }
        10 -> {
          image = input.decodeNullableSerializableElement(descriptor, 10, imageSerializer, image)
        }
        11 -> {
          tagImage = input.decodeNullableSerializableElement(descriptor, 11, tagImageSerializer, tagImage)
        }
        12 -> {
          tag = input.decodeNullableSerializableElement(descriptor, 12, tagSerializer, tag)
        }
        13 -> {
          rashi = input.decodeNullableSerializableElement(descriptor, 13, String.serializer(), rashi)
        }
        14 -> {
          // Items must be a JSON array or null; no element type is imposed.
          items = input.decodeNullableSerializableElement(descriptor, 14, itemsSerializer, items)
        }
        15 -> {
          badge = input.decodeNullableSerializableElement(descriptor, 15, badgeSerializer, badge)
        }
        16 -> {
          // Date and location decode the same StoryInfoDto shape from different keys.
          date = input.decodeNullableSerializableElement(descriptor, 16, dateSerializer, date)
        }
        17 -> {
          location = input.decodeNullableSerializableElement(descriptor, 17, locationSerializer, location)
        }
        18 -> {
          // Like sunMoon, products uses the non-null decode and keeps its empty starting list when
          // the key is absent.
          products = input.decodeSerializableElement(descriptor, 18, productsSerializer, products)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // Called after the loop ends and before the DTO is built, matching the beginStructure call
    // above.
    input.endStructure(descriptor)
    // Arguments are passed by name, so their order here does not need to follow the descriptor
    // indices.
    return app.dashboard.StoryPayloadDto(
        auspicious = auspicious,
        inauspicious = inauspicious,
        sunMoon = sunMoon,
        media = media,
        title = title,
        description = description,
        imageUrl = imageUrl,
        url = url,
        mode = mode,
        subtitle = subtitle,
        image = image,
        tagImage = tagImage,
        tag = tag,
        rashi = rashi,
        items = items,
        badge = badge,
        date = date,
        location = location,
        products = products
    )
  }

  public override fun serialize(encoder: Encoder, value: app.dashboard.StoryPayloadDto) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    // The list serializers are looked up from the same lazy table as in deserialize, so slots 2
    // and 18 serve both directions.
    val lazyChildSerializers = app.dashboard.StoryPayloadDto.lazySerializers
    // Each element is written only if the format encodes defaults or the value differs from its
    // default. With defaults off, a payload whose only set field is url emits just the url key.
    if (output.shouldEncodeElementDefault(desc, 0) || value.auspicious != null) {
      output.encodeNullableSerializableElement(desc, 0, app.lanvomex.model.TimingGroupSerializer, value.auspicious)
    }
    if (output.shouldEncodeElementDefault(desc, 1) || value.inauspicious != null) {
      output.encodeNullableSerializableElement(desc, 1, app.lanvomex.model.TimingGroupSerializer, value.inauspicious)
    }
    // List equality compares contents, so any empty list, whatever its class, counts as the
    // default and is skipped.
    if (output.shouldEncodeElementDefault(desc, 2) || value.sunMoon != emptyList<Nothing>()) {
      // The cast is needed because the lazy table holds untyped serializers; the lookup happens
      // only when the list will be written.
      val sunMoonSerializer = lazyChildSerializers[2].value as SerializationStrategy<List<StoryLabelValue>>
      output.encodeSerializableElement(desc, 2, sunMoonSerializer, value.sunMoon)
    }
    if (output.shouldEncodeElementDefault(desc, 3) || value.media != null) {
      output.encodeNullableSerializableElement(desc, 3, app.dashboard.StoryMediaDtoSerializer, value.media)
    }
    if (output.shouldEncodeElementDefault(desc, 4) || value.title != null) {
      // The stored JsonElement is written back as the same JSON value, so a title read as an
      // object is written as an object.
      output.encodeNullableSerializableElement(desc, 4, JsonElement.serializer(), value.title)
    }
    if (output.shouldEncodeElementDefault(desc, 5) || value.description != null) {
      output.encodeNullableSerializableElement(desc, 5, String.serializer(), value.description)
    }
    if (output.shouldEncodeElementDefault(desc, 6) || value.imageUrl != null) {
      output.encodeNullableSerializableElement(desc, 6, String.serializer(), value.imageUrl)
    }
    if (output.shouldEncodeElementDefault(desc, 7) || value.url != null) {
      output.encodeNullableSerializableElement(desc, 7, String.serializer(), value.url)
    }
    if (output.shouldEncodeElementDefault(desc, 8) || value.mode != null) {
      output.encodeNullableSerializableElement(desc, 8, String.serializer(), value.mode)
    }
    if (output.shouldEncodeElementDefault(desc, 9) || value.subtitle != null) {
      output.encodeNullableSerializableElement(desc, 9, JsonElement.serializer(), value.subtitle)
    }
    if (output.shouldEncodeElementDefault(desc, 10) || value.image != null) {
      // image and tagImage go through the same StoryMediaDto serializer as media, each under its
      // own key.
      output.encodeNullableSerializableElement(desc, 10, app.dashboard.StoryMediaDtoSerializer, value.image)
    }
    if (output.shouldEncodeElementDefault(desc, 11) || value.tagImage != null) {
      output.encodeNullableSerializableElement(desc, 11, app.dashboard.StoryMediaDtoSerializer, value.tagImage)
    }
    if (output.shouldEncodeElementDefault(desc, 12) || value.tag != null) {
      output.encodeNullableSerializableElement(desc, 12, app.dashboard.StoryTagDtoSerializer, value.tag)
    }
    if (output.shouldEncodeElementDefault(desc, 13) || value.rashi != null) {
      output.encodeNullableSerializableElement(desc, 13, String.serializer(), value.rashi)
    }
    if (output.shouldEncodeElementDefault(desc, 14) || value.items != null) {
      output.encodeNullableSerializableElement(desc, 14, JsonArray.serializer(), value.items)
    }
    if (output.shouldEncodeElementDefault(desc, 15) || value.badge != null) {
      output.encodeNullableSerializableElement(desc, 15, app.dashboard.StoryBadgeDtoSerializer, value.badge)
    }
    if (output.shouldEncodeElementDefault(desc, 16) || value.date != null) {
      // date and location share one serializer but are written under separate indices, 16 and 17.
      output.encodeNullableSerializableElement(desc, 16, app.dashboard.StoryInfoDtoSerializer, value.date)
    }
    if (output.shouldEncodeElementDefault(desc, 17) || value.location != null) {
      output.encodeNullableSerializableElement(desc, 17, app.dashboard.StoryInfoDtoSerializer, value.location)
    }
    // Same content check as for sunMoon: a products list with zero items is left out unless
    // defaults are encoded.
    if (output.shouldEncodeElementDefault(desc, 18) || value.products != emptyList<Nothing>()) {
      val productsSerializer = lazyChildSerializers[18].value as SerializationStrategy<List<app.dashboard.StoryProductDto>>
      output.encodeSerializableElement(desc, 18, productsSerializer, value.products)
    }
    // Closes the structure opened above; every element write must happen before this call.
    output.endStructure(desc)
  }
}
