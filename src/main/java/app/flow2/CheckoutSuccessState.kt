package app.flow2

import app.payload2.GenericSduiDomainPage
import app.payload2.PageFooter
import app.puja.booking.ButtonCardPayload
import puja.payload.ClearNavBarPayload
import puja.payload.TabItem

/**
 * Loaded checkout page state with filters, form input and paging flags.
 */
data class CheckoutSuccessState(
  val page:             GenericSduiDomainPage,
  val selectedFilters:  Map<String, String>                  = emptyMap(),
  val totalAmount:      String                               = "0",
  val quantities:       Map<Int, Int>                        = emptyMap(),
  val formValues:       Map<String, String>                  = emptyMap(),
  val fieldErrors:      Set<String>                          = emptySet(),
  val prasadSelected:   Boolean                              = false,
  val buttonPayload:    ButtonCardPayload?                   = null,
  val navBarPayload:    ClearNavBarPayload?                  = null,
  val tabItems:         List<TabItem>                        = emptyList(),
  val footer:           PageFooter?                          = null,
  val resolvedStoreId:  String                               = "",
  val isLastPage:       Boolean                              = false,
  val isLoadingMore:    Boolean                              = false,
  val isFilterLoading:  Boolean                              = false
) : BaseAction() {

  // Printed under the short state name "Success"
  override fun toString(): String =
    "Success(page=$page, selectedFilters=$selectedFilters, totalAmount=$totalAmount, " +
      "quantities=$quantities, formValues=$formValues, fieldErrors=$fieldErrors, " +
      "prasadSelected=$prasadSelected, buttonPayload=$buttonPayload, navBarPayload=$navBarPayload, " +
      "tabItems=$tabItems, footer=$footer, resolvedStoreId=$resolvedStoreId, isLastPage=$isLastPage, " +
      "isLoadingMore=$isLoadingMore, isFilterLoading=$isFilterLoading)"
}
