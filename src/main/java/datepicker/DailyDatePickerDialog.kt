package datepicker

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.fennevia.rewards.helper.ChangeDateInterface
import java.util.Calendar

/**
 * Date chooser of the daily calendar. It opens on the Calendar passed as the "calendar" argument
 * (today when absent) and hands the picked date to [listener].
 */
class DailyDatePickerDialog : DialogFragment() {

    var listener: ChangeDateInterface? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val start: Calendar = startCalendar()
        return DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                val picked = Calendar.getInstance()
                picked.set(year, month, dayOfMonth)
                listener?.notifyDateChange(picked)
            },
            start.get(Calendar.YEAR),
            start.get(Calendar.MONTH),
            start.get(Calendar.DAY_OF_MONTH)
        )
    }

    private fun startCalendar(): Calendar {
        val fromArgs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("calendar", Calendar::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("calendar") as? Calendar
        }
        return fromArgs ?: Calendar.getInstance()
    }
}
