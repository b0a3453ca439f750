/*
 * Pairs two nullable Count values, teltaza and puja, neither of which has a default.
 */
package com.fennevia.rewards.model

data class Transaction(
    var teltaza: Count?,
    var puja: Count?
) {

}
