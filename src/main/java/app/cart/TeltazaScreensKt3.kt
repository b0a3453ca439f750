/*
 * Builds the Compose UI for a cart and checkout flow: an address confirmation sheet, an action bar
 * sheet, two back-button headers, a checkout bar, a card container, a cart screen and a details
 * form screen, plus plain helpers that turn entered form data into display text and a JSON
 * payload. The two screens get their view models from Koin, collect the view models' flows as
 * State, and pass most of those State objects down to content composables, so the reads happen
 * lower in the tree. Each screen sends system back presses through a BackHandler, either to a
 * remembered flag or to a handler that logs before navigating. The details screen logs through a
 * tracker and forwards view-model events to callbacks. Both text helpers use findPrimaryName and
 * collectAncestorNames, so the display string and the payload pick the same entries.
 */
package app.cart

import analytics4.AnalyticsTracker
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import teltaza.data.TeltazaDeliveryAddress as AddressData
import teltaza.data.TeltazaCartStore
import teltaza.data.CheckoutCta
import coil3.compose.AsyncImage
import com.a4b.cam.constants.ScreenName
import components.BottomSheetWrapper
import text.StyledText
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import androidx.navigation.NavController
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import app.strings.Res
import app.strings.pitru_details_label
import app.ui6.ApiStateSuccess
import app.theme.LocalAppTheme
import app.theme.AppPalette
import tokens.ScreenColors
import app.analytics2.CartEventTracker
import tracking.PitruEventTracker
import app.components.renderApiStateWithRetry as ContentStates
import modifiers.noRippleClickable as clickableWithoutRipple
import modifiers.sheetModifier
import app.checkout.AddressFormViewModel
import app.checkout.ProductOptionsViewModel

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun showAddressConfirmationSheet(
    address: AddressData,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // With skipPartiallyExpanded = true the sheet opens straight to full height with no half
    // state. The transparent container, square shape, absent drag handle and zero insets leave all
    // framing and padding to the content.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.sheetModifier().testTag("teltaza_address_confirmation_bottom_sheet_sheet"),
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape = RoundedCornerShape(0.dp),
        containerColor = Color.Transparent,
        tonalElevation = 0.dp,
        scrimColor = Color(0xFF1C1B1B).copy(alpha = 0.7f),
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        // A tap on cancel and a dismissal from outside the sheet, such as a scrim tap or a back
        // press, both call the same onDismiss, so the caller cannot tell them apart.
        AddressConfirmationContent(
            address = address,
            onConfirm = onConfirm,
            onCancel = onDismiss
        )
    }
}

@Composable
fun showActionBar(
    title: String, subtitle: String,
    cta1: String, cta2: String,
    onCta1: () -> Unit, onCta2: () -> Unit
) {
    // onCta2 is the first argument to BottomSheetWrapper and is also the content's onDismiss, so
    // the secondary button and dismissing the content run the same callback.
    BottomSheetWrapper(onCta2, {}) {
        ActionBarContent(
            title = title,
            subtitle = subtitle,
            primaryText = cta1,
            secondaryText = cta2,
            onPrimaryClick = onCta1,
            onDismiss = onCta2
        )
    }
}

@Composable
fun showAddressForm(handleCartApiStates: String, viewModel: () -> Unit) {
    val colors = LocalAppTheme.current.colors
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(4.dp)
            .background(colors.surface)
    ) {
        // Keeps the header below the status bar
        Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))

        // Custom Header
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The interaction source is remembered so the same instance is kept across
            // recompositions of the header row.
            val interactionSource = remember { MutableInteractionSource() }
            // Modifier order matters here. The shadow comes before clip and has clip = false, so
            // it spreads outside the 32dp circle. The background and the click area come after
            // clip, so both stay inside the circle.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .shadow(
                        5.dp,
                        CircleShape,
                        clip = false,
                        ambientColor = Color.Black.copy(alpha = 0.1f),
                        spotColor = Color.Black.copy(alpha = 0.1f)
                    )
                    .clip(CircleShape)
                    .background(colors.surface)
                    .clickableWithoutRipple(interactionSource = interactionSource, onClick = { viewModel() })
                    .testTag("teltaza_address_form_back_button"),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = "Back",
                    modifier = Modifier
                        .size(24.dp)
                        .testTag("teltaza_address_form_top_bar_ic_back"),
                    tint = colors.textPrimary
                )
            }
            // weight(1f) gives the title all the width left between the 32dp back circle and the
            // 32dp spacer. Anything longer than one line is cut with an ellipsis.
            StyledText(
                text = handleCartApiStates,
                style = { it.titleMedium },
                modifier = Modifier
                    .weight(1f)
                    .testTag("teltaza_address_form_top_bar_title"),
                color = colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Balances the back button so the title stays centred
            Spacer(Modifier.size(32.dp))
        }
    }
}

/**
 * Default arguments resolve the tracker and a view model built from storeId, checkoutCta and
 * screenSource. The view model's flows feed CartScreenContent inside ContentStates.
 */
@Composable
fun showCartScreen(
    navController: NavController,
    storeId: String,
    screenSource: String,
    checkoutCta: CheckoutCta?,
    backLabel: String,
    proceedLabel: String,
    onBackClick: () -> Unit,
    onProceedClick: (String) -> Unit,
    analytics: AnalyticsTracker = koinInject(),
    viewModel: AddressFormViewModel = koinViewModel { parametersOf(storeId, checkoutCta, screenSource) },
) {
    // The tracker is keyed on analytics, so a new CartEventTracker is built only when a different
    // analytics instance arrives.
    val tracker = remember(analytics) { CartEventTracker(analytics) }
    // This has no key, so the screen name is read once for as long as this call stays in
    // composition.
    val screenName = remember { ScreenName.TELTAZA_CART.value }

    // Only apiState is unwrapped with by, because ContentStates needs its value here. The other
    // five stay as State objects, so CartScreenContent reads them itself and recomposes on its own
    // when they change.
    val apiState by viewModel.cartState.collectAsState()
    val addressState = viewModel.addressState.collectAsState()
    val selectedAddress = viewModel.selectedAddress.collectAsState()
    val checkoutState = viewModel.checkoutState.collectAsState()
    val savedAddresses = viewModel.savedAddresses.collectAsState()
    val errorMessage = viewModel.errorMessage.collectAsState()

    // The Unit key runs collectAddress once on entry. A later checkoutCta value does not restart
    // it, and the coroutine is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        viewModel.collectAddress(checkoutCta)
    }

    // This is true whenever apiState is an ApiStateSuccess of any type argument, and it switches
    // both back paths below.
    val isCartLoading = apiState is ApiStateSuccess<*>
    // Both flags are plain remember state owned here and passed down, so the content can set and
    // read them. They reset to false and null if the screen leaves composition.
    val showCartError = remember { mutableStateOf(false) }
    val addressToConfirm = remember { mutableStateOf<AddressData?>(null) }

    // The lambda is rebuilt only when isCartLoading or onBackClick changes. showCartError is a
    // stable remembered object, so it needs no key. For example, with isCartLoading true a tap
    // raises the flag and does not navigate.
    val handleBackClick: () -> Unit = remember(isCartLoading, onBackClick) {
        {
            if (isCartLoading) {
                showCartError.value = true
            } else {
                onBackClick()
            }
        }
    }
    // This handler is enabled only while isCartLoading is true. Otherwise system back falls
    // through to any outer handler, such as navigation. When enabled, it does the same as the
    // first branch of handleBackClick.
    BackHandler(isCartLoading) { showCartError.value = true }

    // CartScreenContent receives both the raw onBackClick and the guarded handleBackClick as
    // onBack, so which one a given control calls decides whether the isCartLoading check applies.
    ContentStates(apiState) { cartData ->
        CartScreenContent(
            cartData = cartData,
            viewModel = viewModel,
            cartEventTracker = tracker,
            storeId = storeId,
            addressState = addressState,
            checkoutState = checkoutState,
            backLabel = backLabel,
            proceedLabel = proceedLabel,
            onBackClick = onBackClick,
            screenName = screenName,
            onBack = handleBackClick,
            selectedAddress = selectedAddress,
            savedAddresses = savedAddresses,
            errorMessage = errorMessage,
            addressToConfirm = addressToConfirm,
            showCartError = showCartError,
            onProceedClick = onProceedClick
        )
    }
}

@Composable
fun showPitruDetailsScreen(
    storeId: String,
    label: String,
    title: String,
    onBackClick: () -> Unit,
    onProceedClick: (String) -> Unit,
    viewModel: ProductOptionsViewModel = koinViewModel { parametersOf(storeId) },
    analytics: AnalyticsTracker = koinInject()
) {
    // 1. Resolve Dependencies
    val store: TeltazaCartStore = koinInject()
    // 2. State & Scoping
    val scope = label
    // The tracker is rebuilt only when analytics or the injected store changes.
    val tracker = remember(analytics, store) { PitruEventTracker(analytics, store) }
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes afterward. The other flows stay as State so the lambdas below can read their current
    // value later.
    val apiState by viewModel.uiState.collectAsStateWithLifecycle()
    val formState = viewModel.formState.collectAsStateWithLifecycle()
    val enteredData = viewModel.enteredData.collectAsStateWithLifecycle()
    val fieldErrors = viewModel.fieldErrors.collectAsStateWithLifecycle()
    val submitState = viewModel.submitState.collectAsStateWithLifecycle()
    val isAutoFilled = viewModel.isAutoFilled.collectAsStateWithLifecycle()
    val screenScope = remember(scope) {
        // Only an exact match on the L1 value gives TELTAZA_L1. Any other label, including an
        // empty one, falls back to TELTAZA_L2.
        if (scope == ScreenName.TELTAZA_L1.value)
            ScreenName.TELTAZA_L1
        else ScreenName.TELTAZA_L2
    }
    // The button label is resolved from resources during composition and passed into the content.
    val proceedLabel = stringResource(Res.string.pitru_details_label)

    // 4. Data Observation & Logic
    val isLoading = apiState is ApiStateSuccess<*>

    // enteredData and isAutoFilled are keyed as State objects, which do not change identity. The
    // lambda reads .value when it is invoked, so the back event logs the form as it is at the
    // moment of the tap, and logging always happens before onBackClick.
    val handleBack = remember(tracker, storeId, screenScope, title, enteredData, isAutoFilled, onBackClick) {
        {
            tracker.trackBackClick(storeId, screenScope, title, enteredData.value, isAutoFilled.value)
            onBackClick()
        }
    }
    // Enabled with true, this handler catches every system back press while the screen is shown,
    // so the hardware back and the header arrow both take the same log-then-leave path.
    BackHandler(true) { handleBack() }

    // loadFields runs on first composition and again each time storeId changes.
    LaunchedEffect(storeId) {
        viewModel.loadFields()
    }

    // showError is handed to trackScreenView as the MutableState itself, not as its value, so the
    // tracker receives the live holder.
    val showError = remember { mutableStateOf(false) }
    // This runs on entry and again each time isLoading flips. It passes the form values current at
    // that moment.
    LaunchedEffect(isLoading) {
        tracker.trackScreenView(isLoading, storeId, screenScope, title, showError, enteredData.value, isAutoFilled.value)
    }
    // Each proceed payload is logged first and then forwarded to onProceedClick. The effect is
    // keyed only on viewModel, so it keeps the screenScope, title and onProceedClick it started
    // with, even if later compositions pass new ones.
    LaunchedEffect(viewModel) {
        viewModel.proceedEvents.collect { payload ->
            tracker.trackProceed(storeId, screenScope, title, enteredData.value, isAutoFilled.value)
            onProceedClick(payload)
        }
    }
    // Errors are collected in a separate coroutine, so a slow or endless proceed stream cannot
    // block them. Errors are only logged here and change nothing on screen.
    LaunchedEffect(viewModel) {
        viewModel.errorEvents.collect { error ->
            tracker.trackError(storeId, screenScope, title, enteredData.value, isAutoFilled.value, error)
        }
    }

    // 5. UI Layout
    Box(modifier = Modifier
        .fillMaxSize()
        .background(ScreenColors.background)
        .imePadding()
        .testTag("teltaza_pitru_details_screen")
    ) {
        // On retry, viewModel.retry is called. The content gets handleBack, so its own back arrow
        // also logs before leaving.
        ContentStates(
            apiState = apiState,
            onRetry = { viewModel.retry() },
            backgroundColor = ScreenColors.background,
        ) { cartData ->
            PitruDetailsContent(
                cartData = cartData,
                onBackClick = handleBack,
                viewModel = viewModel,
                proceedLabel = proceedLabel,
                enteredData = enteredData,
                isAutoFilled = isAutoFilled,
                tracker = tracker,
                storeId = storeId,
                screen = screenScope,
                title = title,
                fieldErrors = fieldErrors,
                submitState = submitState,
                formState = formState
            )
        }
    }
}

/**
 * The checkout bar is shown with an optional discount nudge row and a gradient button. A null
 * checkoutCta still draws the button, with empty text.
 */
@Composable
fun showCartBar(
    checkoutCta: CheckoutCta?,
    onClick: () -> Unit,
    modifier: Modifier,
    isPitruComplete: Boolean = true,
    modifiers: Boolean = true
) {
    // A missing checkoutCta counts as enabled. For example, enabled = false gives a disabled
    // button, while a null checkoutCta with isPitruComplete true gives an enabled one.
    val isEnabled = (checkoutCta?.enabled ?: true) && isPitruComplete
    val colors = LocalAppTheme.current.colors

    // The shadow and the background share the same top-rounded shape, so the shadow follows the
    // 20dp corners. navigationBarsPadding runs before the 16/12dp padding, so the content clears
    // the navigation bar and is then inset further.
    Column(
        modifier = modifier
            .testTag("teltaza_cart_bar_container")
            .fillMaxWidth()
            .shadow(
                8.dp,
                RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                ambientColor = Color.Black.copy(alpha = 0.15f),
                spotColor = Color.Black.copy(alpha = 0.15f)
            )
            .background(colors.surface, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .navigationBarsPadding()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The nudge is copied to a local val so the null check smart-casts it. Without a nudge,
        // the whole row and its 8dp gap are left out.
        val discountNudge = checkoutCta?.discountNudge
        if (discountNudge != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AsyncImage(
                    model = discountNudge.iconUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .testTag("teltaza_cta_bar_icon_image")
                )
                StyledText(
                    text = discountNudge.text,
                    style = { it.bodySmall },
                    modifier = Modifier
                        .weight(1f)
                        .testTag("teltaza_cta_bar_nudge"),
                    color = colors.textSecondary
                )
                StyledText(
                    text = discountNudge.actionText,
                    style = { it.labelMedium },
                    modifier = Modifier.testTag("teltaza_cta_bar_action_text"),
                    color = AppPalette.primary
                )
            }
        }

        // isEnabled reaches only the click modifier. The gradient, text and arrow are drawn the
        // same whether the button is enabled or not.
        Row(
            modifier = Modifier
                .testTag("teltaza_cart_bar_cta")
                .fillMaxWidth()
                .height(56.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(Brush.horizontalGradient(listOf(AppPalette.primaryLight, AppPalette.primary)))
                .clickableWithoutRipple(enabled = isEnabled, onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null checkoutCta this column is skipped and only the text-and-arrow row
            // remains. SpaceBetween puts a single child at the start.
            if (checkoutCta != null) {
                Column(Modifier.weight(1f)) {
                    StyledText(
                        text = checkoutCta.totalAmount,
                        style = { it.titleMedium },
                        modifier = Modifier.testTag("teltaza_cta_bar_total_amount"),
                        color = Color.White,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // subLabel is copied locally so the null check smart-casts it. A null subLabel
                    // shows only the total.
                    val subtitle = checkoutCta.subLabel
                    if (subtitle != null) {
                        StyledText(
                            text = subtitle,
                            style = { it.bodySmall },
                            modifier = Modifier.testTag("teltaza_cta_bar_sub"),
                            color = Color.White.copy(alpha = 0.75f),
                            maxLines = 1,
                            textDecoration = if (modifiers) TextDecoration.LineThrough else null
                        )
                    }
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                StyledText(
                    text = checkoutCta?.buttonText.orEmpty(),
                    style = { it.labelLarge },
                    modifier = Modifier.testTag("teltaza_cta_bar_button_text"),
                    color = Color.White
                )
                Icon(
                    imageVector = Icons.Default.ArrowForward,
                    contentDescription = null,
                    modifier = Modifier
                        .size(18.dp)
                        .testTag("teltaza_cta_bar_ic_arrow_right"),
                    tint = Color.White
                )
            }
        }
    }
}

@Composable
fun showPitruDetailsHeader(
    title: String?,
    onBackClick: () -> Unit
) {
    val colors = LocalAppTheme.current.colors
    // dropShadow comes before background, so the 60dp-spread shadow is drawn behind the surface
    // and not over it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .dropShadow(
                RoundedCornerShape(0.dp),
                Shadow(radius = 16.dp, spread = 60.dp, color = Color.Black.copy(alpha = 0.08f))
            )
            .background(colors.surface)
    ) {
        // Keeps the header below the status bar
        Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val interactionSource = remember { MutableInteractionSource() }
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .shadow(
                        5.dp,
                        CircleShape,
                        clip = false,
                        ambientColor = Color.Black.copy(alpha = 0.1f),
                        spotColor = Color.Black.copy(alpha = 0.1f)
                    )
                    .clip(CircleShape)
                    .background(colors.surface)
                    .clickableWithoutRipple(interactionSource = interactionSource, onClick = { onBackClick() })
                    .testTag("teltaza_pitru_details_back_button"),
                contentAlignment = Alignment.Center
            ) {
                // Here the arrow is 32dp and fills the whole 32dp circle.
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = "Back",
                    modifier = Modifier.size(32.dp),
                    tint = colors.iconPrimary
                )
            }
            // Up to two lines are shown before the ellipsis. weight(1f) keeps the title between
            // the back circle and the balancing spacer.
            StyledText(
                text = title.orEmpty(),
                style = { it.titleMedium },
                modifier = Modifier.weight(1f),
                color = colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // Balances the back button so the title stays centred
            Spacer(Modifier.size(32.dp))
        }
    }
}

@Composable
fun showCenteredContent(content: @Composable ColumnScope.() -> Unit) {
    // clip comes before background, so the card colour stays inside the 16dp corners. The 8dp
    // vertical padding is inside the card. The caller's content runs in ColumnScope, so it can use
    // Column-only modifiers.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(LocalAppTheme.current.colors.cardBackground)
            .padding(vertical = 8.dp)
    ) {
        content()
    }
}

fun unwrapBoolean(state: State<Boolean>): Boolean {
    // Reading state.value from composable code subscribes that scope to later changes of the
    // state.
    return state.value
}

/**
 * Combines the primary pitri name and all joined ancestor details.
 * Returns null if the result is blank.
 */
fun buildPitruNamesText(enteredData: Map<String, String>): String? {
    // Only the first entry in the map's iteration order that matches is used. The
    // "ancestor_details" check is case-sensitive, but the "name" and "gotra" checks ignore case.
    val primaryName = findPrimaryName(enteredData)

    val ancestorList = collectAncestorNames(enteredData)

    // listOfNotNull drops a missing or blank primary name, so the list may hold only ancestors.
    val allNames = listOfNotNull(primaryName) + ancestorList

    val joined = allNames.joinToString(", ")
    // Worked example: {"full_name" to "Ram", "ancestor_details_1" to "Shyam"} gives "Ram, Shyam".
    // An empty map gives "", which becomes null.
    return joined.ifBlank { null }
}


/**
 * Scans the map for the primary pitri name.
 * The key must not contain ancestor details, must contain "name" and must not contain "gotra".
 * Returns null if no such entry exists or its value is blank.
 */
fun findPrimaryName(enteredData: Map<String, String>): String? =
    enteredData.entries.firstOrNull { (k, _) ->
        !k.contains("ancestor_details") && k.contains("name",
            ignoreCase = true) && !k.contains("gotra",
            ignoreCase = true)
    }
        ?.value
        ?.ifBlank { null }

/**
 * Extracts the non-blank ancestor details, sorted by their key's numerical suffix, and returns their values.
 */
fun collectAncestorNames(enteredData: Map<String, String>): List<String> =
    enteredData
        .filter { (k, v) ->
            k.contains("ancestor_details") && v.isNotBlank()
        }
        .entries.sortedBy { (k, _) -> getNumericSuffix(k) }
        .map { it.value }

/**
 * Builds a JSON string with three fixed keys. Unlike buildPitruNamesText it never returns null,
 * and it keeps the primary name separate from the ancestors.
 */
fun buildPitruPayload(
    enteredData: Map<String, String>,
    isUseAiForIntention: Boolean
): String {
    val primaryName = findPrimaryName(enteredData)
    // Blank ancestor values are already filtered out, so no empty slots appear between commas.
    // With no ancestors the value is "".
    val ancestorNames = collectAncestorNames(enteredData).joinToString(", ")

    return buildJsonObject {
        // A missing primary name becomes "", so the name key is always present.
        put("name", primaryName.orEmpty())
        put("pitru_name", ancestorNames)
        // Example: {"full_name" to "Ram", "ancestor_details_1" to "Shyam"} with false gives
        // {"name":"Ram","pitru_name":"Shyam","fill_type":"manual"}.
        put("fill_type", if (isUseAiForIntention) "auto" else "manual")
    }.toString()
}
