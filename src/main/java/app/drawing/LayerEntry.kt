/*
 * Pairs one LayerInfo with its Paint2; two entries are equal only when both parts are equal, and
 * hashCode combines the two with the 31 multiplier.
 */
package app.drawing

import app.options2.Describable
import paint.Paint2

class LayerEntry(
    val layerInfo: LayerInfo,
    val paint: Paint2
)
 : Describable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayerEntry) return false

        if (layerInfo != other.layerInfo) return false
        if (paint != other.paint) return false

        return true
    }

    override fun hashCode(): Int {
        var result = layerInfo.hashCode()
        result = 31 * result + paint.hashCode()
        return result
    }

    override fun toString(): String {
        return "Layer(layerInfo=$layerInfo, paint=$paint)"
    }
}
