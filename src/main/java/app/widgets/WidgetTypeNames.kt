package app.widgets

/*
 * Names the Teltaza widgets give the models they hold, for the models that stand in the build
 * under other names (each as its plugin serializer copy or its renderer shows).
 */

/** A carousel's section title: SkuCarouselSerializer and ReviewCarouselSerializer read it with SectionTitleSerializer. */
typealias SectionTitle = SectionTitleWidget

/** The review carousel's section title (ReviewCarouselSerializer: SectionTitleSerializer). */
typealias TileListResult = SectionTitleWidget

/** A review carousel item: the review card (ReviewCardView.renderReviewCard) reads ReviewItem's fields. */
typealias CarouselItem = ReviewItem

/** A deity filter chip: FilterSerializer's items, the DeityFilterItem model (FilterOption). */
typealias TagListPayload = FilterOption

/** A Pandit donation amount: PanditDonationSerializer's amount_options, DonationAmountOption. */
typealias DonationWidgetAmountOptions = DonationAmountOption

/** A SKU carousel page: the page renderer is the SKU card's (b_2.Q, app/cart/SkuCard.kt, over SkuCardWidget). */
typealias SkuRenderModel = SkuCardWidget
