// Stand-in for the MQTT "courier" client library, which the registry does not serve; hands the work on to Eclipse Paho.
package factory

import android.content.Context
import store.ConfigStore
import store.KeepAliveStore
import store.StoreConfig

object StoreFactory {
    fun createKeepAliveStore(context: Context, storeConfig: StoreConfig): KeepAliveStore =
        KeepAliveStore(context.getSharedPreferences("courier_keep_alive", storeConfig.mode))

    fun createConfigStore(context: Context, storeConfig: StoreConfig): ConfigStore =
        ConfigStore(context.getSharedPreferences("courier_config", storeConfig.mode))
}
