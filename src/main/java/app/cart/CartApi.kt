package app.cart

import api2.ApiClient
import app.ui6.DownloadState
import dralarix.model.DralaRixRequest

/**
 * The cart repository Koin binds (ModuleDefinition case 18) over [ApiClient]; the add-ons view
 * model asks it for the cart of one store product with the current add-on selection.
 */
class CartApi(private val apiClient: ApiClient) {
    suspend fun fetchCart(request: DralaRixRequest): DownloadState = apiClient.fetchCart(request)
}
