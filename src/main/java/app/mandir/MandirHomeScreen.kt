package app.mandir

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui2.accentColor
import app.mandir2.LoadingOverlayScreen
import app.mandir2.ProfileThumbnail
import app.mandir2.TempleBellCard
import mandir.GodViewModel
import mandir.network.response.God
import org.koin.androidx.compose.koinViewModel

/**
 * The mandir home (the j4 home the gate shows with the task experiment off): a pager of the
 * gods, the selected god's name and picture, the coin balance (opens the Punya Mudra page), the
 * gods list and the temple bell. [showHeader] shows the top row; [onEvent] is told (a Boolean) when
 * the home's guided tour shows or hides, which hides the bottom bar: this home has no tour, so it
 * tells nothing.
 */
@Composable
fun MandirHomeContent(
    viewModel: GodViewModel?,
    onGodListing: () -> Unit,
    onStories: (String) -> Unit,
    onReels: (String) -> Unit,
    onTabAction: () -> Unit,
    onCoins: () -> Unit,
    showHeader: Boolean,
    onEvent: ((Any?) -> Unit)?,
    onPlaySong: (String, String?, String?, Long) -> Unit,
) {
    val vm = viewModel ?: koinViewModel<GodViewModel>()
    val gods by vm.gods.collectAsState()
    val loading by vm.godsLoading.collectAsState()
    val coins by vm.coinsBalance.collectAsState()
    val thaliLit by vm.thaliLit.collectAsState()
    if (gods.isEmpty()) {
        if (loading) LoadingOverlayScreen(onTabAction)
        return
    }
    // On the Mandir tab's dark ground, the colour the Home screen gives that tab's bars (its text is light).
    Column(Modifier.fillMaxSize().background(accentColor).testTag("mandir_home")) {
        if (showHeader) {
            Row(
                Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("${gods.size}", Modifier.clickable(onClick = onGodListing).testTag("mandir_god_listing"))
                Text("$coins", Modifier.clickable(onClick = onCoins).testTag("mandir_coins"))
            }
        }
        GodPager(vm, gods, Modifier.weight(1f))
        TempleBellCard(
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(16.dp),
            showSparkles = thaliLit,
            isRinging = false,
            player = null,
            onClick = vm::lightDiya,
            fetchMedia = vm::resolveUrl,
        )
    }
}

/** One page per god; the page the pager settles on becomes the selected god. */
@Composable
internal fun GodPager(vm: GodViewModel, gods: List<God>, modifier: Modifier) {
    val selected by vm.selectedGod.collectAsState()
    val pagerState = rememberPagerState(gods.indexOfFirst { it.id == selected?.id }.coerceAtLeast(0)) { gods.size }
    LaunchedEffect(pagerState.settledPage, gods) {
        val god = gods.getOrNull(pagerState.settledPage) ?: return@LaunchedEffect
        vm.selectGod(god)
    }
    HorizontalPager(pagerState, modifier.testTag("mandir_god_pager"), key = { gods[it].id }) { page ->
        val god = gods[page]
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                ProfileThumbnail(god, Modifier)
                Text(god.name)
            }
        }
    }
}
