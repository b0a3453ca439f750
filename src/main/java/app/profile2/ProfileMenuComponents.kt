/*
 * Renders the membership section of the profile menu: a titled, clickable column that holds a card
 * with an avatar, a brand and tag row, a name, a divider and up to two stat columns. MenuVipCardUi
 * is the entry point. It composes nothing when the membership has no card, reports the first
 * layout once through onShown, and passes the card to VipCard. VipCard builds the card from
 * VipAvatar, VipTag, VipStat and ScaledText. Optional response fields that are null or blank are
 * skipped rather than drawn empty. VipBadge is a separate public pill that paints its text with a
 * gradient.
 */
package app.profile2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import text.StyledText
import net.norvilor.ThemeLocals
import graphics.parseGradientBrush
import profile.response.MenuMembership
import profile.response.MenuMembershipCard
import theme.MutedIconColor
import text.LocalAppTypography
import widgets.AppDivider
import widgets.menuClickable

private val VipBadgeGradientColors = listOf(Color.White, Color(0xFFFFEDBC))
private val VipBadgeTextColors = listOf(Color(0xFFFFDE00), Color(0xFFFD5900))
private val TagTextColor = Color(0xFFFFF9E9)
private val CardTitleColor = Color(0xFF22272B)
private val StatCaptionColor = Color(0xFF6B7280)
private val StatValueColor = Color(0xFF374151)
private val CardDividerColor = Color(0x1A1C1B1B)
/**
 * These two lists are the fallback gradients VipCard uses when the card's own colour lists give no
 * brush; GoldBorderColors also draws the avatar ring.
 */
private val CardBackgroundColors = listOf(Color(0xFFFFF4EC), Color(0xFFF6D3BE))
private val GoldBorderColors = listOf(Color(0xFFC9962E), Color(0xFFF2D27A), Color(0xFFC9962E))
private val CardShape = RoundedCornerShape(12.dp)
private val CardBorderWidth = 3.dp
private val AvatarSize = 56.dp

/**
 * A null, empty or whitespace-only URL falls back to a person icon in the accent colour, drawn
 * over the muted surface fill inside the gold gradient ring.
 */
@Composable
private fun VipAvatar(avatarUrl: String?) {
    Box(
        modifier = Modifier
            .size(AvatarSize)
            .clip(CircleShape)
            .background(ThemeLocals.current.colors.surfaceMuted, CircleShape)
            .border(2.dp, Brush.linearGradient(GoldBorderColors), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        if (!avatarUrl.isNullOrBlank()) {
            // matchParentSize fills the fixed 56dp box without changing its measured size, and
            // Crop trims the image to cover the circle.
            AsyncImage(
                model = avatarUrl,
                contentDescription = null,
                modifier = Modifier.matchParentSize().clip(CircleShape),
                contentScale = ContentScale.Crop
            )
        } else {
            Icon(
                imageVector = Icons.Default.Person,
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = ThemeLocals.current.colors.accent
            )
        }
    }
}

/**
 * alignEnd lets the end-side stat right-align its caption and value, since the card places the two
 * stats with SpaceBetween; captions use 7sp text and values 10sp.
 */
@Composable
private fun VipStat(caption: String, value: String, alignEnd: Boolean) {
    Column(horizontalAlignment = if (alignEnd) Alignment.End else Alignment.Start) {
        ScaledText(caption, { it.copy(fontWeight = FontWeight.Medium) }, StatCaptionColor, 7.0f, 10.0f)
        ScaledText(value, { it.copy(fontWeight = FontWeight.Bold) }, StatValueColor, 10.0f, 13.5f)
    }
}

// Single-line text whose style gets a fixed font size and line height on top of the given style.
@Composable
private fun ScaledText(
    text: String,
    styleBuilder: (TextStyle) -> TextStyle,
    color: Color,
    fontSize: Float,
    lineHeight: Float
) {
    // styleBuilder is applied to bodyMedium first and the size overrides come after it, so any
    // size the builder sets is overwritten. For example, passing 11.5f and 16.5f yields 11.5.sp
    // text with a 16.5.sp line height whatever bodyMedium defines; long text is cut to one line
    // with an ellipsis.
    StyledText(
        text = text,
        style = { base -> styleBuilder(base.bodyMedium).copy(fontSize = fontSize.sp, lineHeight = lineHeight.sp) },
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * The gradient stops hold the highlight colour over the first 14% of the width, blend to primary
 * by 70%, and stay primary to the end.
 */
@Composable
private fun VipTag(text: String) {
    val colors = ThemeLocals.current.colors
    Row(
        modifier = Modifier
            .clip(CircleShape)
            .background(Brush.horizontalGradient(0.14f to colors.highlight, 0.7f to colors.primary))
            .padding(horizontal = 3.5.dp, vertical = 1.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(imageVector = VipTagIcon, contentDescription = null, modifier = Modifier.size(16.5.dp))
        ScaledText(text, { it.copy(fontWeight = FontWeight.SemiBold) }, TagTextColor, 11.5f, 16.5f)
    }
}

/**
 * The start padding is 2dp beside the icon and the end padding is 7dp after the text; the test tag
 * lets UI tests find the pill.
 */
@Composable
fun VipBadge(text: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .clip(CircleShape)
            .background(Brush.horizontalGradient(VipBadgeGradientColors))
            .padding(start = 2.dp, top = 2.dp, end = 7.dp, bottom = 2.dp)
            .testTag("profile_menu_vip_badge"),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(imageVector = VipBadgeIcon, contentDescription = null, modifier = Modifier.size(12.dp))
        // The brush in the style paints the text in place of a solid colour; with maxLines 1 and
        // the default overflow, extra text is clipped.
        Text(
            text = text,
            maxLines = 1,
            style = LocalAppTypography.current.caption.copy(
                brush = Brush.linearGradient(VipBadgeTextColors),
                fontSize = 9.5.sp,
                lineHeight = 14.sp
            )
        )
    }
}

/**
 * Box children draw in order: the background brush first, then the optional image, then the
 * content column on top. Because the image only matches the parent size, the column alone sets the
 * card's height.
 */
@Composable
private fun VipCard(card: MenuMembershipCard, modifier: Modifier) {
    // When parseGradientBrush gives null for the card's colour list, the fixed fallback gradient
    // is used; the border follows the same rule.
    val backgroundBrush = parseGradientBrush(card.bgColors)
        ?: Brush.horizontalGradient(CardBackgroundColors)
    val borderBrush = parseGradientBrush(card.borderColors)
        ?: Brush.linearGradient(GoldBorderColors)
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(CardShape)
            .background(backgroundBrush)
            .border(CardBorderWidth, borderBrush, CardShape)
            .testTag("profile_menu_vip_card")
    ) {
        // A null, empty or blank image URL skips the image, leaving only the gradient background.
        card.bgImage?.takeUnless { it.isBlank() }?.let { imageUrl ->
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                VipAvatar(card.profileImage)
                Spacer(modifier = Modifier.width(13.dp))
                // The weight gives this column the width left after the 56dp avatar and 13dp
                // spacer, so long names and brands ellipsize instead of overflowing the card.
                Column(modifier = Modifier.weight(1f)) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The brand and the tag are each optional, so this row can hold either
                        // one, both or neither.
                        card.brand?.takeUnless { it.isBlank() }?.let { label ->
                            ScaledText(
                                label,
                                { it.copy(fontWeight = FontWeight.Normal, letterSpacing = 0.5.sp) },
                                ThemeLocals.current.colors.primary,
                                11.5f,
                                16.5f
                            )
                        }
                        card.badgeText?.takeUnless { it.isBlank() }?.let { tag ->
                            VipTag(tag)
                        }
                    }
                    // A null name renders as an empty string, so the title line still takes its
                    // height and the layout does not shift.
                    ScaledText(card.name ?: "", { it.copy(fontWeight = FontWeight.ExtraBold) }, CardTitleColor, 13.2f, 18.0f)
                }
            }
            AppDivider(CardDividerColor)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Without a start column a tiny spacer keeps the end column pushed to the end.
                card.startDate?.takeUnless { it.isBlank() }?.let { value ->
                    VipStat(card.startDateLabel ?: "", value, alignEnd = false)
                } ?: Spacer(modifier = Modifier.width(1.dp))
                // A missing label becomes an empty caption, but a missing or blank value hides the
                // whole stat; if both stats are absent, the row holds only the 1dp spacer.
                card.memberId?.takeUnless { it.isBlank() }?.let { value ->
                    VipStat(card.memberIdLabel ?: "", value, alignEnd = true)
                }
            }
        }
    }
}

/**
 * Returns before creating any state when membership.card is null, so onShown is never called for a
 * section without a card.
 */
@Composable
fun MenuVipCardUi(
    membership: MenuMembership,
    onShown: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val vipCard = membership.card ?: return

    // The layout callback reads the latest onShown when it runs, even if the caller passed a new
    // lambda on a later recomposition.
    val currentOnShown = rememberUpdatedState(onShown)
    // The flag is remembered across recompositions, so later layout passes such as scrolling or
    // resizing do not report again. It is lost if the section leaves composition, so a re-entered
    // section reports once more.
    val hasBeenShown = remember { mutableStateOf(false) }
    // The click modifier comes before the padding, so its area includes the 16dp padding and the
    // whole section responds to taps.
    Column(
        modifier = modifier
            .fillMaxWidth()
            // Reports the section as shown only once, on its first layout.
            .onGloballyPositioned {
                // The flag is set before the callback runs, so any layout pass the callback
                // triggers already sees it as true.
                if (!hasBeenShown.value) {
                    hasBeenShown.value = true
                    currentOnShown.value()
                }
            }
            .menuClickable(
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick
            )
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .testTag("profile_menu_vip_section"),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The weight pushes the arrow icon to the end, and a null title renders as empty text.
            StyledText(
                text = membership.sectionTitle ?: "",
                style = { it.copy(fontWeight = FontWeight.Bold) },
                modifier = Modifier.weight(1f),
                color = ThemeLocals.current.colors.accent
            )
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MutedIconColor
            )
        }
        // This inset adds to the section's own 16dp padding, placing the card 32dp in from each
        // side edge of the section.
        VipCard(vipCard, Modifier.padding(horizontal = 16.dp))
    }
}
