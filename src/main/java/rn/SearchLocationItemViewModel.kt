package rn

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * State of one row of the birth-place search list: the place's display name and whether it is the
 * selected place. The adapter fills both on every bind.
 */
class SearchLocationItemViewModel {
    val displayName = ObservableField<String>()
    val isSelected = ObservableBoolean(false)
}
