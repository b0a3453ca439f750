package app.banner

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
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
import coil3.compose.AsyncImage

/**
 * Full-screen viewer of banner images (Screen.FullScreenBannerViewer): the images side by side in
 * a pager opened at [selectedIndex], a top bar with back and [title], and a CTA button shown only
 * when both [ctaLabel] and [onCta] are given. Its restart lambda is app/banner/ListRenderer.java.
 */
@Composable
fun BannerViewerScreen(
    selectedIndex: Int,
    title: String,
    ctaLabel: String?,
    mediaUrls: List<String>,
    onBack: () -> Unit,
    onCta: (() -> Unit)?,
) {
    BackHandler(true) { onBack() }
    // An index outside the list opens the first image.
    val pagerState = rememberPagerState(
        initialPage = selectedIndex.takeIf { it in mediaUrls.indices } ?: 0,
        pageCount = { mediaUrls.size },
    )
    Box(Modifier.fillMaxSize().background(Color.Black).testTag("banner_viewer_screen")) {
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            // A page beyond the list shows no image rather than failing.
            AsyncImage(
                model = mediaUrls.getOrNull(page),
                contentDescription = title,
                contentScale = ContentScale.Fit,
                modifier = Modifier.fillMaxSize().testTag("common_full_screen_banner_viewer_page_image"),
            )
        }
        Row(
            Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 8.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack, modifier = Modifier.testTag("banner_viewer_back")) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = Color.White)
            }
            Text(title, color = Color.White, modifier = Modifier.weight(1f))
            if (mediaUrls.size > 1) {
                Text("${pagerState.currentPage + 1}/${mediaUrls.size}", color = Color.White)
            }
        }
        if (ctaLabel != null && onCta != null) {
            Column(
                Modifier.align(Alignment.BottomCenter).fillMaxWidth().navigationBarsPadding().padding(16.dp),
            ) {
                Button(onClick = onCta, modifier = Modifier.fillMaxWidth().testTag("banner_viewer_cta")) {
                    Text(ctaLabel)
                }
            }
        }
    }
}
