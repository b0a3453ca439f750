package za0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

/** A shape with fully rounded ends (a pill), for chips and buttons. */
fun PillShape(): Shape = RoundedCornerShape(percent = 50)
