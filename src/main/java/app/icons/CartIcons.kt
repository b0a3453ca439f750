package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.ui.graphics.vector.ImageVector

/** The chevrons of the cart's expandable package card, and its date row icon. */
val ChevronDownIcon: ImageVector
    get() = Icons.Filled.KeyboardArrowDown

val ChevronUpIcon: ImageVector
    get() = Icons.Filled.KeyboardArrowUp

val StoreCalendarIcon: ImageVector
    get() = Icons.Filled.CalendarToday
