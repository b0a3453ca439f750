/*
 * Implements a three-argument function whose invoke draws one of two screens, choosing the branch
 * from a variant number fixed by whichever constructor built the instance. Both constructors write
 * into the same set of shared fields, so each field holds a different kind of value per variant,
 * and invoke casts it back before use. In both branches, handlers and effects are built lazily: a
 * value is read back with R and compared with a sentinel and with change checks, and it is rebuilt
 * only when needed, so callbacks keep their identity between calls. The address branch wires form
 * values, errors and loading flags into text fields, a submit button, an exit dialog and a
 * confirmation sheet. The listing branch works out the selected filter key and hands the filters
 * and two handlers to the bar call.
 */
package app.cart

import app.actions.StateAndCallbackAction
import app.addressactions.EditAddressAction
import app.analytics2.CartEventTracker
import app.analytics2.ListingEventTracker
import app.checkout.AddressFormViewModel
import app.checkout.ListingViewModel
import app.designsystem.FieldSize
import app.designsystem.input.TextFields
import app.effects.ViewModelEffect
import app.filters.FilterSelectedAction
import app.listing.ListingState
import app.listing.actions.FilterClickAction
import teltaza.data.AddressData
import teltaza.data.AddressField
import teltaza.data.TeltazaAddressFormResponse
import app.resources.StringRes
import app.resources.exitDialogConfirm
import app.resources.exitDialogDismiss
import app.resources.exitDialogMessage
import app.resources.exitDialogTitle
import app.resources.pinCodeFetching
import app.theme.LocalAppTheme
import app.theme.DefaultAppTheme
import app.ui3.AnalyticsEventCoroutine
import app.ui3.ResetStateAction
import androidx.navigation.NavController as Navigator
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Composable content with two variants: 0 builds the teltaza address form screen
 * (form fields, submit call-to-action, exit dialog and address confirmation),
 * 1 builds the sticky filter bar of the teltaza listing.
 */
internal class AddressFormComposable : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set only by the constructors: the listing constructor sets 1 and the address constructor
     * sets 0. invoke takes the address branch for 0 and the listing branch for anything else.
     */
    val variant: Int
    /**
     * This field and the ones after it each carry one argument from whichever constructor ran, so
     * their real type depends on the variant. invoke casts each one back to the type its own
     * variant stored. Reading a field under the other variant's cast would throw
     * ClassCastException.
     */
    val viewModelOrDensity: Any?
    val trackerOrBarHeight: Any?
    val contextIdOrTracker: Any?
    val valuesOrListingUiState: r2.d3_2
    /**
     * Address variant: the page id string, included in every change check that carries the
     * tracker. Listing variant: the ListingViewModel handed to FilterClickAction.
     */
    val pageIdOrListViewModel: Any?
    val confirmationOrSelectedFilter: r2.z0_2
    val originOrScope: Any?
    val errorsOrListState: Any?
    val pinLoadingOrNavigator: Any?
    val fillTypesOrListing: r2.d3_2
    /**
     * The only field that both variants use with the same meaning, so it needs no cast. Every
     * handler or effect that takes a tracker also receives it, and it is part of their change
     * checks.
     */
    val screenName: String
    /**
     * Address variant: a Boolean state, and the exit dialog is drawn while it is true. Listing
     * variant: passed only into FilterClickAction.
     */
    val exitDialogOrSheetState: r2.z0_2
    /**
     * Address variant: while its Boolean value is true, the submit button is disabled. Listing
     * variant: the pending state given to FilterClickAction.
     */
    val submittingOrPendingState: r2.d3_2
    val onLeaveOrPageState: Any?
    val onBackOrItemsState: Any?
    val onConfirmedOrEndState: Any?

    constructor(
        density: e5.c_2,
        barHeight: r2.y0_2,
        tracker: ListingEventTracker,
        listingUiState: r2.d3_2,
        listViewModel: ListingViewModel,
        selectedFilter: r2.z0_2,
        scope: CoroutineScope,
        listState: t1.w_2,
        navigator: Navigator,
        listing: r2.d3_2,
        screenName: String,
        sheetState: r2.z0_2,
        pendingState: r2.z0_2,
        pageState: r2.y0_2,
        itemsState: r2.z0_2,
        endState: r2.z0_2
    ) {
        // Marks the instance for the filter-bar branch. Each listing argument goes into the shared
        // field whose name ends with that argument's role.
        variant = 1
        viewModelOrDensity = density
        trackerOrBarHeight = barHeight
        contextIdOrTracker = tracker
        valuesOrListingUiState = listingUiState
        pageIdOrListViewModel = listViewModel
        confirmationOrSelectedFilter = selectedFilter
        originOrScope = scope
        errorsOrListState = listState
        pinLoadingOrNavigator = navigator
        fillTypesOrListing = listing
        this.screenName = screenName
        exitDialogOrSheetState = sheetState
        submittingOrPendingState = pendingState
        onLeaveOrPageState = pageState
        onBackOrItemsState = itemsState
        onConfirmedOrEndState = endState
    }

    /**
     * Always returns Unit. In the address branch, arg1 must be a TeltazaAddressFormResponse and
     * arg3 an Int of flags. In the listing branch, arg1 is only cast to i1.y_2 and arg3 is not
     * read. Wrong argument types throw on the cast.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val rectangleShape = m3.g0_2.b
        val modifier = f3.o_2.b
        // Used as a sentinel. When a value read back through R is identical to it, nothing has
        // been stored yet, so the value is built and handed to o0.
        val empty = r2.n_2.a
        when (variant) {
            0 -> {
                val viewModel = viewModelOrDensity as AddressFormViewModel
                val tracker = trackerOrBarHeight as CartEventTracker
                val contextId = contextIdOrTracker as String
                val pageId = pageIdOrListViewModel as String
                val onLeave = onLeaveOrPageState as Function0<*>
                val origin = originOrScope as String
                val onBack = onBackOrItemsState as Function0<*>
                val errors = errorsOrListState as r2.d3_2
                val pinLoading = pinLoadingOrNavigator as r2.d3_2
                val onConfirmed = onConfirmedOrEndState as Function1<*, *>
                val schema = arg1 as TeltazaAddressFormResponse
                val composer = arg2 as r2.o_2
                var changed = arg3 as Int
                // Only when the schema bits (mask 6) are clear does g decide them: 4 if g reports
                // true for the schema, 2 otherwise. For example, changed 0 becomes 4, while a
                // caller value of 18 already has bit 2 set and is left as is.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as r2.s_2).g(schema)) 4 else 2
                }
                // For example, changed 4 gives 4 and 0x13 = 0, so shouldRun is true. Changed 18
                // gives 18 and 0x13 = 18, so shouldRun is false and forceBit is 0.
                val shouldRun = (changed and 0x13) != 18
                val forceBit = changed and 1
                val impl = composer as r2.s_2
                // When U returns false, the whole form is skipped and only X is called in the else
                // arm.
                if (impl.U(forceBit, shouldRun)) {
                    // The coroutine scope is built once from EmptyCoroutineContext and stored.
                    // Later calls reuse it, and it is the scope passed to the submit handler.
                    var scopeValue = impl.R()
                    if (scopeValue === empty) {
                        scopeValue = r2.i_2.p(EmptyCoroutineContext, impl)
                        impl.o0(scopeValue)
                    }
                    val scope = scopeValue as CoroutineScope
                    val fullSize = r1.m2.d(modifier, 1.0f)
                    impl.k(LocalAppTheme) as DefaultAppTheme
                    val screenModifier = h4.t1_2.k(
                        r1.e_2.p(l1.m_2.g(fullSize, DefaultAppTheme.colors.background, rectangleShape)),
                        "teltaza_address_form_screen"
                    )

                    // Root box
                    val boxPolicy = r1.q_2.d(f3.c_2.a, false)
                    // Each layout node follows the same sequence: h0, then either l with the
                    // factory when S is set or r0 otherwise, then J, w, F and J with policy,
                    // locals, hash and modifier. q(true) later closes it.
                    val boxHash = impl.T.hashCode()
                    val boxLocals = impl.m()
                    val boxModifier = f3.a_2.c(screenModifier, impl)
                    val boxFactory = g4.i_2.b
                    impl.h0()
                    if (impl.S) {
                        impl.l(boxFactory)
                    } else {
                        impl.r0()
                    }
                    r2.i_2.J(boxPolicy, g4.i_2.f, impl)
                    r2.i_2.J(boxLocals, g4.i_2.e, impl)
                    r2.i_2.w(impl, boxHash, g4.i_2.g_2)
                    r2.i_2.F(impl, g4.i_2.h_2)
                    r2.i_2.J(boxModifier, g4.i_2.d, impl)

                    // One focus requester per field key
                    val fields = schema.fields
                    // Builds one requester per field key with associateBy. For example, fields
                    // with keys a and b give {a, b}, each mapped to a new k3.y_2. When two fields
                    // share a key, the later one wins. The whole map is rebuilt only when g
                    // reports a change in the field list.
                    val fieldsChanged = impl.g(fields)
                    var requestersValue = impl.R()
                    if (fieldsChanged || requestersValue === empty) {
                        requestersValue = fields.associateBy({ it.key }, { k3.y_2() })
                        impl.o0(requestersValue)
                    }
                    val focusRequesters = requestersValue as Map<*, *>
                    // The focus effect is rebuilt when the view model or the requester map
                    // changes. It is passed to r2.i_2.h with the view model as its first argument.
                    val focusChanged = impl.i(viewModel) or impl.g(focusRequesters)
                    var focusEffect = impl.R()
                    if (focusChanged || focusEffect === empty) {
                        focusEffect = ViewModelEffect(18, viewModel, focusRequesters, null)
                        impl.o0(focusEffect)
                    }
                    r2.i_2.h(viewModel, focusEffect as Function2<*, *, *>, impl)

                    val values = valuesOrListingUiState
                    val fillTypes = fillTypesOrListing
                    // The term (changed and 0xe) == 4 is true when the flag step above set the
                    // schema bit to 4, so a changed schema rebuilds the start effect. origin is
                    // passed to the effect but is not among the checks.
                    val startChanged = impl.i(viewModel) or ((changed and 0xe) == 4) or impl.i(tracker) or
                        impl.g(screenName) or impl.g(values) or impl.g(fillTypes) or impl.g(contextId) or
                        impl.g(pageId)
                    var startEffect = impl.R()
                    if (startChanged || startEffect === empty) {
                        startEffect = AddressFormStartEffect(
                            viewModel, schema, tracker, screenName, origin, contextId, pageId, values, fillTypes, null
                        )
                        impl.o0(startEffect)
                    }
                    r2.i_2.h(viewModel, startEffect as Function2<*, *, *>, impl)

                    // Column with header, scrollable fields and submit button
                    val columnModifier = r1.m2.d(modifier, 1.0f)
                    val top = r1.k_2.c
                    val start = f3.c_2.m
                    val columnPolicy = r1.v_2.a(top, start, impl, 0)
                    val columnHash = impl.T.hashCode()
                    val columnLocals = impl.m()
                    val columnMaterialized = f3.a_2.c(columnModifier, impl)
                    val nodeFactory = g4.i_2.b
                    impl.h0()
                    if (impl.S) {
                        impl.l(nodeFactory)
                    } else {
                        impl.r0()
                    }
                    val setMeasurePolicy = g4.i_2.f
                    r2.i_2.J(columnPolicy, setMeasurePolicy, impl)
                    val setLocals = g4.i_2.e
                    r2.i_2.J(columnLocals, setLocals, impl)
                    val setHash = g4.i_2.g_2
                    r2.i_2.w(impl, columnHash, setHash)
                    val setKeyHash = g4.i_2.h_2
                    r2.i_2.F(impl, setKeyHash)
                    val setModifier = g4.i_2.d
                    r2.i_2.J(columnMaterialized, setModifier, impl)
                    // The header shows schema.title, and onBack is passed as its callback.
                    AddressFormComponents.header(0, schema.title, onBack, impl)
                    val scrollBase = r1.m2.f(modifier, 1.0f)
                    if (!(1.0f > 0.0)) {
                        s1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val formModifier = r1.e_2.x(
                        l1.m_2.p(n1.r1_2.d(1.0f, scrollBase, true), l1.m_2.o(impl), true),
                        16
                    )
                    val fieldsPolicy = r1.v_2.a(r1.k_2.i(10), start, impl, 6)
                    val fieldsHash = impl.T.hashCode()
                    val fieldsLocals = impl.m()
                    val fieldsMaterialized = f3.a_2.c(formModifier, impl)
                    impl.h0()
                    if (impl.S) {
                        impl.l(nodeFactory)
                    } else {
                        impl.r0()
                    }
                    r2.i_2.J(fieldsPolicy, setMeasurePolicy, impl)
                    r2.i_2.J(fieldsLocals, setLocals, impl)
                    i1.x0_2.v(fieldsHash, impl, setHash, impl, setKeyHash)
                    // Walks the schema fields in order while keeping a zero-based index. The index
                    // is passed to each field's change handler.
                    val fieldIterator = r20.e_2.s(impl, fieldsMaterialized, setModifier, -135930858, fields)
                    var index = 0
                    while (fieldIterator.hasNext()) {
                        val next = fieldIterator.next()
                        val nextIndex = index + 1
                        if (index < 0) {
                            kotlin.collections.c0_2.r()
                        }
                        val field = next as AddressField
                        // Values are read fresh on each pass from the state holder. A key with no
                        // entry shows as an empty string.
                        val currentValues = values.value as Map<*, *>
                        val key = field.key
                        val maxLength = field.maxLength
                        var text = currentValues[key] as String?
                        if (text == null) {
                            text = ""
                        }
                        val isNumber = field.type == "number"
                        val isPinCode = key == "pin_code"
                        // Priority: an error message for this key comes first, then a counter when
                        // showCounter is set and maxLength is non-null, otherwise nothing. For
                        // example, text "Main St" with maxLength 40 and no error gives "7/40".
                        var supportingText: String? = if ((errors.value as Map<*, *>).containsKey(key)) {
                            (errors.value as Map<*, *>)[key] as String?
                        } else if (field.showCounter && maxLength != null) {
                            "${text.length}/$maxLength"
                        } else {
                            null
                        }
                        val label = field.label
                        val placeholder = field.placeholder
                        // For the pin_code field, the fetching string replaces any error or
                        // counter text while pinLoading is true. hasError below still reflects the
                        // errors map.
                        if (isPinCode && pinLoading.value as Boolean) {
                            impl.d0(1696498975)
                            supportingText = xb.p_2.L(StringRes.pinCodeFetching, impl)
                            impl.q(false)
                        } else {
                            impl.d0(1696619782)
                            impl.q(false)
                        }
                        // The error flag depends only on the errors map, not on which supporting
                        // text won.
                        val hasError = (errors.value as Map<*, *>).containsKey(key)
                        val keyboardOptions = a2.y1_2(if (isNumber) 3 else 1, 0, 123)
                        val size = FieldSize.ExtraLarge
                        val widthModifier = r1.m2.f(modifier, 1.0f)
                        // A key missing from the requester map gets a new k3.y_2 that is not
                        // stored, so that field receives a different instance on each pass.
                        var requester = focusRequesters[key] as k3.y_2?
                        if (requester == null) {
                            requester = k3.y_2()
                        }
                        val fieldModifier = h4.t1_2.k(k3.d_2.e(widthModifier, requester), "teltaza_address_form_field")
                        // The change handler is cached separately for each field and rebuilt when
                        // the number flag, the field, the view model or its index changes.
                        val handlerChanged = impl.h(isNumber) or impl.g(field) or impl.i(viewModel) or impl.e(index)
                        var onValueChange = impl.R()
                        if (handlerChanged || onValueChange === empty) {
                            onValueChange = AddressFieldChangeHandler(isNumber, field, viewModel, index)
                            impl.o0(onValueChange)
                        }
                        TextFields.textField(
                            text, onValueChange as Function1<*, *>, fieldModifier, label, placeholder, supportingText,
                            hasError, false, size, null, null, keyboardOptions, null, null, impl, 100663296, 0, 228992
                        )
                        index = nextIndex
                    }
                    // The three q(true) calls that follow close the field column, the outer column
                    // and the root box, in reverse nesting order.
                    impl.q(false)
                    impl.q(true)
                    val cta = schema.cta
                    // The button is enabled only when neither pinLoading nor submitting holds
                    // true. For example, while the pin code is loading it stays disabled even with
                    // valid input.
                    val ctaEnabled = !(pinLoading.value as Boolean) && !(submittingOrPendingState.value as Boolean)
                    val ctaModifier = h4.t1_2.k(modifier, "teltaza_address_form_cta_submit")
                    // The submit handler also receives the confirmation holder. origin is passed
                    // to it but is not among the checks.
                    val submitChanged = impl.i(scope) or impl.i(viewModel) or impl.i(tracker) or impl.g(screenName) or
                        impl.g(values) or impl.g(fillTypes) or impl.g(contextId) or impl.g(pageId)
                    var onSubmit = impl.R()
                    val confirmation = confirmationOrSelectedFilter
                    if (submitChanged || onSubmit === empty) {
                        onSubmit = AddressFormClickHandler(
                            scope, viewModel, tracker, screenName, origin, contextId, pageId, values, fillTypes,
                            confirmation
                        )
                        impl.o0(onSubmit)
                    }
                    AddressFormComponents.submitButton(
                        cta, onSubmit as Function0<*>, ctaModifier, ctaEnabled, false, impl, 384, 16
                    )
                    impl.q(true)

                    // The dialog strings are looked up only while the dialog is shown. Both
                    // branches open with d0 and close with q(false), so the calls stay paired
                    // whichever arm runs.
                    val showExitDialog = exitDialogOrSheetState
                    if (showExitDialog.value as Boolean) {
                        impl.d0(1753673223)
                        val title = xb.p_2.L(StringRes.exitDialogTitle, impl)
                        val message = xb.p_2.L(StringRes.exitDialogMessage, impl)
                        val confirmText = xb.p_2.L(StringRes.exitDialogConfirm, impl)
                        val dismissText = xb.p_2.L(StringRes.exitDialogDismiss, impl)
                        val leaveChanged = impl.g(onLeave)
                        var onConfirmExit = impl.R()
                        if (leaveChanged || onConfirmExit === empty) {
                            // Rebuilt only when onLeave changes. It gets both onLeave and the
                            // dialog state holder.
                            onConfirmExit = StateAndCallbackAction(onLeave, showExitDialog, 2)
                            impl.o0(onConfirmExit)
                        }
                        var onDismissExit = impl.R()
                        // Has no change check. It depends only on the dialog state holder, so it
                        // is built once and then reused.
                        if (onDismissExit === empty) {
                            onDismissExit = ResetStateAction(showExitDialog, 9)
                            impl.o0(onDismissExit)
                        }
                        AddressFormComponents.exitDialog(
                            title, message, confirmText, dismissText, onConfirmExit as Function0<*>,
                            onDismissExit as Function0<*>, impl, 196608
                        )
                        impl.q(false)
                    } else {
                        impl.d0(1754465087)
                        impl.q(false)
                    }

                    // No sheet is drawn while the confirmation value is null.
                    val address = confirmation.value as AddressData?
                    if (address == null) {
                        impl.d0(1754553901)
                        impl.q(false)
                    } else {
                        impl.d0(1754553902)
                        // The seven keys are fixed. Every AddressData field is put in the map even
                        // when its value is null.
                        val addressMap = buildMap {
                            put("full_name", address.fullName)
                            put("house_number", address.houseNumber)
                            put("street_name", address.streetName)
                            put("landmark", address.landmark)
                            put("city", address.city)
                            put("state", address.state)
                            put("pin_code", address.pinCode)
                        }
                        val currentValues = values.value as Map<String, Any?>
                        val currentFillTypes = fillTypes.value as Map<*, *>
                        // Adding the pair puts fill_type last. If values already holds
                        // "fill_type", the pair replaces it. For example, {city: X} becomes {city:
                        // X, fill_type: {...}}.
                        val eventProperties = currentValues + Pair<String, Any?>("fill_type", currentFillTypes)
                        val trackChanged = impl.i(tracker) or impl.g(screenName) or impl.i(addressMap) or
                            impl.i(eventProperties) or impl.g(contextId) or impl.g(pageId)
                        var trackEffect = impl.R()
                        if (trackChanged || trackEffect === empty) {
                            // The analytics effect gets the address map and the event properties.
                            // Because both maps are built fresh on each pass, they are checked
                            // with i.
                            trackEffect = AnalyticsEventCoroutine(
                                tracker, screenName, addressMap, eventProperties, origin, contextId, pageId, null, 3
                            )
                            impl.o0(trackEffect)
                        }
                        // The analytics effect goes through the same call as the other effects,
                        // but with the address instead of the view model as its first argument.
                        r2.i_2.h(address, trackEffect as Function2<*, *, *>, impl)
                        val confirmChanged = impl.i(tracker) or impl.g(screenName) or impl.i(addressMap) or
                            impl.i(eventProperties) or impl.g(contextId) or impl.g(pageId) or impl.g(onConfirmed) or
                            impl.g(address)
                        var onConfirm = impl.R()
                        // Uses the same class as the submit handler but with a different argument
                        // list. It also takes onConfirmed and the address, and it is rebuilt when
                        // either changes.
                        if (confirmChanged || onConfirm === empty) {
                            onConfirm = AddressFormClickHandler(
                                tracker, screenName, addressMap, eventProperties, origin, contextId, pageId,
                                onConfirmed, address, confirmation
                            )
                            impl.o0(onConfirm)
                        }
                        val editChanged = impl.i(tracker) or impl.g(screenName) or impl.i(addressMap) or
                            impl.i(eventProperties) or impl.g(contextId) or impl.g(pageId)
                        var onEdit = impl.R()
                        // The edit action gets the same analytics inputs plus the confirmation
                        // holder.
                        if (editChanged || onEdit === empty) {
                            onEdit = EditAddressAction(
                                tracker, screenName, addressMap, eventProperties, origin, contextId, pageId,
                                confirmation, 2
                            )
                            impl.o0(onEdit)
                        }
                        AddressFormComponents.confirmationSheet(
                            address, onConfirm as Function0<*>, onEdit as Function0<*>, impl, 0
                        )
                        impl.q(false)
                    }
                    impl.q(true)
                } else {
                    // Reached only when U returned false for the form.
                    impl.X()
                }
                return Unit
            }
            else -> {
                // The casts mirror the listing constructor's field assignments one for one.
                val density = viewModelOrDensity as e5.c_2
                val barHeight = trackerOrBarHeight as r2.y0_2
                val tracker = contextIdOrTracker as ListingEventTracker
                val listViewModel = pageIdOrListViewModel as ListingViewModel
                val scope = originOrScope as CoroutineScope
                val listState = errorsOrListState as t1.w_2
                val navigator = pinLoadingOrNavigator as Navigator
                val pendingState = submittingOrPendingState as r2.z0_2
                val pageState = onLeaveOrPageState as r2.y0_2
                val itemsState = onBackOrItemsState as r2.z0_2
                val endState = onConfirmedOrEndState as r2.z0_2
                arg1 as i1.y_2
                val composer = arg2 as r2.o_2
                arg3 as Int
                val topCenter = f3.c_2.b
                // The bar is aligned to topCenter, offset down by barHeight converted through
                // density.Y, and given full width.
                val barModifier = j3.g.l(
                    r1.m2.f(
                        r1.e_2.B(
                            r1.t_2.a.b(modifier, topCenter), 0.0f, density.Y((barHeight as r2.f1_2).h()), 0.0f,
                            0.0f, 13
                        ),
                        1.0f
                    ),
                    2, null, 0L, 0L, 30
                )
                val impl = composer as r2.s_2
                impl.k(LocalAppTheme) as DefaultAppTheme
                val taggedModifier = h4.t1_2.k(
                    l1.m_2.g(barModifier, DefaultAppTheme.colors.background, rectangleShape),
                    "teltaza_l1_sticky_filter_bar"
                )
                // This branch has no skip check, so the bar is laid out on every call.
                val boxPolicy = r1.q_2.d(f3.c_2.a, false)
                val boxHash = impl.T.hashCode()
                val boxLocals = impl.m()
                val boxModifier = f3.a_2.c(taggedModifier, composer)
                val boxFactory = g4.i_2.b
                impl.h0()
                if (impl.S) {
                    impl.l(boxFactory)
                } else {
                    impl.r0()
                }
                r2.i_2.J(boxPolicy, g4.i_2.f, composer)
                r2.i_2.J(boxLocals, g4.i_2.e, composer)
                r2.i_2.w(composer, boxHash, g4.i_2.g_2)
                r2.i_2.F(composer, g4.i_2.h_2)
                r2.i_2.J(boxModifier, g4.i_2.d, composer)
                val listing = fillTypesOrListing.value as ListingState
                val filters = listing.filters
                val selectedFilter = confirmationOrSelectedFilter
                val selectedId = selectedFilter.value as String?
                // Selected filter, else the listing's default, else the first filter
                val selectedKey = selectedId?.let { id -> filters.firstOrNull { it.id == id }?.key }
                    ?: listing.defaultFilterKey
                    ?: filters.firstOrNull()?.key
                val listingUiState = valuesOrListingUiState
                // The click handler is rebuilt when the listing, tracker, UI state, view model,
                // selected filter, scope, list state or navigator changes.
                val clickChanged = impl.i(listing) or impl.i(tracker) or impl.g(listingUiState) or
                    impl.i(listViewModel) or impl.g(selectedFilter) or impl.i(scope) or impl.g(listState) or
                    impl.i(navigator)
                var onFilterClick = impl.R()
                if (clickChanged || onFilterClick === empty) {
                    onFilterClick = FilterClickAction(
                        listing, tracker, screenName, exitDialogOrSheetState, pendingState, listViewModel, scope,
                        navigator, listingUiState, pageState, itemsState, endState, selectedFilter, listState, 3
                    )
                    impl.o0(onFilterClick)
                }
                // The select handler is rebuilt when the listing, selected filter, tracker or UI
                // state changes.
                val selectChanged = impl.i(listing) or impl.g(selectedFilter) or impl.i(tracker) or
                    impl.g(listingUiState)
                var onFilterSelected = impl.R()
                if (selectChanged || onFilterSelected === empty) {
                    onFilterSelected = FilterSelectedAction(
                        listing, tracker, screenName, selectedFilter, pageState, itemsState, endState,
                        listingUiState, 2
                    )
                    impl.o0(onFilterSelected)
                }
                // The filters, the selected key and both handlers are passed to xb.p_2.b.
                xb.p_2.b(
                    filters, selectedKey, null, onFilterClick as Function1<*, *>,
                    onFilterSelected as Function3<*, *, *, *>, composer, 8, 4
                )
                // Closes the box opened by h0 above.
                impl.q(true)
                return Unit
            }
        }
    }

    /**
     * Marks the instance for the address-form branch. Each address argument goes into the shared
     * field whose name begins with that argument's role.
     */
    constructor(
        viewModel: AddressFormViewModel,
        tracker: CartEventTracker,
        screenName: String,
        values: r2.z0_2,
        fillTypes: r2.z0_2,
        contextId: String,
        pageId: String,
        onLeave: Function0<*>,
        origin: String,
        onBack: Function0<*>,
        errors: r2.z0_2,
        pinLoading: r2.z0_2,
        submitting: r2.z0_2,
        confirmation: r2.z0_2,
        showExitDialog: r2.z0_2,
        onConfirmed: Function1<*, *>
    ) {
        variant = 0
        viewModelOrDensity = viewModel
        trackerOrBarHeight = tracker
        this.screenName = screenName
        valuesOrListingUiState = values
        fillTypesOrListing = fillTypes
        contextIdOrTracker = contextId
        pageIdOrListViewModel = pageId
        onLeaveOrPageState = onLeave
        originOrScope = origin
        onBackOrItemsState = onBack
        errorsOrListState = errors
        pinLoadingOrNavigator = pinLoading
        submittingOrPendingState = submitting
        confirmationOrSelectedFilter = confirmation
        exitDialogOrSheetState = showExitDialog
        onConfirmedOrEndState = onConfirmed
    }
}
