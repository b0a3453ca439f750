/*
 * Builds attribute maps and sends them to the CleverTap profile of the current user. Guest and
 * login setup share keys whose values are read from AppPreferences with defaults. Login goes
 * through onUserLogin and every other method through pushProfile. updateAttrsProfileUpdate also
 * sends the same profile fields to Mixpanel as tracked events. The remaining update methods each
 * push a single key.
 */
package com.fennevia.helper

import android.content.Context
import com.clevertap.android.sdk.CleverTapAPI
import com.fennevia.rewards.model.User
import app.preferences.AppPreferences
import tracking.MixpanelTracker

class CleverTapAttrs {

    companion object  {

        /**
         * Each call fires only when its field is present. Any exception is caught and dropped, so
         * a Mixpanel failure never propagates to updateAttrsProfileUpdate.
         */
        private fun updateMixPanelAttrs(context: Context, profileModel: User) {
            try {
                if (profileModel.gender != null) {
                    MixpanelTracker.getInstance(context)?.mixpanelApi?.track(profileModel.gender ?: "","Selected Gender")
                }

                if (!profileModel.date.isNullOrEmpty()){
                    // The date string joins year, date and month in that order, e.g. "1990", "05",
                    // "03" gives "1990-05-03"; the same order is used for dateOfBirth below.
                    MixpanelTracker.getInstance(context)?.mixpanelApi?.track(profileModel.year+"-"+profileModel.date+"-"+profileModel.month,"Selected DoB")
                }
                if (!profileModel.hour.isNullOrEmpty()){
                    MixpanelTracker.getInstance(context)?.mixpanelApi?.track(profileModel.hour+":"+profileModel.minute,"Selected ToB")
                }

                if (!profileModel.occupation_details?.occupation.isNullOrEmpty()){
                    MixpanelTracker.getInstance(context)?.mixpanelApi?.track(profileModel.occupation_details?.occupation,"Selected Occupation")
                }
            }catch (e: Exception){

            }
        }
        /**
         * Parses userId as an Int and returns the last two digits as a string, e.g. "12345" gives
         * "45". Kotlin's mod keeps the result non-negative, so "-7" gives "93". A non-numeric id,
         * or one outside Int range, makes toInt throw and leaves the result at "0".
         */
        fun getMod(userId: String): String {
            var segment = 0.toString()
            try {
                //only taking last 2 digit
                val d = userId.toInt()
                val rem = d.mod(100)
                segment = rem.toString()
            }
            catch (e: Exception){}
            return segment
        }

        /**
         * Builds the guest profile, sending the same userId as both guestId and Identity and
         * setting loginStatus to false.
         */
        fun setAttrsGuest(context: Context, userId: String, prefsInstance: AppPreferences) {
            val profileUpdate = HashMap<String, Any?>()
            profileUpdate["guestId"] = userId
            profileUpdate["Identity"] = userId
            profileUpdate["loginStatus"] = false
            profileUpdate["currentDeviceId"] = prefsInstance.getString("gaid", "")
            // version_code is a fixed number written by each of the three profile builders, not
            // read from the build.
            profileUpdate["version_code"] = 215
            profileUpdate["segment"] = getMod(userId)
            // Each preference read falls back to a default when nothing is stored: "hi" for
            // language, "IN" for country and "Asia/Kolkata" for time zone.
            profileUpdate["Selected Language"] = prefsInstance.getString("selected_language", "hi")
            profileUpdate["ui_language"] = Utils().getLanguageMode()
            profileUpdate["sm_country_code"] = prefsInstance.getString(
                "device_county_code", "IN"
            )
            profileUpdate["sm_time_zone"] = prefsInstance.getString(
                "device_time_zone_id",
                "Asia/Kolkata"
            )
            // getDefaultInstance can return null, and the safe call then skips the push without
            // any error.
            CleverTapAPI.getDefaultInstance(context)?.pushProfile(profileUpdate)
        }

        /**
         * Unlike the guest path, this one passes the map to onUserLogin, which CleverTap uses to
         * sign in a user identified by Identity.
         */
        fun setAttrsLogin(context: Context, userId: String, name:String, mobile:String,email:String,prefsInstance: AppPreferences) {
            val profileUpdate = HashMap<String, Any?>()
            profileUpdate["Name"] = name
            profileUpdate["Identity"] = userId
            profileUpdate["Phone"] = mobile
            // Email is added only when it is non-empty, so a blank value never overwrites a stored
            // email.
            if (email.isNotEmpty()){
                profileUpdate["Email"] = email
            }
            profileUpdate["loginStatus"] = true
            profileUpdate["currentDeviceId"] = prefsInstance.getString("gaid", "")
            profileUpdate["version_code"] = 215
            val token = prefsInstance.getString("access_token", "")
            // Only a flag showing whether an access token is stored is sent; the token itself is
            // not.
            profileUpdate["dev_auth_token_distributed"] = !token.isNullOrEmpty()
            profileUpdate["segment"] = getMod(userId)
            profileUpdate["Selected Language"] = prefsInstance.getString("selected_language", "hi")
            profileUpdate["ui_language"] = Utils().getLanguageMode()
            profileUpdate["sm_country_code"] = prefsInstance.getString(
                "device_county_code", "IN"
            )
            profileUpdate["sm_time_zone"] = prefsInstance.getString(
                "device_time_zone_id",
                "Asia/Kolkata"
            )
            CleverTapAPI.getDefaultInstance(context)?.onUserLogin(profileUpdate)
        }

        fun updateAttrsProfileUpdate(context: Context,profileModel: User) {
            // The map takes only non-null values, so each nullable field is checked first and then
            // defaulted with ?: "".
            val profileUpdate = HashMap<String, Any>()
            if (!profileModel.name.isNullOrEmpty()){
                profileUpdate["Name"] = profileModel.name ?: ""
            }
            if (profileModel.gender != null) {
                profileUpdate["gender"] = profileModel.gender ?: ""
            }

            if (!profileModel.date.isNullOrEmpty()){
                profileUpdate["dateOfBirth"] = profileModel.year+"-"+profileModel.date+"-"+profileModel.month
            }
            if (!profileModel.hour.isNullOrEmpty()){
                profileUpdate["timeOfBirth"] = profileModel.hour+":"+profileModel.minute
            }
            profileUpdate["version_code"] = 215
            // The profile is pushed to CleverTap before the Mixpanel events are sent. An exception
            // from the push would stop the Mixpanel step, because only updateMixPanelAttrs catches
            // errors.
            CleverTapAPI.getDefaultInstance(context)?.pushProfile(profileUpdate)
            updateMixPanelAttrs(context, profileModel)
        }

        /**
         * Sends only the stored country code and time zone, with the same defaults as the login
         * and guest builders.
         */
        fun updateCountryCodeTimeZone(context: Context,prefsInstance: AppPreferences) {
            val profileUpdate = HashMap<String, Any?>()
            profileUpdate["sm_country_code"] = prefsInstance.getString(
                "device_county_code", "IN"
            )
            profileUpdate["sm_time_zone"] = prefsInstance.getString(
                "device_time_zone_id",
                "Asia/Kolkata"
            )
            CleverTapAPI.getDefaultInstance(context)?.pushProfile(profileUpdate)
        }

        fun updateExperimentVariant(context: Context, languageMode:String, ) {
            val profileUpdate = HashMap<String, Any>()
            profileUpdate["experiment_variant "] = languageMode
            CleverTapAPI.getDefaultInstance(context)?.pushProfile(profileUpdate)
        }


        fun updateInstalledDate(context: Context, platformAge:String) {
            val profileUpdate = HashMap<String, Any>()
            profileUpdate["installed_date"] = platformAge
            CleverTapAPI.getDefaultInstance(context)?.pushProfile(profileUpdate)
        }

        /**
         * Like the other single-key updaters, this sends only its own key and leaves the other
         * profile attributes untouched.
         */
        fun updateLanguageMode(context: Context, languageMode:String) {
            val profileUpdate = HashMap<String, Any>()
            profileUpdate["ui_language"] = languageMode
            CleverTapAPI.getDefaultInstance(context)?.pushProfile(profileUpdate)
        }

        fun updateNavagrahaExperimentVariant(context: Context, navagrahaVariant:Boolean) {
            val profileUpdate = HashMap<String, Any>()
            profileUpdate["all_user_v1_navagraha"] = navagrahaVariant
            CleverTapAPI.getDefaultInstance(context)?.pushProfile(profileUpdate)
        }


        /**
         * platform_age is pushed as a Long, while installed_date above is pushed as a String.
         */
        fun updatePlatformAge(context: Context, platformAge:Long) {
            val profileUpdate = HashMap<String, Any>()
            profileUpdate["platform_age"] = platformAge
            CleverTapAPI.getDefaultInstance(context)?.pushProfile(profileUpdate)
        }

        fun updateSelectedLanguage(context: Context, selectedLanguage:String) {
            val profileUpdate = HashMap<String, Any>()
            profileUpdate["Selected Language"] = selectedLanguage
            CleverTapAPI.getDefaultInstance(context)?.pushProfile(profileUpdate)
        }
    }
}
