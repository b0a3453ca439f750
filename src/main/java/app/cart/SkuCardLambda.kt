/*
 * Handles a tap on an SKU card (case 0) or an SKU combo card (any other caseIndex). Both paths
 * build element details, send an SKU click event and then store an ActiveBottomSheet in
 * resultState, in that order. The paths differ only in how the sheet data is built and which image
 * the cart item uses. productSource must be the widget type that matches caseIndex, or the cast
 * throws ClassCastException.
 */
package app.cart

import androidx.compose.runtime.MutableState
import app.analytics2.TeltazaAnalytics2
import app.checkout.StoreSelectViewModel
import app.navigation2.ScreenElement
import app.widgets.SkuCardWidget
import app.widgets.SkuComboCardWidget
import teltaza.data.TeltazaCartItem
import teltaza.data.SkuBottomSheetData

/**
 * Click on an SKU card (case 0) or an SKU combo card (case 1): tracks the click and opens
 * the bottom sheet for the item.
 */
class SkuCardLambda(
    val itemId: String,
    val productSource: ScreenElement,
    val section: String,
    val position: Int,
    val itemState: StoreSelectViewModel,
    val skuTracker: TeltazaAnalytics2,
    val sectionName: String,
    val skuIndex: Int,
    val totalCount: Int,
    val label: String,
    val resultState: MutableState<ActiveBottomSheet?>,
    val caseIndex: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // Case 0 requires productSource to be a SkuCardWidget.
                val skuItem = productSource as SkuCardWidget
                val elementDetails = buildSkuElementDetails(
                    itemId,
                    skuItem.skuId,
                    skuItem.price,
                    skuItem.originalPrice,
                    skuItem.isRecommended,
                    section,
                    position,
                    skuItem.discountTag?.text,
                    skuItem.badgeText,
                )
                // A blank product name from the view model is sent as null. The list type is
                // passed through unchanged.
                val trackerProductName = itemState.productName.takeIf { it.isNotBlank() }
                val listType = itemState.listType
                skuTracker.trackSkuClick(
                    sectionName, skuItem.skuId, "sku_card", skuIndex,
                    elementDetails, totalCount, label, trackerProductName, listType
                )
                // The sheet data for a plain card comes from SkuBottomSheetData.fromCard, while
                // the combo branch builds it field by field.
                val sheetData = SkuBottomSheetData.fromCard(skuItem)
                val cartItem = TeltazaCartItem(
                    itemId,
                    skuItem.title,
                    0,
                    skuItem.price,
                    skuItem.originalPrice,
                    skuItem.imageUrl,
                    skuItem.skuId,
                )
                // Writing resultState is the last step, so the click is already tracked when
                // readers of this state see the new sheet. The same element details are reused in
                // the sheet.
                resultState.value = ActiveBottomSheet(
                    itemId,
                    sheetData,
                    cartItem,
                    skuIndex,
                    totalCount,
                    elementDetails,
                )
            }
            else -> {
                // The local productSource shadows the property and requires it to be a
                // SkuComboCardWidget.
                val productSource = productSource as SkuComboCardWidget
                val elementDetails = buildSkuElementDetails(
                    itemId,
                    productSource.skuId,
                    productSource.price,
                    productSource.originalPrice,
                    productSource.isRecommended,
                    section,
                    position,
                    productSource.discountTag?.text,
                    productSource.badgeText,
                )
                val trackerProductName = itemState.productName.takeIf { it.isNotBlank() }
                val listType = itemState.listType
                skuTracker.trackSkuClick(
                    sectionName, productSource.skuId, "sku_card", skuIndex,
                    elementDetails, totalCount, label, trackerProductName, listType
                )
                // The sheet data is copied field by field from the combo widget, including its
                // banner, tags, highlights, CTA, max quantity and deeplink.
                val sheetData = SkuBottomSheetData(
                    productSource.banner,
                    productSource.discountTag,
                    productSource.secondaryTag,
                    productSource.name,
                    productSource.skuId,
                    productSource.description,
                    productSource.subtitle,
                    productSource.highlights,
                    productSource.imageUrl,
                    productSource.ctaText,
                    productSource.cta,
                    productSource.bannerItem,
                    productSource.isRecommended,
                    productSource.maxQuantity,
                    productSource.deeplink,
                )
                // Unlike case 0, the cart item takes the widget's thumbnailUrl rather than
                // imageUrl.
                val cartItem = TeltazaCartItem(
                    itemId,
                    productSource.title,
                    0,
                    productSource.price,
                    productSource.originalPrice,
                    productSource.thumbnailUrl,
                    productSource.skuId,
                )
                resultState.value = ActiveBottomSheet(
                    itemId,
                    sheetData,
                    cartItem,
                    skuIndex,
                    totalCount,
                    elementDetails,
                )
            }
        }
    }
}
