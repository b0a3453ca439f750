/*
 * Holds a store's cart summary (store id, item count, total, name, amount string, optional process
 * time, type string and optional system string) as a serializable value that compares by its
 * fields. The secondary constructor takes a presence bitmask, as a decoding loop produces, along
 * with raw decoded values, and turns them into an instance with defaults for absent optional
 * fields. Code that builds the object itself calls the primary constructor. equals, hashCode and
 * toString all cover the same eight properties in declaration order, so two instances are equal
 * exactly when every property matches.
 */
@file:OptIn(InternalSerializationApi::class)

package teltaza.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The mask 7 check in the bitmask constructor covers bits 0–2 (storeId, itemCount, total), so
 * missing any of the three throws before any default is applied; e.g. seen1 = 0b1011 has bit 2
 * clear and fails on the missing total. Bits 8 to 0x80 map to storeName to storeSystem in
 * declaration order. Absent ones become "" for non-null strings and null for nullable ones.
 */
@Serializable
class CartNudgeState(val storeId: String, val itemCount: Int, val total: Int, val storeName: String, val baseAmount: String, val processDateUnix: Long?, val serviceFfType: String, val storeSystem: String?) {

    // Deserialization constructor: storeId, itemCount and total are required, unset bits take the defaults
    constructor(seen1: Int, storeId: String?, itemCount: Int, total: Int, storeName: String?, baseAmount: String?, processDateUnix: Long?, serviceFfType: String?, storeSystem: String?) : this(
        storeId.also { if (7 != (seen1 and 7)) throwMissingFieldException(seen1, 7, serializer().descriptor) }!!,
        itemCount,
        total,
        if ((seen1 and 8) == 0) "" else storeName!!,
        if ((seen1 and 0x10) == 0) "" else baseAmount!!,
        if ((seen1 and 0x20) == 0) null else processDateUnix,
        if ((seen1 and 0x40) == 0) "" else serviceFfType!!,
        if ((seen1 and 0x80) == 0) null else storeSystem
    )

    /**
     * The empty companion is where the plugin attaches serializer(), which the bitmask constructor
     * calls to report the missing-field error.
     */
    companion object {}
    /**
     * Checks the three leading fields first, then the rest in one expression. Nullable fields
     * compare with ==, so two nulls count as equal.
     */
    override fun equals(another: Any?): Boolean {
        if (this === another) {
            return true
        }
        if (another !is CartNudgeState) {
            return false
        }
        if (this.storeId != another.storeId) {
            return false
        }
        if (this.itemCount != another.itemCount) {
            return false
        }
        return if (this.total != another.total) false else this.storeName == another.storeName && this.baseAmount == another.baseAmount && this.processDateUnix == another.processDateUnix && this.serviceFfType == another.serviceFfType && this.storeSystem == another.storeSystem }

    /**
     * Folds the same eight properties that equals uses with multiplier 31, so equal instances get
     * equal hashes. Null nullable fields add 0, and overflow simply wraps.
     */
    override fun hashCode(): Int {
        var hash = this.storeId.hashCode()
        hash = hash * 31 + this.itemCount
        hash = hash * 31 + this.total
        hash = hash * 31 + this.storeName.hashCode()
        hash = hash * 31 + this.baseAmount.hashCode()
        hash = hash * 31 + (this.processDateUnix?.hashCode() ?: 0)
        hash = hash * 31 + this.serviceFfType.hashCode()
        return hash * 31 + (this.storeSystem?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "CartNudgeState(storeId=" + this.storeId + ", itemCount=" + this.itemCount + ", total=" + this.total + ", storeName=" + this.storeName + ", baseAmount=" + this.baseAmount + ", processDateUnix=" + this.processDateUnix + ", serviceFfType=" + this.serviceFfType + ", storeSystem=" + this.storeSystem + ")"
    }
}
