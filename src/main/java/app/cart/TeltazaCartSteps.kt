/*
 * Builds the cart-and-address step: a screen of saved addresses above a cart bar, a card that
 * confirms one address, and a two-button card for cart errors. All state arrives from the caller
 * as State or MutableState; the screen itself writes only addressToConfirm and showCartError.
 * Tapping a saved address, or tapping the cart bar (which awaits viewModel.collectAddress()), only
 * stores that address as the one to confirm. Confirming it then selects it on the view model,
 * clears the pending address, and passes the address's one-line text to onProceedClick.
 */
package app.cart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.analytics2.CartEventTracker
import app.checkout.AddressFormViewModel
import app.theme.LocalAppTheme
import app.ui.button.AppButton
import app.ui.button.ButtonVariant
import app.ui6.DownloadState
import kotlinx.coroutines.launch
import modifiers.noRippleClickable
import teltaza.data.CheckoutCta
import teltaza.data.TeltazaCartData
import teltaza.data.TeltazaDeliveryAddress as AddressData
import text.StyledText

// The cart-and-address step's parts that showCartScreen, showAddressConfirmationSheet and
// showActionBar (TeltazaScreensKt3.kt) draw, written from those calls: the first commit holds no
// form of them.

/**
 * The cart step: the header, the cart's title, the saved addresses (a tap asks to confirm one) and
 * the selected one, the error, and the cart bar, whose tap checks the address form and asks to
 * confirm the address it gives. A confirmed address goes on as [onProceedClick]'s argument.
 */
@Composable
internal fun CartScreenContent(
    cartData: Any,
    viewModel: AddressFormViewModel,
    cartEventTracker: CartEventTracker,
    storeId: String,
    addressState: State<DownloadState>,
    checkoutState: State<CheckoutCta?>,
    backLabel: String,
    proceedLabel: String,
    onBackClick: () -> Unit,
    screenName: String,
    onBack: () -> Unit,
    selectedAddress: State<AddressData?>,
    savedAddresses: State<List<AddressData>>,
    errorMessage: State<String?>,
    addressToConfirm: MutableState<AddressData?>,
    showCartError: MutableState<Boolean>,
    onProceedClick: (String) -> Unit,
) {
    // cartData is cast without a check, so any other type throws ClassCastException here.
    val cart = cartData as TeltazaCartData
    // The scope is tied to this composition, so a pending collectAddress call is cancelled when
    // the screen leaves it.
    val scope = rememberCoroutineScope()
    Box(Modifier.fillMaxSize().testTag("teltaza_cart_address_screen")) {
        Column(Modifier.fillMaxSize()) {
            // The header's back calls onBack, while the error card's secondary button uses
            // onBackClick instead; a null page title shows as empty.
            showAddressForm(cart.pageTitle.orEmpty(), onBack)
            LazyColumn(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // A tap stores the address for confirmation rather than selecting it. The row
                // matching selectedAddress by equality gets the primary text colour, and the rest
                // get the secondary colour.
                items(savedAddresses.value) { address ->
                    StyledText(
                        text = address.lines(),
                        style = { it.bodyMedium },
                        modifier = Modifier
                            .fillMaxWidth()
                            .noRippleClickable { addressToConfirm.value = address }
                            .padding(16.dp),
                        color = if (address == selectedAddress.value) LocalAppTheme.current.colors.textPrimary
                        else LocalAppTheme.current.colors.textSecondary,
                    )
                }
                // A non-null error message is added as the last list item, after the addresses.
                errorMessage.value?.let { message ->
                    item { StyledText(text = message, style = { it.bodySmall }, modifier = Modifier.padding(16.dp)) }
                }
            }
            // The click logs the CTA tap first, then launches the form check; a null result leaves
            // any pending address unchanged.
            showCartBar(
                checkoutCta = checkoutState.value,
                onClick = {
                    cartEventTracker.trackFieldClick(storeId, proceedLabel, "CTA", null, null, screenName, null, null, null)
                    scope.launch { viewModel.collectAddress()?.let { addressToConfirm.value = it } }
                },
                modifier = Modifier,
            )
        }
        // The sheet shows while an address is pending. Confirm selects it, clears it, then hands
        // its text to onProceedClick; dismiss only clears it.
        addressToConfirm.value?.let { address ->
            showAddressConfirmationSheet(
                address = address,
                onConfirm = {
                    viewModel.selectAddress(address)
                    addressToConfirm.value = null
                    onProceedClick(address.lines())
                },
                onDismiss = { addressToConfirm.value = null },
            )
        }
        // The primary button, labelled with proceedLabel, only hides the card. The secondary
        // button hides it and then calls onBackClick. Null texts show as empty.
        if (showCartError.value) {
            showActionBar(
                title = cart.warningMessage.orEmpty(),
                subtitle = errorMessage.value.orEmpty(),
                cta1 = proceedLabel,
                cta2 = backLabel,
                onCta1 = { showCartError.value = false },
                onCta2 = {
                    showCartError.value = false
                    onBackClick()
                },
            )
        }
    }
}

/** The address to confirm, with its confirm and cancel buttons. */
@Composable
internal fun AddressConfirmationContent(address: AddressData, onConfirm: () -> Unit, onCancel: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The confirmation shows the full name above the flattened address lines.
        StyledText(text = address.fullName, style = { it.titleMedium })
        StyledText(text = address.lines(), style = { it.bodyMedium })
        AppButton(text = "Confirm", onClick = onConfirm, modifier = Modifier.fillMaxWidth().testTag("teltaza_address_confirm"))
        AppButton(text = "Cancel", onClick = onCancel, modifier = Modifier.fillMaxWidth(), variant = ButtonVariant.Secondary)
    }
}

/** A title and subtitle over a primary and a secondary button. */
@Composable
internal fun ActionBarContent(
    title: String,
    subtitle: String,
    primaryText: String,
    secondaryText: String,
    onPrimaryClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        StyledText(text = title, style = { it.titleMedium })
        // A blank subtitle is skipped, so an empty error message leaves only the title above the
        // buttons.
        if (subtitle.isNotBlank()) StyledText(text = subtitle, style = { it.bodyMedium })
        AppButton(text = primaryText, onClick = onPrimaryClick, modifier = Modifier.fillMaxWidth())
        AppButton(text = secondaryText, onClick = onDismiss, modifier = Modifier.fillMaxWidth(), variant = ButtonVariant.Secondary)
    }
}

// The address as one text: house, street, landmark, city, state and PIN code, the blank ones left out.
private fun AddressData.lines(): String =
    listOf(houseNumber, streetName, landmark, city, stateName, pinCode).filter { it.isNotBlank() }.joinToString(", ")
