/*
 * Renders a language picker with two grids of selectable tiles: one for the app's UI language and
 * one for the audio/video language. LanguageScreen reads remote config and the language manager,
 * builds the option lists and keeps the current selections in Compose state. It hands tile data to
 * LanguageTileRows, which lays tiles out two per row and reports taps as an index into the list it
 * was given. languageTile draws each tile, and radioCircle draws its selection mark. A tap first
 * updates local state so the highlight moves at once, then forwards the chosen code to
 * LanguageManager.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.icons.BackArrowIcon
import app.language.LanguageManager
import app.modifier.clickableWithInteraction
import androidx.navigation.NavController
import app.theme.AppTheme
import app.ui6.AppLanguage
import app.ui6.RemoteConfigLoader
import org.koin.compose.koinInject
import text.StyledText
import timezones.currentTimezoneId

/** Language picker screen. */
@Composable
fun LanguageScreen(
    navController: NavController,
    languageManager: LanguageManager = koinInject(),
) {
    // Reactively observe remote config
    val remoteConfig by RemoteConfigLoader.config.collectAsState()

    // Current selected language
    val savedLang = languageManager.currentLanguageCode()
    // Computed once for as long as this composable stays in the composition, from the device
    // timezone ID. Both the current and the older IANA name for India's zone count. A timezone
    // change while the screen is open does not switch the region.
    val isIndiaRegion = remember {
        val deviceTz = currentTimezoneId()
        deviceTz == "Asia/Kolkata" || deviceTz == "Asia/Calcutta"
    }

    // Build tiles based on remote config
    val languageMode = remoteConfig.languageMode
    // Hindi is always the first option. English is appended only when the config's languageMode is
    // non-null and enabled, so a missing or disabled mode leaves a single Hindi tile. The list is
    // rebuilt when languageMode or the saved code changes.
    val availableLanguages = remember(languageMode, savedLang) {
        buildList {
            add(
                AppLanguageOption(
                    altName = "Hindi",
                    name = "हिंदी",
                    code = AppLanguage.HINDI.code,
                )
            )
            // The safe call yields null for a null languageMode, and null == true is false, so
            // null counts as disabled.
            if (languageMode?.enabled == true) {
                add(
                    AppLanguageOption(
                        altName = "English",
                        name = "English",
                        code = AppLanguage.ENGLISH.code,
                    )
                )
            }
        }
    }

    // Extra languages for screen READING tiles based on region
    val extraLanguagesForScreen = remember(remoteConfig) {
        (if (isIndiaRegion) remoteConfig.languageModeIndia else remoteConfig.languageModeNonIndia)
            .sortedByDescending { it.weight }
    }

    // Seeded from the saved code and reset whenever that code changes. Between resets, taps change
    // only this local value, which drives the checkmarks in the first grid.
    var screenLanguageSelected = remember(savedLang) { mutableStateOf(savedLang) }
    // Not keyed, so it is read from the manager only on first composition. Afterwards only tile
    // taps change it, even if the stored content language changes elsewhere.
    var readingLanguageSelected = remember { mutableStateOf(languageManager.getContentLanguage()) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .testTag("common_choose_language_screen"),
    ) {
        // Applies status-bar insets only to the header, so the top bar starts below the system bar
        // while the page background still fills the area behind it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.background)
                .windowInsetsPadding(WindowInsets.statusBars),
        ) {
            // Top bar
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A 32dp tap target that pops the navigation back stack. It has no other exit
                // logic, so any selection already applied through the manager stays applied.
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(RoundedCornerShape(133.dp))
                        .background(AppTheme.colors.background)
                        .clickableWithInteraction(
                            interactionSource = remember { MutableInteractionSource() },
                            onClick = { navController.popBackStack() },
                        )
                        .testTag("common_choose_language_back_button"),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = BackArrowIcon,
                        contentDescription = "Back",
                        tint = AppTheme.colors.onBackground,
                        modifier = Modifier.size(20.dp).testTag("common_choose_language_screen_ic_back")
                    )
                }

                // The title is a fixed string and does not follow the chosen app language.
                StyledText(
                    text = "अपनी भाषा चुनें",
                    style = { it.h6 },
                    color = AppTheme.colors.onBackground,
                    modifier = Modifier.testTag("common_choose_language_screen_text")
                )
            }
        }

        HorizontalDivider(color = AppTheme.colors.secondaryVariant, thickness = 1.dp)

        // Only the body scrolls. The header and divider above it stay in place when the tile lists
        // grow longer than the screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
        ) {
            // ── App Language Section ──
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    StyledText(
                        text = "ऐप की भाषा",
                        style = { it.subtitle1 },
                        color = Color(0xFF242424),
                        modifier = Modifier.testTag("common_choose_language_screen_text_2")
                    )
                    StyledText(
                        text = "जैसे की बटन, लिखित शब्द",
                        style = { it.body2 },
                        color = AppTheme.colors.onSurfaceVariant,
                        modifier = Modifier.testTag("common_choose_language_screen_text_3")
                    )
                }

                // Tiles are mapped in availableLanguages order, so the index passed to onClick
                // equals the index into that list. The click handler sets local state, then calls
                // updateLanguage with the matching AppLanguage code. If no entry matches, it falls
                // back to HINDI's code.
                LanguageTileRows(
                    tiles = availableLanguages.map {
                        // A tile is marked selected when its code equals the local screen
                        // selection. For example, if the saved code is Hindi's, only the Hindi
                        // tile shows as selected on entry.
                        LanguageTileData(
                            displayName = it.altName,
                            nativeName = it.name,
                            isSelected = screenLanguageSelected.value == it.code,
                            isComingSoon = false,
                        )
                    } as ArrayList<LanguageTileData>,
                    onClick = { index ->
                        val option = availableLanguages[index]
                        screenLanguageSelected.value = option.code
                        languageManager.updateLanguage(
                            (AppLanguage.entries.firstOrNull { it.code == option.code }
                                ?: AppLanguage.HINDI).code
                        )
                    },
                )
            }

            // This divider sits between the two sections and is drawn even when the reading
            // section below is hidden.
            HorizontalDivider(
                color = AppTheme.colors.secondaryVariant,
                thickness = 1.dp,
            )

            // ── Extra Language Screen Reading Modes Section ──
            if (extraLanguagesForScreen.isNotEmpty()) {
                // The reading section is drawn only when the region's list is non-empty. That list
                // is sorted by weight in descending order, so the highest-weight language fills
                // the top-left tile.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    StyledText(
                        text = "ऑडियो / वीडियो के लिए भाषा चुनें",
                        style = { it.subtitle1 },
                        color = Color(0xFF242424),
                        modifier = Modifier.testTag("common_choose_language_screen_text_4")
                    )

                    // A tap stores the item's code locally, then calls setReadingModeAsync with
                    // it. Unlike the app-language grid, it has no fallback code.
                    LanguageTileRows(
                        tiles = extraLanguagesForScreen.map {
                            // A tile counts as coming soon only when its status is exactly
                            // "coming_soon". Any other status, including null, leaves it enabled.
                            LanguageTileData(
                                displayName = it.displayName,
                                nativeName = it.nativeName,
                                isSelected = readingLanguageSelected.value == it.code,
                                isComingSoon = it.status == "coming_soon",
                            )
                        } as ArrayList<LanguageTileData>,
                        onClick = { index ->
                            val item = extraLanguagesForScreen[index]
                            readingLanguageSelected.value = item.code
                            languageManager.setReadingModeAsync(item.code)
                        },
                    )
                }
            }
        }
    }
}

/**
 * Splits tiles into rows of two and rebuilds each tile's flat index as rowIndex * 2 + idx. For 5
 * tiles the rows are [0,1], [2,3], [4], and the last tile reports 2 * 2 + 0 = 4. An empty list
 * draws nothing.
 */
@Composable
fun LanguageTileRows(
    tiles: ArrayList<LanguageTileData>,
    onClick: (Int) -> Unit,
) {
    // 2 tiles per row, equal widths
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        tiles.chunked(2).forEachIndexed { rowIndex, rowTiles ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                rowTiles.forEachIndexed { idx, tile ->
                    val index = rowIndex * 2 + idx
                    // The weight of 1 gives both tiles in a row equal width, after the 8dp gap is
                    // removed.
                    languageTile(
                        displayName = tile.displayName,
                        nativeName = tile.nativeName,
                        isSelected = tile.isSelected,
                        isComingSoon = tile.isComingSoon,
                        modifier = Modifier
                            .weight(1f)
                            .testTag("common_choose_language_tile"),
                        onClick = { onClick(index) },
                    )
                }
                // Pad empty slot if odd count
                if (rowTiles.size == 1) {
                    // Fills the empty second slot of an odd last row, so the lone tile stays half
                    // width instead of stretching across the row.
                    Box(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * A selected tile gets the warm fill and accent border. An unselected tile gets a white fill and a
 * grey border. A coming-soon tile that is not selected is drawn at half alpha and its click is
 * disabled. A coming-soon tile that is already selected stays clickable at full alpha, so a saved
 * choice is never greyed out.
 */
@Composable
fun languageTile(
    displayName: String,
    nativeName: String,
    isSelected: Boolean,
    isComingSoon: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val tileBg = if (isSelected) selectedTileColor else Color.White
    val borderColor = if (isSelected) accentColor else unselectedTileColor
    val tileAlpha = if (isComingSoon && !isSelected) 0.5f else 1f
    
    // The clip comes before the background, so the fill follows the 12dp rounded corners. The
    // border uses the same shape to line up with the fill. The padding is applied after the click
    // modifier, so the whole tile, padding included, is tappable.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(tileBg)
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(12.dp),
            )
            .clickableWithInteraction(
                interactionSource = remember { MutableInteractionSource() },
                enabled = !isComingSoon || isSelected,
                onClick = onClick,
            )
            .padding(12.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The text column takes all width left after the radio mark, which keeps the mark at the
        // right edge even with long names.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // Only the two name texts are faded by tileAlpha.
                StyledText(
                    text = displayName,
                    style = { it.caption },
                    color = AppTheme.colors.momentsbar.copy(alpha = tileAlpha),
                    modifier = Modifier.testTag("common_language_tile_alt_name")
                )
                StyledText(
                    text = nativeName,
                    style = { it.body1 },
                    color = AppTheme.colors.onSurfaceVariant.copy(alpha = tileAlpha),
                    modifier = Modifier.testTag("common_language_tile_name")
                )
                
                // The "Coming Soon" label is shown whenever the flag is set, selected or not, and
                // is drawn at full opacity.
                if (isComingSoon) {
                    StyledText(
                        text = "Coming Soon",
                        style = { it.caption },
                        color = AppTheme.colors.darkBlue,
                        modifier = Modifier.testTag("common_language_tile_coming_soon")
                    )
                }
            }
            radioCircle(isSelected)
        }
    }
}

/**
 * Both states are 20dp, so toggling does not shift the layout. Selected shows a dark-blue filled
 * circle with an 8dp white dot in the centre. Unselected shows an empty ring with a 1.5dp border.
 */
@Composable
fun radioCircle(isSelected: Boolean) {
    if (isSelected) {
        Box(
            modifier = Modifier
                .testTag("common_radio_circle_selected")
                .size(20.dp)
                .clip(CircleShape)
                .background(AppTheme.colors.darkBlue),
            contentAlignment = Alignment.Center,
        ) {
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(Color.White),
            )
        }
    } else {
        Box(
            modifier = Modifier
                .testTag("common_radio_circle_unselected")
                .size(20.dp)
                .clip(CircleShape)
                .border(
                    width = 1.5.dp,
                    color = unselectedTileColor,
                    shape = CircleShape,
                ),
        )
    }
}

/**
 * Top-level colors shared by the tile and the radio mark. accentColor outlines selected tiles,
 * selectedTileColor fills them, and unselectedTileColor is used for both unselected tile borders
 * and the empty radio ring.
 */
val accentColor = Color(0xFFFDDCB6)
val selectedTileColor = Color(0xFFFEF5E9)
val unselectedTileColor = Color(0xFFD1D5DB)
