/*
 * Holds one coin-earning action and, in its companion, the lookups that turn streak lengths,
 * donation amounts and action keys into action keys and numeric-string ids. getStreakDay,
 * getStreakBonusKey and getDonationKey produce action keys, coinIdMapping converts those keys to
 * ids, and the is* predicates test such ids. Every value is a string, and unmatched input yields
 * an empty string rather than null.
 */
package com.fennevia.rewards.model

data class CoinConfigModel(
    val id: String,
    val action: String,
    val coins: String
) {
    companion object {
        const val MANTRA_CLICK = "mantra_click"
        const val RANDOM_BONUS_1 = "random_bonus_1"
        const val RANDOM_BONUS_2 = "random_bonus_2"
        const val LOGIN = "login"
        const val WA_SHARE = "wa_share"
        const val BONUS_DAY_7 = "bonus_day_7"
        const val BONUS_DAY_11 = "bonus_day_11"
        const val BONUS_DAY_21 = "bonus_day_21"
        const val BONUS_DAY_51 = "bonus_day_51"
        const val BONUS_DAY_108 = "bonus_day_108"
        const val STREAK_DAY_1 = "streak_day_1"
        const val STREAK_DAY_2 = "streak_day_2"
        const val STREAK_DAY_3 = "streak_day_3"
        const val STREAK_DAY_4 = "streak_day_4"
        const val STREAK_DAY_5 = "streak_day_5"
        const val STREAK_DAY_6 = "streak_day_6"
        const val STREAK_DAY_7 = "streak_day_7"

        const val DONATION_11 = "DONATION_11"
        const val DONATION_21 = "DONATION_21"
        const val DONATION_51 = "DONATION_51"
        const val DONATION_101 = "DONATION_101"
        const val DONATION_501 = "DONATION_501"
        const val DONATION_1001 = "DONATION_1001"
        const val OFFERINGS_PURCHASE = "offerings_purchase"
        const val OFFERINGS_DAILY = "offerings_daily"

        /**
         * True for the seven streak-day ids and the two ids that coinIdMapping gives the random
         * bonus keys; the day-count bonus ids 1005 to 1009 are not included.
         */
        fun isStreakOrBonus(id: String): Boolean {
            return isStreak(id) || id == "1010" || id == "1011"
        }

        fun isStreak(id: String): Boolean {
            return id == "1" || id == "2" || id == "3" || id == "4" || id == "5" || id == "6" || id == "7"
        }

        /**
         * Matches ids 1012 through 1019, which coinIdMapping assigns to the six donation keys and
         * the two offerings keys.
         */
        fun isDonationOrOffering(id: String): Boolean {
            return id == "1012" || id == "1013" || id == "1014" || id == "1015" || id == "1016" || id == "1017" || id == "1018" || id == "1019"
        }

        /**
         * Keys are the action strings above; for example getStreakDay(9) gives streak_day_2, which
         * maps here to "2".
         */
        val coinIdMapping = hashMapOf(
            STREAK_DAY_1 to "1", STREAK_DAY_2 to "2", STREAK_DAY_3 to "3", STREAK_DAY_4 to "4",
            STREAK_DAY_5 to "5", STREAK_DAY_6 to "6", STREAK_DAY_7 to "7", LOGIN to "1001",
            WA_SHARE to "1003", MANTRA_CLICK to "1004", BONUS_DAY_7 to "1005",
            BONUS_DAY_11 to "1006", BONUS_DAY_21 to "1007", BONUS_DAY_51 to "1008",
            BONUS_DAY_108 to "1009", RANDOM_BONUS_1 to "1010", RANDOM_BONUS_2 to "1011",
            DONATION_11 to "1012", DONATION_21 to "1013", DONATION_51 to "1014",
            DONATION_101 to "1015", DONATION_501 to "1016", DONATION_1001 to "1017",
            OFFERINGS_PURCHASE to "1018", OFFERINGS_DAILY to "1019",
        )

        fun getStreakDay(currentStreak: Int): String {
            if (currentStreak == 0) {
                return ""
            }
            // Streak days cycle every seven: 14 leaves 0 and so gives streak_day_7, 9 gives
            // streak_day_2; a negative streak leaves a negative remainder and falls to the empty
            // string.
            return when (currentStreak % 7) {
                0 -> STREAK_DAY_7
                1 -> STREAK_DAY_1
                2 -> STREAK_DAY_2
                3 -> STREAK_DAY_3
                4 -> STREAK_DAY_4
                5 -> STREAK_DAY_5
                6 -> STREAK_DAY_6
                else -> ""
            }
        }

        fun getStreakBonusKey(currentStreak: Int): String {
            // Only these exact streak lengths earn a bonus key; 8 or 14 returns an empty string.
            return when (currentStreak) {
                7 -> BONUS_DAY_7
                11 -> BONUS_DAY_11
                21 -> BONUS_DAY_21
                51 -> BONUS_DAY_51
                108 -> BONUS_DAY_108
                else -> ""
            }
        }

        fun getDonationKey(amount: String): String {
            // Matches the amount text exactly, so "11.0" or " 11" returns an empty string.
            return when (amount) {
                "11" -> DONATION_11
                "21" -> DONATION_21
                "51" -> DONATION_51
                "101" -> DONATION_101
                "501" -> DONATION_501
                "1001" -> DONATION_1001
                else -> ""
            }
        }
    }
}
