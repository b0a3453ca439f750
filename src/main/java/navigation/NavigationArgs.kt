package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fennevia.R

/**
 * The action from the reminder list (the alarmMainFragment destination) to the set-reminder screen,
 * as ReminderListFragment builds it for a new or an edited reminder: the caller puts into
 * [arguments] what SetReminderFragmentArgs reads (reminder, setReminder, days, source).
 */
class NavigationArgs : NavDirections {

    override val actionId: Int
        get() = R.id.setReminderFragment

    override val arguments: Bundle = Bundle()
}
