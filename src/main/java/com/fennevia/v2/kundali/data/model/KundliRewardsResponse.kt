/*
 * Top-level rewards payload with info, reward slots and snack bar, each defaulting to null.
 */
package com.fennevia.v2.kundali.data.model

import java.io.Serializable

data class KundliRewardsResponse(
    val id:Int? = -1,
    val info: Info? = null,
    val rewards: List<KundaliReward>? = null,
    val snack_bar: SnackBar? = null
):Serializable {
    companion object {
        const val TABLE_NAME = "kundli_table"
    }
}
