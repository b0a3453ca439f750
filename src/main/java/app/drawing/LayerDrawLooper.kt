/*
 * Represents a layer draw looper as a list of LayerEntry values and turns it into a
 * LayerDrawLooperProto. describe sets the fixed mode, then maps each entry to an ActionPayload.
 * Each payload holds a LayerInfoProto built from the entry's LayerInfo fields, plus the proto from
 * its paint's own describe. Equality and hashing depend on layers alone.
 */
package app.drawing

import app.ui7.MediaUtils
import app.options2.Describable
import proto.ActionPayload
import proto.LayerDrawLooperProto
import proto.LayerInfoProto

class LayerDrawLooper(
    val layers: ArrayList<LayerEntry>
) : MediaUtils(0)
 , Describable {
    /**
     * mode is the same for every instance, so leaving it out of equals and hashCode never splits
     * looper objects with equal layer lists.
     */
    val mode: DrawLooperType = DrawLooperType.LayerDrawLooper

    // Builds the protobuf description of this looper and each of its layers.
    override fun describe(): Any {
        val builder = LayerDrawLooperProto.newBuilder()
        builder.setMode(mode.toProtobufType())
        builder.addAllLayers(layers.map {
            ActionPayload.newBuilder()
                .setLayer(
                    LayerInfoProto.newBuilder()
                        .setPaintBits(it.layerInfo.paintBits)
                        .setColorMode(it.layerInfo.colorMode)
                        .addAllOffset(it.layerInfo.offset)
                        .setPostTranslate(it.layerInfo.postTranslate)
                        .build()
                )
                .setPaint(it.paint.describe())
                .build()
        }.toList())
        return builder.build()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayerDrawLooper) return false

        if (layers != other.layers) return false

        return true
    }

    override fun hashCode(): Int {
        return layers.hashCode()
    }

    override fun toString(): String {
        return "LayerDrawLooper(layers=$layers)"
    }
}
