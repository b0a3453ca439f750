package occupation

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.fennevia.rewards.model.UserOccupation

/**
 * State of one row in the occupation search list: the occupation it shows and whether it is the
 * selected one. The adapter refills it on every bind.
 */
class OccupationViewModel {
    val occupation = ObservableField<UserOccupation>()
    val isSelected = ObservableBoolean(false)
}
