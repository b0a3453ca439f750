package designicons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.fennevia.R

/** The person placeholder drawn where a profile has no picture. */
@Composable
fun avatarPlaceholderIcon(): Painter = painterResource(R.drawable.ic_menu_user)
