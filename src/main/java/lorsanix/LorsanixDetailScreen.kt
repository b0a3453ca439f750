package lorsanix

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.audio.FestivalError
import app.audio.FestivalPageSuccess
import app.audio.FestivalViewModel
import app.components.CtaComponent
import app.components.ErrorScreen
import app.components.GenericError
import app.components.NoInternetError
import app.components.resolveColor
import app.lanvomex.model.Block2
import app.lanvomex.model.DateNavigator
import app.lanvomex.model.DetailHeader
import app.lanvomex.model.DetailHeaderPayload
import app.lanvomex.model.MediaCarousel
import app.lanvomex.model.Section
import app.lorsanix.detail.BackHeader
import app.lorsanix.detail.LorsanixDateNavigator
import app.lorsanix.detail.LorsanixDetailSection
import app.lorsanix.detail.LorsanixDetailScreen as LorsanixDetailLoader
import app.lorsanix.detail.MediaSection
import app.ui6.ErrorSource
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The festival detail page (route Screen.LorsanixDetail): FestivalViewModel's page for [festivalId]
 * on [date] (null: the festival's own date), fetched with the remote-config map [strings] as its
 * query parameters. The first detail-header card titles the top bar; the other cards are drawn in
 * order by the lorsanix detail renderers. A cta opens its url through [onNavigate].
 * [navController], [entryPoint], [previousScreen] and [context] are what the route knows about how
 * the page was reached; the page itself does not need them to draw.
 */
@Composable
fun LorsanixDetailScreen(
    festivalId: String,
    onBack: () -> Unit,
    modifier: Modifier,
    date: String?,
    strings: Map<String, String>,
    navController: NavHostController,
    entryPoint: String,
    previousScreen: String?,
    context: Context,
    onNavigate: (String) -> Unit,
) {
    // One view model per festival id, so two detail pages on the back stack keep their own pages.
    val viewModel: FestivalViewModel = koinViewModel(
        key = "lorsanix_detail_$festivalId",
        parameters = { parametersOf(festivalId) },
    )
    // Refetched whenever the date or the config map changes; the view model cancels a fetch still
    // running for an earlier selection.
    LaunchedEffect(festivalId, date, strings) {
        viewModel.loadFestival(date, strings)
    }
    val state by viewModel.state.collectAsState()
    val onCtaClick: (CtaComponent?) -> Unit = { cta ->
        cta?.payload?.url?.takeIf { it.isNotBlank() }?.let(onNavigate)
    }
    val page = (state as? FestivalPageSuccess)?.page
    val header = page?.blocks?.firstNotNullOfOrNull { it as? DetailHeader }?.payload
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(resolveColor(MaterialTheme.colorScheme.surface, page?.bgColor))
            .statusBarsPadding()
            .testTag("lorsanix_detail_screen"),
    ) {
        // While the page loads, the skeleton's own header (with a working back button) stands in
        // for the top bar.
        if (state is FestivalPageSuccess || state is FestivalError) DetailTopBar(header, onBack, onCtaClick)
        when (val current = state) {
            is FestivalPageSuccess -> {
                // The header card is drawn as the top bar, so the list leaves it out.
                val blocks = current.page.blocks.filter { it !is DetailHeader }
                LazyColumn(
                    modifier = Modifier.fillMaxSize().testTag("lorsanix_detail_screen_content_list"),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    items(blocks) { block -> DetailCard(block, onCtaClick) }
                    item { Spacer(Modifier.height(40.dp)) }
                }
            }
            is FestivalError -> ErrorScreen(
                if (current.errorType == ErrorSource.NETWORK) NoInternetError else GenericError(current.message),
                { viewModel.loadFestival(date, strings) },
                Modifier.testTag("lorsanix_detail_screen_error"),
            )
            else -> {
                BackHeader(onBack = onBack)
                LorsanixDetailLoader(Modifier)
            }
        }
    }
}

/** Back button, then the header card's title and subtitle in its colours; its share cta opens through [onCtaClick]. */
@Composable
private fun DetailTopBar(
    header: DetailHeaderPayload?,
    onBack: () -> Unit,
    onCtaClick: (CtaComponent?) -> Unit,
) {
    val background = resolveColor(Color.Transparent, header?.bgColor)
    val iconColor = resolveColor(MaterialTheme.colorScheme.onSurface, header?.iconColor)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(background)
            .padding(horizontal = 4.dp, vertical = 4.dp)
            .testTag("lorsanix_detail_screen_header"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack, modifier = Modifier.testTag("lorsanix_detail_screen_back")) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = iconColor)
        }
        Column(modifier = Modifier.weight(1f).padding(horizontal = 4.dp)) {
            header?.title?.takeIf { !it.text.isNullOrBlank() }?.let { title ->
                Text(
                    text = title.text.orEmpty(),
                    style = MaterialTheme.typography.titleMedium,
                    color = resolveColor(MaterialTheme.colorScheme.onSurface, title.fgColor),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.testTag("lorsanix_detail_screen_title"),
                )
            }
            header?.subtitle?.takeIf { !it.text.isNullOrBlank() }?.let { subtitle ->
                Text(
                    text = subtitle.text.orEmpty(),
                    style = MaterialTheme.typography.bodySmall,
                    color = resolveColor(MaterialTheme.colorScheme.onSurfaceVariant, subtitle.fgColor),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.testTag("lorsanix_detail_screen_subtitle"),
                )
            }
        }
        val share = header?.shareButton
        if (share != null) {
            Text(
                text = share.title?.text ?: "Share",
                style = MaterialTheme.typography.labelLarge,
                color = iconColor,
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .clickable { onCtaClick(share.cta) }
                    .testTag("lorsanix_detail_screen_share"),
            )
        }
    }
}

/** One top-level card of the page, drawn by its lorsanix detail renderer; an unknown card draws nothing. */
@Composable
private fun DetailCard(block: Block2, onCtaClick: (CtaComponent?) -> Unit) {
    when (block) {
        // Its previous/next ctas open the festival on the other date.
        is DateNavigator -> LorsanixDateNavigator(block.payload, onCtaClick)
        is MediaCarousel -> MediaSection(block.payload, Modifier.fillMaxWidth())
        is Section -> LorsanixDetailSection(block.header, block.blocks, onCtaClick, object : app.media.MediaInteractionHandler {}, background = block.bgColor)
        else -> Unit
    }
}
