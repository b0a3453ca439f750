/*
 * Room entity holding one wallet screen's content as a single table row: display texts, balance,
 * amount, warning, recharge packages, order metadata, credit limits, grid layout and event data.
 * `amount` is the only mutable field; all fields are nullable.
 */
package com.fennevia.v2.wallet.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fennevia.v2.payment.data.model.PlaceOrderBody

/**
 * Instances built without `primaryId` all get key -1, so they share one primary key value.
 */
@Entity(tableName = WalletInfoModel.WALLET_INFO_TABLE)
data class WalletInfoModel(
    @PrimaryKey
    val primaryId:Int? = -1,
    val header:String? = null,
    val passbook_text:String? = null,
    val wallet_icon:ImageIcon? = null,
    val balance:String? = null,
    val symbol:String? = null,
    var amount:Float? = null,
    val wallet_warning_message:WalletWarningMessage? = null,
    val wallet_info_text:String? = null,
    val low_balance_warning_text:String? = null,
    val amount_input_box_text:String? = null,
    val recharge_button_text:String? = null,
    val recharge_cards_title:String? = null,
    val recharge_packages:List<RechargePackages>? = null,
    val meta_data: PlaceOrderBody? = null,
    val credit_amount_limit: CreditAmountLimit? = null,
    val grid_properties: GridProperty? = null,
    val event_data: EventData?= null
) {
    companion object {
        const val WALLET_INFO_TABLE = "wallet_info_model"
    }
}
