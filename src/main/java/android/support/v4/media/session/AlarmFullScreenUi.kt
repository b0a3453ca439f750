/*
 * Holds the Compose screens and a descriptor factory as static members of an abstract class's
 * companion object. FeaturedCard turns a FeaturedCardWidget into a fixed-height card with optional
 * badge, text, price and image. RenderNodeContent passes its arguments on to another renderer.
 * OwnGodContent stacks a background image, a tappable frames image and a call-to-action button,
 * and both tappable parts share one remembered click handler. newSerialDescriptor rejects blank
 * names and names already held by SerializerRegistry before it builds a SerialDescriptorImpl.
 */
package android.support.v4.media.session

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.download.MediaState
import app.download.MediaStateDefaults
import app.theme.ThemeHolder
import app.ui.button.ButtonSizeDp
import app.ui.button.ButtonVariant
import app.ui.image.ImageHeader
import app.state4.FeaturedCardWidget
import app.view.MediaSource
import brush.gradientBrush
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import builtins.SerializerRegistry
import color.parseColor
import text.AppText
import kotlinx.serialization.descriptors.SerialKind
import encoding.ApiClient
import kotlinx.serialization.encoding.CompositeEncoder
import graphics.IconPainter
import interaction.appClickable
import interaction.rememberClickFeedback
import modifiers.withTag
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import app.strings.Res
import app.strings.img_own_god_bg
import app.strings.img_own_god_frames
import app.strings.own_god_cta
import app.theme.LocalAppTheme

/**
 * Composables for the featured card, rendered node content and the own-god screen,
 * plus a factory for serial descriptors.
 */
abstract class AlarmFullScreenUi : ApiClient, CompositeEncoder {
    companion object {
        /**
         * A process-wide mutable static that starts as null, so any reader must handle the null
         * case.
         */
        @JvmField
        var fontFamily: IconPainter? = null

        /**
         * Every text element and the image appear only when their widget field is non-null, so a
         * card with only a title still renders at the full 120dp height.
         */
        @JvmStatic
        @Composable
        fun FeaturedCard(
            card: FeaturedCardWidget,
            modifier: Modifier,
            onClick: () -> Unit
        ) {
            val widgetImages = card.widgetImages
            val originalPrice = card.originalPrice
            val price = card.price
            // Two or more colours give a gradient; otherwise a solid colour is used.
            val background: Modifier = run {
                // The gradient needs at least two entries. For example, ["#FF0000", "#0000FF"]
                // parses to two colours and gives a gradient, while a single entry falls through
                // to the solid-colour branch below.
                if (widgetImages != null && widgetImages.size >= 2) {
                    val colors = ArrayList<Color>()
                    for (hex in widgetImages) {
                        colors.add(parseColor(hex))
                    }
                    if (colors.size >= 2) {
                        return@run Modifier.background(gradientBrush(colors))
                    }
                }
                // The fallback order is the widget's own backgroundColor string first, then the
                // theme's cardBackground.
                val backgroundColor = card.backgroundColor
                if (backgroundColor != null) {
                    Modifier.background(parseColor(backgroundColor), RectangleShape)
                } else {
                    // The cast assumes LocalAppTheme provides a ThemeHolder; any other theme
                    // object throws ClassCastException here and at every other theme lookup in
                    // this function.
                    Modifier.background((LocalAppTheme.current as ThemeHolder).colors.cardBackground, RectangleShape)
                }
            }
            // clip comes before background, so the fill is cut to the rounded corners. The click
            // modifier sits before padding, so the padded edge is part of the touch target. The
            // card reacts to taps only when clickAction is set, even though onClick is always
            // passed in.
            val cardModifier = modifier
                .height(120.dp)
                .clip(RoundedCornerShape(12.dp))
                .then(background)
                .then(if (card.clickAction != null) Modifier.appClickable(onClick = onClick) else Modifier)
                .padding(12.dp)
                .testTag("bhakti_widget_featured_card_container")
            Row(
                modifier = cardModifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the text column take whatever width is left after the 80dp
                // image, or the whole row when there is no image.
                Column(
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    if (card.badgeText != null) {
                        // A badgeColor string from the widget wins; without one, the theme's
                        // badgeBackground is used.
                        val badgeColor = card.badgeColor?.let { parseColor(it) }
                            ?: (LocalAppTheme.current as ThemeHolder).colors.badgeBackground
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(4.dp))
                                .background(badgeColor, RectangleShape)
                                .padding(horizontal = 6.dp, vertical = 2.dp)
                        ) {
                            // The badge text is always white, whatever badge colour was chosen.
                            AppText(
                                text = card.badgeText,
                                style = { it.labelSmall },
                                modifier = Modifier.testTag("bhakti_featured_card_view_badge_text"),
                                color = Color.White
                            )
                        }
                    }
                    if (card.title != null) {
                        // A titleColor string from the widget overrides the theme's textPrimary.
                        // The title is capped at two lines and ends with an ellipsis when cut off.
                        val titleColor = card.titleColor?.let { parseColor(it) }
                            ?: (LocalAppTheme.current as ThemeHolder).colors.textPrimary
                        AppText(
                            text = card.title,
                            style = { it.titleMedium },
                            modifier = Modifier.testTag("bhakti_featured_card_view_title"),
                            color = titleColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }
                    if (card.subtitle != null) {
                        AppText(
                            text = card.subtitle,
                            style = { it.bodyMedium },
                            modifier = Modifier.testTag("bhakti_featured_card_view_subtitle"),
                            color = (LocalAppTheme.current as ThemeHolder).colors.textSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    if (card.description != null) {
                        AppText(
                            text = card.description,
                            style = { it.bodySmall },
                            modifier = Modifier.testTag("bhakti_featured_card_view_description"),
                            color = (LocalAppTheme.current as ThemeHolder).colors.textSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }
                    // The row appears if either value is present. The current price comes first,
                    // and the original price follows in smaller, struck-through text.
                    if (price != null || originalPrice != null) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            if (price != null) {
                                AppText(
                                    text = price,
                                    style = { it.titleSmall },
                                    modifier = Modifier.testTag("bhakti_featured_card_view_price"),
                                    color = (LocalAppTheme.current as ThemeHolder).colors.textPrimary
                                )
                            }
                            if (originalPrice != null) {
                                AppText(
                                    text = originalPrice,
                                    style = { it.bodySmall },
                                    modifier = Modifier.testTag("bhakti_featured_card_view_original_price"),
                                    color = (LocalAppTheme.current as ThemeHolder).colors.textSecondary,
                                    textDecoration = TextDecoration.LineThrough
                                )
                            }
                        }
                    }
                }
                // The card title doubles as the image's content description, and a light grey
                // ColorPainter fills the 80dp slot until the image is drawn.
                if (card.imageUrl != null) {
                    ImageHeader(
                        card.imageUrl,
                        card.title,
                        withTag(8, Modifier.width(80.dp).fillMaxHeight(), "bhakti_featured_card_view_image"),
                        placeholder = ColorPainter(Color(0xFFE5E7EB)),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }

        /**
         * When no mediaState is given, MediaStateDefaults.standard is used. The call adds a
         * semantics modifier with mergeDescendants = false and an empty block.
         */
        @JvmStatic
        @Composable
        fun RenderNodeContent(
            content: String,
            node: MediaSource,
            style: TextStyle,
            mediaState: MediaState = MediaStateDefaults.standard
        ) {
            com.bumptech.glide.c_2.e(
                content,
                node,
                style,
                Modifier.semantics(mergeDescendants = false) { },
                mediaState,
                null
            )
        }

        /**
         * Every tap on either the frames image or the bottom button runs the same handler and then
         * calls onGodChosen.
         */
        @JvmStatic
        @Composable
        fun OwnGodContent(
            modifier: Modifier,
            onGodChosen: () -> Unit
        ) {
            // Kept across recompositions and overwritten with the wall-clock time on each tap.
            val lastClickTime = remember { mutableLongStateOf(0L) }
            // The click lambda below is remembered only once, so it reads the callback through
            // this holder. Without it, a new onGodChosen passed on recomposition would be ignored
            // and the first one would keep being called.
            val currentOnGodChosen = rememberUpdatedState(onGodChosen)
            val clickFeedback = rememberClickFeedback()
            // Shared by the frames image and the call-to-action button.
            val onClick: () -> Unit = remember {
                {
                    // The order is tap feedback first, then the timestamp, then the caller's
                    // callback. That way the feedback and the recorded time happen before any work
                    // the callback triggers.
                    clickFeedback()
                    lastClickTime.longValue = System.currentTimeMillis()
                    currentOnGodChosen.value.invoke()
                }
            }
            // Children are drawn in order, so the background sits at the bottom, the frames image
            // sits above it, and the button is drawn last and stays on top at the bottom edge.
            Box(modifier = modifier.testTag("mandir_own_god_content").fillMaxSize()) {
                Image(
                    painter = painterResource(Res.drawable.img_own_god_bg),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().testTag("mandir_own_god_content_img_own_god_bg_image"),
                    contentScale = ContentScale.Crop
                )
                // No ripple is shown on this image because indication is null. The call-to-action
                // string serves as its content description, so screen readers announce it the same
                // way as the button.
                Image(
                    painter = painterResource(Res.drawable.img_own_god_frames),
                    contentDescription = stringResource(Res.string.own_god_cta),
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                        .testTag("mandir_own_god_frames")
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onClick
                        ),
                    contentScale = ContentScale.FillWidth
                )
                // This call receives the same call-to-action text and the same onClick as the
                // image, plus a full-width, bottom-aligned modifier with 20dp padding, the Primary
                // variant and the LG_48 size.
                org.slf4j.helpers.q_2.h(
                    stringResource(Res.string.own_god_cta),
                    onClick,
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .testTag("mandir_own_god_cta")
                        .padding(horizontal = 20.dp, vertical = 20.dp),
                    ButtonVariant.Primary,
                    ButtonSizeDp.LG_48
                )
            }
        }

        /**
         * Checks the name first and builds the descriptor only if every check passes.
         */
        @JvmStatic
        public fun newSerialDescriptor(serialName: String, kind: SerialKind): SerialDescriptorImpl {
            // Names that are empty or contain only whitespace, such as "" or "   ", are rejected
            // before the registry is scanned.
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            // A linear scan of every registered serializer, comparing names by exact string
            // equality. For example, "Color" and "color" count as different names.
            for (serialDescriptor in SerializerRegistry.values) {
                if (serialName == serialDescriptor.descriptor.serialName) {
                    // trimIndent drops the leading and trailing blank lines of this built-up text
                    // and its shared indentation. The resulting message names the clashing serial
                    // name and the simple class name of the serializer that already uses it.
                    throw IllegalArgumentException(
                        ("\n" + "                The name of serial descriptor should uniquely identify associated serializer.\n" + "                For serial name " + serialName + " there already exists " + serialDescriptor::class.simpleName + ".\n" + "                Please refer to SerialDescriptor documentation for additional information.\n" + "            ").trimIndent()
                    )
                }
            }
            // Reached only after the name is non-blank and matches no registered descriptor.
            return SerialDescriptorImpl(serialName, kind)
        }
    }
}
