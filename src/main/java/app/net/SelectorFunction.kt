/*
 * Maps one argument to a result chosen by a fixed case number, so one class can serve as many
 * different one-argument lambdas. Most cases return a Typography text style. Others read a model
 * field, format a string, build a disposable or update shared progress state. Each case casts its
 * argument first, so passing the wrong type throws ClassCastException.
 */
package app.net

import androidx.compose.runtime.DisposableEffectScope
import app.lanvomex.model.Section
import app.ui2.ResettableDisposable
import app.ui6.ProgressStateHolder
import audio.TaskAudioController
import json.JsonConverter
import links.DeeplinkUrlUtils
import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection
import puja.model.AlarmStore
import puja.model.FilterItem
import ui.typography.Typography

/**
 * caseIndex is set once at construction and picks the branch for every later invoke call.
 */
class SelectorFunction(val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Returns either a value read from the argument or Unit when the case only checks the
     * argument's type.
     */
    override fun invoke(p1: Any?): Any? {
        val value = p1
        when (caseIndex) {
            0 -> {
                value as Typography
                return value.size12Weight4
            }
            1 -> {
                value as Typography
                return value.size14Weight3
            }
            2 -> {
                // Cases 2 to 4 return Unit, and their only work is the type check made by the
                // cast.
                value as HttpsURLConnection
                return Unit
            }
            3 -> {
                value as HttpURLConnection
                return Unit
            }
            4 -> {
                value as JsonConverter
                return Unit
            }
            5 -> {
                // The nullable cast lets null pass through and come back as null.
                return value as TaskAudioController?
            }
            6 -> {
                value as String
                // Blank text is padded to four spaces, other text is indented by four spaces
                return if (value.isBlank()) {
                    // Blank text of four or more characters comes back unchanged. Shorter blank
                    // text, such as an empty string or a single tab, becomes exactly four spaces,
                    // while "ab" becomes "    ab".
                    if (value.length < 4) "    " else value
                } else {
                    "    ".plus(value)
                }
            }
            7 -> {
                value as CharSequence
                return value.toString()
            }
            8 -> {
                value as Section
                return value.blocks
            }
            9 -> {
                value as Typography
                return value.size36Weight1
            }
            10 -> {
                value as Typography
                return value.size16Weight1
            }
            11 -> {
                value as Typography
                return value.size14Weight1
            }
            12 -> {
                value as Typography
                return value.size14Weight4
            }
            13 -> {
                value as Typography
                return value.size18Weight1
            }
            14 -> {
                value as FilterItem
                return value.slug
            }
            15 -> {
                value as Typography
                return value.size12Weight3
            }
            16 -> {
                value as Typography
                return value.size14Weight2
            }
            17 -> {
                value as Typography
                return value.size12Weight1
            }
            18 -> {
                value as Typography
                return value.size14Weight3
            }
            19 -> {
                value as Typography
                return value.size12Weight2
            }
            20 -> {
                value as AlarmStore
                return value.config
            }
            21 -> {
                // A null argument passes the nullable cast and yields "row-null", and 3 yields
                // "row-3".
                value as Int?
                return "row-$value"
            }
            22 -> {
                value as Typography
                return value.size12Weight3
            }
            23 -> {
                value as Typography
                return value.size14Weight2
            }
            24 -> {
                value as DisposableEffectScope
                // The scope is only type-checked, and each call returns a new
                // ResettableDisposable.
                return ResettableDisposable(5)
            }
            25 -> {
                value as DeeplinkUrlUtils
                val progressState = ProgressStateHolder.progressState
                // Masking with 4294967295L keeps only the low 32 bits before toInt, so a packed
                // value of 0x100000005 gives 5.
                val state = value.packedValue().and(4294967295L).toInt()
                // Writes into the ProgressStateHolder object, so this case changes state that
                // other code reading that holder will see.
                ProgressStateHolder.setProgress(state, false)
                return Unit
            }
            26 -> {
                value as Typography
                return value.size12Weight3
            }
            27 -> {
                value as Typography
                return value.size14Weight2
            }
            28 -> {
                value as Typography
                return value.size12Weight1
            }
            else -> {
                // Any index not matched above, including a negative one, falls back to
                // size12Weight3, the same style that cases 15, 22 and 26 return.
                value as Typography
                return value.size12Weight3
            }
        }
    }
}
