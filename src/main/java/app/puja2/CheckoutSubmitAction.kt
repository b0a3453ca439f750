/*
 * Decides what a checkout button press does, as a callable object that Compose UI can hand out as
 * a plain click lambda. When the gate applies, it first checks the mandatory form fields in the
 * view model's current success state, writes the failing field keys back through setFieldErrors,
 * and scrolls the list to the first failure if any. A press that passes validation takes the first
 * matching branch, checked in this order: payment CTA mode, a navigate callback, a pending package
 * submit, or a default callback. Each branch reads the view model's state and the Compose state
 * holders when it runs, so the same instance reflects the latest UI values on every press.
 */
package app.puja2

import analytics.puja.PujaEventTracker2
import analytics4.AnalyticsTracker
import analytics4.EventAction
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.flow2.CheckoutSuccessState
import app.flow2.PujaViewModel
import app.flow2.findFirstParam
import app.payload2.AddOns
import app.puja.cart.AddOnItemPayload
import app.payload2.FormField
import app.payload2.L2StoreCard
import app.payload2.PrasadBox
import app.payload2.PreOrderDetail
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.CtaMetaData
import com.fennevia.common.navigation.CtaMetaDataCodec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import puja.payload.TabItem

/**
 * Every collaborator, callback and state holder is injected; nothing is cached between presses, so
 * each call to invoke works from the values the states hold at that moment.
 */
internal class CheckoutSubmitAction(
    private val gated: Boolean,
    private val fallback: () -> Unit,
    private val bypass: Boolean,
    private val checkoutState: PujaViewModel,
    private val isCtaMode: Boolean,
    private val tracker: AnalyticsTracker,
    private val onProceed: ((String, String, String, String, String) -> Unit)?,
    private val navState: CtaMetaData?,
    private val onNavigate: ((CtaMetaData) -> Unit)?,
    private val route: String,
    private val isSubmitPending: Boolean,
    private val onSubmit: (CtaMetaData) -> Unit,
    private val onFormSubmit: (String?, Map<String, String>, String) -> Unit,
    private val onDefault: () -> Unit,
    private val scope: CoroutineScope,
    private val tokenState: MutableState<String?>,
    private val canSubmitState: State<Boolean>,
    private val formDataState: MutableState<Map<String, String>>,
    private val itemsState: MutableState<List<TabItem>>,
    private val repository: MutableIntState,
    private val launcher: LazyListState,
) : () -> Unit {
    /**
     * Runs one press end to end; validation always happens before any tracking, navigation or
     * submit callback.
     */
    override fun invoke() {
        when {
            // Gate disabled: run the original action.
            !gated -> fallback()
            // Bypass requested: run the original action as well.
            bypass -> fallback()
            else -> {
                // Captured once for validation; the later branches read uiState again, so they see
                // the state after setFieldErrors has been applied.
                val currentState = checkoutState.uiState.value
                var hasErrors = false

                // Mandatory-field gate: form fields not flagged optional
                // must be non-blank. Fields placed after the prasad box
                // are only checked while prasad is selected.
                if (currentState is CheckoutSuccessState) {
                    // Indices here are positions in the whole card list, not among form fields
                    // only, and they become the field_N keys used for both form values and errors.
                    val items = currentState.page.cards
                    // A value of -1 means the page has no prasad box, and then no field counts as
                    // an add-on step field.
                    val prasadIndex = items.indexOfFirst { it is PrasadBox }
                    val invalidIndices = items
                        .withIndex()
                        .filter { (idx, item) ->
                            if (item !is FormField) return@filter false
                            // Example: cards [FormField, PrasadBox, FormField] with prasad not
                            // selected give index 2 as hidden, so only index 0 is checked.
                            val isAddonStepField = prasadIndex >= 0 && idx > prasadIndex
                            val isVisible = currentState.prasadSelected || !isAddonStepField
                            // A missing formField or a null optional flag counts as not mandatory;
                            // only an explicit false makes the field required.
                            val isMandatory = item.payload.formField?.optional == false
                            isVisible && isMandatory &&
                                currentState.formValues["field_$idx"].isNullOrBlank()
                        }
                        .map { it.index }
                        .toSet()
                    // Called even when the set is empty, so every press replaces the previous
                    // error set with the current one.
                    checkoutState.setFieldErrors(invalidIndices.map { "field_$it" }.toSet())
                    if (invalidIndices.isNotEmpty()) {
                        hasErrors = true
                    }
                }

                if (!hasErrors) {
                    if (isCtaMode) {
                        var successState = checkoutState.uiState.value as? CheckoutSuccessState
                        val preOrderDetail = successState?.page?.cards?.firstOrNull { it is PreOrderDetail } as? PreOrderDetail
                        val totalAmount = successState?.totalAmount ?: ""
                        val pujaName = preOrderDetail?.payload?.title?.text ?: ""
                        val location = preOrderDetail?.payload?.location?.text?.text ?: ""

                        // The quantities are summed and floored at 1: {0:2, 3:1} gives 3, while
                        // all zeros, an empty map or a missing state give 1.
                        val qty = successState?.quantities?.values?.sum()?.takeIf { it >= 1 } ?: 1

                        tracker.trackWidget(
                            screen = ScreenName.PUJA_CART,
                            widget = Widget.PAYMENT_CTA,
                            action = Action.CLICK,
                            properties = buildMap<EventProperty, Any> {
                                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                                put(EventProperty.ELEMENT_TYPE, "CTA")
                                put(EventProperty.CONTENT_NAME, "proceed_to_pay")
                                put(EventProperty.CURRENT_SCREEN, "Puja_Cart")
                                put(EventProperty.QUANTITY, qty.toString())
                                // totalAmount is passed to parsePrice as a string and is an empty
                                // string when there is no success state.
                                put(EventProperty.AMOUNT, parsePrice(totalAmount).toString())
                                // The store id property is added only when the resolved id is
                                // non-blank.
                                val storeId = resolveStoreIdFromNav(navState)
                                if (storeId.isNotBlank()) put(EventProperty.STORE_ID, storeId)
                            },
                        )
                        // navState is encoded to a JSON string even when it is null; the fifth
                        // argument is always an empty string here.
                        onProceed?.invoke(CtaMetaDataCodec.toJsonString(navState), totalAmount, pujaName, location, "")
                    } else if (onNavigate != null) {
                        var navData = navState
                        // Only these two route values reshape the navigation data; any other route
                        // passes navState through unchanged, or as an empty CtaMetaData when it is
                        // null.
                        if (route == "checkout-address-form") {
                            val successState = checkoutState.uiState.value
                            val formValues = (successState as? CheckoutSuccessState)?.formValues ?: emptyMap()
                            // Prasad defaults to opted in when the state is not a success state.
                            val prasadSelected = (successState as? CheckoutSuccessState)?.prasadSelected ?: true
                            val allItems = (successState as? CheckoutSuccessState)?.page?.cards ?: emptyList()

                            // Maps each form field to a key derived from its title; a later field
                            // whose title reduces to the same key overwrites the earlier one.
                            val params = buildMap<String, String> {
                                allItems.forEachIndexed { index, item ->
                                    if (item is FormField) {
                                        val rawTitle = item.payload.formField?.title?.text ?: ""
                                        // Example: the title "House Number" becomes the key
                                        // "housenumber"; a field with no title gets the key "".
                                        val key = rawTitle.replace(" ", "").lowercase()
                                        // An unfilled field contributes an empty string rather
                                        // than being left out.
                                        val value = formValues["field_$index"] ?: ""
                                        put(key, value)
                                    }
                                }
                            }

                            val userInfoJsonStr = buildJsonObject {
                                put("service_type", JsonPrimitive("pooja"))
                                put("is_opted_for_prasad", JsonPrimitive(prasadSelected))
                                // The mobile number comes only from the incoming query and fills
                                // both the mobile and WhatsApp entries; same_as_mobile_number is
                                // true exactly when it is non-empty.
                                val mobile = navData?.query?.get("mobile_number") ?: ""
                                val members = JsonArray(
                                    listOf(
                                        buildJsonObject {
                                            // Only one member object is built, so member_data is
                                            // always a one-element array.
                                            put("full_name", JsonPrimitive(params.findFirstParam("First member name", "member name", "name")))
                                            put("gotra", JsonPrimitive(params.findFirstParam("Gotra", "gotra")))
                                            put("mobile_number", JsonPrimitive(mobile))
                                            put("whatsapp_number", JsonPrimitive(mobile))
                                            put("same_as_mobile_number", JsonPrimitive(mobile.isNotEmpty()))
                                        },
                                    ),
                                )
                                put("member_data", members)
                                put(
                                    "address",
                                    buildJsonObject {
                                        put("pin_code", JsonPrimitive(params.findFirstParam("Pincode", "pin code", "pin_code")))
                                        put("city_name", JsonPrimitive(params.findFirstParam("City", "city")))
                                        put("state_name", JsonPrimitive(params.findFirstParam("State", "state")))
                                        put("house_info", JsonPrimitive(params.findFirstParam("House number", "house no", "house")))
                                        put("area_info", JsonPrimitive(params.findFirstParam("Area", "area")))
                                        put("landmark", JsonPrimitive(params.findFirstParam("Enter Landmark", "landmark")))
                                    },
                                )
                            }
                            val userInfoString = userInfoJsonStr.toString()

                            // The query keeps its existing entries plus a string copy of the
                            // payload under sankalp_form_data, replacing any earlier value for
                            // that key; rawJsonFields holds only the JSON object form, and any
                            // earlier raw fields are not carried over.
                            navData = CtaMetaData(
                                query = (navData?.query ?: emptyMap<String, String>()) + mapOf("sankalp_form_data" to userInfoString),
                                storeId = navData?.storeId,
                                productId = navData?.productId,
                                rawJsonFields = mapOf("sankalp_form_data" to userInfoJsonStr),
                            )
                        } else if (route == "checkout-add-on") {
                            val successState = checkoutState.uiState.value
                            val quantities = (successState as? CheckoutSuccessState)?.quantities ?: emptyMap()
                            // Items from every AddOns card are flattened into one list in card
                            // order, and the quantity map is keyed by position in that combined
                            // list.
                            val allAddons = (successState as? CheckoutSuccessState)?.page?.cards
                                ?.filterIsInstance<AddOns>()
                                ?.flatMap { it.payload.items }
                                ?: emptyList()

                            val addOnArray = JsonArray(
                                allAddons.mapIndexedNotNull { index, addon ->
                                    val qty = quantities[index] ?: 0
                                    val productId = (addon as? AddOnItemPayload)?.productId
                                    // An add-on is sent only with a positive quantity and a
                                    // non-blank product id; items that are not AddOnItemPayload
                                    // have no id and are dropped.
                                    if (qty > 0 && !productId.isNullOrBlank()) {
                                        buildJsonObject {
                                            put("id", JsonPrimitive(productId))
                                            // The quantity is sent as a JSON string, such as "2",
                                            // not as a number.
                                            put("quantity", JsonPrimitive(qty.toString()))
                                        }
                                    } else {
                                        null
                                    }
                                },
                            )
                            navData = CtaMetaData(
                                query = navData?.query ?: emptyMap(),
                                storeId = navData?.storeId,
                                productId = navData?.productId,
                                rawJsonFields = (navData?.rawJsonFields ?: emptyMap()) + mapOf("add_on" to addOnArray),
                            )
                        } else if (navData == null) {
                            // Guarantees onNavigate always receives non-null metadata.
                            navData = CtaMetaData()
                        }

                        onNavigate(navData)
                    } else if (isSubmitPending) {
                        // The token and form data are read once, so the analytics events and the
                        // submit below use the same values.
                        val currentToken = tokenState.value
                        val currentFormData = formDataState.value
                        // The package CTA's two events go out before either path (app/puja2/PackageClickHandler.kt): the
                        // PACKAGE click, then the participate click.
                        val storeId = resolveStoreId(navState, currentFormData)
                        // The store name comes from the first L2StoreCard and falls back to an
                        // empty string in storeDetails.
                        val storeName = (checkoutState.uiState.value as? CheckoutSuccessState)?.page?.cards
                            ?.filterIsInstance<L2StoreCard>()?.firstOrNull()?.payload?.title?.text
                        val storeDetails = mapOf("store_name" to (storeName ?: ""), "store_id" to storeId)
                        // Example: tabs "Basic" and "Family" give "Basic,Family"; no tabs give an
                        // empty string.
                        val tabDetails = itemsState.value.joinToString(",") { it.text }
                        val selectedPackage = currentToken ?: ""
                        // The selected tab is looked up by the index in repository; an index
                        // outside the list yields an empty string, and then no selected-tab
                        // property is sent.
                        val currentTab = itemsState.value.getOrNull(repository.intValue)?.text ?: ""
                        val sourceLocation = pageSourceName(navState, route)
                        val consultationDetails = pageSourceProperties(navState, route)
                        val pujaAnalytics = PujaEventTracker2(tracker)
                        tracker.trackWidget(ScreenName.PUJA_L2, Widget.PACKAGE, Action.CLICK, buildMap<EventProperty, Any> {
                            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                            put(EventProperty.ELEMENT_TYPE, "CTA")
                            put(EventProperty.ELEMENT_NAME, selectedPackage)
                            put(EventProperty.ELEMENT_POSITION, 0.toString())
                            put(EventProperty.ELEMENT_DETAILS, buildJsonObject { put("package_name", JsonPrimitive(selectedPackage)) })
                            put(EventProperty.SECTION_NAME, "Package_listing")
                            put(EventProperty.SECTION_POSITION, "3")
                            put(EventProperty.CURRENT_SCREEN, "Puja_L2")
                            put(EventProperty.STORE_ID, storeId)
                            put(EventProperty.CLICK_TYPE, "CTA")
                            put(EventProperty.SELECTED_PACKAGE, selectedPackage)
                            put(EventProperty.SELECTED_PACKAGE_NAME, selectedPackage)
                            put(EventProperty.INTERACTION_TYPE, "CTA")
                            put(EventProperty.STORE_DETAILS, storeDetails)
                            if (currentTab.isNotBlank()) put(EventProperty.SELECTED_TAB, currentTab)
                            PujaEventTracker2.buildTabDetails(tabDetails)?.let { put(EventProperty.TAB_DETAILS, it) }
                            if (sourceLocation.isNotBlank()) put(EventProperty.SOURCE_LOCATION, sourceLocation)
                            if (consultationDetails != null) put(EventProperty.CONSULTATION_DETAILS, consultationDetails)
                        })
                        // The footer is the page's one package CTA: position 0, as the PACKAGE click gives it.
                        pujaAnalytics.trackParticipateClick(
                            storeId, selectedPackage, parsePrice(currentFormData["price"]), storeDetails, tabDetails, currentTab, 0,
                            sourceLocation, consultationDetails,
                        )
                        // A full submit needs both a token and the can-submit flag; otherwise the
                        // form-submit callback runs, possibly with a null token.
                        if (currentToken != null && canSubmitState.value) {
                            val baseQuery: Map<String, String> = navState?.query ?: emptyMap()
                            // This storeId shadows the one used for analytics: it prefers a
                            // non-blank store_id from the form data, then navState's storeId, and
                            // may end up null.
                            val storeId = formDataState.value["store_id"]?.takeIf { it.isNotBlank() }
                                ?: navState?.storeId
                            val productId = formDataState.value["product_id"]?.takeIf { it.isNotBlank() }
                                ?: navState?.productId

                            // Form data wins on key clashes: base {price: 10} plus form {price:
                            // 20} gives price 20; no raw JSON fields are attached.
                            val navQuery = baseQuery + currentFormData
                            val finalMetaData = CtaMetaData(query = navQuery, storeId = storeId, productId = productId)
                            onSubmit(finalMetaData)
                        } else {
                            val billingDetails = itemsState.value
                            // The package name is the selected tab's text, empty when the index is
                            // out of range.
                            val packageName = billingDetails.getOrNull(repository.intValue)?.text ?: ""

                            onFormSubmit(currentToken, currentFormData, packageName)
                        }
                    } else {
                        // Reached only after validation passes and none of the CTA mode, navigate
                        // callback or pending submit branches apply.
                        onDefault()
                    }
                } else {
                    // Validation failed: scroll to the first invalid field.
                    val successState = checkoutState.uiState.value as? CheckoutSuccessState
                    // Reads the error set back from state and takes the smallest numeric field
                    // index; keys without a numeric suffix are ignored.
                    val targetKey = successState?.fieldErrors
                        ?.mapNotNull { it.removePrefix("field_").toIntOrNull() }
                        ?.minOrNull()
                    if (targetKey != null) {
                        // scrollToItem is a suspend function, so the scroll runs in a coroutine on
                        // the injected scope and invoke returns without waiting for it.
                        scope.launch {
                            // The list position is the card index plus 2, so field_5 scrolls to
                            // item 7.
                            launcher.scrollToItem(index = targetKey + 2)
                        }
                    }
                }
            }
        }
    }
}
