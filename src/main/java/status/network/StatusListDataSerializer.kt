/*
 * Serializes StatusListData through a three-element descriptor, with child serializers taken from
 * StatusListData's shared array. The suppression allows use of kotlinx.serialization's internal
 * serializer classes. deserialize reads elements in whatever order the decoder reports their
 * indices and then fills absent fields with the constructor defaults. serialize omits each field
 * that equals its default unless the format asks for defaults to be encoded.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package status.network

import app.navigation2.ScreenElement
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object StatusListDataSerializer : GeneratedSerializer<StatusListData> {
  /**
   * The order of addElement calls defines indices 0, 1 and 2, which both loops below use; marking
   * all of them optional lets input with missing keys decode.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor(
              "com.fennevia.features.status.network.StatusListData", this, 3)
          .also {
            it.addElement("cards", isOptional = true)
            it.addElement("count", isOptional = true)
            it.addElement("is_last_page", isOptional = true)
          }

  /**
   * Order must match the descriptor's element indices.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(
          (StatusListData.`$childSerializers`[0]!!.value as KSerializer<List<ScreenElement>>),
          IntSerializer.nullable,
          BooleanSerializer.nullable,
      )

  public override fun deserialize(decoder: Decoder): StatusListData {
    val dElement = descriptor
    val dInput = decoder.beginStructure(dElement)
    val `$childSerializers` = StatusListData.`$childSerializers`
    var localCards: List<ScreenElement>? = null
    var bitMask0 = 0
    var localCount: Int? = null
    var localIsLastPage: Boolean? = null
    var input = true
    while (input) {
      // An index of -1 means no more elements remain, which ends the loop.
      val index = dInput.decodeElementIndex(dElement)
      when (index) {
        -1 -> input = false
        0 -> {
          // Passing the current localCards as the old value lets a format merge a repeated key
          // instead of simply replacing it.
          localCards =
              dInput.decodeSerializableElement(
                  dElement,
                  0,
                  (`$childSerializers`[0]!!.value as KSerializer<List<ScreenElement>>),
                  localCards)
          bitMask0 = bitMask0 or 1
        }

        1 -> {
          localCount =
              dInput.decodeNullableSerializableElement(dElement, 1, IntSerializer, localCount)
          bitMask0 = bitMask0 or 2
        }

        2 -> {
          localIsLastPage =
              dInput.decodeNullableSerializableElement(dElement, 2, BooleanSerializer,
                  localIsLastPage)
          bitMask0 = bitMask0 or 4
        }

        else -> throw UnknownFieldException(index)
      }
    }
    dInput.endStructure(dElement)
    // Missing cards become an empty list, and a missing count or flag stays null; for example
    // {"count":3} yields StatusListData(emptyList(), 3, null).
    return StatusListData(localCards ?: emptyList(), localCount, localIsLastPage)
  }

  override fun serialize(
      encoder: Encoder,
      value: StatusListData,
  ) {
    val dElement = descriptor
    val dOutput = encoder.beginStructure(dElement)
    val `$childSerializers` = StatusListData.`$childSerializers`
    // With default encoding off, a value with no cards, a null count and isLastPage true writes
    // only is_last_page.
    if (dOutput.shouldEncodeElementDefault(dElement, 0) || value.cards != emptyList<Nothing>()) {
      dOutput.encodeSerializableElement<List<ScreenElement>>(
          dElement,
          0,
          (`$childSerializers`[0]!!.value as KSerializer<List<ScreenElement>>),
          value.cards)
    }
    if (dOutput.shouldEncodeElementDefault(dElement, 1) || value.count != null) {
      dOutput.encodeNullableSerializableElement(dElement, 1, IntSerializer, value.count)
    }
    if (dOutput.shouldEncodeElementDefault(dElement, 2) || value.isLastPage != null) {
      dOutput.encodeNullableSerializableElement(
          dElement, 2, BooleanSerializer, value.isLastPage)
    }
    dOutput.endStructure(dElement)
  }
}
