package storage

import android.content.Context
import java.io.IOException

/** Reads configuration files shipped in the app's assets (e.g. CoinRewardsHelper's "coin_config.json"). */
object AppConfigReader {

    /** The asset's text (UTF-8), or null when the asset is missing or cannot be read. */
    fun readAsset(context: Context, fileName: String): String? =
        try {
            context.assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
        } catch (e: IOException) {
            null
        }
}
