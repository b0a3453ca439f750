/*
 * Collects SDK settings in a Builder and passes them to one shared InitialisationHandler to start
 * an SDK instance. The Builder creates an InitConfig from the app id and data center, and each
 * setter writes one section of that config and returns the builder for chaining. build wraps the
 * builder in a MoEngage, and the companion entry points pass that object to the handler with a
 * flag for default or non-default instance, and optionally an SdkState. All setter calls must come
 * before the entry point that starts initialisation.
 */
package com.moengage.core

import android.app.Application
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
import com.moengage.core.exceptions.ConfigurationMismatchError
import com.moengage.core.internal.initialisation.InitConfig
import com.moengage.core.internal.initialisation.InitialisationHandler
import com.moengage.core.model.IntegrationPartner
import com.moengage.core.model.SdkState

/**
 * Holds the Builder itself, so the handler reads the same InitConfig that the setters changed.
 */
public class MoEngage(
    internal val builder: Builder
) {

    public class Builder(internal val application: Application, public val appId: String, dataCenter: DataCenter) {
        /**
         * Created once per builder from appId, and every setter below changes this same object.
         */
        public val initConfig: InitConfig = InitConfig(appId)

        init {
            // The dataCenter parameter is not stored as a property, so this assignment is the only
            // way it reaches the config.
            initConfig.dataCenter = dataCenter
        }

        // Intervals of 5 or less are ignored.
        public fun setTokenRetryInterval(tokenRetryInterval: Long): Builder {
            // Passing 5 keeps the value InitConfig already held, while passing 6 stores 6.
            if (tokenRetryInterval > 5L) {
                initConfig.push.tokenRetryInterval = tokenRetryInterval
            }
            return this
        }

        public fun configureTrackingOptOut(config: TrackingOptOutConfig): Builder {
            // Each configure call replaces the whole section, so if it is called twice only the
            // last config is kept.
            this.initConfig.trackingOptOut = config
            return this
        }

        public fun configureMoEngageEnvironment(config: MoEngageEnvironmentConfig): Builder {
            this.initConfig.environmentConfig = config
            return this
        }

        public fun configureRealTimeTrigger(config: RttConfig): Builder {
            this.initConfig.rtt = config
            return this
        }

        public fun configureInApps(config: InAppConfig): Builder {
            this.initConfig.inApp = config
            return this
        }

        public fun configureDataSync(config: DataSyncConfig): Builder {
            this.initConfig.dataSync = config
            return this
        }

        public fun configureNetworkRequest(config: NetworkRequestConfig): Builder {
            this.initConfig.networkRequestConfig = config
            return this
        }

        public fun configureUserRegistration(config: UserRegistrationConfig): Builder {
            this.initConfig.userRegistrationConfig = config
            return this
        }

        public fun configurePushKit(config: PushKitConfig): Builder {
            // The push setters (PushKit, notification metadata and FCM) each write a different
            // field of initConfig.push, so they combine and do not overwrite one another.
            this.initConfig.push.pushKit = config
            return this
        }

        public fun configureNotificationMetaData(config: NotificationConfig): Builder {
            this.initConfig.push.meta = config
            return this
        }

        public fun configureFcm(config: FcmConfig): Builder {
            this.initConfig.push.fcm = config
            return this
        }

        public fun configureStorageSecurity(config: StorageSecurityConfig): Builder {
            this.initConfig.storageSecurityConfig = config
            return this
        }

        public fun configureLogs(config: LogConfig): Builder {
            this.initConfig.log = config
            return this
        }

        public fun enablePartnerIntegration(partner: IntegrationPartner): Builder {
            // The configure entry points call this as well, so a partner passed to them replaces
            // any partner set earlier on the builder.
            initConfig.integrationPartner = partner
            return this
        }

        public fun configureProject(projectConfig: ProjectConfig): Builder {
            initConfig.projectConfig = projectConfig
            return this
        }

        public fun configureCards(config: CardConfig): Builder {
            initConfig.cardConfig = config
            return this
        }

        /**
         * Does no validation, and each call returns a new MoEngage that wraps this same builder.
         */
        public fun build(): MoEngage {
            return MoEngage(this)
        }
    }

    public companion object {
        /**
         * Lives in the companion object, so every entry point in the process uses this one
         * handler.
         */
        private val initialisationHandler = InitialisationHandler()

        @Throws(IllegalStateException::class)
        private fun initSdk(moEngage: MoEngage, isDefaultInstance: Boolean) {
            initialisationHandler.initialiseSdk(moEngage, isDefaultInstance)
        }

        /**
         * Same as the overload above, but also passes the given SdkState on to the handler.
         */
        private fun initSdk(moEngage: MoEngage, isDefaultInstance: Boolean, sdkState: SdkState) {
            initialisationHandler.initialiseSdk(moEngage, isDefaultInstance, sdkState)
        }

        @JvmStatic
        @Throws(IllegalStateException::class)
        public fun configure(builder: Builder, integrationPartner: IntegrationPartner) {
            // The partner is set before build, so the InitConfig handed over already includes it.
            builder.enablePartnerIntegration(integrationPartner)
            initSdk(builder.build(), false)
        }

        @JvmStatic
        @Throws(IllegalStateException::class)
        public fun configureForDefaultInstance(builder: Builder, integrationPartner: IntegrationPartner) {
            // Same steps as configure, but initialises the default instance.
            builder.enablePartnerIntegration(integrationPartner)
            initSdk(builder.build(), true)
        }

        @JvmStatic
        @Throws(IllegalStateException::class)
        public fun initialiseInstance(moEngage: MoEngage) {
            // Initialises with the handler's own SdkState handling, because no SdkState is passed.
            initSdk(moEngage, false)
        }

        @JvmStatic
        @Throws(IllegalStateException::class)
        public fun initialiseDefaultInstance(moEngage: MoEngage) {
            initSdk(moEngage, true)
        }

        @JvmStatic
        @Throws(IllegalStateException::class)
        public fun initialiseInstance(moEngage: MoEngage, sdkState: SdkState) {
            // Passes the caller's SdkState to the handler together with the non-default flag.
            initSdk(moEngage, false, sdkState)
        }

        @JvmStatic
        @Throws(IllegalStateException::class)
        public fun initialiseDefaultInstance(moEngage: MoEngage, sdkState: SdkState) {
            initSdk(moEngage, true, sdkState)
        }

        @Throws(IllegalStateException::class)
        public fun initialiseInstance(
            application: Application,
            workspaceId: String,
            dataCenter: DataCenter,
            builderConfig: Builder.() -> Unit
        ) {
            val builder = Builder(application, workspaceId, dataCenter)
            builder.builderConfig()
            initialiseInstance(builder.build())
        }

        /**
         * Same as the function above, but the result is the default instance.
         */
        @Throws(IllegalStateException::class)
        public fun initialiseDefaultInstance(
            application: Application,
            workspaceId: String,
            dataCenter: DataCenter,
            builderConfig: Builder.() -> Unit
        ) {
            val builder = Builder(application, workspaceId, dataCenter)
            builder.builderConfig()
            initialiseDefaultInstance(builder.build())
        }

        /**
         * Lambda-configured variant that also passes an SdkState to the handler.
         */
        @Throws(IllegalStateException::class)
        public fun initialiseInstance(
            application: Application,
            workspaceId: String,
            dataCenter: DataCenter,
            sdkState: SdkState,
            builderConfig: Builder.() -> Unit
        ) {
            val builder = Builder(application, workspaceId, dataCenter)
            builder.builderConfig()
            initialiseInstance(builder.build(), sdkState)
        }

        /**
         * Lambda-configured variant for the default instance with an explicit SdkState.
         */
        @Throws(IllegalStateException::class)
        public fun initialiseDefaultInstance(
            application: Application,
            workspaceId: String,
            dataCenter: DataCenter,
            sdkState: SdkState,
            builderConfig: Builder.() -> Unit
        ) {
            val builder = Builder(application, workspaceId, dataCenter)
            builder.builderConfig()
            initialiseDefaultInstance(builder.build(), sdkState)
        }

        /**
         * Initialises the default instance from the application and returns its app id,
         * or null if no instance was initialised.
         */
        @JvmStatic
        @JvmOverloads
        @Throws(IllegalStateException::class, ConfigurationMismatchError::class)
        public fun initialiseDefaultInstance(application: Application, sdkState: SdkState? = null): String? {
            // The safe calls turn a null result from the handler into a null return. Otherwise the
            // app id comes from the InitConfig of the instance the handler built. @JvmOverloads
            // also gives Java callers a version that takes only the application.
            return initialisationHandler.initialiseSdk(application, sdkState)?.initConfig?.appId
        }
    }
}
