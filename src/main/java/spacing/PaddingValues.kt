package spacing

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import app.components2.Inset

/** An inset as padding; without one, [default] dp on every side. */
fun toPaddingValues(inset: Inset?, default: Int): PaddingValues =
    if (inset == null) PaddingValues(default.dp)
    else PaddingValues(start = inset.leading.dp, top = inset.top.dp, end = inset.trailing.dp, bottom = inset.bottom.dp)
