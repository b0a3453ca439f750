/*
 * Renders a screen for editing a profile's picture, name and about text, and stores the result
 * when the proceed button is pressed. EditProfileRoute collects the view model's UI and config
 * state, builds the header and form, and sends an analytics event for each click through
 * trackProfileClick before it navigates back. The form takes its labels, hints and button text
 * from the loaded config, uses empty strings when they are null, and passes text changes to the
 * view model. ProfileOutlinedField reports an edit only when focus leaves a field whose text
 * changed, and EditProfileRoute tracks that at most once per screen. On proceed, the route reads
 * the latest state, may sync it, writes it to prefs on the IO dispatcher and pops the screen
 * without waiting.
 */
package app.status

import analytics4.AnalyticsTracker
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import coil.compose.AsyncImage
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.Widget
import app.ui.button.ButtonSizeDp as ButtonSize
import app.ui.button.AppButton
import app.ui.button.ButtonVariant
import designicons.avatarPlaceholderIcon
import app.theme.LocalAppTheme
import text.AppText
import ui.typography.LocalTypography
import editicons.editBadgeIcon
import androidx.navigation.NavHostController
import navigationicons.backIcon
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import status.network.StatusEditProfileConfig
import ex.ProfileUiState
import ex.ProfileViewModel
import analytics2.ClickTarget
import analytics2.ScreenTracker
import uicomponents.ContentStateLayout
import app.ui.StatusBarAppearance
import app.ui.modifier.appClickable
import app.ui6.ApiStateSuccess
import analytics2.ProfileCtaClickEvent
import uistate.Loaded
import uistate.rememberImagePicker

// Edit profile screen: profile picture, display name, about text and a proceed button.

val ScreenBackground = Color(0xFFFAE0C6)

private val LightSurfaceColor = Color(0xFFFEEFE9)

private val WarmAccentColor = Color(0xFFFBB599)

/**
 * Shared dark color for field labels, the header title and the back icon tint.
 */
val PrimaryTextColor = Color(0xFF22272B)

/**
 * A single-line label above an outlined input; onNext is wired to the field's onDone, so it fires
 * when focus leaves after an edit, not on a keyboard action.
 */
@Composable
fun EditProfileField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    onNext: () -> Unit,
    hint: String,
    testTag: String
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        AppText(
            text = label,
            onTextLayout = {},
            color = PrimaryTextColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(Modifier.height(8.dp))
        // The test tag goes on the input itself, not on the label column, so UI tests address the
        // editable field.
        ProfileOutlinedField(
            value = value,
            onValueChange = onValueChange,
            onDone = onNext,
            hint = hint,
            modifier = Modifier.testTag(testTag)
        )
    }
}

/**
 * An 80dp clickable box holding a 76dp circular picture with an edit badge pinned near its lower
 * right edge.
 */
@Composable
fun ProfilePictureSection(
    pictureUrl: String?,
    onClick: () -> Unit
) {
    // Without a picture a placeholder icon on a tinted circle is shown.
    val isPlaceholder = pictureUrl.isNullOrBlank()

    // The outer box is 4dp larger than the circle, which leaves a 2dp margin on each side for the
    // badge to overlap.
    Box(
        modifier = Modifier
            .size(80.dp)
            .appClickable(onClick = { onClick() })
            .testTag("status_edit_profile_picture")
    ) {
        Box(
            modifier = Modifier
                .size(76.dp)
                .align(Alignment.Center)
                .clip(CircleShape)
                .then(
                    if (isPlaceholder) {
                        // The background is added after the clip, so the tint fills only the
                        // circle; with a real picture no background is drawn and the cropped image
                        // covers the circle.
                        Modifier.background(LocalAppTheme.current.colors.avatarBackground)
                    } else {
                        Modifier
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            if (!isPlaceholder) {
                // Crop scales the image to fill the 76dp box, and the clip above cuts it to a
                // circle.
                AsyncImage(
                    model = pictureUrl,
                    contentDescription = "Profile Picture",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                val colors = LocalAppTheme.current.colors
                // A 72dp inner circle inside the 76dp one leaves a 2dp ring of avatarBackground
                // around avatarInner.
                Box(
                    modifier = Modifier
                        .size(72.dp)
                        .clip(CircleShape)
                        .background(colors.avatarInner),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        avatarPlaceholderIcon(),
                        null,
                        Modifier.size(36.dp),
                        tint = colors.avatarIcon
                    )
                }
            }
        }

        // Edit badge on the lower right corner of the picture
        Box(
            modifier = Modifier
                .size(22.dp)
                .offset(x = (-4).dp, y = (-4).dp)
                .align(Alignment.BottomEnd),
            contentAlignment = Alignment.Center
        ) {
            // Color.Unspecified keeps the badge icon's own colors instead of tinting it.
            Icon(
                editBadgeIcon(),
                null,
                Modifier.size(22.dp),
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * Route-level screen: source goes into the ScreenTracker, while selectedCategory, statusId and
 * statusDetails are repeated in every click event; the view model and tracker default to Koin
 * instances.
 */
@Composable
fun EditProfileRoute(
    navController: NavHostController,
    source: String,
    selectedCategory: String,
    statusId: String,
    statusDetails: String,
    vm: ProfileViewModel = koinViewModel(),
    tracker: AnalyticsTracker = koinInject()
) {
    val state by vm.uiState.collectAsStateWithLifecycle()
    val configState by vm.configState.collectAsStateWithLifecycle()

    // Keyed only on tracker, so the ScreenTracker is built once per tracker instance and reads
    // source at that moment.
    val screenTracker = remember(tracker) {
        ScreenTracker(tracker, source, "Status_Profile")
    }

    // Both flags are computed from this composition's state and captured by every click lambda
    // below, so events report the fields as they were at the last recomposition.
    val nameFilled = state.name.isNotBlank()
    val picFilled = !state.pictureUrl.isNullOrBlank()

    // System back pops first and then tracks BACK, the reverse of the header back button, which
    // tracks before popping.
    BackHandler {
        navController.popBackStack()
        screenTracker.trackProfileClick(
            ClickTarget.BACK,
            selectedCategory = selectedCategory,
            statusId = statusId,
            statusDetails = statusDetails,
            hasName = nameFilled,
            hasPicture = picFilled
        )
    }

    // The first edit of a field is tracked only once per screen
    var isEditTracked by rememberSaveable { mutableStateOf(false) }

    // The picker callback hands the picked result to vm.onPictureSelected; the returned function
    // is called from onPhoto to open it.
    val pickPicture = rememberImagePicker { picked -> vm.onPictureSelected(picked) }

    StatusBarAppearance(false)

    // Config state is shown only while state.awaitsConfig is true; otherwise Loaded is passed so
    // the content draws at once, and vm::loadConfig is handed to the layout to call.
    ContentStateLayout(
        if (state.awaitsConfig) configState else Loaded,
        vm::loadConfig,
        ScreenBackground
    ) {
        // A non-success state or data of another type falls back to a default config, so the form
        // still draws; the ?: "" fallbacks below cover any null texts.
        val config = (configState as? ApiStateSuccess<*>)?.data as? StatusEditProfileConfig ?: StatusEditProfileConfig()
        // Shared by the name and about fields: the first call sets the flag and sends NAME_FIELD,
        // later calls do nothing, so editing the name and then the about text sends one event, and
        // rememberSaveable keeps the flag across recreation.
        val trackEdit = {
            if (!isEditTracked) {
                isEditTracked = true
                screenTracker.trackProfileClick(
                    ClickTarget.NAME_FIELD,
                    selectedCategory = selectedCategory,
                    statusId = statusId,
                    statusDetails = statusDetails,
                    hasName = nameFilled,
                    hasPicture = picFilled
                )
            }
        }

        Column(modifier = Modifier.fillMaxSize()) {
            // Null title or skip text from the config becomes an empty string.
            EditProfileHeader(
                headerTitle = config.title ?: "",
                headerSkip = config.skipText ?: "",
                onBack = {
                    screenTracker.trackProfileClick(
                        ClickTarget.BACK,
                        selectedCategory = selectedCategory,
                        statusId = statusId,
                        statusDetails = statusDetails,
                        hasName = nameFilled,
                        hasPicture = picFilled
                    )
                    navController.popBackStack()
                },
                onSkip = {
                    screenTracker.trackProfileClick(
                        ClickTarget.SKIP,
                        selectedCategory = selectedCategory,
                        statusId = statusId,
                        statusDetails = statusDetails,
                        hasName = nameFilled,
                        hasPicture = picFilled
                    )
                    navController.popBackStack()
                }
            )

            // Each form callback tracks its click before acting; text changes go straight to the
            // view model without tracking.
            EditFormContent(
                config = config,
                state = state,
                onPhoto = {
                    screenTracker.trackProfileClick(
                        ClickTarget.ADD_PHOTO,
                        selectedCategory = selectedCategory,
                        statusId = statusId,
                        statusDetails = statusDetails,
                        hasName = nameFilled,
                        hasPicture = picFilled
                    )
                    pickPicture()
                },
                onNameChange = vm::onNameChange,
                onAboutChange = vm::onAboutChange,
                onNameEdited = trackEdit,
                onAboutEdited = trackEdit,
                onProceed = {
                    screenTracker.trackProfileClick(
                        ClickTarget.CONTINUE,
                        selectedCategory = selectedCategory,
                        statusId = statusId,
                        statusDetails = statusDetails,
                        hasName = nameFilled,
                        hasPicture = picFilled
                    )
                    val current = vm.uiState.value
                    // A name, an about text or a picture counts as input.
                    val hasInput = current.name.isNotBlank() || current.about.isNotBlank() || !current.pictureUrl.isNullOrBlank()
                    if (hasInput) {
                        // With input present, the sync runs on the calling thread before the
                        // background save is launched.
                        ProfileViewModel.syncToStore(current)
                    }
                    // The save is launched before the pop, so leaving the screen does not wait for it.
                    vm.viewModelScope.launch {
                        // The prefs reads and the write run on the IO dispatcher, off the main
                        // thread.
                        withContext(Dispatchers.IO) {
                            val prefs = vm.prefsManager
                            // Without input, a blank form clears only a profile that was saved before.
                            if (!hasInput) {
                                // Example: a form with no input and no stored name, about or
                                // picture returns here, so nothing is synced or saved; if any
                                // stored value exists, the blank state is synced and saved over
                                // it.
                                if (prefs.getProfileName().isNullOrBlank() && prefs.getProfileAbout().isNullOrBlank() &&
                                    prefs.getProfilePictureUrl().isNullOrBlank()
                                ) return@withContext
                                ProfileViewModel.syncToStore(current)
                            }
                            // Reached when there is input or a stored profile exists; writes the
                            // name, about and picture url captured before launch.
                            prefs.saveProfile(current.name, current.about, current.pictureUrl)
                        }
                    }
                    navController.popBackStack()
                }
            )
        }
    }
}

/**
 * Wraps the click target and context into a ProfileCtaClickEvent, passing the tracker itself as
 * its first argument, and sends it under the PROFILE widget with the CLICK action.
 */
fun ScreenTracker.trackProfileClick(
    click: ClickTarget,
    selectedCategory: String,
    statusId: String,
    statusDetails: String,
    hasName: Boolean,
    hasPicture: Boolean
) {
    track(Widget.PROFILE, Action.CLICK, ProfileCtaClickEvent(this, click, selectedCategory, statusId, statusDetails, hasName, hasPicture))
}

@Composable
fun EditFormContent(
    config: StatusEditProfileConfig,
    state: ProfileUiState,
    onPhoto: () -> Unit,
    onNameChange: (String) -> Unit,
    onAboutChange: (String) -> Unit,
    onNameEdited: () -> Unit,
    onAboutEdited: () -> Unit,
    onProceed: () -> Unit
) {
    // Clip comes before the background so the white fills the rounded top; navigationBarsPadding
    // sits outside the scroll so the inset stays fixed, while the inner padding scrolls with the
    // content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .background(Color.White)
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp, bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A blank picture url falls back to the avatar url
        ProfilePictureSection(
            pictureUrl = state.pictureUrl?.takeIf { it.isNotBlank() } ?: state.avatarUrl,
            onClick = onPhoto
        )

        Spacer(Modifier.height(8.dp))

        // A null photo label from the config becomes an empty, centered single line.
        AppText(
            text = config.photoLabel ?: "",
            onTextLayout = {},
            color = PrimaryTextColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Spacer(Modifier.height(4.dp))

        // A missing "name" entry in the config leaves the label and hint empty; the field still
        // edits state.name.
        val nameField = config.findField("name")
        EditProfileField(
            label = nameField?.label ?: "",
            value = state.name,
            onValueChange = onNameChange,
            onNext = onNameEdited,
            hint = nameField?.placeholder ?: "",
            testTag = "status_edit_profile_name_field"
        )

        Spacer(Modifier.height(12.dp))

        // Looked up the same way under the "about" key, with empty fallbacks.
        val aboutField = config.findField("about")
        EditProfileField(
            label = aboutField?.label ?: "",
            value = state.about,
            onValueChange = onAboutChange,
            onNext = onAboutEdited,
            hint = aboutField?.placeholder ?: "",
            testTag = "status_edit_profile_about_field"
        )

        Spacer(Modifier.height(24.dp))

        // The button text comes from ctaText, and its enabled state comes from
        // state.isProceedEnabled, not from this form.
        AppButton(
            config.ctaText ?: "",
            onProceed,
            Modifier
                .fillMaxWidth()
                .testTag("status_edit_profile_proceed_button"),
            ButtonVariant.Primary,
            ButtonSize.XL_56,
            enabled = state.isProceedEnabled
        )
    }
}

/**
 * A 56dp single-line input whose border and container colors follow focus, with a hint drawn under
 * the text while the value is empty.
 */
@Composable
fun ProfileOutlinedField(
    value: String,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit,
    hint: String,
    modifier: Modifier
) {
    // Local focus flag; it drives the colors and remembers the previous focus state for the check
    // below.
    var isFocused by remember { mutableStateOf(false) }
    // Holds the text the field had when it last gained focus, to tell whether leaving it counts as
    // an edit.
    var valueOnFocus by remember { mutableStateOf(value) }

    val typography = LocalTypography.current
    val fieldColors = LocalAppTheme.current.fieldColors
    val borderColor = if (isFocused) fieldColors.focusedBorder else fieldColors.unfocusedBorder
    // Example: a focused field uses focusedBorder and focusedContainer; once focus leaves, both
    // switch back to the unfocused colors.
    val containerColor = if (isFocused) fieldColors.focusedContainer else fieldColors.unfocusedContainer
    val colors = LocalAppTheme.current.colors
    val textColor = colors.textPrimary
    // The hint uses the secondary text color at half alpha.
    val hintColor = colors.textSecondary.copy(alpha = 0.5f)

    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(containerColor)
            .border(1.dp, borderColor, RoundedCornerShape(12.dp))
            .onFocusChanged { focusState ->
                // Leaving the field after changing its text reports the edit
                if (focusState.isFocused) {
                    // Gaining focus resets the snapshot to the current text.
                    valueOnFocus = value
                } else if (isFocused && value != valueOnFocus) {
                    // Example: focus with "Ann", type "Anna", then leave, and onDone fires;
                    // leaving with "Ann" unchanged fires nothing. The isFocused check also skips
                    // the first callback, which reports an unfocused state before the field was
                    // ever focused.
                    onDone()
                }
                // Updated last so the branch above compares against the previous focus state.
                isFocused = focusState.isFocused
            },
        textStyle = typography.style16Weight2.copy(color = textColor),
        singleLine = true,
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // The hint and the inner text field share one box, so the hint sits where the
                // typed text will start.
                if (value.isEmpty()) {
                    BasicText(text = hint, style = typography.style16Weight2.copy(color = hintColor))
                }
                innerTextField()
            }
        }
    )
}

/**
 * A top bar with a back button, a truncated title and a skip chip.
 */
@Composable
fun EditProfileHeader(
    headerTitle: String,
    headerSkip: String,
    onBack: () -> Unit,
    onSkip: () -> Unit
) {
    // statusBarsPadding adds the inset outside the 56dp height, and the 16dp bottom padding inside
    // it leaves 40dp of content height, enough for the 32dp back button.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .height(56.dp)
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(32.dp)
                .appClickable(onClick = { onBack() })
                .testTag("status_edit_profile_back_button"),
            contentAlignment = Alignment.Center
        ) {
            Icon(backIcon(), "Back", Modifier.size(32.dp), tint = PrimaryTextColor)
        }

        Spacer(Modifier.width(12.dp))

        // The title takes all width left over by the back button and spacer, which pushes the skip
        // chip to the end.
        AppText(
            text = headerTitle,
            onTextLayout = {},
            modifier = Modifier.weight(1f),
            color = PrimaryTextColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // Padding follows appClickable, so the padded area of the chip responds to taps, and the
        // clip keeps the translucent white within rounded corners.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White.copy(alpha = 0.6f))
                .appClickable(onClick = { onSkip() })
                .padding(horizontal = 14.dp, vertical = 6.dp)
                .testTag("status_edit_profile_skip_button"),
            contentAlignment = Alignment.Center
        ) {
            AppText(
                text = headerSkip,
                onTextLayout = {},
                color = Color(0xFF6B7280),
                maxLines = 1
            )
        }
    }
}
