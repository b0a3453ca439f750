package app.flow2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow12.SuggestionsCache
import app.payload2.GenericSduiDomainPage
import app.payload2.BottomSheetPujaPackage as PujaPackageSheetCard
import com.fennevia.common.navigation.CtaMetaData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.Json

@Suppress("UNCHECKED_CAST")
class PackageSelectionViewModel(
  private val sheetName:            String,
  private val navigator:            CtaMetaData?,
  private val initialProductId:     String?            = null,
  private val initialSelectedPackageMeta: Map<String, String> = emptyMap(),
  private val repository:           SuggestionsCache,
  private val json:                 Json
) : ViewModel() {

  /**
   * Starts in loading until the package list emits.
   */
  private val _uiState = MutableStateFlow<Any>(LoadingPujaState)
  val uiState: StateFlow<Any> = _uiState.asStateFlow()

  // Keeps pending selection in case API not yet loaded when user taps
  private var pendingSelection: String? = null

  private var selectedPackageMeta: Map<String, String> = emptyMap()

  init {
    pendingSelection = initialProductId
    selectedPackageMeta = initialSelectedPackageMeta + (initialProductId?.let { mapOf("product_id" to it) } ?: emptyMap())
    // Collection is tied to the view model scope and ends when it is cleared.
    viewModelScope.launch {
      repository.fetchPackageList(
        sheetName = sheetName,
        navigator = navigator
      ).collect { state ->
        when(state) {
          is BaseAction -> {
            // An error or other action state replaces whatever is shown, including a loaded sheet.
            _uiState.value = state
          }
          is GenericSduiDomainPage -> {

          }
          else -> {
            // A loaded domain page does not replace the state.
            _uiState.value = state
            applyPendingSelection()
          }
        }
      }
    }
  }

  /**
   * Preselects the package of [productId] (and its [meta]); before the sheet has loaded it is kept
   * and applied on load.
   */
  fun load(productId: String?, meta: Map<*, *>) {
    val stringMeta = meta.entries.associate { (key, value) -> key.toString() to value.toString() }
    selectedPackageMeta = if (productId != null) stringMeta + ("product_id" to productId) else stringMeta
    pendingSelection = productId
    applyPendingSelection()
  }

  private fun applyPendingSelection() {
    if (pendingSelection == null || _uiState.value !is ReviewSuccessState) return
    pendingSelection = null
    selectPackage(null, selectedPackageMeta)
  }

  /** The card's meta_data as plain strings (a non-string value as its JSON text). */
  private val PujaPackageSheetCard.meta: Map<String, String>
    get() = metaData.mapValues { (_, value) -> (value as? JsonPrimitive)?.contentOrNull ?: value.toString() }

  /**
   * User taps a package → record selection, update state
   */
  fun selectPackage(title: String?, meta: Map<String, String>) {
    // Selection only applies once the sheet is loaded; taps during loading or error are dropped.
    val cs = _uiState.value as? ReviewSuccessState ?: return
    val productId = meta["product_id"]

    // Step 1: Find the card in current page - by product id, then by exact title,
    // then by trimmed case-insensitive title
    val cards = cs.page.cards.filterIsInstance<PujaPackageSheetCard>()
    // Product id is tried first, then the exact title, then a trimmed case-insensitive title.
    val matchedCard = (if (productId != null) {
      cards.firstOrNull { it.meta["product_id"] == productId }
    } else null) ?: if (title != null) {
      cards.firstOrNull { it.payload.title?.text == title }
        ?: cards.firstOrNull { it.payload.title?.text?.trim().equals(title.trim(), ignoreCase = true) }
    } else null

    // With no card and no title, the tap changes nothing.
    if (matchedCard != null) {
      // Step 2: Merge card's own metaData with passed meta
      val mergedMeta = meta + matchedCard.meta  // card fields win

      // Title and price come from the matched card, so the stored title may differ from the tapped
      // one in case or spacing.
      _uiState.value = cs.copy(
        selectedPackageTitle = matchedCard.payload.title?.text,
        selectedProductId    = matchedCard.meta["product_id"]
          ?: productId,
        selectedPackagePrice = matchedCard.payload.price?.text,
        selectedPackageMeta  = mergedMeta
      )
    } else if (title != null) {
      // Fallback: store title + meta
      _uiState.value = cs.copy(
        selectedPackageTitle = title,
        selectedProductId    = productId,
        selectedPackageMeta  = meta
      )
    }
  }

}
