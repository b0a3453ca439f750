package app.flow2

import app.payload2.GenericSduiDomainPage

/**
 * Loaded package sheet state with the current package selection and review input.
 */
data class ReviewSuccessState(
  val page:                 GenericSduiDomainPage,
  val selectedPackageTitle: String?              = null,
  val selectedProductId:    String?              = null,
  val selectedPackagePrice: String?              = null,
  val selectedPackageMeta:  Map<String, String>  = emptyMap(),
  val selectedRating:       Int                  = 0,
  val selectedTags:         Set<String>          = emptySet(),
  val reviewText:           String               = "",
  val ratingSubmitted:      Boolean              = false
) : BaseState() {

  // Printed under the short state name "Success"
  override fun toString(): String =
    "Success(page=$page, selectedPackageTitle=$selectedPackageTitle, selectedProductId=$selectedProductId, " +
      "selectedPackagePrice=$selectedPackagePrice, selectedPackageMeta=$selectedPackageMeta, " +
      "selectedRating=$selectedRating, selectedTags=$selectedTags, reviewText=$reviewText, " +
      "ratingSubmitted=$ratingSubmitted)"
}
