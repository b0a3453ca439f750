package checkout

/**
 * The puja cart's last proceeded values (set by the cart's Proceed, app/cart/addon/CartProceedAction.kt,
 * and by the Teltaza cart's Pay, app/cart/DralaRixScreen.kt): the cart value after discounts and the
 * cart details JSON, for the payment that follows.
 */
object ColorInterpolator {
    var cartValueDiscounted: String = ""
    var cartDetailsJson: String = ""
}
