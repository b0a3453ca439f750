package navigationicons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.fennevia.R

/** The dark back arrow of screen headers. */
@Composable
fun backIcon(): Painter = painterResource(R.drawable.ic_arrow_back_dark)
