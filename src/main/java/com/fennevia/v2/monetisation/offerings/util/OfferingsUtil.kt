package com.fennevia.v2.monetisation.offerings.util

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.navigation.NavController
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.tabs.TabLayout
import com.fennevia.R
import com.fennevia.v2.abtest.MonetisationTabConfig
import com.fennevia.v2.abtest.OnboardingConfig
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.glide.CustomGlideUrl
import com.bumptech.glide.Glide
import com.fennevia.v2.monetisation.offerings.model.orderStatus.OfferingsOrderStatusResponse
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OrderBill
import com.fennevia.v2.monetisation.offerings.model.productList.OtherCharge
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.ui.fragment.main.OfferingsTabMainFragment
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsMainViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Instance members read tab positions from an OfferingsMainViewModel that Koin injects, so Koin
 * must be started before any of them is called. Companion members need no instance or injection.
 */
class OfferingsUtil : KoinComponent {


    /**
     * Resolved lazily by Koin on first access. It is used only by the two landing-position
     * methods.
     */
    private val offeringsMainViewModel : OfferingsMainViewModel by inject()


    companion object {


        // Carries the teltaza deep-link query values to the offerings tab listener. Any value
        // missing from the link arrives as null, because getQueryParameter returns null for absent
        // keys, so subScreen can be null even though its default is empty.
        data class TeltazaDeeplinkQueryParams(
            val screen: String?,
            val action: String?,
            val actionId: String?,
            val productId: String?,
            val storeType: String?,
            val subScreen: String? = ""
        )

        // Holds 19 header labels for extra members, starting from the second one. Index i labels
        // member i + 2. The list is a mutable var shared across the whole process.
        var poojaHeaderUtil = mutableListOf(
            "दूसरे सदस्य",
            "तीसरे सदस्य",
            "चौथे सदस्य",
            "पांचवें सदस्य",
            "छठ्ठे सदस्य",
            "सातवें सदस्य",
            "आठवें सदस्य",
            "नौवें सदस्य",
            "दसवें सदस्य",
            "गारहवें सदस्य",
            "बारहवें सदस्य",
            "तेरहवें सदस्य",
            "चौदहवें सदस्य",
            "पन्द्रहवें सदस्य",
            "सोलहवें सदस्य",
            "सत्रहवें सदस्य",
            "अठारवें सदस्य",
            "उन्नीसवें सदस्य",
            "बीसवें सदस्य",

            )


        // Returns the absolute gap between the bill amount and the base amount. For example, base
        // 500 and amount 450 gives "50.0". It returns "0" when the bill or its base amount is
        // null.
        fun getDifferencePrice(data: OfferingsOrderStatusResponse): String {
            val difference =
                data.bill?.baseAmount?.toDouble()?.let { base ->
                    data.bill?.amount?.minus(base)
                }
            return difference?.let { kotlin.math.abs(it).toString() } ?: "0"
        }

        // Null prices count as 0 on both sides. For example, base prices 100 and 50 with prices 80
        // and 50 give |130 − 150| = "20.0". An empty list gives "0.0".
        fun getDifferencePriceFromDiscounted(list: List<Product>): String {
            val originalPriceSum = list.sumOf { it.basePrice?.toDouble() ?: 0.0 }
            val discountedPriceSum = list.sumOf { it.price?.toDouble() ?: 0.0 }
            val difference = discountedPriceSum - originalPriceSum
            return kotlin.math.abs(difference).toString()
        }

        // Loads through the application context, so the request is not tied to the activity's
        // lifecycle. A null activity means nothing is loaded. Only onResourceReady changes the tab
        // icon, and the empty onLoadCleared leaves the last icon in place.
        fun TabLayout.Tab.loadImageAsDrawable(
            url: String, placeholder: Int, context: Activity?
        ) {
            context?.applicationContext?.let {
                Glide.with(it).asDrawable().load(CustomGlideUrl(url))
                    .placeholder(placeholder).into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable, transition: Transition<in Drawable>?
                        ) {
                            this@loadImageAsDrawable.icon = resource
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }

        // These three icons line up by index with the three names from getTabNames.
        fun getTabIcons() = listOf(
            R.drawable.ic_offerings_tab_01,
            R.drawable.ic_offerings_tab_02,
            R.drawable.ic_offerings_tab_03
        )

        fun getTabNames() = listOf(
            R.string.offerings_feed_cards, R.string.offerings_list_of_temples,
            R.string.offerings_your_offerings,
        )

        // Expects the action names produced by getMonetisationOnboardingActionFromTabName.
        // "astro", "booking_history", null and unknown names all fall back to the generic config.
        fun getSelectedTeltazaTabOnboardingConfig(
            selectedTabName: String?,
            onBoardingConfig: MonetisationTabConfig?
        ): OnboardingConfig? {
            return when (selectedTabName) {
                "temple_list" -> onBoardingConfig?.onboarding?.teltaza
                "services" -> onBoardingConfig?.onboarding?.services
                "offerings_feed" -> onBoardingConfig?.onboarding?.pooja
                else -> onBoardingConfig?.onboarding?.generic
            }
        }

        // Maps tab names to onboarding action names. Unknown or null names become "generic".
        fun getMonetisationOnboardingActionFromTabName(selectedTabName: String?): String {
            return when (selectedTabName) {
                "astro" -> "astro"
                "booking_history" -> "booking_history"
                "teltaza" -> "temple_list"
                "pooja" -> "offerings_feed"
                "services" -> "services"
                else -> "generic"
            }
        }

        // Returns null for a null list and 0 for an empty one. For example, [2, null, 3] gives 6.
        fun getQuantitySum(quantityList: List<Long?>?): Long? {
            // a missing quantity counts as one
            return quantityList?.fold(0L) { acc, quantity ->
                acc + (quantity ?: 1L)
            }
        }

        // Measures against System.currentTimeMillis(), so startTime must come from the same clock.
        // The result is in milliseconds.
        fun calculateLoadTimeInSeconds(startTime: Long): Long {
            val loadTime = System.currentTimeMillis() - startTime
            return loadTime
        }


        // Adds up addedQuantity across all products and narrows the total to Int.
        fun getItemSize(list: List<Product>): Int {
            return list.map { it.addedQuantity }.sum().toInt()
        }

        // Each price is converted to Float and then truncated toward zero to a Long before it is
        // multiplied. For example, price 49.9 with quantity 2 adds 98, not 99.8. Products with a
        // null price are skipped.
        fun getTotalPrice(list: List<Product>): String {
            var totalPrice = 0L

            list.forEach { product ->
                product.price?.let { price ->
                    totalPrice += (price.toFloat().toLong() * product.addedQuantity)
                }
            }

            return totalPrice.toString()
        }

        // The base price is used unless it is 0 or null, in which case price is used instead. For
        // example, basePrice 0 and price 60 with quantity 2 adds 120. The absolute value of the
        // total is returned.
        fun getTotalBasePrice(list: List<Product>): String {
            var totalPrice = 0L

            list.forEach { product ->
                val price = product.basePrice.takeIf { it != 0f.toFloat() } ?: product.price
                price?.let {
                    totalPrice += (it.toLong() * product.addedQuantity)
                }
            }

            return kotlin.math.abs(totalPrice).toString()
        }

        // Starts from the truncated total from getTotalPrice and subtracts every discountedCost. A
        // null discountedCost throws a NullPointerException. For example, a total of 200 with one
        // charge of 20 gives "180.0".
        fun getPriceWithOffers(list: List<Product>, otherCharge: List<OtherCharge>): String {
            var priceWithOffers = getTotalPrice(list).toDouble()
            otherCharge.forEach {
                priceWithOffers -= it.discountedCost!!
            }
            return priceWithOffers.toString()
        }

        // Works like getPriceWithOffers but starts from getTotalBasePrice, so zero or missing base
        // prices fall back to the selling price.
        fun getPriceWithoutOffers(
            list: List<Product>,
            otherCharge: List<OtherCharge>
        ): String {
            var priceWithoutOffers = getTotalBasePrice(list).toDouble()
            otherCharge.forEach {
                priceWithoutOffers -= it.discountedCost!!
            }
            return priceWithoutOffers.toString()
        }

        // A null symbol leaves a leading space. For example, "₹" and "150" give "₹ 150", while
        // null gives " 150".
        fun getPriceText(currencySymbol: String?, price: String) : String {

            return "${currencySymbol ?: ""} $price"
        }

        fun getTeltazaDiscountEventAttrName(hasDiscount:Boolean?) : String {
            return if(hasDiscount == true) "discount_nudge" else "no_discount_nudge"
        }

        fun getTeltazaSKUDiscountEventAttrName(hasDiscount:Boolean?) : String {
            return if(hasDiscount == true) "discounted_sku" else "non_discounted_sku"
        }

        // Maps the store type to an analytics value. Unknown store types pass through unchanged,
        // and null becomes "".
        fun getTeltazaEventAttrName(storeType:String?) : String {
            return when(storeType){
                "offerings" -> "teltaza"
                "pooja" -> "puja"
                else ->  storeType ?: ""
            }
        }

        // Same mapping as getTeltazaEventAttrName, except that "pooja" maps to a different
        // share-screen value.
        fun  getTeltazaEventAttrNameForShareScreen(storeType:String?) : String {
            return when(storeType) {
                "offerings" -> "teltaza"
                "pooja" -> "puja_service"
                else ->  storeType ?: ""
            }
        }

        // Maps by product type instead of store type: "item" becomes "teltaza". Other values pass
        // through, and null becomes "".
        fun  getTeltazaEventAttrNameProductType(productType:String?) : String {
            return when(productType) {
                "item" -> "teltaza"
                "pooja" -> "puja"
                else ->  productType ?: ""
            }
        }

        // Saves the bitmap as a PNG in the shared pictures area. On Q and later, RELATIVE_PATH
        // places it under Pictures. On O through P the MediaStore insert runs without
        // RELATIVE_PATH. Below O, a FileOutputStream writes straight into the public Pictures
        // directory.
        fun saveBitmapToStorage(context: Context, bitmap: Bitmap, fileName: String) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
            }

            val resolver = context.contentResolver
            var outputStream: OutputStream? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                // If the insert returns a null uri, outputStream stays null, nothing is written
                // and no toast is shown.
                val uri = resolver?.insert(collection, contentValues)
                outputStream = uri?.let { resolver.openOutputStream(it) }
            } else {
                val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val file = File(directory, fileName)
                outputStream = FileOutputStream(file)
            }

            // use closes the stream even if compress throws. saved is true only when a stream
            // exists and compress reports success.
            val saved = outputStream?.use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            } == true

            // Show a toast message to indicate that the image has been saved
            if (saved) Toast.makeText(context, context.getString(R.string.offerings_saved_to_gallery), Toast.LENGTH_SHORT)
                .show()
        }

        // Interpolates values directly. For example, "₹", 2 and 51 give "₹ 51 x 2".
        fun getQuantityAndPrice(currencySymbol: String?, quantity: Long?, price: Any?) = "$currencySymbol $price x $quantity"

        // If any product is an add-on, only the price text is shown. Otherwise the first product's
        // name is prefixed and "/-" is appended. An empty list gives " • price/-".
        fun getPoojaCartValue(list: List<Product>, priceText: String): String {
            return if (list.any { it.isAddOn == true }) {
                priceText
            } else {
                val name = list.firstOrNull()?.name ?: ""
                "$name • $priceText/-"
            }
        }


        // Only "item" shows the item count. "pooja" and every other type produce the same
        // pooja-style text.
        fun getCartValueUsingItemType(list: List<Product>,serviceType:String?,context: Context,currencySymbol:String?) :String{
            return when(serviceType){
                "item" -> "${getItemSize(list)} ${context.getString(R.string.offerings_plural)} • ${getPriceText(currencySymbol,getTotalPrice(list))}/-"
                "pooja" -> "${ getPoojaCartValue(list, "${getPriceText(currencySymbol,getTotalPrice(list))}")}"
                else -> "${ getPoojaCartValue(list, "${getPriceText(currencySymbol,getTotalPrice(list))}")}"
            }
        }
        // Unlike the other two cart builders, the "offerings" branch shows only the price, without
        // an item count.
        fun getCartValueWithoutOffers(list: List<Product>, otherCharge: List<OtherCharge>,serviceType:String?,context: Context,currencySymbol:String?): String {
            return when(serviceType){
                "offerings" -> "${getPriceText(currencySymbol,getPriceWithoutOffers(list,otherCharge))}/-"
                "pooja" -> "${ getPoojaCartValue(list, "${getPriceText(currencySymbol,getPriceWithoutOffers(list,otherCharge))}")}"
                else -> "${ getPoojaCartValue(list, "${getPriceText(currencySymbol,getPriceWithoutOffers(list,otherCharge))}")}"
            }
        }
        // Matches on "offerings" rather than "item", as getCartValueUsingItemType does, and prices
        // from getPriceWithOffers.
        fun getCartValueWithOffers(list: List<Product>, otherCharge: List<OtherCharge>,serviceType:String?,context: Context,currencySymbol:String?): String {
            return when(serviceType){
                "offerings" -> "${getItemSize(list)} ${context.getString(R.string.offerings_plural)} • ${getPriceText(currencySymbol,getPriceWithOffers(list,otherCharge))}/-"
                "pooja" -> "${ getPoojaCartValue(list, "${getPriceText(currencySymbol,getPriceWithOffers(list,otherCharge))}")}"
                else ->  "${ getPoojaCartValue(list, "${getPriceText(currencySymbol,getPriceWithOffers(list,otherCharge))}")}"
            }
        }

        // "offerings" shows itemSize followed by a fixed label. "pooja" shows itemName, which
        // defaults to empty. Any other store type returns an empty string.
        fun getCartValueText(
            itemSize: String,
            priceText: String,
            storeType: String,
            itemName: String=""
        ): String = when (storeType) {
            "offerings" -> "$itemSize \u091a\u095d\u093e\u0935\u0947 • $priceText/-"
            "pooja" -> "$itemName • $priceText/-"
            else -> ""
        }


        // Same calculation as getDifferencePrice but for OrderBill. The bill!! there relies on the
        // safe-call chain having already reached let with a non-null base amount.
        fun getDifferencePoojaPrice(data: OrderBill?): String {
            val difference =
                data?.bill?.baseAmount?.toDouble()?.let { base ->
                    data.bill!!.amount.minus(base)
                }
            return difference?.let { kotlin.math.abs(it).toString() } ?: "0"
        }

        // A null uri does nothing. The query keys action_id, product_id, store_type and sub_screen
        // are read into the matching data-class fields.
        fun NavController.modifyTeltazaAndSafeNavigateToDeeplink(uri: Uri?, sourceScreen: String?){

            uri?.let {
                val screen = it.getQueryParameter("screen")
                // "teltaza" and "teltazaTab" build the same parameters. Every other screen value
                // goes to the general deep-link handler.
                when(screen){
                    "teltaza" -> {
                        safeNavigateToTeltazaDeeplink(
                            TeltazaDeeplinkQueryParams(
                                screen,
                                it.getQueryParameter("action"),
                                it.getQueryParameter("action_id"),
                                it.getQueryParameter("product_id"),
                                it.getQueryParameter("store_type"),
                                it.getQueryParameter("sub_screen")
                            ),sourceScreen
                        )
                    }
                    "teltazaTab" -> {
                        safeNavigateToTeltazaDeeplink(
                            TeltazaDeeplinkQueryParams(
                                screen,
                                it.getQueryParameter("action"),
                                it.getQueryParameter("action_id"),
                                it.getQueryParameter("product_id"),
                                it.getQueryParameter("store_type"),
                                it.getQueryParameter("sub_screen")
                            ),sourceScreen
                        )
                    }
                    else -> {
                        // Passes the NavController's own context to the general deep-link handler.
                        this.safeNavigateToDeepLink(
                            it, this.context
                        )
                    }
                }
            }

        }

        // The params reach OfferingsTabMainFragment through its static listener, so delivery
        // depends on that listener being set at call time.
        private fun safeNavigateToTeltazaDeeplink(queryParams : TeltazaDeeplinkQueryParams?,sourceScreen: String?){
            // Only the "teltazaTab" source is handled, so teltaza links from any other source
            // are silently ignored. The call does nothing when no listener is registered.
            when(sourceScreen) {
                "teltazaTab" -> {
                    queryParams?.let {
                        OfferingsTabMainFragment.offeringsDeeplinkNavigationListener?.invoke(queryParams)
                    }
                }
            }
        }


    }

    /**
     * Null or unknown tab names land on the temple-list position. "teltaza" resolves to that same
     * position.
     */
    fun getMonetisationTabLandingPosition(selectedTabName: String?) : Int {
        return when(selectedTabName) {
            "astro" -> offeringsMainViewModel.TELTAZA_TAB_POSITION_ASTRO_TAB_BOTTOM_TAB
            "booking_history" -> offeringsMainViewModel.TELTAZA_TAB_POSITION_BOOKING_HISTORY_BOTTOM_TAB
            "teltaza" -> offeringsMainViewModel.TELTAZA_TAB_POSITION_TELTAZA_TEMPLE_LIST_BOTTOM_TAB
            "pooja" -> offeringsMainViewModel.TELTAZA_TAB_POSITION_POOJA_LIST_BOTTOM_TAB
            "services" -> offeringsMainViewModel.TELTAZA_TAB_POSITION_SERVICES_TAB_BOTTOM_TAB
            else ->offeringsMainViewModel.TELTAZA_TAB_POSITION_TELTAZA_TEMPLE_LIST_BOTTOM_TAB
        }
    }

    /**
     * Mirrors getMonetisationTabLandingPosition but reads the normal-flow position constants. It
     * has the same fallback for null or unknown names.
     */
    fun getTeltazaNormalFlowLandingPosition(selectedTabName: String?) : Int {
        return when(selectedTabName) {
            "astro" -> offeringsMainViewModel.TELTAZA_NORMAL_FLOW_POSITION_ASTRO_TAB_BOTTOM_TAB
            "booking_history" -> offeringsMainViewModel.TELTAZA_NORMAL_FLOW_POSITION_BOOKING_HISTORY_BOTTOM_TAB
            "teltaza" -> offeringsMainViewModel.TELTAZA_NORMAL_FLOW_POSITION_TELTAZA_TEMPLE_LIST_BOTTOM_TAB
            "pooja" -> offeringsMainViewModel.TELTAZA_NORMAL_FLOW_POSITION_POOJA_LIST_BOTTOM_TAB
            "services" -> offeringsMainViewModel.TELTAZA_NORMAL_FLOW_POSITION_SERVICES_TAB_BOTTOM_TAB
            else -> offeringsMainViewModel.TELTAZA_NORMAL_FLOW_POSITION_TELTAZA_TEMPLE_LIST_BOTTOM_TAB
        }
    }


    /**
     * Rebuilds the query without key and can append one extra pair. For example, ?screen=a&ref=b
     * with key "ref" and append ("src", "c") gives ?screen=a&src=c.
     */
    fun removeUriParameter(
        uri: Uri,
        key: String,
        appendQueryParamKey: String = "",
        appendQueryParamValue: String = ""
    ): Uri {
        val currentUri = uri
        val newUri = currentUri.buildUpon()
            .clearQuery()
            .apply {

                // queryParameterNames holds each name once, and getQueryParameter returns only the
                // first value. A name that repeats therefore keeps just its first value.
                for (param in currentUri.queryParameterNames) {
                    if (param != key) {
                        appendQueryParameter(param, currentUri.getQueryParameter(param))

                    }
                }
                // The pair is appended only when the key is non-empty. An empty value is still
                // appended.
                if (appendQueryParamKey.isNotEmpty()) {
                    appendQueryParameter(appendQueryParamKey, appendQueryParamValue)
                }
            }
            .build()

        return newUri
    }




}
