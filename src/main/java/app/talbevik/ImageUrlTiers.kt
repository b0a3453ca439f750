/*
 * Rewrites a remote image or GIF URL into width-sized variants when the tier, scheme, host,
 * extension and config flags all allow it; otherwise it returns null. The width comes from the
 * given or screen width, scaled down by the tier's density cap, then raised to the nearest
 * configured bucket. The result holds a URL carrying the internet tier, one without it, and the
 * media kind.
 */
package app.talbevik

import kotlin.math.ceil

internal object ImageUrlTiers {
    private val imageExtensions = setOf("jpg", "jpeg", "png", "webp", "svg", "riv", "rive")
	/**
	 * Matches exactly tier_1 to tier_5, so tier_0, tier_6 and tier_10 are rejected.
	 */
	private val tierPattern = Regex("^tier_[1-5]$")

	fun resolve(
		remoteUrl: String,
		imageWidth: Int?,
		display: DisplayInfo,
		tier: String?,
		config: AdaptiveMediaConfig
	): AdaptedMediaUrl? {
		if (tier == null || !tierPattern.matches(tier)) return null
		if (!remoteUrl.startsWith("https://") && !remoteUrl.startsWith("http://")) return null
		// The parameters are appended after '?', so URLs that already have a query or fragment are
		// left as they are.
		if (remoteUrl.contains('?') || remoteUrl.contains('#')) return null

		val withoutScheme = remoteUrl.substringAfter("://", remoteUrl)
		val hostAndMaybeAuth = withoutScheme.substringBefore('/')
		val host = hostAndMaybeAuth.substringAfterLast('@', hostAndMaybeAuth).substringBefore(':').lowercase()
		// Only hosts listed in the config are rewritten
		if (config.hosts.none { host.equals(it, ignoreCase = true) }) return null

		val ext = withoutScheme.substringAfterLast('/', "").substringAfterLast('.', "").lowercase()
		val isGif = ext.equals("gif")
		return if (isGif) {
			if (config.gifEnabled) forGif(remoteUrl, imageWidth, display, tier, config) else null
		} else {
		if (ext !in imageExtensions || !config.imageEnabled) return null
		forImage(remoteUrl, imageWidth, display, tier, config)
	}
}

private fun forImage(
	remoteUrl: String,
	imageWidth: Int?,
	display: DisplayInfo,
	tier: String,
	config: AdaptiveMediaConfig
): AdaptedMediaUrl {
	// A tier with no cap listed uses 2.0.
	val dpr = config.dprCaps[tier] ?: 2.0f

		// A null, zero or negative width falls back to the display width in pixels.
		val cssWidth = imageWidth?.takeIf { it > 0 } ?: display.widthPx
		// Screens denser than the tier's cap get a proportionally smaller width
		val scale = if (display.density > dpr && display.density > 0f) dpr.toDouble() / display.density else 1.0
		// With width 1080, density 3.0 and cap 2.0, the scale is 0.667 and the target is 720. The
		// epsilon keeps tiny float excess above a whole number from rounding up.
		val target = ceil(cssWidth * scale - 1e-6).toInt()
		// This takes the first bucket in list order that is at least the target, else the last
		// one. With [320, 640, 1080], a target of 720 gives 1080, and so does 2000. An empty list
		// makes last() throw.
		val width = config.widthBuckets.firstOrNull { it >= target } ?: config.widthBuckets.last()

		// For example, tier_2 with version 3 gives tier_2__3.
		val internetTier = "${tier}__${config.tierVersion}"
		val querySuffix = "auto=compress&w=$width"
		val internetTierSuffix = "auto=compress&internet_tier=$internetTier&w=$width"
		return AdaptedMediaUrl(
			"$remoteUrl?$internetTierSuffix",
			"$remoteUrl?$querySuffix",
			"image"
		)
	}

	private fun forGif(
		remoteUrl: String,
		imageWidth: Int?,
		display: DisplayInfo,
		tier: String,
		config: AdaptiveMediaConfig
	): AdaptedMediaUrl {
		val dpr = config.dprCaps[tier] ?: 2.0f
		val cssWidth = imageWidth?.takeIf { it > 0 } ?: display.widthPx
		val scale = if (display.density > dpr && display.density > 0f) dpr.toDouble() / display.density else 1.0
		val target = ceil(cssWidth * scale - 1e-6).toInt()
		val width = config.widthBuckets.firstOrNull { it >= target } ?: config.widthBuckets.last()
		val internetTier = "${tier}__${config.tierVersion}"
		// Unlike images, GIF URLs get no auto=compress parameter.
		return AdaptedMediaUrl(
			"$remoteUrl?internet_tier=$internetTier&w=$width",
			"$remoteUrl?w=$width",
			"gif"
		)
	}
}
