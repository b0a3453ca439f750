/*
 * Builds a static loading skeleton for a detail screen out of fixed-size placeholder bars,
 * dividers and icons. LorsanixDetailScreen stacks the section composables in one scrolling column
 * and fades them all together through a single graphicsLayer alpha read from a shimmer state. The
 * sections share the file-level backgroundColor and cardSpecs, and read colors from LocalAppTheme,
 * so they must run inside a composition that provides that theme. All sizes are hard-coded dp
 * values, so the layout never depends on loaded content.
 */
package app.lorsanix.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.icons.BackArrowIcon as ArrowBackIcon
import app.components.debouncedClickable
import app.strings.Res
import app.strings.back
import app.theme.ChipColors
import app.theme.SkeletonColors
import app.theme.LocalAppTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import org.jetbrains.compose.resources.stringResource

/**
 * Card fill shared by DetailSection, DayDetails, PairGrid and DotRow, so changing it recolors all
 * four at once.
 */
val backgroundColor: Color = ChipColors.chipDisabled

/**
 * One entry per row that TimingSection draws, in order: nine entries give nine rows and eight
 * dividers. DetailRow reads the fields as label, value and subValue; a null subValue drops the
 * second right-hand bar and shrinks that row from 56dp to 48dp.
 */
val cardSpecs: List<DetailRowWidths> = listOf(
    DetailRowWidths(48.dp, 156.dp, 80.dp),
    DetailRowWidths(52.dp, 120.dp, null),
    DetailRowWidths(72.dp, 80.dp, 64.dp),
    DetailRowWidths(40.dp, 64.dp, 72.dp),
    DetailRowWidths(56.dp, 72.dp, 64.dp),
    DetailRowWidths(132.dp, 110.dp, null),
    DetailRowWidths(44.dp, 72.dp, null),
    DetailRowWidths(120.dp, 80.dp, null),
    DetailRowWidths(88.dp, 128.dp, null)
)

/**
 * Header row with a working back button: onBack runs through debouncedClickable on the 32dp
 * circular box, so the whole circle is the touch target rather than only the 24dp icon. The alpha
 * is applied only to the title column and the trailing placeholder, so the back icon stays fully
 * opaque while those bars pulse.
 */
@Composable
fun BackHeader(modifier: Modifier = Modifier, onBack: () -> Unit) {
    // This header keeps its own shimmer because it is not a child of LorsanixDetailScreen's faded
    // column.
    val shimmer = rememberShimmerState()
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(SkeletonColors.surface)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // clip(CircleShape) comes before the click modifier, so the tappable area takes the
        // circle's shape.
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .debouncedClickable { onBack() },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = ArrowBackIcon,
                contentDescription = stringResource(Res.string.back),
                modifier = Modifier.size(24.dp),
                tint = LocalAppTheme.current.colors.primaryIcon
            )
        }
        // weight(1f) takes all width left after the 32dp button, which pushes the trailing 32dp
        // placeholder to the right edge.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp)
                .graphicsLayer { alpha = shimmer.alpha },
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            VerticalSpacer(14.dp, width = 120.dp, cornerRadius = 7.dp)
            VerticalSpacer(8.dp, width = 80.dp, cornerRadius = 4.dp, secondary = true)
        }
        VerticalSpacer(
            32.dp,
            modifier = Modifier.graphicsLayer { alpha = shimmer.alpha },
            width = 32.dp,
            cornerRadius = 16.dp
        )
    }
}

/**
 * Rounded card with a 72dp-wide centered column of three bars on the left, a 60dp divider, and a
 * column of text bars on the right, followed by one full-width bar.
 */
@Composable
fun DetailSection() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(backgroundColor)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // IntrinsicSize.Min makes the row as tall as its tallest child's minimum intrinsic height,
        // which bounds how tall the divider between the columns can be.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.width(72.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                VerticalSpacer(10.dp, width = 40.dp, cornerRadius = 5.dp)
                Spacer(modifier = Modifier.height(6.dp))
                VerticalSpacer(32.dp, width = 44.dp)
                Spacer(modifier = Modifier.height(6.dp))
                VerticalSpacer(10.dp, width = 56.dp, cornerRadius = 5.dp)
            }
            VerticalSkeletonDivider(60.dp)
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                VerticalSpacer(12.dp, width = 140.dp, cornerRadius = 6.dp)
                VerticalSpacer(10.dp, width = 110.dp, cornerRadius = 5.dp, secondary = true)
                VerticalSpacer(10.dp, width = 120.dp, cornerRadius = 5.dp, secondary = true)
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    VerticalSpacer(10.dp, width = 68.dp, cornerRadius = 5.dp, secondary = true)
                    VerticalSpacer(10.dp, width = 68.dp, cornerRadius = 5.dp, secondary = true)
                }
            }
        }
        // No width is passed here, so this bar takes VerticalSpacer's default width.
        VerticalSpacer(40.dp)
    }
}

/**
 * Summary strip with a chevron on each side and a 180dp bar centered in the weighted middle box.
 * The padding is 16dp on every side, the same as padding(16.dp).
 */
@Composable
fun SummaryCard() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        HeaderIcon(Icons.AutoMirrored.Filled.KeyboardArrowLeft)
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            VerticalSpacer(22.dp, width = 180.dp)
        }
        HeaderIcon(Icons.AutoMirrored.Filled.KeyboardArrowRight)
    }
}

/**
 * Two-sided row: the label bar sits at the left and the value column is pushed right by
 * SpaceBetween. For example, DetailRowWidths(48.dp, 156.dp, 80.dp) gives a 56dp row with a 156dp
 * bar over an 80dp secondary bar, while DetailRowWidths(52.dp, 120.dp, null) gives a 48dp row with
 * only the 120dp bar.
 */
@Composable
fun DetailRow(spec: DetailRowWidths) {
    // Copying subValue into a local val lets the null check below smart-cast it to Dp for the
    // width argument.
    val badgeWidth = spec.subValue
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(if (badgeWidth != null) 56.dp else 48.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        VerticalSpacer(12.dp, width = spec.label, cornerRadius = 6.dp)
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            VerticalSpacer(12.dp, width = spec.value, cornerRadius = 6.dp)
            if (badgeWidth != null) {
                VerticalSpacer(10.dp, width = badgeWidth, cornerRadius = 5.dp, secondary = true)
            }
        }
    }
}

/**
 * Section header, then a bordered card with a 48dp square, two text bars and a 24dp circle, then a
 * thin strip of bars.
 */
@Composable
fun DayDetails() {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SectionHeaderSkeleton(96.dp, 144.dp, false, 0.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(backgroundColor)
                .border(1.dp, LocalAppTheme.current.colors.borderSubtle, RoundedCornerShape(16.dp))
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            VerticalSpacer(48.dp, width = 48.dp, cornerRadius = 12.dp)
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                VerticalSpacer(14.dp, width = 140.dp, cornerRadius = 7.dp)
                VerticalSpacer(10.dp, width = 180.dp, cornerRadius = 5.dp, secondary = true)
            }
            VerticalSpacer(24.dp, width = 24.dp, cornerRadius = 12.dp)
        }
        // One 32dp bar plus four 10dp bars with 4dp gaps: 32 + 40 + 16 = 88dp wide in total.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            VerticalSpacer(5.dp, width = 32.dp, cornerRadius = 4.dp)
            repeat(4) {
                VerticalSpacer(5.dp, width = 10.dp, cornerRadius = 4.dp, secondary = true)
            }
        }
    }
}

/**
 * Chevron for the summary strip. The null contentDescription marks it as decorative, so
 * accessibility services skip it.
 */
@Composable
fun HeaderIcon(icon: ImageVector) {
    Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = LocalAppTheme.current.colors.secondaryIcon
    )
}

/**
 * List-style row where width sets the first text bar and width2 sets the secondary bar below it.
 * The middle column is weighted, so the 48dp square and the 24dp circle stay pinned at the two
 * ends.
 */
@Composable
fun PairRow(width: Dp, width2: Dp) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(SkeletonColors.surface)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        VerticalSpacer(48.dp, width = 48.dp, cornerRadius = 12.dp)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            VerticalSpacer(12.dp, width = width, cornerRadius = 6.dp)
            VerticalSpacer(10.dp, width = width2, cornerRadius = 5.dp, secondary = true)
        }
        VerticalSpacer(24.dp, width = 24.dp, cornerRadius = 12.dp)
    }
}

/** Loading placeholder shown while the lorsanix details are fetched. */
@Composable
fun LorsanixDetailScreen(modifier: Modifier = Modifier) {
    // One shimmer state for the whole screen; the graphicsLayer alpha on the outer column fades
    // every child together instead of each section animating separately.
    val shimmer = rememberShimmerState()
    // The padding comes after verticalScroll, so the 40dp bottom gap is part of the scrolled
    // content and is reached by scrolling to the end.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .graphicsLayer { alpha = shimmer.alpha }
            .padding(bottom = 40.dp)
            .testTag("lorsanix_detail_screen_loader")
    ) {
        // SummaryCard and the sections after the Spacer sit outside the 16dp horizontal padding
        // and set their own insets.
        SummaryCard()
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            DetailSection()
            ProgressRow()
            DayDetails()
        }
        // Column spacing does not reach across the two groups, so this Spacer separates the padded
        // group from PairGrid.
        Spacer(modifier = Modifier.height(16.dp))
        PairGrid()
        LowerSection()
        TimingSection()
    }
}

/**
 * Header plus a bordered card listing one DetailRow per cardSpecs entry, closed by a centered
 * 200dp secondary bar.
 */
@Composable
fun TimingSection() {
    Column(
        modifier = Modifier.padding(top = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        SectionHeaderSkeleton(120.dp, 188.dp)
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(SkeletonColors.surface)
                .border(1.dp, LocalAppTheme.current.colors.border, RoundedCornerShape(16.dp))
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            // lastIndex is 8 for the nine specs, so index 8 gets no divider and the last row sits
            // directly above the closing bar.
            cardSpecs.forEachIndexed { index, spec ->
                DetailRow(spec)
                // Divider between rows, none after the last one
                if (index < cardSpecs.lastIndex) {
                    HorizontalDivider(color = LocalAppTheme.current.colors.border)
                }
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                VerticalSpacer(10.dp, width = 200.dp, cornerRadius = 5.dp, secondary = true)
            }
        }
    }
}

/**
 * Full-width rounded card with its own vertical padding, holding a header and four PairRow
 * entries.
 */
@Composable
fun PairGrid() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(24.dp))
            .background(backgroundColor)
            .padding(vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        SectionHeaderSkeleton(96.dp, 144.dp)
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each pair is (first bar width, second bar width) for one PairRow; adding a pair adds
            // a row.
            val pairs: List<Pair<Dp, Dp>> = listOf(
                96.dp to 148.dp,
                80.dp to 164.dp,
                72.dp to 152.dp,
                88.dp to 140.dp
            )
            for (pair in pairs) {
                PairRow(pair.first, pair.second)
            }
        }
    }
}

/**
 * Four equally weighted columns, each a 32dp circle over two bars, with a 52dp divider between
 * neighbouring columns.
 */
@Composable
fun ProgressRow() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(SkeletonColors.surface)
            .border(1.dp, LocalAppTheme.current.colors.borderSubtle, RoundedCornerShape(12.dp))
            .padding(horizontal = 8.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val items: List<Dp> = listOf(44.dp, 44.dp, 48.dp, 48.dp)
        items.forEachIndexed { index, width ->
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                VerticalSpacer(32.dp, width = 32.dp, cornerRadius = 16.dp)
                Spacer(modifier = Modifier.height(6.dp))
                VerticalSpacer(10.dp, width = width, cornerRadius = 5.dp)
                Spacer(modifier = Modifier.height(6.dp))
                VerticalSpacer(10.dp, width = 36.dp, cornerRadius = 5.dp, secondary = true)
            }
            // 3 equals items.lastIndex for this four-entry list, so dividers fall only between
            // columns; it has to follow the list's length if entries are added or removed.
            if (index < 3) {
                VerticalSkeletonDivider(52.dp)
            }
        }
    }
}

/**
 * Two stacked bars. The caller's modifier supplies the weight, and fillMaxHeight lets the column
 * fill the 64dp row it sits in.
 */
@Composable
fun Footer(modifier: Modifier) {
    Column(
        modifier = modifier
            .fillMaxHeight()
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        VerticalSpacer(10.dp, width = 96.dp, cornerRadius = 5.dp)
        VerticalSpacer(10.dp, width = 120.dp, cornerRadius = 5.dp, secondary = true)
    }
}

/**
 * Card whose header bar is y wide, followed by n rows of two Footer cells and then always one row
 * with a single Footer. DotRow(176.dp, 2) draws the 48dp header, a divider, two double rows and
 * one single row, which is five Footers over 3 × 64dp. With n of zero or less the range is empty,
 * so only the header and the single row remain.
 */
@Composable
fun DotRow(y: Dp, n: Int) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            VerticalSpacer(14.dp, width = y, cornerRadius = 7.dp)
            VerticalSpacer(24.dp, width = 24.dp, cornerRadius = 12.dp)
        }
        HorizontalDivider(color = LocalAppTheme.current.colors.borderSubtle)
        // The two Footers in a row share the width equally because each gets weight(1f).
        for (i in 0 until n) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
            ) {
                Footer(Modifier.weight(1f))
                Footer(Modifier.weight(1f))
            }
        }
        // The single Footer still uses weight(1f), so it fills the whole row width on its own.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
        ) {
            Footer(Modifier.weight(1f))
        }
    }
}

/**
 * Section header plus two DotRow cards: one with a 160dp header and one double row, and one with a
 * 176dp header and two double rows.
 */
@Composable
fun LowerSection() {
    Column(
        modifier = Modifier.padding(top = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        SectionHeaderSkeleton(104.dp, 176.dp)
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            DotRow(160.dp, 1)
            DotRow(176.dp, 2)
        }
    }
}
