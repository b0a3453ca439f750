/*
 * Renders a vertical column of mandir interaction buttons, one per Interaction, and decides for
 * each whether it shows as enabled from the active pooja item codes and the active audio URL.
 * renderInteractions works out the flags for each item and hands the item to one of two renderers:
 * renderButtonImage for the Teltaza item and renderInteractionButton for the rest. Both renderers
 * draw their layers in one Box and put a clickable overlay on top that forwards to the newest
 * onInteractionClicked. The aarti and music buttons also report their layout coordinates through
 * onMusicPlayToggle, tagged with a fixed key string.
 */
package app.mandir2

import app.ui6.ActionType
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import app.components.RiveAnimation
import components.RiveFit
import components.appClickable
import icons.FlowerBorder
import images.RemoteImage
import app.navigation2.Interaction
import logging.logDebug
import media.loadMusicPlayingGif
import org.jetbrains.compose.resources.painterResource
import app.theme.AppColors
import app.mandir.PoojaItem
import app.strings.Res
import app.strings.img_interaction_mandala
import app.theme.LocalAppTheme
import text.AppText

/**
 * Vertical gap between neighbouring buttons in the column.
 */
private val InteractionSpacing = 16.dp

/**
 * Spot shadow colour for the circular backdrop, black at 32% alpha.
 */
private val ButtonShadowColor = Color.Black.copy(alpha = 0.32f)

/**
 * Emits buttons in list order. Each button's remembered state is keyed per item, so that state
 * stays with its item when the list is reordered.
 */
@Composable
fun renderInteractions(
    interactions: List<Interaction>,
    modifier: Modifier = Modifier,
    activePoojaItems: Set<String>,
    activeAudioUrl: String?,
    isGlowEnabled: Boolean,
    labelOverrides: Map<String, String>,
    overImageBytes: ByteArray?,
    onInteractionClicked: (Interaction) -> Unit,
    onMusicPlayToggle: (String, LayoutCoordinates) -> Unit

) {
    // Wrapping the callback in state lets the remembered click lambdas below call the newest
    // callback without being rebuilt when the parent passes a new lambda.
    val latestOnInteractionClicked = rememberUpdatedState(onInteractionClicked)

    Column(
        modifier = modifier
            .testTag(tag = "mandir_interaction_buttons_container"),
        verticalArrangement = Arrangement.spacedBy(space = InteractionSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The key is the item code, or the list index when the code is null, so remembered
        // lambdas, animations and produced GIF bytes follow the item rather than its position.
        interactions.forEachIndexed { index, item ->
            key(
                item.code ?: index
            ) {

                // An item counts as audio when its CTA action type string equals the PLAY_AUDIO
                // key.
                val isAudioItem =
                    item.cta.actionType == ActionType.PLAY_AUDIO.key
                // Example: an audio item whose src imageUrl is "a.mp3" while activeAudioUrl is
                // "a.mp3" gives true. A null src makes the comparison null == "a.mp3", which is
                // false.
                val audioUrlMatch = isAudioItem && activeAudioUrl != null && item.src?.imageUrl == activeAudioUrl

                // A null code gives false, since the set holds only non-null strings.
                val inActiveIds = item.code in activePoojaItems

                // Example: a non-audio item in the set gives true. An audio item in the set gives
                // true only when some audio URL is active, whichever URL that is.
                val setMembershipWithAudioGuard =
                    inActiveIds &&
                            (
                                    (!isAudioItem) || // normal items
                                            (activeAudioUrl != null)  // audio items need a chosen audio URL
                                    )

                // The URLs are cut to 40 characters only for the log line below.
                val baseFxUrl = item.src?.imageUrl
                val baseFxUrlPreview =
                    baseFxUrl?.take(40)

                val activeAudioUrlPreview =
                    activeAudioUrl?.take(40)

                // Audio items can also be enabled without being in activePoojaItems, when their
                // src image URL equals the active audio URL. A null active audio URL never
                // matches, and only audio items match, since audioUrlMatch starts with isAudioItem.
                val isEnabled = setMembershipWithAudioGuard || audioUrlMatch

                // This string is built for every item on every recomposition, whether or not debug
                // logging prints it.
                val debugMessage: String =
                    "isEnabled_check | id=${item.code} | actionType=${item.cta.actionType} | inActiveIds=$inActiveIds" +
                            " | audioUrlMatch=$audioUrlMatch | setMembershipWithAudioGuard=$setMembershipWithAudioGuard" +
                            " | baseFxUrl=$baseFxUrlPreview | activeAudioUrl=$activeAudioUrlPreview" +
                            " | activeIds=$activePoojaItems | isEnabled=$isEnabled" +
                            " | glowRiveLoaded=${overImageBytes != null}"

                // Logged under the MandirGlow tag so the enable decision can be traced for each
                // item.
                logDebug(tag = "MandirGlow", message = debugMessage)

                // isMusic also drives the glow, the flower border and which GIF is loaded in
                // renderInteractionButton.
                val isMusic = item.code == PoojaItem.MUSIC.id
                val isAarti = item.code == PoojaItem.AARTI.id
                // Aarti is checked first, so an item matching both IDs would get "aarti_button".
                // These strings are the first argument passed to onMusicPlayToggle.
                val overrideKey = when {
                    isAarti -> "aarti_button"
                    isMusic -> "music_button"
                    else -> null
                }

                // The override is looked up by item code. A null code gives no override. The
                // string is used as an image model by both renderers.
                val overrideImage = item.code?.let(labelOverrides::get)
                val isTeltaza: Boolean =
                    item.code == PoojaItem.TELTAZA.id
                // Keyed on the stable state holder and the item, so the lambda is rebuilt only
                // when the item changes. It reads .value at click time and so always calls the
                // current callback.
                val buttonClick: () -> Unit =
                    remember(latestOnInteractionClicked, item) {
                        { latestOnInteractionClicked.value(item) }
                    }

                // Aarti and music buttons report where they are laid out.
                val modifierMusicAvrti: Modifier =
                    if (overrideKey != null) {
                        // Remembered by overrideKey; on each positioning it passes that key and
                        // the new coordinates.
                        val cc: (LayoutCoordinates) -> Unit =
                            remember(overrideKey) {
                                { coordinates -> onMusicPlayToggle(overrideKey, coordinates) }
                            }
                        // onGloballyPositioned runs after layout whenever the element's global
                        // position or size changes.
                        Modifier.Companion.onGloballyPositioned(cc)

                    } else {
                        // Buttons other than aarti and music get an empty modifier, so they report
                        // nothing.
                        Modifier.Companion
                    }
                when {
                    // Teltaza uses the plain image button and ignores isEnabled, glow and the
                    // Rive bytes.
                    isTeltaza -> {
                        renderButtonImage(
                            modifier = modifierMusicAvrti,
                            item = item,
                            onClick = buttonClick,
                            labelOverride = overrideImage
                        )
                    }

                    else -> {
                        // Glow applies only to the music button, and only while glow is enabled.
                        // The Rive bytes go to every button, but renderInteractionButton uses them
                        // only when the button is enabled.
                        renderInteractionButton(
                            modifier = modifierMusicAvrti,
                            item = item,
                            isEnabled = isEnabled,
                            isMusic = isMusic,
                            isGlowing = isMusic && isGlowEnabled,
                            onClick = buttonClick,
                            labelOverride = overrideImage,
                            imageBytes = overImageBytes
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one circular button with these layers from bottom to top: optional Rive animation, music
 * flower border, gradient circle, icon layers, click overlay. The text label goes underneath.
 */
@Composable
fun renderInteractionButton(
    item: Interaction,
    modifier: Modifier,
    isEnabled: Boolean,
    isMusic: Boolean,
    isGlowing: Boolean,
    labelOverride: String?,
    imageBytes: ByteArray?,
    onClick: () -> Unit
) {
    // produceState has no keys, so the GIF bytes load once per button instance. The value stays
    // null until loading finishes, and until then the glow branch below cannot be chosen.
    val gifBytes =
        produceState<ByteArray?>(initialValue = null) {
            value = loadMusicPlayingGif(isPlaying = isMusic)
        }

    // The four colours come from the current app theme, so a theme change recomposes this button
    // with new colours.
    val gradientTop: Color = LocalAppTheme.current.interactionButtonColors.gradientTop
    val gradientBottom: Color = LocalAppTheme.current.interactionButtonColors.gradientBottom
    val borderTop: Color = LocalAppTheme.current.interactionButtonColors.borderTop
    val borderBottom: Color = LocalAppTheme.current.interactionButtonColors.borderBottom

    // The border brush is rebuilt only when either border colour changes.
    val borderGradientBrush =
        remember(borderTop, borderBottom) {
            Brush.verticalGradient(
                colors = listOf(
                    borderTop,
                    borderBottom
                )
            )
        }

    // Both gradient stops move to AppColors.Glow over 300 ms while glowing, which turns the fill
    // into one solid colour. They fade back to the theme colours when glowing stops.
    val animatedTop by animateColorAsState(
        targetValue = if (isGlowing) AppColors.Glow else gradientTop,
        animationSpec = tween(durationMillis = 300),
        label = "gradientTop"
    )
    val animatedBottom by animateColorAsState(
        targetValue = if (isGlowing) AppColors.Glow else gradientBottom,
        animationSpec = tween(durationMillis = 300),
        label = "gradientBottom"
    )

    // The animated colours are the keys, so a new brush is made on each frame of the 300 ms
    // transition and reused once it settles.
    val topgradientBrush =
        remember(animatedTop, animatedBottom) {
            Brush.verticalGradient(
                colors = listOf(
                    animatedTop,
                    animatedBottom
                )
            )
        }

    Column(
        modifier = modifier.testTag(tag = "mandir_interaction_buttons_button"),
        verticalArrangement = Arrangement.spacedBy(space = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.Companion
        ) {
            // The Rive animation shows only when the item is enabled and animation bytes exist. A
            // disabled item, or null bytes, shows no animation.
            if (isEnabled && imageBytes != null) {
                // matchParentSize keeps this layer out of the Box's measurement. Unbounded
                // wrapContentSize with an 88 dp required size then lets the animation spill past
                // the 48 dp circle, centred, without enlarging the button.
                Box(
                    modifier = Modifier
                        .Companion
                        .matchParentSize()
                        .wrapContentSize(align = Alignment.Center, unbounded = true)
                        .requiredSize(size = 88.dp)
                ) {
                    RiveAnimation(
                        Modifier.Companion
                            .fillMaxSize()
                            .testTag(
                                tag = "mandir_interaction_button_animation"
                            ),
                        imageBytes,
                        RiveFit.COVER
                    )
                }
            }

            // The 56 dp flower outline sits behind the 48 dp circle, so about 4 dp of it shows on
            // each side. It is tinted with the top border colour.
            if (isMusic) {
                Icon(
                    imageVector = FlowerBorder,
                    contentDescription = null,
                    modifier = Modifier.Companion
                        .size(size = 56.dp)
                        .testTag(tag = "mandir_interaction_button_ic_flower_border"),
                    tint = borderTop
                )
            }

            // Circular backdrop; the gradient border is only drawn while not glowing.
            Box(
                modifier =
                    Modifier.Companion
                        .size(size = 48.dp)
                        .shadow(
                            elevation = 6.dp,
                            shape = CircleShape,
                            ambientColor = Color.Transparent,
                            spotColor = ButtonShadowColor
                        )
                        .clip(shape = CircleShape)
                        .background(brush = topgradientBrush)
                        .then(
                            other =
                                if (!isGlowing) {
                                    Modifier.Companion
                                        .border(
                                            width = 2.dp,
                                            brush = borderGradientBrush,
                                            shape = CircleShape
                                        )
                                } else {
                                    Modifier.Companion
                                }
                        )
            ) {}

            when {
                // While glowing with the GIF loaded, a faded mandala at 0.3 alpha and the 28 dp
                // GIF replace the item's own image. Glowing before the GIF loads falls through to
                // the normal branch.
                isGlowing && gifBytes.value != null -> {
                    Image(
                        painter = painterResource(Res.drawable.img_interaction_mandala),
                        contentDescription = null,
                        modifier = Modifier.Companion
                            .size(size = 42.dp)
                            .testTag(
                                tag = "mandir_interaction_button_img_interaction_mandala_image"
                            ),
                        contentScale = ContentScale.Fit,
                        alpha = 0.3f
                    )
                    AsyncImage(
                        model = gifBytes.value,
                        contentDescription = null,
                        modifier = Modifier.Companion
                            .size(size = 28.dp)
                            .testTag(tag = "mandir_interaction_button_music_playing_gif_image")
                    )
                }

                else -> {
                    // An override string takes priority over the item's own image and is cropped
                    // into a 42 dp circle.
                    if (labelOverride != null) {
                        AsyncImage(
                            model = labelOverride,
                            contentDescription = null,
                            modifier = Modifier.Companion
                                .size(size = 42.dp)
                                .clip(shape = CircleShape)
                                .testTag(
                                    tag = "mandir_interaction_button_icon_override_image"
                                ),
                            contentScale = ContentScale.Crop,
                        )
                    } else {
                        RemoteImage(
                            Modifier.Companion
                                .size(size = 42.dp)
                                .clip(shape = CircleShape),
                            null,
                            null,
                            null,
                            item.img
                        )
                    }
                    // The mandala is drawn at full opacity over whichever item image was chosen.
                    Image(
                        painter = painterResource(Res.drawable.img_interaction_mandala),
                        contentDescription = null,
                        modifier = Modifier.Companion
                            .size(size = 42.dp)
                            .testTag(
                                tag = "mandir_interaction_button_img_interaction_mandala_image_2"
                            ),
                        contentScale = ContentScale.Fit
                    )
                }
            }

            // The overlay comes last, so it is topmost and catches taps anywhere over the Box's
            // measured area.
            Box(
                modifier = Modifier.Companion
                    .matchParentSize()
                    .appClickable(
                        remember { MutableInteractionSource() },
                        false,
                        onClick = onClick
                    )
            )
        }

        // The label text is shown only when it is non-empty.
        if (item.label.isNotEmpty()) {
            AppText(
                text = item.label,
            )
        }
    }
}

/**
 * A simpler button, used for Teltaza, with no enabled state, glow, backdrop or animation, just an
 * image with a click overlay.
 */
@Composable
fun renderButtonImage(
    item: Interaction,
    modifier: Modifier,
    labelOverride: String?,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier.testTag(tag = "mandir_interaction_buttons_button"),
        verticalArrangement = Arrangement.spacedBy(space = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.Companion
        ) {

            // The override comes first, then the item's image URL unless it is blank. Example: no
            // override and imageUrl "" give null, so RemoteImage draws the fallback.
            val finalLabel: String? =
                labelOverride ?:
                item.img.imageUrl.takeUnless(String::isBlank)

            if (finalLabel != null) {
                AsyncImage(
                    model = finalLabel,
                    contentDescription = item.label,
                    modifier = Modifier.Companion
                        .size(size = 60.dp)
                        .testTag(tag = "mandir_unbounded_mandir_interaction_button_image"),
                    contentScale = ContentScale.Fit,
                )
            } else {
                // When there is no usable URL, RemoteImage renders the item's image data at 52 dp,
                // slightly smaller than the 60 dp URL image.
                RemoteImage(
                    Modifier.Companion
                        .size(size = 52.dp),
                    null,
                    null,
                    null,
                    item.img
                )
            }
            // The overlay is added after the image so it sits on top and covers the whole image
            // area for clicks.
            Box(
                modifier = Modifier.Companion
                    .matchParentSize()
                    .appClickable(
                        remember { MutableInteractionSource() },
                        false,
                        onClick = onClick
                    )
            )
        }
    }
}
