package editicons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.fennevia.R

/** The pencil badge on an editable profile picture. */
@Composable
fun editBadgeIcon(): Painter = painterResource(R.drawable.ic_edit_profile)
