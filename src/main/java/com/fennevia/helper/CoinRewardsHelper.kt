/*
 * Tracks a daily app-open reward scheme kept in AppPreferences. That state covers per-day open
 * counts, two randomly placed bonus opens, a consecutive-day streak and a local ledger of coin
 * transactions. checkLastAppOpenDate counts one open per call: on the same calendar day as the
 * stored last open it bumps today's count, otherwise it updates the streak and re-seeds the day's
 * counters and claim flags. isRewardApplicable reads that state without changing it, while
 * getRewardType picks a reward and marks it claimed, so the day state must be refreshed before
 * either is asked. Granted coins are appended as TransactionModel entries, which getTotalCoins
 * sums together with a synced balance.
 */
package com.fennevia.helper

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.google.gson.Gson
import com.fennevia.rewards.model.Analytics
import com.fennevia.rewards.model.CoinConfigModel
import com.fennevia.rewards.model.CoinConfigResponse
import com.fennevia.rewards.model.TransactionModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import storage.AppConfigReader
import app.preferences.AppPreferences
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Random

/**
 * Instances share state only through AppPreferences and the companion's fields, so several
 * instances see and change the same counters.
 */
class CoinRewardsHelper : KoinComponent {

    companion object {
        const val GUEST_USER_ID = "guestUserId"
        const val USER_ID = "userId"
        const val ENCRYPTED_USER_ID = "encrypted_user_id"
        /**
         * Holds the epoch millis of the day's first open, written by resetDay and compared by
         * calendar day in checkLastAppOpenDate.
         */
        const val LASTAPPOPEN_DATE = "lastAppOpen_date"
        const val TRANSACTIONS = "transactions"
        const val STREAK_COUNT = "streak_count"
        const val STREAK_ENDDATE = "streak_endDate"
        const val DAILYAPPOPEN_COUNT = "dailyAppOpen_count"
        /**
         * Open counts on which the two daily bonuses fall; resetDay draws both afresh on each new
         * day.
         */
        const val DAILYAPPOPEN_BONUS1_APPOPENCOUNT = "dailyAppOpen_bonus1_appOpenCount"
        const val DAILYAPPOPEN_BONUS2_APPOPENCOUNT = "dailyAppOpen_bonus2_appOpenCount"
        /**
         * Balance stored as a string; getTotalCoins adds it to the ledger sum and treats a value
         * that does not parse as zero.
         */
        const val COIN_BALANCE_SYNCED = "coin_balance_synced"
        const val DAILYAPPOPEN_STREAKGRANT_CLAIMSTATUS = "dailyAppOpen_streakGrant_claimStatus"
        const val DAILYAPPOPEN_BONUSGRANT1_CLAIMSTATUS = "dailyAppOpen_bonusGrant1_claimStatus"
        const val DAILYAPPOPEN_BONUSGRANT2_CLAIMSTATUS = "dailyAppOpen_bonusGrant2_claimStatus"
        const val MILESTONE_BONUSGRANT_CLAIMSTATUS = "milestone_bonusGrant_claimStatus"
        const val IS_LOGGED_IN = "is_user_logged_in"

        /**
         * Process-wide values held in memory only, shared by every instance and lost when the
         * process ends, unlike the preference-backed reward state.
         */
        var isSwagatDialogShown = false
        var bottomSheets: ArrayList<BottomSheetDialogFragment> = arrayListOf()
        var userIntent = IntentActions.NONE

        /**
         * Fourteen display strings, each split over two lines by an embedded newline; several
         * begin with a leading space.
         */
        val ashirwaadRepo = arrayListOf(
            "\u0906\u092a\u0915\u093e \u0926\u093f\u0928\n\u092e\u0902\u0917\u0932\u092e\u092f \u0939\u094b \u0964",
            "\u0906\u092a\u0915\u0940 \u091c\u093f\u0902\u0926\u0917\u0940 \u092e\u0947\u0902 \u0939\u092e\u0947\u0936\u093e\n\u0916\u0941\u0936\u0939\u093e\u0932\u0940 \u0906\u090f\u0902 \u0964",
            "\u0906\u092a\u0915\u0940 \u091c\u093f\u0902\u0926\u0917\u0940 \u092e\u0947\u0902 \u0939\u092e\u0947\u0936\u093e\n\u0916\u0941\u0936\u093f\u092f\u094b\u0902 \u0915\u0940 \u092c\u093e\u0930\u093f\u0936 \u0939\u094b \u0964",
            "\u0906\u092a \u0914\u0930 \u0906\u092a\u0915\u093e \u092a\u0930\u093f\u0935\u093e\u0930\n\u0939\u092e\u0947\u0936\u093e \u0916\u0941\u0936 \u0930\u0939\u0947 \u0964",
            "\u0906\u092a\u0915\u0947 \u0938\u093e\u0930\u0947 \u0915\u093e\u0930\u094d\u092f \u0938\u093f\u0926\u094d\u0927 \u0939\u094b\n\u0914\u0930 \u0906\u092a \u0938\u092b\u0932 \u0939\u094b \u0964",
            "\u0906\u092a \u092a\u0930 \u0939\u092e\u0947\u0936\u093e \u0906\u092a\u0915\u0947 \u0908\u0937\u094d\u091f \u0926\u0947\u0935\n\u0915\u0940 \u0915\u0943\u092a\u093e \u0926\u0943\u0937\u094d\u091f\u093f \u092c\u0928\u0940 \u0930\u0939\u0947 \u0964",
            "\u0906\u092a\u0915\u0947 \u092a\u0930\u093f\u0935\u093e\u0930 \u092e\u0947\u0902 \u0939\u092e\u0947\u0936\u093e\n\u0916\u0941\u0936\u0939\u093e\u0932\u0940 \u0906\u090f \u0964",
            "\u092d\u0917\u0935\u093e\u0928 \u0906\u092a\u0915\u094b \u091c\u093f\u0902\u0926\u0917\u0940\n\u092e\u0947\u0902 \u0938\u092b\u0932 \u092c\u0928\u093e\u090f\u0902 \u0964",
            "\u0906\u092a\u0915\u0947 \u0908\u0937\u094d\u091f \u0926\u0947\u0935 \u0915\u0940 \u0915\u0943\u092a\u093e \u0926\u0943\u0937\u094d\u091f\u093f\n\u0939\u092e\u0947\u0936\u093e \u0906\u092a \u092a\u0930 \u092c\u0928\u0940 \u0930\u0939\u0947\u0902 \u0964",
            " \u0906\u092a\u0915\u0947 \u0908\u0937\u094d\u091f \u0926\u0947\u0935 \u0906\u092a\u0915\u0947\n\u0938\u093e\u0930\u0947 \u0926\u0941:\u0916 \u0939\u0930\u0947\u0964",
            " \u092d\u0917\u0935\u093e\u0928 \u0906\u092a\u0915\u094b \u0939\u0930\n\u092e\u0941\u0938\u0940\u092c\u0924 \u0938\u0947 \u092c\u091a\u093e\u090f\u0964",
            "\u0906\u092a \u092a\u0930 \u0939\u092e\u0947\u0936\u093e \u0906\u092a\u0915\u0947 \u0908\u0937\u094d\u091f\n\u0926\u0947\u0935 \u0915\u093e \u0906\u0936\u0940\u0930\u094d\u0935\u093e\u0926 \u092c\u0928\u093e \u0930\u0939\u0947\u0964",
            " \u0906\u092a \u092a\u0930 \u0938\u0926\u093e \u0906\u092a\u0915\u0947\n\u0908\u0937\u094d\u091f \u0926\u0947\u0935 \u0915\u0940 \u0915\u0943\u092a\u093e \u0939\u094b\u0964",
            "\u092d\u0917\u0935\u093e\u0928 \u0906\u092a\u0915\u0947 \u0938\u093e\u0930\u0947\n\u0915\u093e\u0930\u094d\u092f \u0938\u093f\u0926\u094d\u0927 \u0915\u0930\u0947\u0902\u0964",
        )
    }

    /**
     * Resolved lazily through Koin on first access, so building the helper does no container
     * lookup until a method touches preferences.
     */
    private val prefsInstance by inject<AppPreferences>()

    enum class IntentActions {
        NONE, MANDIR_SCREEN, OTHER_SCREEN
    }

    /**
     * Upper-cases only the first character: "maker" gives "Maker", "Maker" is returned unchanged,
     * and null or empty gives an empty string.
     */
    private fun capitalize(str: String?): String {
        if (str == null || str.isEmpty()) return ""

        val first = str.first()
        return if (!first.isUpperCase()) {
            first.uppercaseChar() + str.substring(1)
        } else str
    }

    /**
     * Supplies the version string placed in each transaction's analytics; it returns a fixed
     * literal.
     */
    private fun getAppVersion(): String? {
        return try {
            "6.6.0"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns the stored ledger as a mutable ArrayList ready for appending; a stored list of any
     * other List type yields a new empty list instead.
     */
    private fun getTransactions(): ArrayList<TransactionModel> {
        val list = prefsInstance.getTransactionList()
        return (list as? ArrayList) ?: arrayListOf()
    }

    /**
     * Looks up the streak-milestone action for the current streak count in the bundled
     * coin_config.json and, on a match, records its coins as a transaction. It returns false
     * without reading the asset once today's milestone is claimed; the caller sets the claimed
     * flag, so this method only writes the ledger.
     */
    private fun grantMilestoneBonusIfApplicable(context: Context) : Boolean {
        if (isMilestoneGranted()) return false
        // Defaults to 0 when unset; resetStreak and updateStreak write 1 or more.
        var milestoneCount = prefsInstance.preferences.getInt(STREAK_COUNT, 0)
        val responseJson: String? = AppConfigReader.readAsset(context, "coin_config.json")
        // Gson yields null for a null or empty JSON string, in which case no action is found and
        // the method returns false.
        val coinConfigResponse: CoinConfigResponse? = Gson().fromJson(responseJson, CoinConfigResponse::class.java)
        // The streak count maps to a key and the key to an action id; a count with no milestone
        // action leaves model null.
        val model: CoinConfigModel? = coinConfigResponse?.actions?.find {
            it.id == CoinConfigModel.coinIdMapping[CoinConfigModel.getStreakBonusKey(milestoneCount)]
        }
        model?.let { updateTransactions(it.id, it.coins) }
        return model != null
    }

    private fun isBonus1Granted(): Boolean = prefsInstance.getBoolean(DAILYAPPOPEN_BONUSGRANT1_CLAIMSTATUS)

    private fun isBonus2Granted(): Boolean = prefsInstance.getBoolean(DAILYAPPOPEN_BONUSGRANT2_CLAIMSTATUS)

    private fun isMilestoneGranted(): Boolean = prefsInstance.getBoolean(MILESTONE_BONUSGRANT_CLAIMSTATUS)

    private fun isStreakGranted(): Boolean = prefsInstance.getBoolean(DAILYAPPOPEN_STREAKGRANT_CLAIMSTATUS)

    private fun resetDay() {
        // Reset daily counters and claim flags
        prefsInstance.setLong(System.currentTimeMillis(), LASTAPPOPEN_DATE)
        // The count starts at 1 because the call that resets the day is itself the day's first
        // open.
        prefsInstance.setInt(1, DAILYAPPOPEN_COUNT)
        // Bonus 1 falls on open 2 or 3 and bonus 2 on open 4, 5 or 6, so the thresholds never
        // coincide and bonus 1 always comes first.
        prefsInstance.setInt(Random().nextInt(2) + 2, DAILYAPPOPEN_BONUS1_APPOPENCOUNT)
        prefsInstance.setInt(Random().nextInt(3) + 4, DAILYAPPOPEN_BONUS2_APPOPENCOUNT)

        // Clearing every claim flag makes the next getRewardType call return STREAK again.
        prefsInstance.setBoolean(DAILYAPPOPEN_STREAKGRANT_CLAIMSTATUS, false)
        prefsInstance.setBoolean(DAILYAPPOPEN_BONUSGRANT1_CLAIMSTATUS, false)
        prefsInstance.setBoolean(DAILYAPPOPEN_BONUSGRANT2_CLAIMSTATUS, false)
        prefsInstance.setBoolean(MILESTONE_BONUSGRANT_CLAIMSTATUS, false)
    }

    /**
     * A broken streak restarts at 1 so today counts as its first day, and the end date moves to
     * now.
     */
    private fun resetStreak() {
        prefsInstance.setInt(1, STREAK_COUNT)
        prefsInstance.setLong(System.currentTimeMillis(), STREAK_ENDDATE)
    }

    private fun setBonus1Granted() {
        prefsInstance.setBoolean(DAILYAPPOPEN_BONUSGRANT1_CLAIMSTATUS, true)
    }

    private fun setBonus2Granted() {
        prefsInstance.setBoolean(DAILYAPPOPEN_BONUSGRANT2_CLAIMSTATUS, true)
    }

    private fun setMilestoneGranted() {
        prefsInstance.setBoolean(MILESTONE_BONUSGRANT_CLAIMSTATUS, true)
    }

    private fun setStreakGranted() {
        prefsInstance.setBoolean(DAILYAPPOPEN_STREAKGRANT_CLAIMSTATUS, true)
    }

    /**
     * Compares the previous open's calendar date with yesterday's; Calendar.add rolls over months
     * and years, so the last day of one year still matches the first day of the next.
     */
    private fun updateStreak(lastLaunch: Calendar) {
        val yesterday = Calendar.getInstance()
        yesterday.add(Calendar.DAY_OF_YEAR, -1)
        val isYesterday = lastLaunch.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) &&
                lastLaunch.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)

        // Example: streak 4 with last open yesterday becomes 5; a last open two or more days back,
        // or a later date, resets it to 1.
        if (isYesterday) {
            val streakCount = prefsInstance.getInt(STREAK_COUNT)
            prefsInstance.setInt(streakCount + 1, STREAK_COUNT)
        } else {
            // Missed a day, reset streak
            resetStreak()
        }
    }

    /**
     * The stored millis go into a Calendar in the default time zone, so day boundaries follow the
     * device's local midnight.
     */
    fun checkLastAppOpenDate() {
        val lastLaunch =  Calendar.getInstance()
        lastLaunch.timeInMillis = prefsInstance.getLong(LASTAPPOPEN_DATE)

        val now = Calendar.getInstance()
        val isToday = lastLaunch.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                lastLaunch.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)

        if (isToday) {
            val dailyAppOpenCount = prefsInstance.getInt(DAILYAPPOPEN_COUNT)
            prefsInstance.setInt(dailyAppOpenCount + 1, DAILYAPPOPEN_COUNT) // Increase count
        } else {
            // updateStreak works on the Calendar captured above; resetDay then overwrites the
            // stored last-open time with now, so a second call the same day takes the isToday
            // branch.
            updateStreak(lastLaunch)
            resetDay()
        }
    }

    /**
     * Example: manufacturer "maker" and model "Phone 7" give "Maker Phone 7", while model "maker
     * Phone 7" already contains the manufacturer, ignoring case, and gives "Maker Phone 7" from
     * the model alone.
     */
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.lowercase(Locale.getDefault()).contains(manufacturer.lowercase(Locale.getDefault()))) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    /**
     * Decides and claims the reward for the current open from the counters set by
     * checkLastAppOpenDate. The first call after resetDay yields STREAK; later calls yield BONUS1
     * or BONUS2 only when today's count equals that drawn threshold. Example: with thresholds 3
     * and 5, the first call gives STREAK, count 3 gives BONUS1, count 5 gives BONUS2 and other
     * counts give NONE.
     */
    fun getRewardType(context: Context): RewardType {
        val appCount: Int = prefsInstance.getInt(DAILYAPPOPEN_COUNT)
        val bonus1Count: Int = prefsInstance.getInt(DAILYAPPOPEN_BONUS1_APPOPENCOUNT)
        val bonus2Count: Int = prefsInstance.getInt(DAILYAPPOPEN_BONUS2_APPOPENCOUNT)

        if (!isStreakGranted()) {
            setStreakGranted()
            // Only the milestone bonus reaches the ledger here; returning STREAK adds no
            // transaction in this method.
            val isMilestone = grantMilestoneBonusIfApplicable(context)
            if (isMilestone) {
                setMilestoneGranted()
            }
            return RewardType.STREAK
        } else if (appCount == bonus1Count) {
            setBonus1Granted()
            return RewardType.BONUS1
        } else if (appCount == bonus2Count) {
            setBonus2Granted()
            return RewardType.BONUS2
        }
        return RewardType.NONE
    }

    fun getStreakCount(): Int = prefsInstance.getInt(STREAK_COUNT)

    /**
     * Sums the ledger from the AppPreferences passed in, which shadows the injected field. Each
     * coin string is parsed to Int and skipped if parsing throws, then the synced balance is
     * added. Example: coins "10", "x" and "5" with synced "100" give 115, and an empty synced
     * string adds nothing.
     */
    fun getTotalCoins(prefsInstance: AppPreferences): Int {
        var total = 0
        val transactions = prefsInstance.getTransactionList()
        for (transaction in transactions) {
            try {
                total += transaction.coins?.toInt() ?: 0
            } catch (e: Exception) {

            }
        }

        try {
            total += prefsInstance.getString(COIN_BALANCE_SYNCED, "")?.toInt() ?: 0
        } catch (e: Exception) {

        }
        return total
    }

    /**
     * Session id comes from preferences with an empty default; the platform is fixed to "android",
     * and the OS release and device name come from Build.
     */
    fun getTransactionAnalytics(): Analytics {
        return Analytics(prefsInstance.getString("session_id", ""), "", "android", getDeviceName(), Build.VERSION.RELEASE, getAppVersion())
    }

    /**
     * Follows getRewardType's order but changes nothing, and a bonus counts only while its claim
     * flag is still clear, so asking twice at the same count gives the same answer.
     */
    fun isRewardApplicable(): Boolean {
        val appCount: Int = prefsInstance.getInt(DAILYAPPOPEN_COUNT)
        val bonus1Count: Int = prefsInstance.getInt(DAILYAPPOPEN_BONUS1_APPOPENCOUNT)
        val bonus2Count: Int = prefsInstance.getInt(DAILYAPPOPEN_BONUS2_APPOPENCOUNT)

        return if (isStreakGranted().not()) {
            true
        } else {
            (isBonus1Granted().not() && appCount == bonus1Count) ||
            (isBonus2Granted().not() && appCount == bonus2Count)
        }
    }

    /**
     * A non-numeric count throws before the date is handled, and the catch then drops both
     * updates. The date is read as yyyy-MM-dd at midnight in the default time zone; a null date
     * leaves the stored end date as it was.
     */
    fun overwriteStreakFromBackend(streakCount: String?, expiryDate: String?) {
        try {
            streakCount?.toInt()?.let { prefsInstance.setInt(it, STREAK_COUNT) }

            if (expiryDate != null) {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                val expiryTimestamp = sdf.parse(expiryDate)?.time ?: 0L

                prefsInstance.setLong(expiryTimestamp, STREAK_ENDDATE)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Empties the local ledger only; the synced balance is untouched, so getTotalCoins then
     * returns that balance alone.
     */
    fun resetTransactions() {
        prefsInstance.setList(TRANSACTIONS, arrayListOf<TransactionModel>())
    }

    /**
     * The entry is stamped with local time to the second and appended, and the whole list is saved
     * back in one write.
     */
    fun updateTransactions(actionId: String, coins: String) {
        val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(System.currentTimeMillis())

        val transactions = getTransactions()
        transactions.add(TransactionModel(timestamp, actionId, coins, getTransactionAnalytics()))

        prefsInstance.setList(TRANSACTIONS, transactions)
    }
}
