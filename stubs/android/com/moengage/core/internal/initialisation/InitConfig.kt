// Stand-in for the MoEngage SDK (not served by the registry): only the members this app calls, doing nothing harmful.
package com.moengage.core.internal.initialisation

import com.moengage.core.DataCenter
import com.moengage.core.config.CardConfig
import com.moengage.core.config.DataSyncConfig
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.InAppConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.MoEngageEnvironmentConfig
import com.moengage.core.config.NetworkRequestConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.core.config.ProjectConfig
import com.moengage.core.config.PushKitConfig
import com.moengage.core.config.RttConfig
import com.moengage.core.config.StorageSecurityConfig
import com.moengage.core.config.TrackingOptOutConfig
import com.moengage.core.config.UserRegistrationConfig
import com.moengage.core.model.IntegrationPartner

// The configuration com.moengage.core.MoEngage.Builder fills in; it is only stored.
public class InitConfig(public val appId: String) {
    /**
     * Every setting here except push starts null, unlike MoEngage's InitConfig, which starts its
     * settings at default values.
     */
    public var dataCenter: DataCenter? = null
    public val push: PushConfig = PushConfig()
    public var trackingOptOut: TrackingOptOutConfig? = null
    public var environmentConfig: MoEngageEnvironmentConfig? = null
    public var rtt: RttConfig? = null
    public var inApp: InAppConfig? = null
    public var dataSync: DataSyncConfig? = null
    public var networkRequestConfig: NetworkRequestConfig? = null
    public var userRegistrationConfig: UserRegistrationConfig? = null
    public var storageSecurityConfig: StorageSecurityConfig? = null
    public var log: LogConfig? = null
    public var integrationPartner: IntegrationPartner? = null
    public var projectConfig: ProjectConfig? = null
    public var cardConfig: CardConfig? = null

    public class PushConfig {
        public var tokenRetryInterval: Long = 20L
        public var pushKit: PushKitConfig? = null
        public var meta: NotificationConfig? = null
        public var fcm: FcmConfig? = null
    }
}
