package app.ui6

import app.flow7.HomeRepositoryAdapter
import org.koin.mp.KoinPlatform

/**
 * The .m3u8 playlist URL for [videoUrl] through the shared [HomeRepositoryAdapter], or null when
 * there is no better URL or it did not come within the adapter's timeout.
 */
suspend fun resolveVideoUrl(videoUrl: String): String? =
    KoinPlatform.getKoin().get<HomeRepositoryAdapter>().resolveUrl(videoUrl)
