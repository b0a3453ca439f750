/*
 * Pairs an icon painter with configuration flags as a value whose equality and hash use both
 * fields, so it can serve as a map or set key.
 */
package app.vector

import app.painting.IconPainter

class ImageVectorEntry(val imageVector: IconPainter, val configFlags: Int) {
    override fun equals(other: Any?): Boolean{
        if (this === other) return true
        if (other !is ImageVectorEntry) return false
        if (imageVector != other.imageVector) return false
        if (configFlags != other.configFlags) return false
        return true
    }
    /**
     * Mixes with multiplier 31, so entries that differ only in flags usually hash apart.
     */
    override fun hashCode(): Int{
        var result = imageVector.hashCode()
        result = 31 * result + configFlags.hashCode()
        return result
    }
    override fun toString(): String {
        return "ImageVectorEntry(imageVector=$imageVector, configFlags=$configFlags)"
    }
}
