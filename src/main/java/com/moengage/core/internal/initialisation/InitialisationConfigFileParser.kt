/*
 * Builds an InitConfig entirely from Android resource values bundled with the app. getInitConfig
 * first reads and validates the workspace id. It then calls one private builder per config
 * section, and larger sections nest the results of smaller builders. Every value is read through
 * the single generic getResource helper, which maps a data type tag to the matching Resources
 * getter. The class keeps no state besides the Context, so each call reads the resources again.
 */
package com.moengage.core.internal.initialisation

import android.content.Context
import android.content.res.Resources
import com.moengage.core.DataCenter
import com.moengage.core.R
import com.moengage.core.config.CardConfig
import com.moengage.core.config.DataSyncConfig
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.InAppConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.MoEDefaultConfig
import com.moengage.core.config.MoEngageEnvironmentConfig
import com.moengage.core.config.NetworkAuthorizationConfig
import com.moengage.core.config.NetworkDataSecurityConfig
import com.moengage.core.config.NetworkRequestConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.core.config.ProjectConfig
import com.moengage.core.config.PushConfig
import com.moengage.core.config.PushKitConfig
import com.moengage.core.config.RttConfig
import com.moengage.core.config.ScreenNameTrackingConfig
import com.moengage.core.config.StorageEncryptionConfig
import com.moengage.core.config.StorageSecurityConfig
import com.moengage.core.config.TrackingOptOutConfig
import com.moengage.core.config.UserRegistrationConfig
import com.moengage.core.exceptions.ConfigurationMismatchError
import com.moengage.core.internal.model.initialisation.InitialisationConfigDataType
import com.moengage.core.internal.model.initialisation.InitialisationConfigSource
import com.moengage.core.model.IntegrationPartner
import com.moengage.core.model.environment.MoEngageEnvironment
import java.util.Locale

/**
 * Holds only the Context, and every getter asks context.resources afresh, so nothing read here is
 * cached between calls.
 */
internal class InitialisationConfigFileParser(private val context: Context) {

    fun getInitConfig(): InitConfig {
        val workspaceId = getWorkspaceId()
        // The workspace id is checked before any other resource is read, so a blank id, either
        // empty or only whitespace such as "  ", fails fast with ConfigurationMismatchError and no
        // partial InitConfig is built.
        if (workspaceId.isBlank()) {
            throw ConfigurationMismatchError("Workspace id can't be empty")
        }
        // InitConfig is created with the validated id, and each following step assigns one section
        // with values read from resources.
        val initConfig = InitConfig(workspaceId)
        val resources = context.resources

        // An unmapped data center value throws inside getDataCenter and stops the whole build
        // before any later section is read.
        initConfig.dataCenter = getDataCenter(resources)
        initConfig.cardConfig = getCardConfig(resources)
        initConfig.push = getPushConfig(resources)
        initConfig.log = getLogConfig(resources)
        initConfig.trackingOptOut = getTrackingOptOutConfig(resources)
        initConfig.rtt = getRttConfig(resources)
        initConfig.inApp = getInAppConfig(resources)
        initConfig.dataSync = getDataSyncConfig(resources)
        initConfig.integrationPartner = getIntegrationPartner(resources)
        initConfig.storageSecurityConfig = getStorageSecurityConfig(resources)
        initConfig.networkRequestConfig = getNetworkRequestConfig(resources)
        initConfig.userRegistrationConfig = getUserRegistrationConfig(resources)
        initConfig.environmentConfig = getEnvironmentConfig(resources)
        // Unlike the other fields, the source is fixed to InitialisationConfigSource.FILE rather
        // than read from resources.
        initConfig.source = InitialisationConfigSource.FILE
        initConfig.projectConfig = getProjectConfig(resources)
        return initConfig
    }

    private fun getCardConfig(resources: Resources): CardConfig {
        // Arguments are positional: two drawable ids, each -1 when the lookup fails, then a date
        // pattern string, then a swipe-refresh flag; swapping the two drawable ids would compile
        // but mix up the images.
        return CardConfig(
            getResource(resources, InitialisationConfigDataType.DRAWABLE, R.drawable.com_moengage_cards_ui_place_holder_image, -1),
            getResource(resources, InitialisationConfigDataType.DRAWABLE, R.drawable.com_moengage_cards_ui_inbox_empty_image, -1),
            getResource(resources, InitialisationConfigDataType.STRING, R.string.com_moengage_cards_ui_date_format, "MMM dd, hh:mm a"),
            getResource(resources, InitialisationConfigDataType.BOOLEAN, R.bool.com_moengage_cards_ui_swipe_refresh_enabled, true)
        )
    }

    private fun getNetworkAuthorizationConfig(resources: Resources): NetworkAuthorizationConfig {
        return NetworkAuthorizationConfig(
            getResource(resources, InitialisationConfigDataType.BOOLEAN, R.bool.com_moengage_core_jwt_authorization_enabled, false),
            getResource(resources, InitialisationConfigDataType.BOOLEAN, R.bool.com_moengage_core_authorization_enabled_all_users, false)
        )
    }

    private fun getDataCenter(resources: Resources): DataCenter {
        // Only the listed codes are accepted, 1 to 6 and 101: a resource value of 3 returns
        // DATA_CENTER_3, while 0 or 7 throws ConfigurationMismatchError instead of falling back to
        // any data center.
        val dataCenter = getResource(resources, InitialisationConfigDataType.INTEGER, R.integer.com_moengage_core_data_center, -1)
        when (dataCenter) {
            1 -> return DataCenter.DATA_CENTER_1
            2 -> return DataCenter.DATA_CENTER_2
            3 -> return DataCenter.DATA_CENTER_3
            4 -> return DataCenter.DATA_CENTER_4
            5 -> return DataCenter.DATA_CENTER_5
            6 -> return DataCenter.DATA_CENTER_6
            101 -> return DataCenter.DATA_CENTER_101
            else -> throw ConfigurationMismatchError("Data center not configured properly")
        }
    }

    /**
     * The sync interval is an integer resource widened to Long by the LONG branch of getResource,
     * so 900 becomes 900L; the two booleans sit before and after it in this positional order.
     */
    private fun getDataSyncConfig(resources: Resources): DataSyncConfig {
        return DataSyncConfig(
            getResource(resources, InitialisationConfigDataType.BOOLEAN, R.bool.com_moengage_core_periodic_data_sync_enabled, true),
            getResource(resources, InitialisationConfigDataType.LONG, R.integer.com_moengage_core_periodic_data_sync_interval, -1L),
            getResource(resources, InitialisationConfigDataType.BOOLEAN, R.bool.com_moengage_core_background_data_sync_enabled, true)
        )
    }

    private fun getEnvironment(resources: Resources): MoEngageEnvironment {
        val environment = getResource(resources, InitialisationConfigDataType.STRING, R.string.com_moengage_core_environment, "DEFAULT")
        // Both sides are lowercased with Locale.ROOT, so matching ignores case without depending
        // on the device locale: "Live", "LIVE" or "live" all give LIVE, while any other text,
        // including the "DEFAULT" fallback, gives MoEngageEnvironment.DEFAULT.
        return when (environment.lowercase(Locale.ROOT)) {
            "LIVE".lowercase(Locale.ROOT) -> MoEngageEnvironment.LIVE
            "TEST".lowercase(Locale.ROOT) -> MoEngageEnvironment.TEST
            else -> MoEngageEnvironment.DEFAULT
        }
    }

    private fun getEnvironmentConfig(resources: Resources): MoEngageEnvironmentConfig {
        return MoEngageEnvironmentConfig(
            getEnvironment(resources)
        )
    }

    private fun getFcmConfig(resources: Resources): FcmConfig {
        return FcmConfig(getResource(resources, InitialisationConfigDataType.BOOLEAN, R.bool.com_moengage_fcm_registration_enabled, true))
    }

    private fun getInAppConfig(resources: Resources): InAppConfig {
        // The opt-out activity names come from a string-array resource as a List, keeping resource
        // order and any duplicates.
        return InAppConfig(
            getResource(
                resources, InitialisationConfigDataType.STRING_LIST, R.array.com_moengage_inapp_display_opt_out_activities,
                MoEDefaultConfig.getINAPP_CONFIG_DEFAULT_INAPP_OPT_OUT_ACTIVITIES()
            ),
            getResource(
                resources, InitialisationConfigDataType.BOOLEAN, R.bool.com_moengage_inapp_show_in_new_activity_enabled,
                false
            )
        )
    }

    private fun getIntegrationPartner(resources: Resources): IntegrationPartner? {
        // The String? type argument makes the result nullable so the safe call compiles, and
        // Kotlin's no-argument lowercase() is locale-invariant. The lowercased text is compared
        // with each partner's value property, and text matching neither partner yields null.
        return when (getResource<String?>(resources, InitialisationConfigDataType.STRING, R.string.com_moengage_core_integration_partner, null)?.lowercase()) {
            IntegrationPartner.SEGMENT.value -> {
                IntegrationPartner.SEGMENT
            }

            IntegrationPartner.M_PARTICLE.value -> {
                IntegrationPartner.M_PARTICLE
            }

            else -> {
                null
            }
        }
    }

    private fun getLogConfig(resources: Resources): LogConfig {
        // The log level integer is passed through as read; this parser applies no range check to
        // it.
        return LogConfig(
            getResource(resources, InitialisationConfigDataType.INTEGER, R.integer.com_moengage_core_log_level, 3),
            getResource(resources, InitialisationConfigDataType.BOOLEAN, R.bool.com_moengage_core_log_enabled_for_release_build, false)
        )
    }

    private fun getNetworkRequestConfig(resources: Resources): NetworkRequestConfig {
        // Argument order matters: data security settings first, then authorization settings, then
        // the connection caching flag.
        return NetworkRequestConfig(getNetworkDataSecurityConfig(resources), getNetworkAuthorizationConfig(resources), getResource(resources, InitialisationConfigDataType.BOOLEAN, R.bool.com_moengage_core_should_cache_connection, true))
    }

    private fun getNetworkDataSecurityConfig(resources: Resources): NetworkDataSecurityConfig {
        // The encryption flag and the two key strings are read independently and passed on
        // unaltered; no consistency check between the flag and the keys happens here.
        return NetworkDataSecurityConfig(
            getResource(resources, InitialisationConfigDataType.BOOLEAN, R.bool.com_moengage_core_network_encryption_enabled, false),
            getResource(resources, InitialisationConfigDataType.STRING, R.string.com_moengage_core_encryption_encoded_debug_key, ""),
            getResource(resources, InitialisationConfigDataType.STRING, R.string.com_moengage_core_encryption_encoded_release_key, "")
        )
    }

    private fun getNotificationConfig(resources: Resources): NotificationConfig {
        // The small and large icons come back as drawable ids and the color as a color resource
        // id, each -1 if its lookup fails; the four booleans follow in fixed positional order.
        return NotificationConfig(
            getResource(resources, InitialisationConfigDataType.DRAWABLE, R.drawable.com_moengage_push_notification_small_icon, -1),
            getResource(resources, InitialisationConfigDataType.DRAWABLE, R.drawable.com_moengage_push_notification_large_icon, -1),
            getResource(resources, InitialisationConfigDataType.COLOR, R.color.com_moengage_push_notification_color, -1),
            getResource(resources, InitialisationConfigDataType.BOOLEAN, R.bool.com_moengage_push_multiple_notification_in_drawer_enabled, false),
            getResource(resources, InitialisationConfigDataType.BOOLEAN, R.bool.com_moengage_push_building_back_stack_enabled, true),
            getResource(resources, InitialisationConfigDataType.BOOLEAN, R.bool.com_moengage_push_large_icon_display_enabled, true),
            getResource(resources, InitialisationConfigDataType.BOOLEAN, R.bool.com_moengage_push_direct_posting_for_heads_up_enabled, false)
        )
    }

    private fun getProjectConfig(resources: Resources): ProjectConfig {
        // Unlike the workspace id, the project id is not validated here, so a blank value is
        // passed on as it is.
        return ProjectConfig(getResource(resources, InitialisationConfigDataType.STRING, R.string.com_moengage_core_project_id, ""))
    }

    private fun getPushConfig(resources: Resources): PushConfig {
        // The token retry interval is read as an integer and widened to Long, for example 20
        // becomes 20L; the notification, FCM and push kit settings are built by their own helpers
        // and nested here.
        return PushConfig(
            getResource(resources, InitialisationConfigDataType.LONG, R.integer.com_moengage_push_notification_token_retry_interval, 20L),
            getNotificationConfig(resources),
            getFcmConfig(resources),
            getPushKitConfig(resources)
        )
    }

    private fun getPushKitConfig(resources: Resources): PushKitConfig {
        return PushKitConfig(getResource(resources, InitialisationConfigDataType.BOOLEAN, R.bool.com_moengage_push_kit_registration_enabled, false))
    }

    // Drawable and color lookups return the resource id when it resolves, else the default.
    private inline fun <reified T> getResource(
        resources: Resources,
        type: InitialisationConfigDataType,
        resource: Int,
        default: T
    ): T {
        // Reified T makes each "as T" a real runtime cast, so the type tag must match the Kotlin
        // type of the default. An INTEGER lookup with a Long default would fail with
        // ClassCastException, which is why Long fields use the LONG branch, where toLong converts
        // the value first. Only the drawable and color branches catch Resources.NotFoundException;
        // for the other tags a missing resource lets that exception reach the caller.
        return when (type) {
            InitialisationConfigDataType.STRING -> {
                resources.getString(resource) as T
            }

            InitialisationConfigDataType.INTEGER -> {
                resources.getInteger(resource) as T
            }

            InitialisationConfigDataType.LONG -> {
                resources.getInteger(resource).toLong() as T
            }

            InitialisationConfigDataType.BOOLEAN -> {
                resources.getBoolean(resource) as T
            }

            InitialisationConfigDataType.STRING_LIST -> {
                // STRING_LIST keeps array order and duplicates, while STRING_SET collapses them:
                // an array of a, b, a becomes a three-item list but a two-item set.
                resources.getStringArray(resource).toList() as T
            }

            InitialisationConfigDataType.STRING_SET -> {
                resources.getStringArray(resource).toSet() as T
            }

            InitialisationConfigDataType.DRAWABLE -> {
                try {
                    // The drawable is loaded only to prove that the id resolves; the loaded object
                    // is discarded and the id itself is returned.
                    resources.getDrawable(resource, null)
                    resource as T
                } catch (e: Resources.NotFoundException) {
                    default
                }
            }

            InitialisationConfigDataType.COLOR -> {
                try {
                    // The same check applies to colors: the resolved color value is discarded, and
                    // the caller receives the resource id rather than the color integer.
                    resources.getColor(resource, null)
                    resource as T
                } catch (e: Resources.NotFoundException) {
                    default
                }
            }
        }
    }

    private fun getRttConfig(resources: Resources): RttConfig {
        return RttConfig(getResource(resources, InitialisationConfigDataType.BOOLEAN, R.bool.com_moengage_rtt_background_sync_enabled, true))
    }

    private fun getScreenNameTrackingConfig(resources: Resources): ScreenNameTrackingConfig {
        // The package filter flag comes first, then the allowed package names as a Set, which
        // drops duplicate entries from the array.
        return ScreenNameTrackingConfig(
            getResource(resources, InitialisationConfigDataType.BOOLEAN, R.bool.com_moengage_core_screen_tracking_package_filtering_enabled, false),
            getResource(
                resources, InitialisationConfigDataType.STRING_SET,
                R.array.com_moengage_core_screen_tracking_whitelisted_packages, MoEDefaultConfig.getTRACKING_CONFIG_WHITE_LISTED_PACKAGES()
            )
        )
    }

    private fun getStorageEncryptionConfig(resources: Resources): StorageEncryptionConfig {
        return StorageEncryptionConfig(getResource(resources, InitialisationConfigDataType.BOOLEAN, R.bool.com_moengage_core_storage_encryption_enabled, false))
    }

    private fun getStorageSecurityConfig(resources: Resources): StorageSecurityConfig {
        return StorageSecurityConfig(getStorageEncryptionConfig(resources))
    }

    private fun getTrackingOptOutConfig(resources: Resources): TrackingOptOutConfig {
        // The carrier and device attribute flags come first, then the opted-out activity list,
        // then the nested screen name tracking settings, which are built by their own helper.
        return TrackingOptOutConfig(
            getResource(resources, InitialisationConfigDataType.BOOLEAN, R.bool.com_moengage_core_carrier_tracking_enabled, true),
            getResource(resources, InitialisationConfigDataType.BOOLEAN, R.bool.com_moengage_core_device_attribute_tracking_enabled, true),
            getResource(
                resources, InitialisationConfigDataType.STRING_LIST, R.array.com_moengage_core_screen_tracking_opt_out_activities,
                MoEDefaultConfig.getTRACKING_CONFIG_DEFAULT_OPTED_OUT_ACTIVITIES()
            ),
            getScreenNameTrackingConfig(resources)
        )
    }

    private fun getUserRegistrationConfig(resources: Resources): UserRegistrationConfig {
        return UserRegistrationConfig(getResource(resources, InitialisationConfigDataType.BOOLEAN, R.bool.com_moengage_core_user_registration_enabled, false))
    }

    /**
     * The workspace id can be read here without building the full config; this method returns
     * whatever string the resource holds and does not reject a blank value, while getInitConfig
     * does.
     */
    fun getWorkspaceId(): String {
        return getResource(context.resources, InitialisationConfigDataType.STRING, R.string.com_moengage_core_workspace_id, "")
    }

    fun isFileBasedInitialisationEnabled(): Boolean {
        // Reads only this one flag and touches neither the workspace id nor any other section, so
        // checking it does not run the validation done in getInitConfig.
        return getResource(context.resources, InitialisationConfigDataType.BOOLEAN, R.bool.com_moengage_core_file_based_initialisation_enabled, true)
    }
}
