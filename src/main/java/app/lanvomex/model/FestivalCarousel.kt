package app.lanvomex.model

/** Carousel of festival cards. */
data class FestivalCarousel(val payload: FestivalCarouselPayload) : Block()
