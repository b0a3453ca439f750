package lanvomex

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import com.fennevia.common.navigation.refreshIfResumed as navigateBack

/**
 * Screen.DarshanImage: one darshan image shown full screen, with a top bar holding back and the
 * [date] the image belongs to (no date text when it is null). Back pops this entry when it is resumed,
 * or calls [onBack] when the caller passes one (the graph passes null).
 */
@Composable
fun DarshanImageScreen1(imageUrl: String, date: String?, navController: NavController, onBack: (() -> Unit)?) {
    val goBack: () -> Unit = onBack ?: { navController.navigateBack() }
    BackHandler(true, goBack)
    Box(Modifier.fillMaxSize().background(Color.Black).testTag("darshan_image_screen")) {
        AsyncImage(
            model = imageUrl,
            contentDescription = date,
            contentScale = ContentScale.Fit,
            modifier = Modifier.fillMaxSize(),
        )
        Row(
            Modifier.fillMaxWidth().statusBarsPadding().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(
                onClick = goBack,
                modifier = Modifier.testTag("darshan_image_back"),
            ) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = Color.White)
            }
            if (date != null) {
                Text(date, color = Color.White)
            }
        }
    }
}
