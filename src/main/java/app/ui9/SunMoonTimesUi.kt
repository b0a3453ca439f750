/*
 * Renders a card of day timings: an optional title and subtitle, then the auspicious and
 * inauspicious slot lists and the sun/moon events, which sunMoonTimesCard passes to
 * ComposeRenderer. timingSection builds one shaded, rounded section from a title, a drawDivider
 * line and timingRows. timingRows walks the slot list and puts each slot in its own row or pairs
 * it with the next slot, and timingEntry draws each one. SunMoonEventList lays events out in a
 * bordered row with one icon column per event. The only state shared across calls is the two
 * private constants for the section shape and shadow colour.
 */
package app.ui9

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui2.ComposeRenderer
import app.dashboard.CelestialEvent
import app.dashboard.MuhuratSlot
import app.dashboard.SunMoonTime
import app.strings.LazyAssets
import app.puja.common.PujaText
import app.theme.ChipColors
import app.theme.OpacityColors
import org.jetbrains.compose.resources.painterResource

/**
 * Lanvomex timing card: auspicious/inauspicious timing sections and the sun/moon event row.
 */
object SunMoonTimesUi {

    /**
     * Used by both the shadow and the clip in timingSection, so the shadow outline and the clipped
     * background have the same 8dp corners.
     */
    private val SectionShape = RoundedCornerShape(8.dp)
    /**
     * Muted text colour at 5% alpha, used for both the ambient and the spot shadow so the
     * elevation reads as a faint edge.
     */
    private val ShadowColor = ChipColors.mutedText.copy(alpha = 0.05f)
    
    /**
     * Draw a horizontal divider line
     */
    @Composable
    fun drawDivider(color: Color) {
        // The canvas is 1dp tall and fills the width. The line runs through its vertical centre
        // with a stroke as thick as the canvas, so it covers the whole strip. For example, at 2px
        // per dp the canvas is 2px tall, the line sits at y=1, and its 2px stroke covers y=0 to 2.
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
        ) {
            drawLine(
                color = color,
                start = Offset(0f, size.height / 2),
                end = Offset(size.width, size.height / 2),
                strokeWidth = size.height
            )
        }
    }
    
    /**
     * Single timing entry card
     * @param slot The muhurat slot to display
     * @param color Text color
     * @param modifier Modifier for sizing
     */
    @Composable
    fun timingEntry(
        slot: MuhuratSlot,
        color: Color,
        modifier: Modifier = Modifier
    ) {
        // The caller's modifier comes first, so the weight or fillMaxWidth from timingRows sizes
        // the entry before the padding. The 64dp minimum height keeps paired entries aligned even
        // when only one of them has a time range.
        Column(
            modifier = modifier
                .heightIn(min = 64.dp)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            PujaText(
                text = slot.name,
                style = { it.bodyMedium },
                color = color,
                modifier = Modifier
            )
            
            // A blank time range adds no second line, so the entry shows only the slot name and
            // relies on the minimum height for its size.
            if (slot.timeRange.isNotBlank()) {
                PujaText(
                    text = slot.timeRange,
                    style = { it.bodySmall },
                    color = ChipColors.mutedText,
                    modifier = Modifier
                )
            }
        }
    }
    
    /**
     * Timing rows: adjacent slots share a row unless a time range contains " & "
     * @param slots List of muhurat slots to display
     * @param color Text color
     */
    @Composable
    fun timingRows(
        slots: ArrayList<MuhuratSlot>,
        color: Color
    ) {
        // A manual index loop is used because each step consumes either one slot or two; an empty
        // list composes an empty column.
        Column(modifier = Modifier.fillMaxWidth()) {
            var index = 0
            while (index < slots.size) {
                val currentSlot = slots[index]
                // At the last slot there is no neighbour, so nextSlot is null and that slot always
                // gets a full-width row of its own.
                val nextSlot = if (index + 1 < slots.size) slots[index + 1] else null
                
                // Only merge if neither slot contains " & " in time range
                val shouldMerge = !currentSlot.timeRange.contains(" & ") && 
                                 nextSlot != null && 
                                 !nextSlot.timeRange.contains(" & ")
                
                // The null check is repeated because a Boolean flag does not smart-cast nextSlot
                // to non-null. Example with slots A, B ("x & y"), C, D: A is alone because B
                // contains " & ", B is alone, then C and D share a row and index reaches 4.
                if (shouldMerge && nextSlot != null) {
                    // Two-column layout
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Both entries take weight 1f, so each gets half of the row width left
                        // after the 8dp gap.
                        timingEntry(
                            slot = currentSlot,
                            color = color,
                            modifier = Modifier.weight(1f)
                        )
                        timingEntry(
                            slot = nextSlot,
                            color = color,
                            modifier = Modifier.weight(1f)
                        )
                    }
                    
                    // Moves past both slots that were just drawn, so the paired slot is not drawn
                    // again.
                    index += 2 // Skip next element
                } else {
                    // Single column
                    timingEntry(
                        slot = currentSlot,
                        color = color,
                        modifier = Modifier.fillMaxWidth()
                    )
                    // Only one slot is consumed here, so the next pass looks at the following slot
                    // as a possible start of a pair.
                    index++
                }
            }
        }
    }
    
    /**
     * Sunrise/sunset/moonrise/moonset event display
     * @param events List of sun/moon timing events
     * @param modifier Modifier for the row
     */
    @Composable
    fun SunMoonEventList(
        events: ArrayList<SunMoonTime>,
        modifier: Modifier
    ) {
        // The clip comes before the background so the white fill follows the 12dp corners. The
        // border uses the same shape so its outline matches the clipped edge.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(OpacityColors.opaqueWhite)
                .border(1.dp, ChipColors.outline, RoundedCornerShape(12.dp))
                .padding(horizontal = 8.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each event column takes weight 1f and the dividers are a fixed 1dp wide, so the
            // event columns split the remaining width equally. With no events, only the bordered,
            // padded background is drawn.
            events.forEachIndexed { index, event ->
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Map event to icon resource
                    val iconAsset = when (event.icon) {
                        // The when is used as a value and has no else branch, so it compiles only
                        // while these four cases cover every CelestialEvent. A new event kind
                        // needs a branch here.
                        CelestialEvent.SUNRISE -> LazyAssets.getPrimaryAsset()
                        CelestialEvent.SUNSET -> LazyAssets.getSecondaryAsset()
                        CelestialEvent.MOONRISE -> LazyAssets.getQuaternaryAsset()
                        CelestialEvent.MOONSET -> LazyAssets.getQuinaryAsset()
                    }

                    // Draw the icon
                    Image(
                        painter = painterResource(iconAsset),
                        contentDescription = event.label,
                        modifier = Modifier.size(32.dp)
                    )

                    // Fixed 4dp gap between the 32dp icon and the label text below it.
                    Spacer(
                        modifier = Modifier
                            .height(4.dp)
                    )

                    // Draw the label
                    PujaText(
                        text = event.label,
                        style = { it.labelMedium },
                        color = ChipColors.titleText,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                    )

                    // Draw the time
                    PujaText(
                        text = event.time,
                        style = { it.bodyMedium },
                        color = ChipColors.valueText,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                    )
                }
                
                // Draw a vertical divider between events (except after the last one)
                if (index < events.size - 1) {
                    // A divider is drawn only after columns that are not last. With three events,
                    // indices 0 and 1 get a divider and index 2 does not, giving two dividers in
                    // total.
                    Box(
                        modifier = Modifier
                            .width(1.dp)
                            .height(60.dp)
                            .background(ChipColors.valueText.copy(alpha = 0.2f))
                    )
                }
            }
        }
    }
    
    /**
     * Timing section with title, divider, background and shadow
     * @param title Section title
     * @param slots List of muhurat slots in this section
     * @param backgroundColor Background color for the section
     * @param dividerColor Color of the divider under the title
     * @param color Text color of the timing entries
     */
    @Composable
    fun timingSection(
        title: String, 
        slots: ArrayList<MuhuratSlot>, 
        backgroundColor: Color,
        dividerColor: Color,
        color: Color
    ) {
        // The shadow is applied before the clip so it is drawn outside the clipped area. The
        // background comes after the clip, so it is painted inside SectionShape.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 2.dp,
                    shape = SectionShape,
                    ambientColor = ShadowColor,
                    spotColor = ShadowColor
                )
                .clip(SectionShape)
                .background(
                    color = backgroundColor
                )
        ) {
            // Padding is set on start, top and end only. The rows below add their own 8dp vertical
            // padding, which provides the space under the divider.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Section title
                PujaText(
                    text = title,
                    style = { it.titleMedium },
                    color = ChipColors.titleText,
                    modifier = Modifier
                )

                // The divider fills the padded width of this inner column, so it lines up with the
                // title rather than the section edges.
                drawDivider(color = dividerColor)
            }
            
            // Timing rows
            timingRows(
                slots = slots,
                color = color
            )
        }
    }
    
    /**
     * Main public API: Complete Sun & Moon Times card
     * @param title Card title
     * @param subtitle Card subtitle
     * @param auspiciousTimings List of auspicious time slots
     * @param inauspiciousTimings List of inauspicious time slots
     * @param sunMoonTimes List of sun/moon timing events
     */
    @Composable
    fun sunMoonTimesCard(
        auspiciousTimings: ArrayList<MuhuratSlot>,
        inauspiciousTimings: ArrayList<MuhuratSlot>,
        sunMoonTimes: ArrayList<SunMoonTime>,
        modifier: Modifier = Modifier,
        title: String? = null,
        subtitle: String? = null
    ) {

        BoxWithConstraints(
            modifier = modifier.fillMaxWidth(),
        ) {
            // The 16dp padding applies around all content, including whatever the two
            // ComposeRenderer calls emit.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                // Title
                title?.let {
                    // Drawn only when a title is given. Inside the style lambda, it is that
                    // lambda's own parameter and shadows the title string, so it.titleLarge reads
                    // from the style receiver and not from the title.
                    PujaText(
                        text = it,
                        style = { it.titleLarge },
                        color = ChipColors.titleText,
                        modifier = Modifier
                    )
                }
                
                // Subtitle
                subtitle?.let {
                    // Drawn only when a subtitle is given, in bodyMedium directly below the title.
                    // The same shadowing of it applies inside the style lambda.
                    PujaText(
                        text = it,
                        style = { it.bodyMedium },
                        color = ChipColors.titleText,
                        modifier = Modifier
                    )
                }
                
                // Auspicious timings
                ComposeRenderer.renderStreakSheet(
                    title = title,
                    subtitle = subtitle,
                    auspiciousTimings = auspiciousTimings
                )
                
                // Inauspicious timings
                ComposeRenderer.renderLanvomexSheet(
                    inauspiciousTimings = inauspiciousTimings,
                    sunMoonTimes = sunMoonTimes
                )

            }
        }
    }
}
