/*
 * Lists four reward kinds: STREAK, two bonus values, and NONE.
 */
package com.fennevia.helper

enum class RewardType() {
    STREAK,
    BONUS1,
    BONUS2,
    NONE
}
