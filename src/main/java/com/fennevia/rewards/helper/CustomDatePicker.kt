/*
 * A DatePicker subclass that, during construction, replaces the platform delegate's short month
 * names with twelve labels from the app's string resources. The private pickerDelegate getter
 * reads DatePicker's private mDelegate by reflection. The init block then searches the delegate's
 * own declared fields for mShortMonths and overwrites it. Any exception is printed and swallowed,
 * so the picker keeps its built-in names if reflection fails.
 */
package com.fennevia.rewards.helper

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.fennevia.R

class CustomDatePicker(context: Context?, attrs: AttributeSet?) : android.widget.DatePicker(context, attrs) {

     init {
        try {
            // Index 0 is January through index 11 for December, matching Calendar.MONTH numbering.
            // With a null context each entry becomes the text "null".
            val monthShortStrings: Array<String?> = arrayOfNulls<String>(12)
            monthShortStrings[0] = context?.getString(R.string.january).toString()
            monthShortStrings[1] = context?.getString(R.string.february).toString()
            monthShortStrings[2] = context?.getString(R.string.march).toString()
            monthShortStrings[3] = context?.getString(R.string.april).toString()
            monthShortStrings[4] = context?.getString(R.string.may).toString()
            monthShortStrings[5] = context?.getString(R.string.june).toString()
            monthShortStrings[6] = context?.getString(R.string.july).toString()
            monthShortStrings[7] = context?.getString(R.string.august).toString()
            monthShortStrings[8] = context?.getString(R.string.september).toString()
            monthShortStrings[9] = context?.getString(R.string.october).toString()
            monthShortStrings[10] = context?.getString(R.string.november).toString()
            monthShortStrings[11] = context?.getString(R.string.december).toString()

            // Swap the delegate's short month names for the app's strings via reflection
            val datePickerDelegate = pickerDelegate
            // declaredFields covers only the delegate's runtime class, not its superclasses, so if
            // mShortMonths is declared higher up nothing is replaced.
            val delegateFields = datePickerDelegate?.javaClass?.declaredFields
            delegateFields?.forEach { delegateField ->
                delegateField.isAccessible = true
                if (TextUtils.equals(delegateField.name, "mShortMonths")) {
                    // This reads pickerDelegate again, which repeats the reflective lookup of
                    // mDelegate.
                    delegateField[pickerDelegate] = monthShortStrings
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The getter has no backing field, so the init block can call it even though it is declared
     * later. It returns null when mDelegate cannot be read.
     */
    private val pickerDelegate: Any?
        get() {
            var value: Any? = null
            try {
                val delegateField = android.widget.DatePicker::class.java.getDeclaredField("mDelegate")
                delegateField.isAccessible = true
                value = delegateField[this]
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return value
        }
}
