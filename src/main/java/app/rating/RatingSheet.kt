/*
 * Builds a star-rating bottom sheet in Compose: a five-star row, then, once a star is picked, a
 * set of tag chips with an optional free-text review and a Submit button, plus a thank-you text
 * drawn over the sheet. All state (rating, selected tags, review text, showThankYou) is passed in,
 * and changes leave only through callbacks, so nothing on screen changes until the caller feeds
 * the new values back. Texts, colors, icon sizes and padding come from the nullable
 * RatingCardPayload, and each missing field falls back to empty text, Color.Unspecified or a fixed
 * dp value. ratingSheet composes the other three functions and calls onAutoDismiss two seconds
 * after showThankYou turns true.
 */
package app.rating

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import text.StyledText
import icons.StarFilled
import icons.StarOutline
import kotlinx.coroutines.delay
import modifiers.noRippleClickable
import app.model2.RatingCardPayload
import app.model2.RecommendationSection
import theme.toComposeColor
import uidata.MutableBoolState

/**
 * Draws the title, an optional subtitle, five clickable stars and the bad/good captions under
 * them; with a null ratingCard every text is empty and every color unspecified.
 */
@Composable
fun starRatingSection(
    ratingCard: RatingCardPayload?,
    rating: Int,
    onRatingSelected: (Int) -> Unit,
) {
    // Selected stars take the size and tint of the recommendation icon, unselected ones those of
    // the submitButton icon; both sizes default to 32dp.
    val filledIconSize = (ratingCard?.recommendation?.icon?.size ?: 32).dp
    val unselectedIconSize = (ratingCard?.submitButton?.icon?.size ?: 32).dp
    // When this stays Color.Unspecified, the background modifier below is skipped entirely instead
    // of painting an unspecified color.
    val backgroundColor = ratingCard?.bgColor.toComposeColor(Color.Unspecified)
    // The whole title is one span, so the payload's single color applies to all of its text.
    val title = buildAnnotatedString {
        pushStyle(SpanStyle(color = ratingCard?.title?.color.toComposeColor(Color.Unspecified)))
        append(ratingCard?.title?.text ?: "")
        pop()
    }
    val subtitle = buildAnnotatedString {
        pushStyle(SpanStyle(color = ratingCard?.subtitle?.color.toComposeColor(Color.Unspecified)))
        append(ratingCard?.subtitle?.text ?: "")
        pop()
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (backgroundColor != Color.Unspecified) {
                    Modifier.background(backgroundColor, RoundedCornerShape(8.dp))
                } else {
                    Modifier
                }
            )
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        StyledText(
            annotatedText = title,
            onTextLayout = {},
            modifier = Modifier.fillMaxWidth().testTag("puja_rating_star_section_title_annotated"),
            textAlign = TextAlign.Center,
        )
        // A null card, null subtitle or whitespace-only text all hide the subtitle, so no empty
        // line takes up space in the spaced column.
        if (!ratingCard?.subtitle?.text.isNullOrBlank()) {
            StyledText(
                annotatedText = subtitle,
                onTextLayout = {},
                modifier = Modifier.fillMaxWidth().testTag("puja_rating_star_section_subtitle_annotated"),
                textAlign = TextAlign.Center,
            )
        }
        Spacer(Modifier.height(8.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A star is filled when its value is at most rating; for example rating 3 fills
                // stars 1 to 3 and leaves 4 and 5 outlined, rating 0 leaves all five outlined, and
                // any rating above 5 fills them all.
                for (value in 1..5) {
                    val selected = value <= rating
                    val iconSize = if (selected) filledIconSize else unselectedIconSize
                    val tint = if (selected) {
                        ratingCard?.recommendation?.icon?.color.toComposeColor(Color.Unspecified)
                    } else {
                        ratingCard?.submitButton?.icon?.color.toComposeColor(Color.Unspecified)
                    }
                    Icon(
                        imageVector = if (selected) StarFilled else StarOutline,
                        contentDescription = "$value stars",
                        modifier = Modifier
                            .testTag("puja_rating_rating_sheet_star")
                            .size(iconSize)
                            .noRippleClickable {
                                // Each star reports its own 1-based value; tapping the already
                                // selected star reports the same value again.
                                onRatingSelected(value)
                            },
                        tint = tint,
                    )
                }
            }
            // The bad and good captions are pushed to the two ends of a fixed 252dp row beneath
            // the stars.
            Row(
                modifier = Modifier.width(252.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                StyledText(
                    text = ratingCard?.badText?.text ?: "",
                    onTextLayout = {},
                    modifier = Modifier.testTag("puja_rating_star_section_bad_text"),
                    color = ratingCard?.badText?.color.toComposeColor(Color.Unspecified),
                )
                StyledText(
                    text = ratingCard?.goodText?.text ?: "",
                    onTextLayout = {},
                    modifier = Modifier.testTag("puja_rating_star_section_good_text"),
                    color = ratingCard?.goodText?.color.toComposeColor(Color.Unspecified),
                )
            }
        }
    }
}

/**
 * Shows the section title, one FilterChip for each tag, and a review field that fades in only
 * while the tag titled "Others" is selected.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun tagsSection(
    section: RecommendationSection?,
    selectedTags: Set<String>,
    reviewText: String,
    onReviewTextChange: (String) -> Unit,
    onTagToggled: (String) -> Unit,
) {
    // A null section or null tag list gives no chips, and then no Others tag, so the review field
    // can never appear.
    val tags = section?.serializers ?: emptyList()
    // "Others" is matched ignoring case and the first match wins; the tag's own spelling is kept,
    // because selectedTags holds the exact title text that onTagToggled received.
    val othersTag = tags.firstOrNull { it.title?.text.equals("Others", ignoreCase = true) }
    val othersTagText = othersTag?.title?.text
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        StyledText(
            text = section?.title?.text ?: "",
            onTextLayout = {},
            modifier = Modifier.testTag("puja_rating_tags_section_title"),
            color = section?.title?.color.toComposeColor(Color.Unspecified),
        )
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Tags without title text are skipped; two tags with the same text share one selection
            // state, since selection is keyed by text.
            tags.forEach { tag ->
                val tagText = tag.title?.text ?: return@forEach
                FilterChip(
                    selected = tagText in selectedTags,
                    onClick = { onTagToggled(tagText) },
                    label = { Text(tagText) },
                )
            }
        }
        // The free-text review is only offered while the "Others" tag is selected.
        AnimatedVisibility(
            visible = othersTagText != null && selectedTags.contains(othersTagText),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // The field shows reviewText as given and sends each edit to the caller, which must
            // pass the new text back for it to show.
            OutlinedTextField(
                value = reviewText,
                onValueChange = onReviewTextChange,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Fades the ratingPopup title in and out with isEnabled; a null popup shows empty text.
 */
@Composable
fun thankYouMessage(
    isEnabled: Boolean,
    ratingPopup: MutableBoolState?,
    modifier: Modifier,
) {
    AnimatedVisibility(
        visible = isEnabled,
        modifier = modifier.testTag("puja_rating_rating_sheet_thank_you"),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        StyledText(
            text = ratingPopup?.title?.text ?: "",
            onTextLayout = {},
            color = ratingPopup?.title?.color.toComposeColor(Color.Unspecified),
        )
    }
}

@Composable
fun ratingSheet(
    ratingCard: RatingCardPayload?,
    rating: Int,
    selectedTags: Set<String>,
    reviewText: String,
    showThankYou: Boolean,
    onRatingSelected: (Int) -> Unit,
    onTagToggled: (String) -> Unit,
    onReviewTextChange: (String) -> Unit,
    onSubmit: (Int, String) -> Unit,
    onAutoDismiss: () -> Unit,
    modifier: Modifier,
) {
    // Closes the sheet on its own once the thank-you message is shown.
    LaunchedEffect(showThankYou) {
        // Because the effect is keyed on showThankYou, setting it back to false within the two
        // seconds cancels the pending delay and onAutoDismiss is not called.
        if (showThankYou) {
            delay(2_000)
            onAutoDismiss()
        }
    }
    // Each side of the payload's inset replaces its default padding of 16dp at the sides and 24dp
    // at the top and bottom.
    val startSmall = ratingCard?.inset
    Box(modifier = modifier.testTag("puja_rating_rating_sheet_card").fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = (startSmall?.start ?: 16).dp,
                    top = (startSmall?.top ?: 24).dp,
                    end = (startSmall?.end ?: 16).dp,
                    bottom = (startSmall?.bottom ?: 24).dp,
                )
                .navigationBarsPadding()
                .imePadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            starRatingSection(
                ratingCard,
                rating,
                onRatingSelected
            )
            // Tags and Submit only appear after a star is chosen, that is, for any rating above 0.
            val selectedRating = rating > 0
            AnimatedVisibility(
                visible = selectedRating,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    tagsSection(
                        section = ratingCard?.tags,
                        selectedTags = selectedTags,
                        reviewText = reviewText,
                        onReviewTextChange = onReviewTextChange,
                        onTagToggled = onTagToggled,
                    )
                    // Only the rating and review text are passed on; the selected tags stay in the
                    // caller's state. The button is disabled while the thank-you text is visible,
                    // so it can't be pressed a second time.
                    Button(
                        onClick = { onSubmit(rating, reviewText) },
                        enabled = !showThankYou,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text("Submit")
                    }
                }
            }
            // While no star is chosen, this 24dp spacer keeps some room under the stars in place
            // of the hidden tags area; a negative rating shows neither block.
            AnimatedVisibility(
                visible = rating == 0,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                Spacer(Modifier.height(24.dp))
            }
        }
        // Placed in the Box rather than the Column, so the thank-you text overlays the sheet at
        // the bottom center, lifted 100dp, without moving the other content.
        thankYouMessage(
            isEnabled = showThankYou,
            ratingPopup = ratingCard?.ratingPopup,
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 100.dp),
        )
    }
}
