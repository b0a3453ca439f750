/*
 * Reads and writes LorviRelPackageSummary as an eight-element structure from tag through
 * is_expandable. Decoding collects each arriving element into a nullable local, in whatever order
 * the input gives, and builds the summary once the structure ends. Encoding writes an element only
 * when it differs from its default or the format requests defaults. Indexes 0 to 7 tie the
 * descriptor, childSerializers, the decode branches and the encode steps together, so adding or
 * moving a field means changing all four.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package lorvirel

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// Description: Serializer for LorviRelPackageSummary.
@OptIn(InternalSerializationApi::class)
internal object LorviRelPackageSummarySerializer : GeneratedSerializer<LorviRelPackageSummary> {
  /**
   * All eight elements are optional, so missing keys decode to defaults instead of failing.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.dralarix.lorvirel.LorviRelPackageSummary",
          this, 8).apply {
        addElement("tag", true)
        addElement("title", true)
        addElement("subtitle", true)
        addElement("package_name", true)
        addElement("price", true)
        addElement("date", true)
        addElement("temple", true)
        addElement("is_expandable", true)
  }

  /**
   * Index order: tag, title (non-null), subtitle, package_name, price, date, temple, is_expandable
   * (non-null Boolean).
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      String.serializer().nullable, String.serializer(),
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable, Boolean.serializer())

  override fun deserialize(decoder: Decoder): LorviRelPackageSummary {
    var tag: kotlin.String? = null
    val composite = decoder.beginStructure(descriptor)
    var title: kotlin.String? = null
    var subtitle: kotlin.String? = null
    var packageName: kotlin.String? = null
    var price: kotlin.String? = null
    var date: kotlin.String? = null
    var temple: kotlin.String? = null
    // Kept nullable so an absent is_expandable can be told apart from an explicit false.
    var isExpandable: kotlin.Boolean? = null
    var reading = true
    // Ends when decodeElementIndex returns -1; any index beyond 7 throws UnknownFieldException.
    while (reading) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        -1 -> {
          reading = false
        }
        0 -> {
          // The nullable decode receives the current value as its previous value.
          tag = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(),
              tag)
        }
        1 -> {
          title = composite.decodeStringElement(descriptor, 1)
        }
        2 -> {
          subtitle = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(),
              subtitle)
        }
        3 -> {
          packageName = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(),
              packageName)
        }
        4 -> {
          price = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(),
              price)
        }
        5 -> {
          date = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(),
              date)
        }
        6 -> {
          temple = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(),
              temple)
        }
        7 -> {
          isExpandable = composite.decodeBooleanElement(descriptor, 7)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    // Absent title becomes "" and absent is_expandable becomes true; these must equal the
    // LorviRelPackageSummary defaults so a round trip keeps values.
    return LorviRelPackageSummary(tag=tag, title=(title ?: ""), subtitle=subtitle,
        packageName=packageName, price=price, date=date, temple=temple,
        isExpandable=(isExpandable ?: true))
  }

  /**
   * Nullable fields default to null, title to the empty string and isExpandable to true, and each
   * check compares against exactly that default.
   */
  override fun serialize(encoder: Encoder, value: LorviRelPackageSummary) {
    val output = encoder.beginStructure(descriptor)
    if ((output.shouldEncodeElementDefault(descriptor, 0)) || ((value.tag) != null))
        output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.tag)
    // A title of "" is omitted and decodes back to "" through the fallback in deserialize.
    if ((output.shouldEncodeElementDefault(descriptor, 1)) || ((value.title) != ""))
        output.encodeStringElement(descriptor, 1, value.title)
    if ((output.shouldEncodeElementDefault(descriptor, 2)) || ((value.subtitle) != null))
        output.encodeNullableSerializableElement(descriptor, 2, String.serializer(),
            value.subtitle)
    if ((output.shouldEncodeElementDefault(descriptor, 3)) || ((value.packageName) != null))
        output.encodeNullableSerializableElement(descriptor, 3, String.serializer(),
            value.packageName)
    if ((output.shouldEncodeElementDefault(descriptor, 4)) || ((value.price) != null))
        output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.price)
    if ((output.shouldEncodeElementDefault(descriptor, 5)) || ((value.date) != null))
        output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.date)
    if ((output.shouldEncodeElementDefault(descriptor, 6)) || ((value.temple) != null))
        output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.temple)
    // Example: isExpandable false is always written, while true is dropped unless defaults are
    // encoded and is restored as true on decode.
    if ((output.shouldEncodeElementDefault(descriptor, 7)) || ((value.isExpandable) != true))
        output.encodeBooleanElement(descriptor, 7, value.isExpandable)
    output.endStructure(descriptor)
  }
}
