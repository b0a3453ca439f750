/*
 * Renders a paywall header as a full-width column whose background, border and rounded shape come
 * from the widget's border and color fields, holding centered title rows and an optional rotating
 * subtitle. renderHeader splits title components at newlines into sections and draws each section
 * as a centered FlowRow. It then passes the non-empty subtitle items and the flicker interval to
 * renderSubtitles. renderSubtitles keeps the shown index in remembered state and, when there is
 * more than one subtitle, advances it in a LaunchedEffect loop while AnimatedContent cross-fades
 * between the texts.
 */
package paywall

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.mandir2.parseHexColor as parseColor
import app.navigation2.TextComponent
import kotlinx.coroutines.delay
import paywall.model.HeaderTitleWidgetV0 as Header

/**
 * Used as padding on all sides of an empty Spacer, so the gap between titles and subtitles is
 * twice this value.
 */
val HeaderSpacing = 4.dp

/**
 * Expects a non-empty list, because the shown index is taken modulo subtitles.size; maxLines is
 * used as the rotation interval in seconds.
 */
@Composable
fun renderSubtitles(
    subtitles: List<TextComponent>,
    maxLines: Int?,
) {
    // Keyed on the list, so a new subtitle list restarts at index 0.
    val currentIndex = remember(subtitles) { mutableIntStateOf(0) }
    if (subtitles.size > 1) {
        // Example: null gives 3 seconds, and 0 or a negative value gives 1 second.
        val interval = (maxLines ?: 3).coerceAtLeast(1)
        LaunchedEffect(subtitles, interval) {
            // Switch to the next subtitle every interval seconds
            while (true) {
                // LaunchedEffect cancels this loop and starts a new one whenever subtitles or
                // interval change, or when this leaves composition, so the loop never runs against
                // an old list.
                delay(interval * 1000L)
                // Wraps around: with 3 subtitles the index runs 0, 1, 2, 0.
                currentIndex.intValue = (currentIndex.intValue + 1) % subtitles.size
            }
        }
    }
    AnimatedContent(
        targetState = currentIndex.intValue % subtitles.size,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        contentAlignment = Alignment.Center,
        label = "header_subtitle_flicker",
    ) { index ->
        Text(text = subtitles[index].text)
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun renderHeader(
    widget: Header,
    modifier: Modifier,
) {
    val border = widget.border
    val subtitles = widget.subtitle
    val color = widget.bgColor
    val showBackground = widget.hasBg

    val titles: List<TextComponent> = widget.title

    // With no border, or a border without a width, this is 0 dp, which later skips the border
    // modifier; the radius still shapes the background when present.
    val borderWidth = border?.width?.dp ?: 0.dp
    val shape = RoundedCornerShape(border?.radius?.dp ?: 0.dp)

    // A gradient background wins over a plain background color
    val backgroundBrush = if (showBackground) backgroundBrushOf(color) else null
    // A non-null brush forces Unspecified here, so only one of the two background branches below
    // can apply.
    val backgroundColor = if (showBackground && backgroundBrush == null) backgroundColorOf(color) else Color.Unspecified

    Column(
        modifier = modifier
            .testTag("paywall_header_title_container")
            .fillMaxWidth()
            .then(
                if (backgroundBrush != null) {
                    Modifier.background(backgroundBrush, shape)
                } else if (backgroundColor != Color.Unspecified) {
                    Modifier.background(backgroundColor, shape)
                } else {
                    Modifier
                }
            )
            .then(
                if (borderWidth.value > 0f) Modifier.border(borderWidth, parseColor(border?.color), shape) else Modifier
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        /**
         * LOGIC SPLIT: 
         * If a TextComponent contains "\n", we split it into its own 
         * lines so we can manage the blocks visually.
         */
        if (titles.isNotEmpty()) {
            // Counts every title piece across all sections and serves as its composition key, so
            // each piece is identified by its position in the whole title rather than within its
            // row.
            var titleIndex = 0
            // Example: titles "Go\nPro" and "now" give sections [Go] and [Pro, now]; a text ending
            // in "\n" leaves a trailing empty section that renders as an empty row.
            val titleSections = mutableListOf<MutableList<TextComponent>>()
            var currentSection = mutableListOf<TextComponent>()
            titleSections.add(currentSection)

            titles.forEach { component ->
                val parts = component.text.split("\n")
                parts.forEachIndexed { index, text ->
                    if (text.isNotEmpty()) {
                        // Copy the component style to the split part
                        currentSection.add(component.copy(text = text))
                    }
                    // If there is a newline remaining, start a new visual block
                    if (index < parts.lastIndex) {
                        // Each newline closes the current section, so later components continue on
                        // this new row instead of starting their own.
                        currentSection = mutableListOf()
                        titleSections.add(currentSection)
                    }
                }
            }

            // Render each block as its own centered row
            titleSections.forEach { sectionComponents ->
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalArrangement = Arrangement.Center,
                    itemVerticalAlignment = Alignment.CenterVertically,
                ) {
                    sectionComponents.forEach { component ->
                        key(titleIndex++) {
                            Text(text = component.text)
                        }
                    }
                }
            }
        }

        // Returns from the Column content when subtitles are null or have no items, so neither the
        // Spacer nor renderSubtitles is composed.
        val subList = subtitles?.items?.takeIf { it.isNotEmpty() } ?: return@Column

        // Only add space if we actually rendered title sections
        if (titles.isNotEmpty()) {
            Spacer(Modifier.padding(HeaderSpacing))
        }

        // flickerIntervalSec goes in as maxLines, which renderSubtitles treats as the seconds
        // between switches.
        renderSubtitles(
            subtitles = subList,
            maxLines = subtitles?.flickerIntervalSec,
        )
    }
}
