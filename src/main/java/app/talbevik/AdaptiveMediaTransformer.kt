/*
 * Coil interceptor that swaps an image request's URL for an adapted one. ImageUrlTiers.resolve
 * picks it from the requested pixel width, the display info, the tier and the config, each read
 * fresh per request through the constructor's providers. The request passes through unchanged when
 * the DEFAULT_STATE extra is set, when the data is neither a String nor a Uri, or when resolve
 * returns null. If the adapted load ends in an error, HTTP and non-IO failures go to
 * onTransformFailed, and the original request is then run.
 */
package app.talbevik

import coil3.Extras
import coil3.Uri
import coil3.getExtra
import coil3.intercept.Interceptor
import coil3.network.HttpException
import coil3.request.ErrorResult
import coil3.request.ImageResult
import coil3.size.Dimension
import java.io.IOException

internal class AdaptiveMediaTransformer(
    private val config: () -> AdaptiveMediaConfig,
    private val tier: () -> String?,
    private val display: () -> DisplayInfo,
    private val onTransformFailed: suspend (MediaTransformFailure) -> Unit,
) : Interceptor {
    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val request = chain.request
        // Setting this extra to true on a request makes it skip adaptation entirely.
        if (request.getExtra(DEFAULT_STATE)) {
            return chain.proceed()
        }
        val urlString = request.data
        val url = when (urlString) {
            is String -> urlString
            is Uri -> urlString.toString()
            else -> return chain.proceed()
        }
        // Stays null when the width is not a pixel dimension, for example when it is undefined.
        val requestedSize = (chain.size.width as? Dimension.Pixels)?.px
        val adapted = ImageUrlTiers.resolve(
            url,
            requestedSize,
            display(),
            tier(),
            config(),
        )
        if (adapted == null) {
            return chain.proceed()
        }

        // The adapted URL gets its own memory cache key, so its bitmap is not stored under the
        // original request's key.
        val updatedRequest = request.newBuilder()
            .data(adapted.url)
            .memoryCacheKey(adapted.cacheKey)
            .build()

        val result = chain.withRequest(updatedRequest).proceed()
        if (result !is ErrorResult) {
            return result
        }

        val failure = when (val error = result.throwable) {
            is HttpException -> MediaTransformFailure(
                url = adapted.url,
                mediaType = adapted.mediaType,
                httpStatus = error.response.code,
                reason = "http_error",
                message = "HTTP ${error.response.code}",
            )
            is IOException -> null
            else -> MediaTransformFailure(
                url = adapted.url,
                mediaType = adapted.mediaType,
                httpStatus = null,
                reason = "decode_error",
                message = "${error::class.simpleName}: ${error.message}",
            )
        }
        if (failure != null) {
            // runCatching keeps an exception thrown by the reporting callback from preventing the
            // fallback load.
            runCatching { onTransformFailed(failure) }
        }

        // Fall back to the original request when the adapted one failed.
        return chain.withRequest(request).proceed()
    }

    companion object {
        /**
         * Defaults to false, so requests without this extra are adapted.
         */
        val DEFAULT_STATE = Extras.Key(default = false)
    }
}
