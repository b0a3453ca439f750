/*
 * Renders the order form screen: it gets a view model keyed by the order-body JSON, collects its
 * screen state, and switches between loading, error and form views. In the form state it builds a
 * cart summary JSON once per schema. Each user callback sends an analytics event first and then
 * updates the view model. The top-level helpers turn the flat field-value map into
 * "filled"/"not_filled" maps and a numbered member list for those events. LorviRelScreenContent
 * sorts the visible sections into address, toggle and form groups, shows submit errors in a
 * snackbar, scrolls to the first invalid section and shows the late-member dialog when the state
 * asks for it.
 */
package lorvirel

import analytics4.CamAnalyticsTracker as AnalyticsTracker
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import dialogs.SankalpConfirmDialog
import dialogstate.sankalpConfirmDialogState
import app.ui6.ErrorSource
import com.bumptech.glide.FieldKeys
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import analytics.transaction.PaymentEventTracker
import app.strings.Res
import app.strings.late_member_dialog_confirm
import app.strings.late_member_dialog_dismiss
import app.strings.late_member_dialog_message
import app.strings.late_member_dialog_note
import app.strings.late_member_dialog_title
import app.strings.sankalp_form_subtitle
import app.strings.sankalp_form_title
import analytics.events.SankalpFormEventTracker
import app.lastviewed.AstroSuggestionChip
import app.lastviewed.LanguageEvents as SessionStore
import theme.ScreenBackground

/**
 * Returns "filled" as soon as any key containing "gotra" (case-insensitive) has a non-blank value,
 * e.g. {"self.Gotra": "Kashyap"} gives "filled"; an empty map or only blank gotra values give
 * "not_filled".
 */
fun getGotraStatus(fieldValues: Map<String, String>): String =
    if (fieldValues.entries.any { it.key.contains("gotra", ignoreCase = true) && it.value.isNotBlank() }) "filled" else "not_filled"

/**
 * Maps each key starting with "delivery_address" to "filled" or "not_filled", with the
 * "delivery_address." prefix stripped, e.g. "delivery_address.pincode" = "" becomes "pincode":
 * "not_filled"; a key without that dotted prefix keeps its full name.
 */
fun buildDeliveryAddressFields(fieldValues: Map<String, String>): JsonObject = buildJsonObject {
    fieldValues.keys.filter { it.startsWith("delivery_address") }
        .forEach { key -> put(key.removePrefix("delivery_address."), if (fieldValues[key]?.isNotBlank() == true) "filled" else "not_filled") }
}

/**
 * Builds the member payload for analytics: first one filled/not_filled entry per non-address key,
 * then, only when includeMembers is true, a "members" array of every named member found in schema
 * order.
 */
fun buildMemberFields(formSchema: LorviRelSchema, fieldValues: Map<String, String>, includeMembers: Boolean): JsonObject = buildJsonObject {
    // Blank values, including whitespace-only ones, count as "not_filled"; every address key is
    // left to buildDeliveryAddressFields.
    fieldValues.keys.filter { !it.startsWith("delivery_address") }.forEach { key -> put(key, if (fieldValues[key]?.isNotBlank() == true) "filled" else "not_filled") }
    if (includeMembers) {
        // memberIndex runs across all sections, so numbering continues from one section into the
        // next and only the first named member overall is "primary".
        val members = mutableListOf<JsonObject>()
        var memberIndex = 0
        for (section in formSchema.sections) {
            // Sections that FormUtils classes as non-member add no members.
            if (FormUtils.isNonMemberSection(section)) continue
            val sectionKey = section.id
            val sectionType = section.type
            // Fields that hold a member's name (gotra fields excluded).
            val nameFields = section.fields.filter { it.id.contains("name", ignoreCase = true) && !it.id.contains("gotra", ignoreCase = true) }
            // A section with no name-like field (other than gotra fields) cannot yield a member
            // name, so it is skipped entirely.
            if (nameFields.isEmpty()) continue
            // The late flag is decided per section and applies to every member in it.
            val isLate = FormUtils.isLateMemberSection(section, formSchema)
            // A "single" section has one slot read through the plain field key; other types read
            // section.count slots through the indexed list key, e.g. count 3 reads slots 0, 1 and
            // 2.
            val count = if (sectionType == "single") 1 else section.count
            for (i in 0 until count) {
                // Takes the first name field, in schema field order, that has a non-blank value; a
                // slot with none is skipped by the continue and does not use up a member number.
                val nameValue = nameFields.firstNotNullOfOrNull { field ->
                    val key = if (sectionType == "single") FieldKeys.fieldKey(sectionKey, field.id) else FieldKeys.listFieldKey(i, sectionKey, field.id)
                    fieldValues[key]?.takeIf { it.isNotBlank() }
                } ?: continue
                    // Incremented before use, so numbering starts at 1: if slot 0 is empty and
                    // slot 1 holds "Ravi", Ravi becomes member_index 1 and "primary".
                    memberIndex++
                    members += buildJsonObject {
                        put("member_index", memberIndex); put("member_type", if (memberIndex == 1) "primary" else "secondary")
                        put("name", nameValue); put("life_status", if (isLate) "late" else "alive")
                    }
            }
        }
        // The array is empty when no slot has a name; without includeMembers the "members" key is
        // absent.
        put("members", JsonArray(members))
    }
}

// Error screen: header with back navigation and a retryable error body.
@Composable
fun ShowErrorState(
    stringRes: ErrorSource,
    message: String,
    onRetry: () -> Unit,
    onDismiss: () -> Unit
) {
    // Back navigation and dismissal share the same onDismiss callback; retry is left entirely to
    // the caller.
    Scaffold(
        topBar = { CheckoutHeader(onBackPress = onDismiss) }
    ) { paddingValues ->
        LorviRelErrorContent(
            paddingValues = paddingValues,
            errorSource = stringRes,
            message = message,
            onRetry = onRetry
        )
    }
}

// Loading screen: header with back navigation while the form schema loads.
@Composable
fun CheckoutTopBar(onBackPress: () -> Unit) {
    // Unlike the error screen, this one sets ScreenBackground as the container colour.
    Scaffold(
        topBar = { CheckoutHeader(onBackPress = onBackPress) },
        containerColor = ScreenBackground
    ) { paddingValues ->
        LorviRelLoadingContent(paddingValues)
    }
}

/**
 * Entry point for the form. placeOrderBodyJson is both handed to the view model through Koin and
 * parsed here for the store id that tags every analytics event.
 */
@Composable
fun PlaceOrderScreen(
    placeOrderBodyJson: String,
    onBackPress: () -> Unit,
    onNavigateToPayment: (String) -> Unit
) {
    // The raw JSON string is passed as a Koin parameter, so the view model receives the same order
    // body this screen parses.
    val viewModel = koinViewModel<LorviRelViewModel> { parametersOf(placeOrderBodyJson) }
    val screenState by viewModel.screenState.collectAsState()
    // Captured once on first composition; used for the form-viewed event and for the
    // time-on-screen sent at exit.
    val enterMs = remember { System.currentTimeMillis() }
    // Starts at composition time and is reset each time the late-member dialog is reported as
    // shown, so the option-selection event carries the milliseconds since the dialog appeared.
    val lateMemberDialogShownAt = remember { mutableStateOf(System.currentTimeMillis()) }
    val analytics: AnalyticsTracker = koinInject()
    // Trackers are remembered per analytics instance so recompositions reuse the same objects.
    val lorviRelEvents = remember(analytics) { SankalpFormEventTracker(analytics) }
    val paymentEvents = remember(analytics) { PaymentEventTracker(analytics) }
    // Recomputed only when the body string changes.
    val storeId = remember(placeOrderBodyJson) {
        // Reads the top-level "store_id" as text, e.g. {"store_id": 42} gives "42"; malformed
        // JSON, a non-object root or a missing key all give an empty string.
        try { Json.parseToJsonElement(placeOrderBodyJson).jsonObject["store_id"]?.jsonPrimitive?.content ?: "" } catch (e: Exception) { "" }
    }
    val sessionStore: SessionStore = koinInject()
    // The flow is remembered per store id so recomposition does not create and resubscribe a new
    // flow each time.
    val astroSuggestionChipFlow = remember(storeId) { sessionStore.astroSuggestionChipFlow(storeId) }
    // The initial value is read synchronously from the store, so the first frame already shows the
    // current chip instead of waiting for an emission.
    val astroSuggestionChip by astroSuggestionChipFlow.collectAsState(initial = sessionStore.astroSuggestionChip(storeId))
    // Keyed on Unit, so collection starts once and lasts while this composable stays composed;
    // each emitted URL is tracked and then passed to navigation.
    LaunchedEffect(Unit) {
        viewModel.paymentUrls.collect { paymentUrl ->
            lorviRelEvents.proceededToPayment(storeId)
            onNavigateToPayment(paymentUrl)
        }
    }
    // Every new screen state, including loading and error, is reported.
    LaunchedEffect(screenState) {
        lorviRelEvents.screenStateChanged(storeId, screenState)
    }
    when (val state = screenState) {
        is FormLoading -> {
            CheckoutTopBar(onBackPress)
        }
        is FormError -> {
            ShowErrorState(
                stringRes = state.errorType,
                message = state.message ?: "",
                onRetry = viewModel::loadSchema,
                onDismiss = onBackPress
            )
        }
        is FormSuccess -> {
            // Fields whose first interaction has already been reported.
            val trackedFields = remember { mutableSetOf<String>() }

            // Rebuilt only when the schema changes. item_names lists the package name (or title as
            // fallback) and then each addon title. cart_item_count is addons plus one even when
            // there is no package, e.g. 2 addons give 3. cart_value is the package price or "".
            val cartElements = remember(state.schema) {
                val product = state.schema.packageSummary
                val addons = state.schema.selectedAddonsDisplay
                buildJsonObject {
                    put("item_names", buildJsonArray {
                        (product?.packageName ?: product?.title)?.let { add(JsonPrimitive(it)) }
                        addons.forEach { addon -> add(JsonPrimitive(addon.title)) }
                    })
                    put("cart_item_count", addons.size + 1)
                    put("cart_value", product?.price ?: "")
                    put("individual_fee_charges", buildJsonArray {
                        addons.forEach { addon ->
                            add(buildJsonObject {
                                put("name", addon.title)
                                put("price", addon.price)
                            })
                        }
                    })
                }
            }
            // Keyed on store id, so the view event fires once per store while this branch stays
            // composed.
            LaunchedEffect(storeId) {
                lorviRelEvents.formViewed(storeId, state, cartElements, enterMs)
            }
            // The Aashirwad box card (the toggle card, drawn whenever the schema has one) is reported once per store.
            if (state.schema.sections.any { it.type == "toggle_card" }) {
                LaunchedEffect(storeId) { lorviRelEvents.ashirwadBoxShown(storeId, state, cartElements) }
            }
            // Each callback sends its analytics event before forwarding to the view model. A
            // late-member option reports the time since the dialog was last shown. Proceed sends
            // the payment-initiated event with the full member list (includeMembers true) before
            // confirming. Submit reads the view model's uiState right after calling submit.
            LorviRelScreenContent(
                state = state,
                astroSuggestionChip = astroSuggestionChip,
                onBackPress = onBackPress,
                prefillToastEvents = viewModel.prefillToast,
                onDismissPrefillToast = viewModel::dismissPrefillToast,
                onClearSubmitError = viewModel::clearSubmitError,
                onFieldValueChange = { sectionKey, fieldKey, value ->
                    if (trackedFields.add("$sectionKey.$fieldKey")) {
                        // The set's add returns false for a key already seen, so only the first
                        // edit of each "section.field" pair is reported; the view model is still
                        // updated every time.
                        lorviRelEvents.fieldStarted(storeId, state, cartElements, fieldKey)
                    }
                    viewModel.updateField(sectionKey, fieldKey, value)
                },
                onMemberFieldValueChange = { sectionKey, index, fieldKey, value ->
                    // A member field's first edit, with the field and its slot.
                    if (trackedFields.add("$sectionKey.$index.$fieldKey")) {
                        // The payload uses the state captured at this composition, so the member
                        // fields and the filled-name count (non-address keys containing ".name"
                        // with a non-blank value) reflect values before this edit is applied; the
                        // slot index is sent both as text and inside the extra object.
                        lorviRelEvents.trackFormClick(
                            storeId, fieldKey, "Text_field", state.schema.formVariant, buildMemberFields(state.schema, state.formValues, false),
                            state.formValues.count { (k, v) -> !k.startsWith("delivery_address") && ".name" in k && !v.isBlank() },
                            "field_edit", cartElements, index.toString(), buildJsonObject { put("field_name", fieldKey); put("position", index) }
                        )
                    }
                    viewModel.updateMemberField(sectionKey, index, fieldKey, value)
                },
                onOptionSelected = { sectionKey, fieldKey, value ->
                    lorviRelEvents.optionSelected(storeId, state, cartElements, fieldKey, value)
                    viewModel.updateField(sectionKey, fieldKey, value)
                },
                onToggleChange = { checked ->
                    lorviRelEvents.toggleChanged(storeId, state, cartElements, checked)
                    viewModel.setToggle(checked)
                },
                onMemberCountChange = { sectionKey, count ->
                    lorviRelEvents.memberCountChanged(storeId, state, cartElements, count)
                    viewModel.setMemberCount(sectionKey, count)
                },
                onSubmitClick = {
                    viewModel.submitLorviRel()
                    // The outcome is read back from the view model after the check.
                    lorviRelEvents.placeOrderClicked(storeId, state.schema, cartElements, viewModel.uiState.value as? FormSuccess)
                },
                onAddressSheetOpened = {
                    lorviRelEvents.addressSheetOpened(storeId, state, cartElements)
                },
                onAstroChipShown = {
                    lorviRelEvents.astroChipShown(storeId, state, cartElements)
                },
                onAstroChipClick = { chipText ->
                    lorviRelEvents.astroChipClicked(storeId, state, cartElements, chipText)
                },
                onScreenExit = {
                    lorviRelEvents.screenExited(storeId, state, System.currentTimeMillis() - enterMs)
                },
                onLateMemberDialogShown = {
                    lateMemberDialogShownAt.value = System.currentTimeMillis()
                    lorviRelEvents.lateMemberDialogShown(storeId, state, cartElements)
                },
                onLateMemberDialogOptionSelected = { option ->
                    lorviRelEvents.lateMemberDialogOptionSelected(
                        storeId, state, cartElements, option,
                        System.currentTimeMillis() - lateMemberDialogShownAt.value
                    )
                    viewModel.onLateMemberOptionSelected(option)
                },
                onLateMemberDialogEdit = {
                    lorviRelEvents.lateMemberDialogEdit(storeId, state, cartElements)
                    viewModel.dismissLateMemberDialog()
                },
                onLateMemberDialogProceed = {
                    lorviRelEvents.lateMemberDialogProceed(storeId, state, cartElements)
                    paymentEvents.trackPaymentInitiated(
                        orderType = "puja", storeId = storeId, totalMembersFilled = state.formValues.count { !it.key.startsWith("delivery_address") && it.key.contains(".name") && it.value.isNotBlank() },
                        cartDetails = cartElements, memberDetailsJson = buildMemberFields(state.schema, state.formValues, true)
                    )
                    viewModel.confirmLateMemberDialog()
                }
            )
        }
    }
}

/**
 * Lays out the form from a FormSuccess state and only forwards user actions through the callbacks;
 * it holds no form data of its own beyond UI state.
 */
@Composable
fun LorviRelScreenContent(
    state: FormSuccess,
    astroSuggestionChip: AstroSuggestionChip?,
    onBackPress: () -> Unit,
    prefillToastEvents: SharedFlow<String>,
    onFieldValueChange: (String, String, String) -> Unit,
    onMemberFieldValueChange: (String, Int, String, String) -> Unit,
    onOptionSelected: (String, String, String) -> Unit,
    onToggleChange: (Boolean) -> Unit,
    onMemberCountChange: (String, Int) -> Unit,
    onSubmitClick: () -> Unit,
    onDismissPrefillToast: () -> Unit,
    onAddressSheetOpened: () -> Unit,
    onAstroChipShown: () -> Unit,
    onAstroChipClick: (String) -> Unit,
    onScreenExit: () -> Unit,
    onLateMemberDialogShown: () -> Unit,
    onLateMemberDialogOptionSelected: (Boolean) -> Unit,
    onLateMemberDialogEdit: () -> Unit,
    onLateMemberDialogProceed: () -> Unit,
    onClearSubmitError: () -> Unit
) {
    // Saved across configuration changes; the body flips it through onToggleExpanded.
    val expanded = rememberSaveable { mutableStateOf(false) }
    val onToggleExpanded: () -> Unit = { expanded.value = !expanded.value }

    val schema = state.schema
    // Visibility also depends on whether the Aashirwaad box is enabled, so toggling it can add or
    // remove sections.
    val visibleSections = schema.sections.filter { FormUtils.isSectionVisible(it, schema, state.aashirwaadBoxEnabled) }
    // Taken from the full section list, so the toggle card is found even when isSectionVisible
    // filters it out.
    val toggleSection = schema.sections.firstOrNull { it.type == "toggle_card" }
    // Form sections exclude both the address section and the toggle card, which are passed to the
    // body separately.
    val formSections = visibleSections.filter { it.id != "delivery_address" && it.type != "toggle_card" }
    val addressSection = visibleSections.firstOrNull { it.id == "delivery_address" }
    val title = stringResource(Res.string.sankalp_form_title)
    val subtitle = stringResource(Res.string.sankalp_form_subtitle)

    // Latest prefill toast message emitted by the view model.
    val prefillMessage = remember { mutableStateOf<String?>(null) }
    // Collected once for the life of this composable; each new message replaces the previous one
    // and is passed to the body.
    LaunchedEffect(Unit) {
        prefillToastEvents.collect { prefillMessage.value = it }
    }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }

    // showSnackbar suspends until the snackbar is dismissed or times out, and only then is the
    // error cleared; clearing sets it to null, which relaunches this effect harmlessly, and lets
    // the same message show again if it recurs.
    LaunchedEffect(state.submitError) {
        state.submitError?.let { message ->
            snackbarHostState.showSnackbar(message)
            onClearSubmitError()
        }
    }
    // Scroll to the first section holding an invalid field.
    LaunchedEffect(state.fieldErrors) {
        // Keys of invalid fields; nothing to do when there are none.
        val invalidKeys = state.fieldErrors
        if (invalidKeys.isEmpty()) return@LaunchedEffect
        // The list order must match the order in which LorviRelBody emits list items, since the
        // position found here is used directly as the lazy-list item index.
        val orderedSections = listOfNotNull(addressSection, toggleSection) + formSections
        // A section matches when any invalid key starts with its id, e.g. with no address section,
        // a toggle card and form section "members", the key "members.0.name" gives index 1.
        val target = orderedSections.indexOfFirst { section -> invalidKeys.any { it.startsWith(section.id) } }
        // With no matching section the list is left where it is.
        if (target >= 0) {
            scope.launch { listState.animateScrollToItem(target) }
        }
    }

    // The test tag lets UI tests find the whole screen.
    Scaffold(
        modifier = Modifier.fillMaxSize().testTag("dralarix_lorvirel_screen"),
        topBar = { LorviRelTopBar(schema = schema, onBackPress = onBackPress) },
        bottomBar = {
            LorviRelBottomBar(
                state = state,
                schema = schema,
                onSubmitClick = onSubmitClick,
                onDismissPrefillToast = onDismissPrefillToast
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = ScreenBackground
    ) { paddingValues ->
        LorviRelBody(
            paddingValues = paddingValues,
            listState = listState,
            schema = schema,
            astroSuggestionChip = astroSuggestionChip,
            formSections = formSections,
            onAstroChipShown = onAstroChipShown,
            state = state,
            addressSection = addressSection,
            title = title,
            onMemberCountChange = onMemberCountChange,
            onMemberFieldValueChange = onMemberFieldValueChange,
            onAstroChipClick = onAstroChipClick,
            subtitle = subtitle,
            onFieldValueChange = onFieldValueChange,
            onOptionSelected = onOptionSelected,
            onToggleExpanded = onToggleExpanded,
            onAddressSheetOpened = onAddressSheetOpened,
            onToggleChange = onToggleChange,
            toggleSection = toggleSection,
            onScreenExit = onScreenExit,
            prefillMessage = prefillMessage.value
        )
    }

    // The effect sits inside the condition, so it runs each time the dialog enters composition:
    // one shown event and one timer reset per appearance.
    if (state.showConfirmation) {
        LaunchedEffect(Unit) { onLateMemberDialogShown() }
        val dialogTitle = stringResource(Res.string.late_member_dialog_title)
        val dialogMessage = stringResource(Res.string.late_member_dialog_message)
        val confirmText = stringResource(Res.string.late_member_dialog_confirm)
        val dismissText = stringResource(Res.string.late_member_dialog_dismiss)
        // Edit, proceed and option-selected map to the dialog's callbacks in that order, and the
        // form title is passed in with the dialog's own strings.
        SankalpConfirmDialog(
            sankalpConfirmDialogState(
                state,
                dialogTitle,
                dialogMessage,
                confirmText,
                dismissText,
                stringResource(Res.string.late_member_dialog_note),
                title
            ),
            onLateMemberDialogEdit,
            onLateMemberDialogProceed,
            onLateMemberDialogOptionSelected
        )
    }
}
