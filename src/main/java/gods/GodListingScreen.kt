/*
 * Keeps the god list and the save progress in separate sources: gods come from
 * GodsViewModel.godsFlow, while saving and errors come from GodsRepository's loadingFlow and
 * selectionFlow. A local chosenIds list is seeded from the first non-empty god list and afterwards
 * changes only through taps, so later list updates don't undo the user's picks. Each tap and the
 * save log analytics with the picked names and ids. The save hands the list to the repository, and
 * the loading flag going from true to false returns the user.
 */
package gods

import analytics.mandir.GodListingAnalytics
import analytics4.AnalyticsTracker
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.strings.Res
import app.strings.back
import app.strings.save
import app.task2.ErrorState
import app.mandir.GodListingAnalyticsLambda
import app.task2.GodsRepository
import app.theme.LocalAppTheme
import coil3.compose.AsyncImage
import mandir.GodsViewModel
import mandir.network.response.God
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import text.AppText

/**
 * The Mandir god listing (route Screen.GodListing): every god from the repository as a card, the
 * user's gods marked; tapping a card adds or removes it, and saving posts the chosen ids in the
 * order they were chosen, then goes back once the save and the refresh that follows are done.
 */
@Composable
fun GodListingScreen(
    onBack: () -> Unit,
    viewModel: GodsViewModel = koinViewModel(),
    tracker: AnalyticsTracker = koinInject(),
    repository: GodsRepository = koinInject(),
) {
    // Rebuilt only when the tracker changes, so all recompositions share one analytics object.
    val analytics = remember(tracker) { GodListingAnalytics(tracker) }
    val gods = viewModel.godsFlow.collectAsState()
    val isSaving = repository.loadingFlow.collectAsState()
    val selection = repository.selectionFlow.collectAsState()
    // Runs once per entry into composition. The grid shows a loader until godsFlow holds a
    // non-empty list.
    LaunchedEffect(Unit) { repository.refreshGods() }
    // The first effect runs once on entry; the second runs again each time the gods list changes.
    LaunchedEffect(Unit) { GodListingAnalyticsLambda(analytics, gods, 0)(this) }
    LaunchedEffect(gods.value) { GodListingAnalyticsLambda(analytics, gods, 1)(this) }

    // Chosen ids in tap order; seeded once from the gods the backend marks as the user's (user_selected).
    val chosenIds = remember { mutableStateOf<List<String>?>(null) }
    // Seeding during composition lets the first frame that has gods already show the selection.
    // The null check keeps an emptied choice (an empty list) from being reseeded.
    if (chosenIds.value == null && gods.value.isNotEmpty()) {
        chosenIds.value = gods.value.filter { it.userSelected }.map { it.id }
    }
    // Nothing counts as chosen until seeding happens.
    val chosen = chosenIds.value.orEmpty()

    // Goes back when a save that was started here has finished.
    val saveStarted = remember { mutableStateOf(false) }
    // A true value records that a save began. A later false with that record goes back once and
    // clears the record. A false with no earlier true, such as the initial value, does nothing.
    LaunchedEffect(isSaving.value) {
        if (isSaving.value) saveStarted.value = true
        else if (saveStarted.value) {
            saveStarted.value = false
            onBack()
        }
    }

    // Returns gods in the order of the given ids and drops ids no longer in the list. For example,
    // chosen [b, a] gives god b, then god a, whatever their grid positions.
    val selectedGods = { ids: List<String> -> ids.mapNotNull { id -> gods.value.firstOrNull { it.id == id } } }

    Column(
        Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
            .testTag("mandir_god_listing_screen"),
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                stringResource(Res.string.back),
                Modifier
                    .size(32.dp)
                    .padding(2.dp)
                    .testTag("mandir_god_listing_back")
                    .clickable(onClick = onBack),
                LocalAppTheme.current.colors.textPrimary,
            )
        }

        // weight gives this box the space left by the header, the error text and the save button,
        // which keeps the button at the bottom.
        Box(Modifier.weight(1f).fillMaxWidth()) {
            if (gods.value.isEmpty()) {
                CircularProgressIndicator(
                    Modifier.align(Alignment.Center).testTag("mandir_god_listing_loader"),
                    LocalAppTheme.current.colors.accent,
                )
            } else {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier.fillMaxSize().testTag("mandir_god_listing_grid"),
                    contentPadding = PaddingValues(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Items are keyed by god id, so each card keeps its identity if the list
                    // reorders. index + 1 is the 1-based grid position reported to analytics.
                    itemsIndexed(gods.value, key = { _, god -> god.id }) { index, god ->
                        val isChosen = god.id in chosen
                        GodListingCard(god, isChosen) {
                            // Unchoosing removes the id and choosing appends it, which keeps tap
                            // order. Tapping a, b, then a leaves [b]; tapping a again gives [b,
                            // a].
                            val next = if (isChosen) chosen - god.id else chosen + god.id
                            chosenIds.value = next
                            val picked = selectedGods(next)
                            // Analytics receives the selection after this tap, with "NA" when it
                            // is empty.
                            analytics.trackGodListingClick(
                                godName = god.name,
                                position = index + 1,
                                clickType = if (isChosen) "unselect" else "select",
                                selectedGodsJson = picked.joinToString(",") { it.name }.ifBlank { "NA" },
                                selectedGodIds = picked.joinToString(",") { it.id }.ifBlank { "NA" },
                            )
                        }
                    }
                }
            }
        }

        // Only an ErrorState in selectionFlow shows text here; any other state shows nothing.
        val error = selection.value as? ErrorState
        if (error != null) {
            AppText(
                text = stringResource(error.message),
                style = { it.bodyMedium },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .testTag("mandir_god_listing_error"),
                color = LocalAppTheme.current.colors.accent,
                textAlign = TextAlign.Center,
            )
        }

        // The button is disabled while loadingFlow is true, so a second save can't start until the
        // first one finishes. Ids are passed as a copy in tap order, together with the matching
        // gods.
        Button(
            onClick = {
                val picked = selectedGods(chosen)
                analytics.trackGodListingClick(
                    clickType = "save",
                    elementType = "Button",
                    elementName = "Save",
                    selectedGodsJson = picked.joinToString(",") { it.name }.ifBlank { "NA" },
                    selectedGodIds = picked.joinToString(",") { it.id }.ifBlank { "NA" },
                )
                // An empty choice makes the repository show its no-god-selected error instead.
                repository.setGodSelection(ArrayList(chosen), picked)
            },
            enabled = !isSaving.value,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .testTag("mandir_god_listing_save"),
            colors = ButtonDefaults.buttonColors(containerColor = LocalAppTheme.current.colors.accent),
        ) {
            // While saving, a white spinner replaces the label.
            if (isSaving.value) {
                CircularProgressIndicator(Modifier.size(20.dp), Color.White)
            } else {
                AppText(text = stringResource(Res.string.save), style = { it.titleMedium }, color = Color.White)
            }
        }
    }
}

/** One god: its thumbnail and name, outlined and ticked when chosen. */
@Composable
private fun GodListingCard(god: God, selected: Boolean, onClick: () -> Unit) {
    val accent = LocalAppTheme.current.colors.accent
    // The border is accent when chosen and grey otherwise. The clip comes before clickable so the
    // press ripple stays inside the rounded corners.
    Column(
        Modifier
            .clip(RoundedCornerShape(12.dp))
            .border(2.dp, if (selected) accent else Color(0xFFE5E7EB), RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(8.dp)
            .testTag("mandir_god_listing_card_${god.id}"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(Modifier.fillMaxWidth().aspectRatio(1f)) {
            // The thumbnail media is preferred and the nav media is the fallback. With neither
            // present, the model is null.
            AsyncImage(
                model = (god.thumbMedia ?: god.navMedia)?.url,
                contentDescription = god.name,
                modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
            )
            // The tick sits over the image's top-right corner only for chosen gods.
            if (selected) {
                Icon(
                    Icons.Filled.CheckCircle,
                    null,
                    Modifier.align(Alignment.TopEnd).size(20.dp),
                    accent,
                )
            }
        }
        Spacer(Modifier.height(6.dp))
        // Limited to one line so long names don't make a card taller than others in its row.
        AppText(
            text = god.name,
            style = { it.bodyMedium },
            color = LocalAppTheme.current.colors.textPrimary,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}
