package panchangui

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.experiment.ExperimentRepository
import app.language.LanguageManager
import calendar.CalendarViewModel
import coil3.compose.AsyncImage
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.Screen
import lanvomex.LanvomexViewModel
import org.koin.compose.koinInject

/** What the Lanvomex route reads before it picks the redesigned or the legacy layout. */
object LanvomexScreens {

    /**
     * The redesigned layout is on for any non-blank "lanvomex_revamp" variant except "control" in
     * any letter case.
     */
    fun isRedesignEnabled(featureConfig: ExperimentRepository): Boolean {
        val variant = featureConfig.getVariant("lanvomex_revamp")
        return variant.isNotBlank() && !variant.equals("CONTROL", ignoreCase = true)
    }

    /** The app's current language code; a language change recomposes the caller. */
    @Composable
    fun currentLanguage(): String {
        val languageManager: LanguageManager = koinInject()
        return languageManager.currentLanguage.collectAsState().value
    }
    /**
     * The Lanvomex banner pinned to the bottom of the Lanvomex route, in the 72 dp the route keeps
     * free while either view model holds a banner (the daily page's first, else the month's). It
     * steps aside while the page shows an overlay ([overlayVisible]). A tap opens the banner's
     * link: a link outside the app's own domains in the in-app web view through [onNavigate],
     * any other through the deeplink handler. [title] is the route's label, the web view's title
     * when the banner has none.
     */
    @Composable
    fun LanvomexSheet(
        overlayVisible: Boolean,
        title: String,
        onNavigate: (Screen) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val lanvomexViewModel: LanvomexViewModel = koinInject()
        val calendarViewModel: CalendarViewModel = koinInject()
        val deeplinkHandler: DeeplinkHandler = koinInject()
        val lanvomexState = lanvomexViewModel.uiState.collectAsState()
        val calendarState = calendarViewModel.uiState.collectAsState()
        val banner = lanvomexState.value.banner ?: calendarState.value.banner
        AnimatedVisibility(
            visible = banner != null && !overlayVisible,
            modifier = modifier.testTag("lanvomex_banner_container"),
        ) {
            if (banner == null) return@AnimatedVisibility
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(72.dp)
                    .padding(horizontal = 12.dp, vertical = 6.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable(enabled = banner.deeplink.isNotBlank()) {
                        val uri = Uri.parse(banner.deeplink)
                        val external = (uri.scheme == "http" || uri.scheme == "https") &&
                            !DeeplinkHandler.isOwnDomain(uri.host.orEmpty())
                        if (external) {
                            onNavigate(Screen.WebView(banner.deeplink, banner.title.ifBlank { title }))
                        } else {
                            deeplinkHandler.open(banner.deeplink)
                        }
                    }
                    .testTag("lanvomex_banner"),
                tonalElevation = 2.dp,
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AsyncImage(
                        model = banner.imageUrl,
                        contentDescription = banner.title,
                        modifier = Modifier.size(44.dp).clip(RoundedCornerShape(8.dp)),
                        contentScale = ContentScale.Crop,
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(
                        text = banner.title,
                        style = MaterialTheme.typography.titleSmall,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }
}
