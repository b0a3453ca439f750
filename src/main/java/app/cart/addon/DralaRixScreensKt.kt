/*
 * Compose building blocks for a cart review screen. Each top-level function takes one model object
 * plus callbacks and draws one region: add-on lists, cart items, the bill breakdown, the package
 * card, FAQ, tips, favourites, and the top and bottom bars. None of them keeps state of its own.
 * Quantities, the expanded flag and the placing-order flag arrive as parameters, and user actions
 * leave through the lambdas, so the caller must supply updated models before a change shows on
 * screen. Several sections emit a title and rows without a wrapping container and rely on the
 * caller's layout to stack them.
 */
package app.cart.addon

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.icons.ChevronDownIcon
import app.ui.icons.ArrowRightIcon
import cartitem.CartItemRow
import dralarix.model.CartAddOnItem
import dralarix.model.CartAddOnSection
import dralarix.model.CartBillDetails
import dralarix.model.CartBottomCta
import dralarix.model.CartFaqSection
import dralarix.model.CartSuggestionItem
import dralarix.model.CartFavoriteOfferings
import dralarix.model.CartPackageInfo
import dralarix.model.CartSection
import dralarix.model.CartSectionItem
import dralarix.model.CartSpecialSuggestions
import dralarix.model.CartTipSection
import app.ui.modifier.appClickable as clickableArea
import app.icons.ChevronUpIcon
import components.AddonCard
import text.AppText
import components.SelectedAddonRow
import components.FavoriteOfferingCard
import app.profile2.VipTagIcon as StarIcon
import app.theme.AppColors.Companion.Default as BrandColors
import app.theme.AppColors.Companion.Default as GreyColors
import app.theme.AppColors.Companion.Default as InfoColors
import app.theme.AppColors.Companion.Default as NoticeColors
import app.theme.AppColors.Companion.Default as RatingColors
import sectioniconui.SectionIconView
import sections.SectionCard
import sections.SectionTitle
import app.icons.StoreCalendarIcon
import app.icons.LocationIcon as StoreLocationIcon
import app.theme.LocalAppTheme
import tracking.AddonTracker

/**
 * Draws only the items of the section whose quantity is 0. Each item's position is reported to the
 * selection callback and to the tracker as the section's start index plus the item's place in the
 * full item list. Example: quantities [2, 0, 0] with index 5 show the second and third items, at
 * positions 6 and 7. Sections whose category or id marks them as already-selected add-ons use the
 * compact row. All other sections use the full card.
 */
@Composable
fun addonSection (
    section: CartAddOnSection,
    onQuantityChanged: (CartAddOnItem, Int) -> Unit,
    onReadMore: (String) -> Unit,
    onAddonSelected: ((CartAddOnItem, Int) -> Unit)?,
    addonTracker: AddonTracker?,
    index: Int
) {
    // Filtering keeps the original order, but positions are still looked up in the unfiltered
    // list, so hidden items still count toward the index.
    val zero = section.items.filter { it.quantity == 0 }
    // Returning here also skips the title, so a section with every item already added leaves no
    // empty heading behind.
    if (zero.isEmpty()) return

    SectionTitle(section.sectionTitle)

    for (item in zero) {
        // Position of the item in the whole list, offset by the index the section starts at
        val localIndex = section.items.indexOfFirst { it.id == item.id }.coerceAtLeast(0)
        // indexOfFirst gives -1 when no id matches, and the coercion turns that into 0. Items that
        // share an id all get the first match's position.
        val globalIndex = index + localIndex

        // Keying by id ties each item's composition, including its effect below, to that id rather
        // than to its place in the loop. Reordering or removing items therefore does not restart
        // another item's effect.
        key(item.id) {
            // Runs once when the item first enters composition, and again only if its id changes.
            // A later shift in globalIndex alone does not report the item again, and the launched
            // block keeps the index it captured at launch.
            LaunchedEffect(item.id) {
                onAddonSelected?.invoke(item, globalIndex)
            }

            // Both conditions must fail to match for the full card to be used. Either the
            // "selected_add_on" category or the "selected_addons" id is enough to switch to the
            // compact row.
            if (section.categoryType != "selected_add_on" && section.sectionId != "selected_addons") {
                AddonCard(
                    item,
                    item.title,
                    { addon, quantity ->
                        onQuantityChanged(addon, quantity)
                        // Tracking uses the loop's item, not the addon passed back by the card,
                        // and runs after the caller has received the new quantity.
                        addonTracker?.trackQuantityChange(item, quantity, globalIndex)
                    },
                    { id ->
                        addonTracker?.trackReadMore(item, globalIndex, section.sectionTitle)
                        // The read-more event is tracked before the caller navigates or opens
                        // details with the id.
                        onReadMore(id)
                    }
                )
            } else {
                // The compact row has no read-more path, so in this branch only quantity changes
                // reach the tracker.
                SelectedAddonRow(
                    item,
                    { addon, quantity ->
                        onQuantityChanged(addon, quantity)
                        addonTracker?.trackQuantityChange(item, quantity, globalIndex)
                    },
                    Modifier.testTag("dralarix_selected_addon_item")
                )
            }
        }
    }
}

/**
 * Lays out a title, one row per line item, a divider and a total row, in a full-width column with
 * 16dp spacing between entries. Amounts are shown as the strings the model provides, with no
 * formatting or arithmetic here.
 */
@Composable
fun billDetailsSection (billDetails: CartBillDetails) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppTheme.current.colors.background)
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .testTag("dralarix_bill_details_section"),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        AppText(
            text = billDetails.title,
            style = { it.titleMedium },
            modifier = Modifier.testTag("dralarix_bill_details_section_title"),
            color = GreyColors.title
        )

        for (item in billDetails.lineItems) {
            // The divider goes above every discount line. Two discounts in a row each get their
            // own divider, and a bill with no discounts has only the divider before the total.
            if (item.type == "discount") {
                HorizontalDivider(color = GreyColors.divider)
            }
            Row(
                modifier = Modifier.fillMaxWidth().testTag("dralarix_bill_line_item"),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight with fill = false lets a long label shrink or wrap instead of pushing the
                // amounts off the row, while a short label keeps its natural width.
                AppText(
                    text = item.label,
                    style = { it.bodyMedium },
                    modifier = Modifier.weight(1f, fill = false).testTag("dralarix_bill_details_section_label"),
                    color = GreyColors.secondaryText
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The crossed-out original amount appears only when the model supplies one, to
                    // the left of the current amount.
                    item.originalAmount?.let { originalAmount ->
                        AppText(
                            text = originalAmount,
                            style = { it.bodySmall },
                            modifier = Modifier.testTag("dralarix_bill_details_section_text"),
                            color = BrandColors.textMuted,
                            textDecoration = TextDecoration.LineThrough
                        )
                    }
                    // Free items show their amount inside a small rounded highlight box. All other
                    // items use plain secondary-coloured text with a different test tag.
                    if (item.isFree) {
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(4.dp))
                                .background(BrandColors.highlightBackground)
                                .padding(horizontal = 8.dp, vertical = 2.dp)
                        ) {
                            AppText(
                                text = item.amount,
                                style = { it.bodyMedium },
                                modifier = Modifier.testTag("dralarix_bill_details_section_amount"),
                                color = BrandColors.highlightText
                            )
                        }
                    } else {
                        AppText(
                            text = item.amount,
                            style = { it.bodyMedium },
                            modifier = Modifier.testTag("dralarix_bill_details_section_amount_2"),
                            color = GreyColors.secondaryText
                        )
                    }
                }
            }
        }

        // This divider and the total row are always drawn, even when lineItems is empty.
        HorizontalDivider(color = GreyColors.divider)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(
                text = billDetails.totalLabel,
                style = { it.titleSmall },
                modifier = Modifier.testTag("dralarix_bill_details_section_total_label"),
                color = GreyColors.primaryText
            )
            AppText(
                text = billDetails.totalAmount,
                style = { it.titleSmall },
                modifier = Modifier.testTag("dralarix_bill_details_section_total_amount"),
                color = BrandColors.primary
            )
        }
    }
}

/**
 * Emits the section title, an optional delivery-charge banner and one row per cart item. Quantity
 * changes from each row go straight to the caller's callback.
 */
@Composable
fun cartItemSection(section: CartSection, onQuantityChanged: (CartSectionItem, Int) -> Unit) {
    SectionTitle(section.sectionTitle)

    // The banner background uses the info banner colour at 18% opacity. The outer horizontal
    // padding comes before the clip, so the rounded box is inset 16dp from the screen edges.
    section.deliveryChargeBanner?.let { banner ->
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(InfoColors.bannerBackground.copy(alpha = 0.18f))
                .padding(horizontal = 12.dp, vertical = 8.dp)
        ) {
            AppText(
                text = banner.text,
                style = { it.bodySmall },
                modifier = Modifier.testTag("dralarix_cart_item_section_banner"),
                color = InfoColors.bannerText
            )
        }
        // The 8dp gap after the banner exists only when a banner is shown, so items sit directly
        // under the title otherwise.
        Spacer(modifier = Modifier.height(8.dp))
    }

    for (item in section.items) {
        // Keying rows by item id keeps each row's internal state with its item when items are
        // added, removed or reordered.
        key(item.id) {
            CartItemRow(item, onQuantityChanged)
        }
    }
}

/**
 * Stacks an optional message strip, an optional discount nudge and the place-order button.
 * navigationBarsPadding keeps the whole bar above the system navigation bar.
 */
@Composable
fun bottomBar(bottomCta: CartBottomCta, message: String?, isPlacingOrder: Boolean, onPlaceOrder: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(GreyColors.surface)
            .navigationBarsPadding()
            .testTag("dralarix_bottom_bar")
    ) {
        // A null message hides the strip entirely. An empty string would still show an empty
        // coloured strip.
        if (message != null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(InfoColors.bannerBackground)
                    .padding(horizontal = 10.dp, vertical = 4.dp)
            ) {
                AppText(
                    text = message,
                    style = { it.bodySmall },
                    modifier = Modifier.fillMaxWidth().testTag("dralarix_cart_review_bottom_bar_text"),
                    color = NoticeColors.messageColor,
                    textAlign = TextAlign.Center
                )
            }
        }

        // The nudge text takes all remaining width (fill = true), pushing the action text to the
        // end of the row. The action text is drawn only and has no click handler here.
        bottomCta.discountNudge?.let { nudge ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppText(
                    text = nudge.text,
                    style = { it.bodySmall },
                    modifier = Modifier.weight(1f, fill = true).testTag("dralarix_cart_review_bottom_bar_nudge"),
                    color = GreyColors.secondaryText
                )
                AppText(
                    text = nudge.actionText,
                    style = { it.labelMedium },
                    modifier = Modifier.testTag("dralarix_cart_review_bottom_bar_action_text"),
                    color = BrandColors.primary
                )
            }
        }

        // The same shape is used for both the clip and the gradient background, so the ripple and
        // the fill share the rounded corners.
        val buttonShape = RoundedCornerShape(12.dp)
        // Modifier order matters. The first padding is a margin outside the button, the clip and
        // background shape the button, and the last padding insets the content inside the
        // clickable area. Clicks are ignored while an order is being placed, or when the CTA is
        // disabled. The 0.7 alpha signals the busy state but is not tied to the enabled flag, so a
        // disabled CTA that is not placing an order still looks fully opaque.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .clip(buttonShape)
                .background(
                    Brush.horizontalGradient(listOf(BrandColors.gradientStart, BrandColors.primary)),
                    buttonShape
                )
                .graphicsLayer { alpha = if (isPlacingOrder) 0.7f else 1f }
                .clickableArea(enabled = bottomCta.enabled && !isPlacingOrder, onClick = onPlaceOrder)
                .testTag("dralarix_place_order_button")
                .padding(horizontal = 16.dp, vertical = 14.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    // While the order is being placed, a 20dp spinner takes the place of the total
                    // amount. The sub-label below stays visible in both states.
                    if (isPlacingOrder) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp).testTag("dralarix_cart_review_bottom_bar_loader"),
                            color = LocalAppTheme.current.colors.background,
                            strokeWidth = 2.dp
                        )
                    } else {
                        AppText(
                            text = bottomCta.totalAmount,
                            style = { it.titleSmall },
                            modifier = Modifier.testTag("dralarix_cart_review_bottom_bar_total_amount"),
                            color = LocalAppTheme.current.colors.background
                        )
                    }
                    // The sub-label is limited to one line and ellipsised, so it cannot grow the
                    // button's height.
                    bottomCta.subLabel?.let { label ->
                        AppText(
                            text = label,
                            style = { it.bodySmall },
                            modifier = Modifier.testTag("dralarix_cart_review_bottom_bar_label"),
                            color = LocalAppTheme.current.colors.background,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
                // The button text and arrow keep their natural width. The weighted column on the
                // left absorbs any change in width.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AppText(
                        text = bottomCta.buttonText,
                        style = { it.labelLarge },
                        modifier = Modifier.testTag("dralarix_cart_review_bottom_bar_button_text"),
                        color = LocalAppTheme.current.colors.background
                    )
                    Icon(
                        ArrowRightIcon,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp).testTag("dralarix_cart_review_bottom_bar_ic_arrow_right"),
                        tint = LocalAppTheme.current.colors.background
                    )
                }
            }
        }
    }
}

/**
 * A fixed 260dp tall full-width box with a centred spinner. It reserves a stable height rather
 * than collapsing while content loads.
 */
@Composable
fun loadingState() {
    Box(
        modifier = Modifier.fillMaxWidth().height(260.dp).testTag("dralarix_loading_state"),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.testTag("dralarix_cart_review_loading_state_loader"),
            color = LocalAppTheme.current.colors.loader
        )
    }
}

/**
 * The opt-in is needed because Material 3 marks TopAppBar as experimental. The back arrow has no
 * content description, so screen readers get no label for it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun topBar(title: String, onBackPress: () -> Unit) {
    // The shadow gives the bar elevation over scrolling content, and the container colour matches
    // the bottom bar's surface colour.
    TopAppBar(
        title = { Text(text = title) },
        modifier = Modifier.shadow(4.dp).testTag("dralarix_top_bar"),
        navigationIcon = {
            IconButton(onClick = onBackPress) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = GreyColors.surface)
    )
}

/**
 * The title is emitted outside the card, and the FAQ entries are drawn inside a padded SectionCard
 * by FaqItems.
 */
@Composable
fun faqSection(faqSection: CartFaqSection) {
    SectionTitle(faqSection.title)
    SectionCard(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).testTag("dralarix_faq_section")
    ) {
        FaqItems(faqSection)
    }
}

/**
 * Emits a title and one card per offering. The add and read-more callbacks each receive the whole
 * suggestion item rather than an id.
 */
@Composable
fun favoriteOfferingsSection(
    favoriteOfferings: CartFavoriteOfferings,
    onAdd: (CartSuggestionItem) -> Unit,
    onReadMore: (CartSuggestionItem) -> Unit
) {
    SectionTitle(favoriteOfferings.title)

    for (item in favoriteOfferings.items) {
        // Keying by id keeps each card's state tied to its offering across list changes.
        key(item.id) {
            FavoriteOfferingCard(item, { onAdd(item) }, { onReadMore(item) })
        }
    }
}

/**
 * Draws a package card that the user taps to expand or collapse, followed by compact rows for
 * special suggestions and then for the given add-ons. The expanded state is read from
 * packageInfo.isExpanded; tapping only calls onToggleExpanded, so the caller must flip the flag.
 * Suggestions and add-ons report quantity changes through the same callback.
 */
@Composable
fun packageInfoSection(
    packageInfo: CartPackageInfo,
    specialSuggestions: CartSpecialSuggestions?,
    list: List<CartAddOnItem>,
    sectionIcon: String?,
    onToggleExpanded: () -> Unit,
    onAddonQuantityChanged: (CartAddOnItem, Int) -> Unit
) {
    // One shape is shared by the shadow, clip and border so all three follow the same 16dp
    // corners.
    val cardShape = RoundedCornerShape(16.dp)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppTheme.current.colors.sectionBackground)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        if (sectionIcon != null) {
            SectionIconView(sectionIcon)
        }

        // The shadow comes before the clip so it is drawn outside the rounded outline rather than
        // cut off. The border comes after the background so it is painted over it. The whole card,
        // header and details alike, is one click target.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(16.dp, cardShape, ambientColor = Color.Black.copy(alpha = 0.1f), spotColor = Color.Black.copy(alpha = 0.1f))
                .clip(cardShape)
                .background(LocalAppTheme.current.colors.background)
                .border(1.dp, GreyColors.divider, cardShape)
                .clickableArea(onClick = onToggleExpanded)
                .testTag("dralarix_package_info_card")
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // A blank tag is treated like a missing one, so whitespace-only text does not
                    // produce a star with no label.
                    val tag = packageInfo.tagText?.takeIf { it.isNotBlank() }
                    if (tag != null) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                StarIcon,
                                contentDescription = null,
                                modifier = Modifier.size(14.dp).testTag("dralarix_package_info_section_ic_star"),
                                tint = RatingColors.tagText
                            )
                            AppText(
                                text = tag,
                                style = { it.labelSmall },
                                modifier = Modifier.testTag("dralarix_package_info_section_tag"),
                                color = RatingColors.tagText,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                    // Collapsed, the title is capped at two lines with an ellipsis. Expanded, it
                    // may use as many lines as it needs.
                    AppText(
                        text = packageInfo.title,
                        style = { it.titleMedium },
                        modifier = Modifier.testTag("dralarix_package_info_section_title"),
                        color = GreyColors.primaryText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = if (packageInfo.isExpanded) Int.MAX_VALUE else 2
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape)
                        .background(GreyColors.iconBackground),
                    contentAlignment = Alignment.Center
                ) {
                    // The chevron points up when expanded and down when collapsed. The test tag
                    // stays the same for both icons.
                    Icon(
                        if (packageInfo.isExpanded) ChevronUpIcon else ChevronDownIcon,
                        contentDescription = null,
                        modifier = Modifier.size(17.dp).testTag("dralarix_package_info_section_ic_chevron_down"),
                        tint = GreyColors.title
                    )
                }
            }

            // Everything below the 1dp rule appears only in the expanded state. Collapsed, the
            // card is just the header row.
            if (packageInfo.isExpanded) {
                Canvas(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .testTag("dralarix_package_info_section_canvas")
                ) {
                    // The line is drawn at y = 0 across the full width of a 1dp-high canvas,
                    // acting as a divider between header and details.
                    drawLine(color = GreyColors.divider, start = Offset.Zero, end = Offset(size.width, 0f))
                }
                Column(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // As with the tag, a blank subtitle is hidden rather than drawn as an empty
                    // pill.
                    val subText = packageInfo.subtitle?.takeIf { it.isNotBlank() }
                    if (subText != null) {
                        // The 1000dp corner radius exceeds half the box height, so the corners
                        // round fully into a pill shape.
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(1000.dp))
                                .background(GreyColors.divider)
                                .padding(horizontal = 8.dp, vertical = 2.dp)
                        ) {
                            AppText(
                                text = subText,
                                style = { it.labelSmall },
                                modifier = Modifier.testTag("dralarix_package_info_section_sub"),
                                color = GreyColors.primaryText
                            )
                        }
                    }

                    val dateText = packageInfo.dateText
                    val locationText = packageInfo.locationText
                    // The date and location group is drawn when at least one is present. Each row
                    // inside is still shown only when its own text is non-null.
                    if (dateText != null || locationText != null) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            if (dateText != null) {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Color.Unspecified keeps the icon's own colours instead of
                                    // tinting it.
                                    Icon(
                                        StoreCalendarIcon,
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(14.dp)
                                            .testTag("dralarix_package_info_section_ic_cart_review_ic_store_calendar"),
                                        tint = Color.Unspecified
                                    )
                                    AppText(
                                        text = dateText,
                                        style = { it.bodySmall },
                                        modifier = Modifier.testTag("dralarix_package_info_section_date"),
                                        color = GreyColors.secondaryText
                                    )
                                }
                            }
                            if (locationText != null) {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Icon(
                                        StoreLocationIcon,
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(14.dp)
                                            .testTag("dralarix_package_info_section_ic_cart_review_ic_store_location"),
                                        tint = Color.Unspecified
                                    )
                                    AppText(
                                        text = locationText,
                                        style = { it.bodySmall },
                                        modifier = Modifier.testTag("dralarix_package_info_section_loc"),
                                        color = GreyColors.secondaryText
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // Each special suggestion is turned into a CartAddOnItem so it can share the compact row
        // and the add-on quantity callback. A price that does not parse as a number becomes 0.0;
        // for example "12.50" gives 12.5 and "abc" gives 0.0. A missing or unparsable original
        // price becomes null.
        specialSuggestions?.items?.let { suggestions ->
            for (suggestion in suggestions) {
                // The "suggestion_" and "addon_" prefixes keep keys unique when a suggestion and
                // an add-on share the same id, which would otherwise give two children the same
                // key.
                key("suggestion_" + suggestion.id) {
                    SelectedAddonRow(
                        CartAddOnItem(
                            suggestion.id,
                            suggestion.title,
                            null,
                            null,
                            null,
                            suggestion.price.toDoubleOrNull() ?: 0.0,
                            suggestion.originalPrice?.toDoubleOrNull(),
                            null,
                            suggestion.quantity,
                            suggestion.maxCount,
                            false,
                            null,
                            null,
                            null,
                            suggestion.currencySymbol
                        ),
                        onAddonQuantityChanged,
                        Modifier.testTag("dralarix_selected_addon_item")
                    )
                }
            }
        }

        // Add-ons from the list are drawn after all suggestions, each keyed by its id under the
        // "addon_" prefix.
        for (addon in list) {
            key("addon_" + addon.id) {
                SelectedAddonRow(addon, onAddonQuantityChanged, Modifier.testTag("dralarix_selected_addon_item"))
            }
        }
    }
}

/**
 * Wraps the tip options in a padded SectionCard with no title. The chosen amount is passed to
 * onTipChanged as an Int.
 */
@Composable
fun tipSection(tipSection: CartTipSection, onTipChanged: (Int) -> Unit) {
    SectionCard(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).testTag("dralarix_tip_section")
    ) {
        TipOptions(tipSection, onTipChanged)
    }
}
