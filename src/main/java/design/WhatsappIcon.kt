package design

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.fennevia.R

/**
 * The WhatsApp share icon (the app's ic_whatapp_share drawable, as the share buttons of the
 * fragments show it), [size] dp square.
 */
@Composable
fun WhatsappIcon(size: Int, contentDescription: String?, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // The drawable is a shape, which painterResource can't load: it is drawn into a bitmap once.
    val bitmap = remember(context) {
        ContextCompat.getDrawable(context, R.drawable.ic_whatapp_share)!!.toBitmap().asImageBitmap()
    }
    Image(bitmap = bitmap, contentDescription = contentDescription, modifier = modifier.size(size.dp))
}
