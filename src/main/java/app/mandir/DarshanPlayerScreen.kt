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
import mandir.SuccessState
import mandir.TaskGodViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The mandir task home (the b3_2 home the gate shows with the task experiment on): the same god
 * pager, coin balance and bell as [MandirHomeContent], on [TaskGodViewModel], whose Koin
 * definition takes the experiment's changeTeltazaDeeplink and showPromotionalAvatar flags.
 * [showToolbar] shows the top row; [showBhaktiReels] adds its reels entry (opens the reels). [onEvent]
 * is told of the guided tour, as on [MandirHomeContent]: this home has none.
 */
@Composable
fun MandirScreen(
    showToolbar: Boolean,
    showOnboarding: Boolean,
    showTasks: Boolean,
    changeTeltazaDeeplink: Boolean,
    showPromotionalAvatar: Boolean,
    showBhaktiReels: Boolean,
    viewModel: TaskGodViewModel?,
    onGodListing: () -> Unit,
    onStories: (String) -> Unit,
    onReels: (String) -> Unit,
    onTabAction: () -> Unit,
    onCoins: () -> Unit,
    showHeader: Boolean,
    onEvent: ((Any?) -> Unit)?,
    onPlaySong: (String, String?, String?, Long) -> Unit,
) {
    val vm = viewModel ?: koinViewModel<TaskGodViewModel> { parametersOf(changeTeltazaDeeplink, showPromotionalAvatar) }
    val state by vm.gods.collectAsState()
    val coins by vm.coinsBalance.collectAsState()
    val thaliLit by vm.thaliLit.collectAsState()
    val selected by vm.selectedGod.collectAsState()
    val gods = (state as? SuccessState)?.gods
    if (gods == null) {
        // While the gods load (and after a failed load) the loading overlay stays; a tap leaves.
        LoadingOverlayScreen(onTabAction)
        return
    }
    // On the Mandir tab's dark ground, the colour the Home screen gives that tab's bars (its text is light).
    Column(Modifier.fillMaxSize().background(accentColor).testTag("mandir_task_home")) {
        if (showToolbar && showHeader) {
            Row(
                Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("${gods.size}", Modifier.clickable(onClick = onGodListing).testTag("mandir_god_listing"))
                Text("$coins", Modifier.clickable(onClick = onCoins).testTag("mandir_coins"))
            }
        }
        val pagerState = rememberPagerState(gods.indexOfFirst { it.id == selected?.id }.coerceAtLeast(0)) { gods.size }
        LaunchedEffect(pagerState.settledPage, gods) {
            val god = gods.getOrNull(pagerState.settledPage) ?: return@LaunchedEffect
            vm.selectGod(god)
        }
        HorizontalPager(pagerState, Modifier.weight(1f).testTag("mandir_god_pager"), key = { gods[it].id }) { page ->
            val god = gods[page]
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    ProfileThumbnail(god, Modifier)
                    Text(god.name)
                    if (showBhaktiReels) Text("Reels", Modifier.clickable { onReels(god.id) }.testTag("mandir_reels"))
                }
            }
        }
        TempleBellCard(
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(16.dp),
            showSparkles = thaliLit,
            isRinging = false,
            player = null,
            onClick = vm::setThaliLit,
            fetchMedia = vm::resolveUrl,
        )
    }
}
