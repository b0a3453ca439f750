/*
 * Wraps a MediaCarouselPayload so that it can be used as a Block2.
 */
package app.lanvomex.model

data class MediaCarousel(val payload: MediaCarouselPayload) : Block2()
