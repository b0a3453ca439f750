package app.cart

import app.lastviewed.CartStore
import app.lastviewed.LanguageEvents

/**
 * The puja cart single that Koin builds (app/core2/ModuleDefinition case 19, labelled
 * cart.CartViewModel in the module body) over the cart API, the stored cart and the puja session
 * (what ModuleDefinition calls SessionStore). No caller in the app reads more of it than its
 * binding.
 */
class CartManager(
    val cartApi: CartApi,
    val cartStore: CartStore,
    val sessionStore: LanguageEvents,
)
