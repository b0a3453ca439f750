/*
 * Holds a text field's keyboard type and IME action as ints and turns them into the ImeConfig used
 * to start input. Equality and hashing depend only on those two values.
 */
package app.ui

import helpers.HashCombiner
import input.ImeActionKind
import input.ImeConfig
import input.KeyboardKind
import locale.LocaleSet

/**
 * Keyboard type and IME action of a text field; the other input options are fixed.
 */
class KeyboardOptions(
    val keyboardType: Int = 0,
    val imeAction: Int = -1,
) {
    /**
     * 0 for keyboard type and -1 for IME action mean unset, and each unset value becomes 1 in the
     * config. The other config values are fixed, so only singleLine comes from the caller.
     */
    fun toInternalOptions(singleLine: Boolean): ImeConfig {
        val kt = if (keyboardType == 0) null else KeyboardKind(keyboardType)
        val ia = if (imeAction == -1) null else ImeActionKind(imeAction)
        return ImeConfig(
            singleLine,
            0,
            true,
            kt?.value ?: 1,
            ia?.value ?: 1,
            LocaleSet.EMPTY,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyboardOptions) return false
        return keyboardType == other.keyboardType && imeAction == other.imeAction
    }

    /**
     * Built only from the two fields that equals compares plus constants, so equal options always
     * hash alike.
     */
    override fun hashCode(): Int {
        val seed = (-1).hashCode() * 961
        val withType = HashCombiner.combine(keyboardType, seed, 31)
        return HashCombiner.combine(imeAction, withType, 29791)
    }

    /**
     * Options this class does not store are printed with fixed values.
     */
    override fun toString(): String =
        "KeyboardOptions(capitalization=Unspecified, autoCorrectEnabled=null, keyboardType=" +
            KeyboardKind.describe(keyboardType) + ", imeAction=" + ImeActionKind.describe(imeAction) +
            ", platformImeOptions=nullshowKeyboardOnFocus=null, hintLocales=null)"

    companion object {
        /**
         * Both values are unset here.
         */
        @JvmField
        val DEFAULT = KeyboardOptions()
    }
}
