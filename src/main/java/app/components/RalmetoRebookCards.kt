/*
 * Builds a Compose rebook card for one astrologer from a RebookAstrologerPayload. The card has an
 * optional header, then a white panel with avatar, name, rating and experience, a call-to-action
 * button, and an optional five-star row under the panel. Most text and image pieces are optional
 * and are left out when their text or URL is null or blank, so a sparse payload gives a shorter
 * card instead of empty slots. The file-level colors and sizes serve as defaults where the payload
 * gives no value. The three callbacks are wired to the card surface, the avatar circle and the
 * button.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.button.ButtonContent
import app.ui.button.ButtonSizeDp as ButtonSize
import app.ui.button.ButtonVariant
import gradients.gradientBrush
import gradients.linearGradientBrush
import image.RemoteImage
import org.slf4j.helpers.q_2
import text.StyledText
import app.theme.LocalAppTheme

/**
 * Default three-stop background of the whole card, used only when payload.background is null.
 */
val cardGradient = listOf(Color(0xFFE5E3FD), Color.White, Color(0xFFD6E7FF))
/**
 * Tint of the inner panel that holds the white content block and the rated-stars row.
 */
val cardGradientAlt = listOf(Color(0xFFFFF3D1), Color.White)
/**
 * Color of the 1dp outline around the white content block.
 */
val cardShadowLight = Color(0xFFE5E7EB)
/**
 * Color of the 1dp ring around the avatar circle.
 */
val cardShadowDark = Color(0xFF1A6EE5)
/**
 * Fills the avatar circle, so the circle still shows this gradient when the payload has no image
 * URL.
 */
val ratingGradient = listOf(Color(0xFFDEF4E9), Color(0xFFF9A3C6))
/**
 * Used only to paint the 1dp divider line above the button.
 */
val starActiveColor = Color(0xFFE5E7EB)
/**
 * Tint for the rating icon and for all five rated stars; unfilled stars use it at lowered alpha.
 */
val starInactiveColor = Color(0xFFF9A825)

/**
 * Avatar diameter used when the payload image gives neither size nor fallbackSize, or when there
 * is no image at all.
 */
val avatarSize = 42.dp
/**
 * Size of the verified badge drawn on the avatar.
 */
val iconSize = 18.dp

/**
 * The caller's modifier goes first in the outer chain, so its settings come before the test tag,
 * full width, clipping and click handling. onAstrologerClick defaults to doing nothing, while the
 * card and button callbacks are required.
 */
@Composable
fun renderAstrologerCard(
    payload: RebookAstrologerPayload,
    onAstrologerClick: () -> Unit = {},
    onCtaClick: () -> Unit,
    onCardClick: () -> Unit,
    modifier: Modifier
) {
    val defaultPadding = 16.dp
    // Null when the payload has no inset, which sends every side of the content padding to the
    // 16dp default below.
    val inset = payload.inset?.resolve()
    // The infinite offsets make the default gradient run diagonally from the top-right to the
    // bottom-left corner of whatever size the card gets, because Compose maps infinite gradient
    // coordinates to the drawing bounds.
    val cardBrush = payload.background?.let { brushOf(it) } ?: Brush.linearGradient(
        cardGradient,
        start = Offset(Float.POSITIVE_INFINITY, 0f),
        end = Offset(0f, Float.POSITIVE_INFINITY)
    )
    // A fixed outline at 12% alpha, drawn with cardShape so it follows the same corners as the
    // clip.
    val borderColor = Color(0xFF571FB6).copy(alpha = 0.12f)
    // Both shapes come from the same payload corners value with a different second argument: the
    // outer one clips and outlines the card, and the inner one clips the tinted panel.
    val cardShape = roundedShapeOf(payload.corners, 0)
    val innerShape = roundedShapeOf(payload.corners, 10)
    val image = payload.astrologerImage
    // An explicit size wins over fallbackSize. For example, size null and fallbackSize 56 give
    // 56dp, and no image at all gives 42dp.
    val imageSize = (image?.size ?: image?.fallbackSize)?.dp ?: avatarSize
    val name = payload.astrologerName
    val cta = payload.ctaTitle

    // Clip comes before background so the gradient is cut to the rounded shape. The clickable
    // comes last and covers the full clipped card.
    Box(
        modifier
            .testTag("ralmeto_rebook_astrologer_card")
            .fillMaxWidth()
            .clip(cardShape)
            .background(cardBrush)
            .border(1.dp, borderColor, cardShape)
            .appClickable(onClick = { onCardClick() })
    ) {
        // A blank URL is treated the same as a missing one, so no empty image request is made.
        val backgroundUrl = payload.backgroundImage?.url?.takeUnless { it.isBlank() }
        if (backgroundUrl != null) {
            // This image is the Box's first child, so the Column below paints over it. It sits in
            // the top-end corner, 90dp square and turned about 64 degrees counter-clockwise.
            RemoteImage(
                model = backgroundUrl,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(90.dp)
                    .rotate(-64.07f),
                contentScale = ContentScale.Fit
            )
        }

        // Each side falls back to 16dp on its own. For example, an inset that resolves to left 8
        // with the other sides null gives start 8dp and 16dp on the top, end and bottom.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(
                    start = inset?.left?.dp ?: defaultPadding,
                    top = inset?.top?.dp ?: defaultPadding,
                    end = inset?.right?.dp ?: defaultPadding,
                    bottom = inset?.bottom?.dp ?: defaultPadding
                ),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Header
            val header = payload.headerTitle
            // The header is shown only for non-blank text. The default color passed to
            // resolveColor is a dark grey that the style may override.
            val headerText = header?.text?.takeUnless { it.isBlank() }
            if (headerText != null) {
                StyledText(
                    text = headerText,
                    transformStyle = { applyTextData(it, payload.headerTitle) },
                    modifier = Modifier.testTag("rebook_astrologer_card_header"),
                    color = resolveColor(Color(0xFF22272B), header?.style)
                )
            }

            // The outer panel has only the clip and gradient and no padding, so the white block
            // and the stars row sit directly on this tint.
            Column(
                Modifier
                    .fillMaxWidth()
                    .clip(innerShape)
                    .background(gradientBrush(cardGradientAlt))
            ) {
                // The end padding is 8dp against 12dp on the other sides, which leaves a little
                // less room on the trailing edge for the button and text.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .border(1.dp, cardShadowLight, RoundedCornerShape(12.dp))
                        .background(Color.White, RoundedCornerShape(12.dp))
                        .padding(start = 12.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Astrologer info
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Only the inner Box is clipped to a circle, so the badge added below is
                        // not cut off and can overlap the avatar's edge.
                        Box {
                            Box(
                                Modifier
                                    .size(imageSize)
                                    .clip(CircleShape)
                                    .border(1.dp, cardShadowDark, CircleShape)
                                    .background(linearGradientBrush(ratingGradient))
                                    .appClickable(onClick = { onAstrologerClick() })
                            ) {
                                // With no usable URL, nothing is drawn inside the circle and the
                                // ratingGradient fill shows through.
                                val imageUrl = image?.url?.takeUnless { it.isBlank() }
                                if (imageUrl != null) {
                                    RemoteImage(
                                        model = imageUrl,
                                        contentDescription = name?.text,
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .testTag("rebook_astrologer_card_image"),
                                        contentScale = ContentScale.Crop
                                    )
                                }
                            }
                            // The badge is aligned to the avatar's bottom-end corner, then pushed
                            // 4dp right and 3dp down so it hangs partly outside the circle.
                            RemoteIcon(
                                icon = payload.verifiedIcon,
                                size = iconSize,
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .offset(4.dp, 3.dp)
                                    .testTag("rebook_astrologer_card_verified_icon")
                            )
                        }

                        Spacer(Modifier.width(12.dp))

                        // weight(1f) gives this column the width left after the avatar and spacer,
                        // so the one-line name and experience text get cut off with an ellipsis
                        // instead of widening the row.
                        Column(Modifier.weight(1f)) {
                            val nameText = name?.text?.takeUnless { it.isBlank() }
                            if (nameText != null) {
                                StyledText(
                                    text = nameText,
                                    transformStyle = { applyTextData(it, payload.astrologerName) },
                                    modifier = Modifier.testTag("rebook_astrologer_card_name"),
                                    color = resolveColor(LocalAppTheme.current.colors.textColor, name?.style),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }

                            // Rating section
                            val rating = payload.ratingValue
                            val ratingText = rating?.text?.takeUnless { it.isBlank() }
                            val experience = payload.experienceText
                            val experienceLabel = experience?.text?.takeUnless { it.isBlank() }
                            // The row appears when at least one of rating or experience is
                            // non-blank, and each piece inside is then shown on its own terms.
                            if (ratingText != null || experienceLabel != null) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    if (ratingText != null) {
                                        StyledText(
                                            text = ratingText,
                                            transformStyle = { applyTextData(it, payload.ratingValue) },
                                            modifier = Modifier.testTag("rebook_astrologer_card_rating_value"),
                                            color = resolveColor(Color(0xFF22272B), rating?.style)
                                        )
                                        // A 2dp gap between the rating number and its 12dp star,
                                        // tinted with starInactiveColor.
                                        Spacer(Modifier.width(2.dp))
                                        RemoteIcon(
                                            icon = payload.ratingIcon,
                                            size = 12.dp,
                                            modifier = Modifier.testTag("rebook_astrologer_card_rating_icon"),
                                            placeholder = q_2.t(),
                                            tint = starInactiveColor
                                        )
                                    }
                                    // The separator dot is shown only when both pieces are
                                    // present. Padding comes before size, so it takes 3 + 4 + 4 =
                                    // 11dp of width, while the clip and fill cover only the inner
                                    // 3dp circle.
                                    if (ratingText != null && experienceLabel != null) {
                                        Box(
                                            Modifier
                                                .padding(horizontal = 4.dp)
                                                .size(3.dp)
                                                .clip(CircleShape)
                                                .background(Color(0xFF22272B))
                                        )
                                    }
                                    if (experienceLabel != null) {
                                        StyledText(
                                            text = experienceLabel,
                                            transformStyle = { applyTextData(it, payload.experienceText) },
                                            modifier = Modifier.testTag("rebook_astrologer_card_experience"),
                                            color = resolveColor(Color(0xFF22272B), experience?.style),
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // A 1dp full-width divider between the astrologer row and the button.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(starActiveColor)
                    )

                    // Call to action
                    val ctaIconUrl = payload.ctaIcon?.image?.url
                    // A missing title becomes an empty string. The icon-trailing layout is chosen
                    // only when the icon URL is non-null and non-blank, otherwise text only is
                    // used; the URL itself is passed either way.
                    q_2.h(
                        cta?.text ?: "",
                        onCtaClick,
                        Modifier
                            .fillMaxWidth()
                            .testTag("ralmeto_rebook_astrologer_cta_button"),
                        ButtonVariant.Primary,
                        ButtonSize.SM_32,
                        if (ctaIconUrl != null && !ctaIconUrl.isBlank()) ButtonContent.IconTrailing else ButtonContent.TextOnly,
                        iconUrl = ctaIconUrl
                    )
                }

                // Rated label
                val rated = payload.ratedLabel
                val ratedText = rated?.text?.takeUnless { it.isBlank() }
                val ratedStars = payload.ratedStars
                // The rated row needs both non-blank label text and a positive star count. A count
                // of zero or below hides the whole row, label included.
                if (ratedText != null && ratedStars > 0) {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 6.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        StyledText(
                            text = ratedText,
                            transformStyle = { applyTextData(it, payload.ratedLabel) },
                            modifier = Modifier.testTag("rebook_astrologer_card_rated_label"),
                            color = resolveColor(LocalAppTheme.current.colors.textColor, rated?.style)
                        )

                        // Star rating
                        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                            val starFilledIcon = payload.starFilledIcon
                            val starEmptyIcon = payload.starEmptyIcon
                            // Exactly five stars are drawn. With ratedStars = 3, indices 0–2 are
                            // filled and 3–4 are not, and any count of 5 or more fills all five.
                            repeat(5) { index ->
                                val filled = index < ratedStars
                                // Without an empty-star icon, unfilled stars reuse the filled icon, dimmed
                                val dimmed = !filled && starEmptyIcon == null
                                // A filled star always uses the filled icon. An unfilled one uses
                                // the empty icon when it exists.
                                val icon = if (filled || starEmptyIcon == null) starFilledIcon else starEmptyIcon
                                var tint = starInactiveColor
                                if (!filled) {
                                    // Every unfilled star gets the amber tint at 30% alpha,
                                    // whichever icon it uses.
                                    tint = tint.copy(alpha = 0.3f)
                                }
                                // The layer alpha of 0.3 applies only to the dimmed case, meaning
                                // an unfilled star drawn with the filled icon; all other stars
                                // render at full alpha.
                                RemoteIcon(
                                    icon = icon,
                                    size = 20.dp,
                                    modifier = Modifier
                                        .alpha(if (dimmed) 0.3f else 1.0f)
                                        .testTag("rebook_astrologer_card_star"),
                                    placeholder = q_2.t(),
                                    tint = tint
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
